/*
 * Subclass of ChangeSelectedValueActivity that binds its views and its analytics bean, and offers
 * an intent builder for launching the screen. onCreate registers this object as the view-change
 * listener through a temporarily swapped notifier, runs the parent's onCreate, then sets the
 * layout. Each setContentView overload notifies the listener, so onViewChanged looks up every view
 * into the parent's fields and then calls the parent's init. The parent's init therefore runs only
 * after the views are assigned. IntentBuilder_ records whether the launch comes from a context, a
 * platform fragment or a support fragment, and picks the matching start call.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeSelectedValueActivity_
    extends ChangeSelectedValueActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current static notifier, so the
        // registration inside init_ lands on this instance's notifier; the previous notifier is
        // put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and this triggers notifyViewChanged, which binds the views and
        // calls init(); the view fields are still null while super.onCreate runs.
        setContentView(R.layout.change_selected_value_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value is passed as both flags and mask, so only that window bit is set and the
        // other flags keep their values; this runs before the layout is inflated.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant fires the notifier after the content changes, so replacing
        // the content rebinds all view fields and runs init() again.
        super.setContentView(layoutResID);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type. An id missing from the layout leaves
        // its field null, and init() is called only after every field has been assigned.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        departmentSpinner = (Spinner) hasViews.internalFindViewById(R.id.departmentSpinner);
        gradeSpinner = (Spinner) hasViews.internalFindViewById(R.id.gradeSpinner);
        lgDivisionSpinner = (Spinner) hasViews.internalFindViewById(R.id.lgDivisionSpinner);
        departmentView = (LinearLayout) hasViews.internalFindViewById(R.id.departmentView);
        gradeView = (LinearLayout) hasViews.internalFindViewById(R.id.gradeView);
        lgDivisionView = (LinearLayout) hasViews.internalFindViewById(R.id.lgDivisionView);
        confirmButton = (Button) hasViews.internalFindViewById(R.id.confirmButton);
        init();
    }

    /**
     * Fluent builder around the launch intent; the two fragment fields decide which object
     * performs startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, ChangeSelectedValueActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), ChangeSelectedValueActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChangeSelectedValueActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes priority over a platform fragment, and a platform fragment
            // over the context, so the result is delivered to whichever fragment started the
            // launch.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the intent is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
