/*
 * Extends ChooseCourseActivity to inject its analytics helper, turn on fullscreen, bind its view
 * fields and give it static launch builders. onCreate points the shared notifier at this instance
 * while init_ registers the listener and sets the window flag, then restores the previous notifier
 * and sets the course layout. Every setContentView overload then notifies, which runs
 * onViewChanged to look up each view by id before calling init(). IntentBuilder_ decides whether a
 * fragment, an activity or a plain context starts the screen.
 */
package ins.learnerguru.in.activity.diary;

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

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseCourseActivity_
    extends ChooseCourseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; init_ registers this activity with it, and each setContentView
     * overload fires it so onViewChanged runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the static registration inside init_ attach
        // to it; the previous notifier comes back right after super.onCreate, so the swap covers
        // only this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the analytics helper and fullscreen flag are in place
        // before the base class's creation code.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView(int), so view fields and init() are ready
        // only after this call returns.
        setContentView(R.layout.activity_course_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Activity.findViewById on the current content view; it gives null for an id the layout
        // lacks, and the casts in onViewChanged pass that null through.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before any view binding, so init() can already report events.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call lets onViewChanged see the new view tree; setting content
        // again binds the fields and runs init() again.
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

    /**
     * The overload chosen here fixes which object startForResult uses to launch.
     */
    public static ChooseCourseActivity_.IntentBuilder_ intent(Context context) {
        return new ChooseCourseActivity_.IntentBuilder_(context);
    }

    public static ChooseCourseActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChooseCourseActivity_.IntentBuilder_(fragment);
    }

    public static ChooseCourseActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ChooseCourseActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is looked up first and init() is called last, so init() never sees an
        // unassigned field.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        courseList = (RecyclerView) hasViews.internalFindViewById(R.id.courseList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        departmentDescription = (TextView) hasViews.internalFindViewById(R.id.departmentDescription);
        profileLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout);
        appBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout);
        init();
    }

    /**
     * At most one of the two fragment fields is set, by the matching constructor; startForResult
     * prefers it over the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseCourseActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChooseCourseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached;
            // keeping the fragment lets the result reach it.
            super(fragment.getActivity(), ChooseCourseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseCourseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then an Activity context; a plain
            // Context such as an Application can only startActivity, so requestCode is dropped and
            // no result comes back.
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
            // Wraps the same context used to launch, for any follow-up after starting.
            return new PostActivityStarter(context);
        }

    }

}
