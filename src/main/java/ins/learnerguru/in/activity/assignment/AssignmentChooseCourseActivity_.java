/*
 * Extends AssignmentChooseCourseActivity so that its view fields are bound and it can be started
 * by class. During onCreate this activity's notifier is briefly the static current one; init_
 * registers the activity with it and sets lgAnalyticsTools and the window flags. The earlier
 * notifier is then restored and activity_course_list becomes the content. Setting content makes
 * onViewChangedNotifier_ call onViewChanged, which fills the nine view fields and then calls
 * init(), which calls CommonApiCalls.listingGrade. IntentBuilder_ starts this class for a result
 * through a fragment, or through an activity when one is given.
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

public final class AssignmentChooseCourseActivity_
        extends AssignmentChooseCourseActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the previous notifier so that the shared static slot can be returned to its
        // earlier value.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // lgAnalyticsTools is assigned here, before any view exists, because init() reports an
        // event with it as soon as the views bind.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after the notifier is restored; the overrides below notify this
        // activity's own notifier, so onViewChanged still fires.
        setContentView(ins.learnerguru.in.R.layout.activity_course_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is inferred from the field receiving the result, and a mismatched view type only fails
        // at that assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // With the same value as flags and mask, those bits are switched on and the others are
        // untouched.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A later setContentView call rebinds every field and calls init() again, which sends
        // another grade request.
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

    public static AssignmentChooseCourseActivity_.IntentBuilder_ intent(Context context) {
        return new AssignmentChooseCourseActivity_.IntentBuilder_(context);
    }

    public static AssignmentChooseCourseActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AssignmentChooseCourseActivity_.IntentBuilder_(fragment);
    }

    public static AssignmentChooseCourseActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AssignmentChooseCourseActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolBarTitle = hasViews.internalFindViewById(ins.learnerguru.in.R.id.title);
        this.toolbar = hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar);
        this.courseList = hasViews.internalFindViewById(ins.learnerguru.in.R.id.courseList);
        this.failure = hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure);
        this.noContentImage = hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage);
        this.noContent = hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent);
        this.departmentDescription = hasViews.internalFindViewById(ins.learnerguru.in.R.id.departmentDescription);
        this.profileLayout = hasViews.internalFindViewById(ins.learnerguru.in.R.id.profileLayout);
        this.appBarLayout = hasViews.internalFindViewById(ins.learnerguru.in.R.id.appBarLayout);
        // init() uses toolBarTitle, toolbar and departmentDescription, so it runs only after all
        // nine lookups.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AssignmentChooseCourseActivity_.IntentBuilder_>
    {

        /**
         * Set by at most one constructor; when both are null, startForResult falls back to the
         * context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignmentChooseCourseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The platform fragment's current activity becomes the launching context.
            super(fragment.getActivity(), AssignmentChooseCourseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentChooseCourseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment takes priority.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat delivers the result to this Activity's onActivityResult,
                        // tagged with requestCode.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // With no Activity available, the request code is dropped and the intent
                        // is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context that was used for the launch.
            return new PostActivityStarter(context);
        }

    }

}
