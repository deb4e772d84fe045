/*
 * Launchable subclass of ParentStudentActivity. It injects the analytics bean, turns on
 * fullscreen, inflates select_student_layout and binds the six view fields, ending with a call to
 * init. The flow is onCreate, init_, super.onCreate, then setContentView, whose override notifies
 * onViewChangedNotifier_ so that onViewChanged binds the views and calls init. init reports an
 * analytics event straight away, so the bean must be set in init_ before the layout is inflated.
 * The nested IntentBuilder_ starts this class from a context or from either kind of fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParentStudentActivity_
    extends ParentStudentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the static listener registration in init_
        // attaches to it, then restores the earlier notifier once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation here leads straight to onViewChanged, then to init and its getStudentByParent
        // call, all within onCreate.
        setContentView(R.layout.select_student_layout);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view class surfaces as ClassCastException at the
        // assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Mask and value are both FLAG_FULLSCREEN, so only that flag changes. Unlike the
        // observed-today screen, no title or overlay feature is requested.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload rebinds the views and reruns init after replacing the content. Another
        // setContentView would therefore report the event and request the students again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ParentStudentActivity_.IntentBuilder_ intent(Context context) {
        return new ParentStudentActivity_.IntentBuilder_(context);
    }

    public static ParentStudentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ParentStudentActivity_.IntentBuilder_(fragment);
    }

    public static ParentStudentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ParentStudentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields for ids absent from the layout stay null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        studentList = ((RecyclerView) hasViews.internalFindViewById(R.id.studentList));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // init runs only after all six fields are assigned, since setupToolbar and setResponse use
        // them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ParentStudentActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ParentStudentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is the fragment's host activity, taken at construction. The fragment is
            // remembered so that results return to it.
            super(fragment.getActivity(), ParentStudentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ParentStudentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over an Activity
            // context. From any other context the activity starts without a result and requestCode
            // is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
