/*
 * Extends CourseListActivity to perform what its annotations declare. In onCreate it makes its own
 * notifier current, registers itself for view changes and injects the analytics helper, then lets
 * the parent create and restores the earlier notifier before setting the course list layout. That
 * setContentView call reaches onViewChanged, which binds the nine view fields, including the app
 * bar, and runs init. The IntentBuilder_ launches this class from a context, a platform fragment
 * or a support fragment, routing results to the fragment when there is one.
 */
package ins.learnerguru.in.activity.academics;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseListActivity_
    extends CourseListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance and receives listener registrations only while it is current during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in before init_ so this activity's registration lands here, and swapped back
        // before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override, so init runs with the fields bound.
        setContentView(R.layout.activity_course_list);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged; returns null for an id absent from the layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Done before super.onCreate, while the window has no content yet.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views are created first, then listeners run; any later call to any overload binds the
        // fields and runs init again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CourseListActivity_.IntentBuilder_ intent(Context context) {
        return new CourseListActivity_.IntentBuilder_(context);
    }

    public static CourseListActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new CourseListActivity_.IntentBuilder_(supportFragment);
    }

    public static CourseListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CourseListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are bound by id in one pass, and init runs only after every lookup.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        courseList = ((RecyclerView) hasViews.internalFindViewById(R.id.courseList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        departmentDescription = ((TextView) hasViews.internalFindViewById(R.id.departmentDescription));
        profileLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CourseListActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CourseListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CourseListActivity_.class);
            fragment_ = fragment;
        }

        /**
         * The support fragment's host activity is the context; the fragment itself is kept so it
         * can receive results.
         */
        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CourseListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then an Activity; otherwise
            // startActivity is used, since a plain Context cannot return a result for requestCode.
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
