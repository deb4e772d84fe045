/*
 * Subclass that fills in the absentees screen's view fields and analytics bean, then starts the
 * parent's init once the layout is set. onCreate registers this instance with its own view-change
 * notifier, runs the parent onCreate, and only then sets the layout. The resulting notification
 * calls onViewChanged, which looks up every view and calls init. IntentBuilder_ launches this
 * subclass from a context, a platform fragment or a support fragment.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HourlyAttendanceAbsenteesActivity_ extends HourlyAttendanceAbsenteesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the swapped-in notifier. Restoring the previous notifier afterwards
        // limits the swap to this onCreate call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged and init, so the parent's view fields
        // stay null until this line.
        setContentView(R.layout.activity_hourly_attendance_absentees);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics bean is set before super.onCreate, so it is ready when init reports its
        // first event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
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

    public static HourlyAttendanceAbsenteesActivity_ .IntentBuilder_ intent(Context context) {
        return new HourlyAttendanceAbsenteesActivity_ .IntentBuilder_(context);
    }

    public static HourlyAttendanceAbsenteesActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HourlyAttendanceAbsenteesActivity_ .IntentBuilder_(fragment);
    }

    public static HourlyAttendanceAbsenteesActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HourlyAttendanceAbsenteesActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field init uses is bound before init is called. init selects tab 0 at once, so
        // tablayout, attendanceList and dateLayout must exist in
        // activity_hourly_attendance_absentees.
        tablayout = hasViews.internalFindViewById(R.id.tablayout);
        attendanceList = hasViews.internalFindViewById(R.id.attendanceList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        dateLayout = hasViews.internalFindViewById(R.id.changeDate);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        startDateTV = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HourlyAttendanceAbsenteesActivity_ .IntentBuilder_>
    {

        /**
         * Only one of the two is set, depending on which constructor ran.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HourlyAttendanceAbsenteesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HourlyAttendanceAbsenteesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HourlyAttendanceAbsenteesActivity_.class);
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
