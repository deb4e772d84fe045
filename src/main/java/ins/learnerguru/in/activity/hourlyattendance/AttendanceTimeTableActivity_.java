/*
 * Activity subclass that binds the timetable screen's view fields and analytics bean, applies
 * fullscreen and no-title window settings, and then hands control to the parent's init once the
 * layout is in place. onCreate swaps in this instance's view-change notifier so that init_
 * registers the listener with it. setContentView then fires onViewChanged, which looks up each
 * view field and calls init. IntentBuilder_ builds an Intent aimed at this subclass and launches
 * it from a context, a platform fragment or a support fragment.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendanceTimeTableActivity_ extends AttendanceTimeTableActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Every setContentView overload notifies it, so onViewChanged rebinds
     * the view fields whenever the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one for the registration in init_. The
        // previous notifier is returned and restored after super.onCreate, so the swap lasts only
        // for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate. This call triggers onViewChanged and
        // therefore init, so the parent's view fields stay null until here.
        setContentView(R.layout.activity_attendance_timetable);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Fullscreen and window features are applied before super.onCreate and before any content
        // view exists. Android rejects window feature requests made after content has been set.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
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

    public static AttendanceTimeTableActivity_.IntentBuilder_ intent(Context context) {
        return new AttendanceTimeTableActivity_.IntentBuilder_(context);
    }

    public static AttendanceTimeTableActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AttendanceTimeTableActivity_.IntentBuilder_(fragment);
    }

    public static AttendanceTimeTableActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AttendanceTimeTableActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from activity_attendance_timetable, and
        // init then runs with whatever was found.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        timetableList = hasViews.internalFindViewById(R.id.timetableList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        selectedValue = hasViews.internalFindViewById(R.id.selectedValue);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AttendanceTimeTableActivity_.IntentBuilder_>
    {

        /**
         * Only one of these is set, chosen by the constructor. When both are null, the builder
         * launches from the plain context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AttendanceTimeTableActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), AttendanceTimeTableActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AttendanceTimeTableActivity_.class);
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
