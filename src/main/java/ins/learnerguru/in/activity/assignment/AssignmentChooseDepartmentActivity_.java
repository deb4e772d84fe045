/*
 * Extends AssignmentChooseDepartmentActivity with view binding and a launch builder. onCreate
 * swaps in this activity's notifier, lets init_ register the listener, set lgAnalyticsTools and
 * set the window flags, runs super.onCreate, then restores the old notifier and sets
 * activity_choose_department_list as content. Each setContentView override fires
 * notifyViewChanged, so onViewChanged fills the six view fields and calls init(), which reads the
 * intent extra and calls CommonApiCalls.listingDepartment. The intent methods wrap a Context or
 * either kind of Fragment in an IntentBuilder_.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssignmentChooseDepartmentActivity_
        extends AssignmentChooseDepartmentActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the earlier static notifier so that it can be put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Called ahead of super.onCreate so that registration lands on onViewChangedNotifier_ and
        // lgAnalyticsTools is ready before init() runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore; binding still happens because the overridden
        // setContentView notifies onViewChangedNotifier_ itself.
        setContentView(ins.learnerguru.in.R.layout.activity_choose_department_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast whose target is the receiving field's type; a mismatch surfaces as
        // ClassCastException at that assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value as flags and mask turns those window bits on without clearing others.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change re-binds all fields and runs init() again, sending a new department
        // request.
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

    public static AssignmentChooseDepartmentActivity_.IntentBuilder_ intent(Context context) {
        return new AssignmentChooseDepartmentActivity_.IntentBuilder_(context);
    }

    public static AssignmentChooseDepartmentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AssignmentChooseDepartmentActivity_.IntentBuilder_(fragment);
    }

    public static AssignmentChooseDepartmentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AssignmentChooseDepartmentActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolBarTitle = hasViews.internalFindViewById(ins.learnerguru.in.R.id.title);
        this.toolbar = hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar);
        this.departmentList = hasViews.internalFindViewById(ins.learnerguru.in.R.id.departmentList);
        this.failure = hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure);
        this.noContentImage = hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage);
        this.noContent = hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent);
        // Called last because init() needs toolBarTitle and toolbar, via setupToolbar, already
        // assigned.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AssignmentChooseDepartmentActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is non-null; which one decides the launch path in startForResult.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignmentChooseDepartmentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AssignmentChooseDepartmentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The androidx fragment's activity at construction time becomes the context.
            super(fragment.getActivity(), AssignmentChooseDepartmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment wins.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Only an Activity context can receive a result, so the check selects
                    // ActivityCompat's result-returning start.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Fallback for a plain Context: requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context for any follow-up done by PostActivityStarter.
            return new PostActivityStarter(context);
        }

    }

}
