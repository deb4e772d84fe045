/*
 * Extends StaffAddAttendanceGroupActivity and fills in the fields its AndroidAnnotations setup
 * expects: the analytics bean, the window requests and the layout, then every view reference.
 * onCreate registers this activity with its own notifier while that notifier is the static current
 * one. Each setContentView overload then fires onViewChanged, which looks up all view fields by id
 * and only then calls the parent's init(). The nested IntentBuilder_ builds the launch intent from
 * a Context, a platform Fragment or a support Fragment, and picks which of them starts the
 * activity for a result.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

public final class StaffAddAttendanceGroupActivity_ extends StaffAddAttendanceGroupActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier; the listener registered in init_ lands here, and every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes registerOnViewChangedListener in init_ attach
        // to onViewChangedNotifier_; the previous one is put back after super.onCreate so the
        // static current notifier is left as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so the view fields are bound and init()
        // runs only after the window requests and the analytics bean are in place.
        setContentView(R.layout.activity_add_shift_attendance_group_staff_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The notifier resolves view ids through this method, so lookups go against this
        // activity's content.
        return findViewById(id);
    }

    /**
     * Window flags and features have to be requested before any content view is set, which is why
     * this runs ahead of super.onCreate and setContentView.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout changes, so replacing the content through any of
        // them rebinds the view fields and calls init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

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
        // A view whose layout type differs from the cast throws ClassCastException here; an id
        // absent from the layout leaves its field null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        correspondentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.correspondentLayout));
        sendSmsLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.sendSmsLayout));
        correspondentHeading = ((TextView) hasViews.internalFindViewById(R.id.correspondentHeading));
        correspondentList = ((RecyclerView) hasViews.internalFindViewById(R.id.correspondentList));
        principalLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.principalLayout));
        principalHeading = ((TextView) hasViews.internalFindViewById(R.id.principalHeading));
        principalList = ((RecyclerView) hasViews.internalFindViewById(R.id.principalList));
        teachingStaffLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.teachingStaffLayout));
        teachingStaffHeading = ((TextView) hasViews.internalFindViewById(R.id.teachingStaffHeading));
        teachingStaffList = ((RecyclerView) hasViews.internalFindViewById(R.id.teachingStaffList));
        nonTeachingStaffLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.nonTeachingStaffLayout));
        nonTeachingStaffHeading = ((TextView) hasViews.internalFindViewById(R.id.nonTeachingStaffHeading));
        nonTeachingStaffList = ((RecyclerView) hasViews.internalFindViewById(R.id.nonTeachingStaffList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        add_attendance_btn = ((Button) hasViews.internalFindViewById(R.id.add_attendance_btn));
        sendSmsSwitch = ((Switch) hasViews.internalFindViewById(R.id.sendSmsSwitch));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        // Called once all fields are assigned, so the parent's init() can use any of them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StaffAddAttendanceGroupActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, depending on the constructor used; both stay null for
         * the Context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StaffAddAttendanceGroupActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StaffAddAttendanceGroupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StaffAddAttendanceGroupActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context;
            // the result comes back to whichever component started it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot receive results, so the request
                        // code is dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context for follow-up calls after the launch.
            return new PostActivityStarter(context);
        }

    }

}
