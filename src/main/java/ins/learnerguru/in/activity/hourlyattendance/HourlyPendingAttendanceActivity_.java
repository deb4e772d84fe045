/*
 * Subclass of HourlyPendingAttendanceActivity that performs its AndroidAnnotations setup. It
 * applies the full-screen window, the no-title and action-bar-overlay features and the injected
 * analytics bean, then inflates activity_pending_attendance_list. Inflating that layout fires this
 * instance's notifier, whose listener onViewChanged binds eight views and calls the base init().
 * Only later, in the base onResume, is data fetched. The nested IntentBuilder_ builds intents for
 * this subclass and routes startForResult through an AndroidX fragment, a platform fragment or an
 * Activity.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

/**
 * Generated-shape subclass of HourlyPendingAttendanceActivity: binds its views and beans and builds its start intent.
 */
public final class HourlyPendingAttendanceActivity_
    extends HourlyPendingAttendanceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that carries this activity's listener and is fired by every
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration inside init_ reaches it; the previous
        // one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate and any content, because window features cannot be requested
        // once content exists.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation triggers onViewChanged, so the base init() runs here, before the base onResume
        // sends its first request.
        setContentView(R.layout.activity_pending_attendance_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to findViewById, so an id missing from the layout leaves the field null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set here so the base init(), which reports an analytics event first thing, finds the
        // bean ready.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the new content is attached, so the lookups in onViewChanged find the new
        // views.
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
     * These factories are how callers start the screen, so the intent names this subclass rather
     * than the base.
     */
    public static HourlyPendingAttendanceActivity_.IntentBuilder_ intent(Context context) {
        return new HourlyPendingAttendanceActivity_.IntentBuilder_(context);
    }

    public static HourlyPendingAttendanceActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HourlyPendingAttendanceActivity_.IntentBuilder_(fragment);
    }

    public static HourlyPendingAttendanceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HourlyPendingAttendanceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view under one of these ids with a different type makes its cast throw during binding.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        pendingAttendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.pendingAttendanceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HourlyPendingAttendanceActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HourlyPendingAttendanceActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), HourlyPendingAttendanceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HourlyPendingAttendanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The AndroidX fragment wins, then the platform fragment, then an Activity context, so
            // the result is delivered to the fragment when one was given.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nowhere to deliver a result, so the request
                        // code is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter keeps the same context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
