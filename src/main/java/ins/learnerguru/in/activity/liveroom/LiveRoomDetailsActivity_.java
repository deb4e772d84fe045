/*
 * Subclass of LiveRoomDetailsActivity that supplies what the annotations declare. It applies the
 * fullscreen flag and window features, creates the AnalyticsTools instance, binds every view field
 * and then calls init. onCreate sends view-change notifications to this instance's notifier, so
 * the final setContentView fires onViewChanged, which looks up each view by id before calling
 * init. The static intent methods return an IntentBuilder_ that launches this subclass from a
 * Context, a platform Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity.liveroom;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class LiveRoomDetailsActivity_ extends LiveRoomDetailsActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; every setContentView overload uses it to tell registered listeners
     * that views have changed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one, so the
        // registerOnViewChangedListener call in init_ attaches here. Whatever notifier was current
        // before is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and setContentView for two reasons: window features
        // must be requested before content is set, and lgAnalyticsTools must exist before init
        // uses it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers notifyViewChanged, which calls onViewChanged and thus
        // init, so all views and fields are ready when init runs.
        setContentView(R.layout.activity_live_room_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * Every overload notifies after the content is set, so whichever one is used, the view fields
     * are rebound and init runs again.
     */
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

    /**
     * Callers must start LiveRoomDetailsActivity_ rather than the parent class, since only this
     * subclass binds the views and calls init.
     */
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
        // findViewById returns null for an id absent from the layout. init follows directly, so
        // every field it touches must be found here first.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        subjectLayout = (LinearLayout) hasViews.internalFindViewById(R.id.subjectLayout);
        subjectTitle = (TextView) hasViews.internalFindViewById(R.id.subjectTitle);
        gradeLayout = (LinearLayout) hasViews.internalFindViewById(R.id.gradeLayout);
        gradeTitle = (TextView) hasViews.internalFindViewById(R.id.gradeTitle);
        meetingIdLayout = (LinearLayout) hasViews.internalFindViewById(R.id.meetingIdLayout);
        meetingIdTitle = (TextView) hasViews.internalFindViewById(R.id.meetingIdTitle);
        meetingThroughLayout = (LinearLayout) hasViews.internalFindViewById(R.id.meetingThroughLayout);
        meetingThroughTitle = (TextView) hasViews.internalFindViewById(R.id.meetingThroughTitle);
        copyMeeting = (ImageView) hasViews.internalFindViewById(R.id.copyMeeting);
        dateLayout = (LinearLayout) hasViews.internalFindViewById(R.id.dateLayout);
        dateTitle = (TextView) hasViews.internalFindViewById(R.id.dateTitle);
        startTimeLayout = (LinearLayout) hasViews.internalFindViewById(R.id.startTimeLayout);
        startTimeTitle = (TextView) hasViews.internalFindViewById(R.id.startTimeTitle);
        endTimeLayout = (LinearLayout) hasViews.internalFindViewById(R.id.endTimeLayout);
        endTimeTitle = (TextView) hasViews.internalFindViewById(R.id.endTimeTitle);
        meetingButton = (Button) hasViews.internalFindViewById(R.id.meetingButton);
        init();
    }

    /**
     * Targets LiveRoomDetailsActivity_ and remembers which kind of fragment, if any, started it,
     * so a result can be delivered to that fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LiveRoomDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for the intent.
            super(fragment.getActivity(), LiveRoomDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LiveRoomDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Every path returns a new PostActivityStarter over the same context.
            return new PostActivityStarter(context);
        }

    }

}
