/*
 * Extends HourlyAttendanceSummaryActivity with AndroidAnnotations wiring. Before the base onCreate
 * runs, it sets a full-screen window, requests window features and injects the analytics bean. It
 * then inflates activity_hourly_attendance_summary, which binds eleven views into the base fields
 * and calls the base init(). Binding is driven by this instance's notifier, fired from every
 * setContentView overload and answered by onViewChanged. The nested IntentBuilder_ targets this
 * subclass and decides how to start it from whichever caller it was built with.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Hand-written in the generated shape: binds the views and beans of HourlyAttendanceSummaryActivity;
 * start this class, not the base.
 */
public final class HourlyAttendanceSummaryActivity_
    extends HourlyAttendanceSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; because it is per instance, firing it only rebinds
     * this activity's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this notifier in as the current one while init_ and super.onCreate run, so
        // registerOnViewChangedListener targets it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here, after super.onCreate, triggers onViewChanged and therefore init(), so
        // the base only ever sees bound views.
        setContentView(R.layout.activity_hourly_attendance_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * The listener is registered and the bean set before any content exists, so both are ready
     * when the layout call in onCreate triggers init().
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing the same flag as value and mask turns full-screen on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinds after each content change so no field keeps referring to a view from replaced
        // content.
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
     * Callers launch through these factories so the intent names this subclass and its binding
     * runs.
     */
    public static HourlyAttendanceSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new HourlyAttendanceSummaryActivity_.IntentBuilder_(context);
    }

    public static HourlyAttendanceSummaryActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HourlyAttendanceSummaryActivity_.IntentBuilder_(fragment);
    }

    public static HourlyAttendanceSummaryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HourlyAttendanceSummaryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts trust the layout's view types; a view of another type under one of these ids
        // makes binding throw.
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        summaryList = ((RecyclerView) hasViews.internalFindViewById(R.id.summaryList));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        workingDays = ((TextView) hasViews.internalFindViewById(R.id.workingDays));
        startDate = ((TextView) hasViews.internalFindViewById(R.id.startDate));
        endDate = ((TextView) hasViews.internalFindViewById(R.id.endDate));
        startDateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.startDateLayout));
        endDateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.endDateLayout));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HourlyAttendanceSummaryActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HourlyAttendanceSummaryActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity is used as the context, so the fragment needs to be attached
            // when this runs.
            super(fragment.getActivity(), HourlyAttendanceSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HourlyAttendanceSummaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the AndroidX fragment first, then the platform fragment, then an Activity
            // context, so the result goes to whichever of them started the launch.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the request code is
                        // dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter wraps the same context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
