/*
 * Subclass of HourlyAttendanceListActivity that wires up the AndroidAnnotations setup its parent
 * relies on. On creation it installs the analytics bean, applies full-screen flags and window
 * features, and inflates activity_hourly_attendance_list. Inflation fires the instance's
 * OnViewChangedNotifier, whose callback onViewChanged fills the parent's view fields and then
 * calls the parent's init(). Every setContentView overload goes through that notifier, so views
 * are always bound after content is set and never before. Static intent() factories return an
 * IntentBuilder_ that launches this exact class from a Context, a platform fragment or a support
 * fragment.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.Activity;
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

public final class HourlyAttendanceListActivity_
    extends HourlyAttendanceListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance alone; init_ registers the activity on it, and each setContentView
     * fires it, which is what triggers view binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ and the parent's onCreate
        // run, so the listener registration and any beans created there attach to it; the previous
        // notifier is put back right afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation comes last so the flags and features requested in init_ are already applied,
        // and so the notification it triggers finds this activity registered.
        setContentView(R.layout.activity_hourly_attendance_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs before super.onCreate and before any content is set; Android accepts window feature
     * requests only before content is added, so moving these calls after setContentView would
     * throw.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        this.getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static HourlyAttendanceListActivity_.IntentBuilder_ intent(Context context) {
        return new HourlyAttendanceListActivity_.IntentBuilder_(context);
    }

    public static HourlyAttendanceListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HourlyAttendanceListActivity_.IntentBuilder_(fragment);
    }

    public static HourlyAttendanceListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HourlyAttendanceListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs once for each setContentView call. Each lookup is by id, so a field stays null if the
     * inflated layout lacks that id. init() is called only after all six fields are assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        attendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.attendanceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HourlyAttendanceListActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor built the
         * builder; startForResult uses them to pick the launcher.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HourlyAttendanceListActivity_.class);
        }

        /**
         * The fragment must already be attached, because its getActivity() supplies the context
         * used to build the intent.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), HourlyAttendanceListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HourlyAttendanceListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher so the result goes back to the requester: a support fragment first,
         * then a platform fragment, then an Activity context. Any other context can only start the
         * activity, so requestCode is dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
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
