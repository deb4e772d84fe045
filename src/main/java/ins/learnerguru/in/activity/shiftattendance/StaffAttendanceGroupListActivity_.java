/*
 * Subclasses StaffAttendanceGroupListActivity to add window setup and view binding to the staff
 * attendance group screen, plus a builder that starts it. onCreate routes view registrations to
 * this instance's notifier, sets fullscreen and window features, then inflates the layout. Each
 * setContentView variant fires the notifier, which calls onViewChanged to look up every view field
 * by id and then run init(). IntentBuilder_ launches the screen from a Context, a platform
 * Fragment or an AndroidX Fragment, and sends the result to whichever of them started it.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StaffAttendanceGroupListActivity_
    extends StaffAttendanceGroupListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier are called
     * when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in before init_ and super.onCreate so any registration
        // made during them lands on this activity's notifier; the previous one is put back
        // afterwards so other instances keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate so the window features requested in init_
        // are already in place; setting it triggers onViewChanged and therefore init().
        setContentView(R.layout.activity_attendance_group_staff_list);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lets the notifier look up views through this activity's hierarchy; it returns null for
        // an id that is not in the inflated layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Runs while onViewChangedNotifier_ is the current notifier, so this activity receives its
        // own view-change callbacks.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Supplies the analytics helper that the parent class uses, before any of its code runs.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features must be set before the content view is installed, which is why
        // they sit in init_ and not after setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs the binding below, so the fields always point at views in
        // the current hierarchy.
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
     * The three overloads differ only in where the launch starts from, which decides who receives
     * the result in startForResult.
     */
    public static StaffAttendanceGroupListActivity_ .IntentBuilder_ intent(Context context) {
        return new StaffAttendanceGroupListActivity_ .IntentBuilder_(context);
    }

    public static StaffAttendanceGroupListActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new StaffAttendanceGroupListActivity_ .IntentBuilder_(fragment);
    }

    public static StaffAttendanceGroupListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new StaffAttendanceGroupListActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned from the current layout; any id missing from it leaves its field
        // null, and a wrong view type at an id throws ClassCastException here.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        correspondentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.correspondentLayout));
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
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        addAttendance = ((FloatingActionButton) hasViews.internalFindViewById(R.id.addAttendance));
        userLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.userLayout));
        // init() is called only after every field above is assigned, so it can use all of them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StaffAttendanceGroupListActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which constructor ran; both stay null when the
         * builder was made from a Context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StaffAttendanceGroupListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the intent's context, so the fragment must
            // already be attached when the builder is made.
            super(fragment.getActivity(), StaffAttendanceGroupListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StaffAttendanceGroupListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is AndroidX fragment, then platform fragment, then Activity, then a plain
            // Context, so the result goes back to the fragment that built the intent.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the activity is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context so the caller can chain transition calls after the
            // start.
            return new PostActivityStarter(context);
        }

    }

}
