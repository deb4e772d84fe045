/*
 * Wraps StudentListActivity so its views and services are ready before its own init() runs.
 * onCreate installs this activity's notifier, runs init_ to register as a view listener, get the
 * AnalyticsTools_ instance and request window settings, calls the parent onCreate, restores the
 * earlier notifier, then sets activity_student_list as the content. Each setContentView overload
 * fires the notifier, which calls onViewChanged to bind every view field by id and then call
 * init(). The nested IntentBuilder_ targets this class and starts it from a support fragment, a
 * framework fragment or a context.
 */
package ins.learnerguru.in.activity.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentListActivity_
  extends StudentListActivity
  implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; listeners reach it only because onCreate makes it the current
     * notifier before init_ registers anything.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier sets the static current notifier and returns the earlier one;
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so this
        // swap must come first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the parent's onCreate already sees lgAnalyticsTools assigned and
        // the window settings applied.
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later registrations made elsewhere do not land on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the notify in setContentView calls onViewChanged, and
        // therefore init(), only once the parent's onCreate has finished.
        setContentView(R.layout.activity_student_list);
    }

    /**
     * Lookup used by onViewChanged; it gives null when the current content has no view with that
     * id.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The window flag and the features below are requested here, before any setContentView,
        // because Android needs window features requested before content is added.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is set so the lookups in onViewChanged find the new views;
        // each call rebinds the fields and runs init() again.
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

    public static StudentListActivity_.IntentBuilder_ intent(Context context) {
        return new StudentListActivity_.IntentBuilder_(context);
    }

    public static StudentListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StudentListActivity_.IntentBuilder_(fragment);
    }

    public static StudentListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StudentListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, while a view of another type makes the cast throw
        // ClassCastException.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        userList = ((RecyclerView) hasViews.internalFindViewById(R.id.userList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        selectedValue = ((LinearLayout) hasViews.internalFindViewById(R.id.selectedValue));
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        // Called last, so init() sees every field above already bound.
        init();
    }

    public static class IntentBuilder_
      extends ActivityIntentBuilder<StudentListActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, StudentListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from getActivity(), which is null for a fragment not attached to
            // an activity.
            super(fragment.getActivity(), StudentListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StudentListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in order: support fragment, framework fragment, Activity context, then any
            // other context; the support fragment path does not pass lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so requestCode is not used here
                        // and the activity is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
