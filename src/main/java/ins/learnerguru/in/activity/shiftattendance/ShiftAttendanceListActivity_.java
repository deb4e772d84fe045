/*
 * Subclass that carries out at runtime what the annotations on ShiftAttendanceListActivity
 * declare. onCreate injects the AnalyticsTools bean, applies fullscreen and the two window
 * features, and registers this object for view notifications. Setting the content view then fires
 * onViewChanged, which binds every view field and only then calls init, so the parent's setup
 * always sees bound views. The static intent methods return an IntentBuilder_ that starts this
 * subclass from a Context, a platform Fragment or an AndroidX Fragment.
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

public final class ShiftAttendanceListActivity_
    extends ShiftAttendanceListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A private notifier is swapped in so that registerOnViewChangedListener in init_ attaches
        // to this instance's notifier. The previous notifier is restored afterwards so that later
        // registrations elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate and after the window features are requested,
        // because those features must be requested before any content is added.
        setContentView(R.layout.activity_shift_attendance_list);
    }

    /**
     * Unchecked cast: a view of the wrong type shows up as a ClassCastException at the explicit
     * cast in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * Every setContentView overload notifies after setting content, so replacing the content
     * rebinds all fields and runs init again.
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

    public static ShiftAttendanceListActivity_.IntentBuilder_ intent(Context context) {
        return new ShiftAttendanceListActivity_.IntentBuilder_(context);
    }

    public static ShiftAttendanceListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ShiftAttendanceListActivity_.IntentBuilder_(fragment);
    }

    public static ShiftAttendanceListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ShiftAttendanceListActivity_.IntentBuilder_(fragment);
    }

    /**
     * Looks up each field by id before calling init, which uses them. A layout missing one of
     * these ids leaves that field null, since findViewById returns null for an unknown id.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        attendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.attendanceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        addAttendance = ((FloatingActionButton) hasViews.internalFindViewById(R.id.addAttendance));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        init();
    }

    /**
     * Holds at most one fragment, set by the constructor used, which decides how startForResult
     * launches the activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShiftAttendanceListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShiftAttendanceListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ShiftAttendanceListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShiftAttendanceListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses how to start in priority order: AndroidX fragment, then platform fragment, then
         * the Activity context. A context that is not an Activity can only use startActivity, so
         * the requestCode is dropped and no result comes back.
         */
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
            return new PostActivityStarter(context);
        }

    }

}
