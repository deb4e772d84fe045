/*
 * Subclass of AttendanceStaffListActivity that fills in its annotated fields and offers intent
 * builders for launching it. onCreate registers this object with its own view-change notifier,
 * fills lgAnalyticsTools and sets window features, runs the parent's onCreate, then sets the
 * layout. Each setContentView overload fires the notifier, which reaches onViewChanged; that binds
 * every view field and then calls the parent's init(). The nested builder starts the activity from
 * a Context, a platform Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity.attendance;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendanceStaffListActivity_
        extends AttendanceStaffListActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; listeners registered while it is installed as the current
     * notifier are the ones told when content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as current so the registration in init_ attaches to
        // it; the previous one is put back after the parent's onCreate, so later registrations go
        // elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the notifier fires only after the parent's onCreate has
        // finished and init() sees a fully created activity with its views bound.
        setContentView(R.layout.activity_attendance_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features are requested here, before super.onCreate and setContentView,
        // because the platform rejects features requested after content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content later rebinds all fields and runs
        // init() again.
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

    public static AttendanceStaffListActivity_.IntentBuilder_ intent(Context context) {
        return new AttendanceStaffListActivity_.IntentBuilder_(context);
    }

    public static AttendanceStaffListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AttendanceStaffListActivity_.IntentBuilder_(fragment);
    }

    public static AttendanceStaffListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AttendanceStaffListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds each field by id against the current content; an id missing from the layout leaves
        // its field null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        attendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.attendanceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        addAttendance = ((FloatingActionButton) hasViews.internalFindViewById(R.id.addAttendance));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        selectedValue = ((LinearLayout) hasViews.internalFindViewById(R.id.selectedValue));
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AttendanceStaffListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AttendanceStaffListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the launching context, so the fragment must be
            // attached when the builder is made.
            super(fragment.getActivity(), AttendanceStaffListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AttendanceStaffListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context,
            // so the result returns to whichever object built the intent; a Context that is not an
            // Activity starts it normally and requestCode is not used.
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
