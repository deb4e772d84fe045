/*
 * Subclass of AddShiftAttendanceActivity that binds its views, supplies its analytics helper,
 * applies the fullscreen window flag and offers builders for launching it. onCreate makes this
 * instance's OnViewChangedNotifier current while init_ registers the listener, sets the helper and
 * the flag, and the parent onCreate runs; the earlier notifier is then restored and
 * activity_add_attendance is set. Each setContentView override notifies listeners, so
 * onViewChanged binds all nine views and then calls init. IntentBuilder_ launches the screen from
 * a Context, platform Fragment or support Fragment, in that order of preference reversed at start
 * time.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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

public final class AddShiftAttendanceActivity_
    extends AddShiftAttendanceActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ goes to onViewChangedNotifier_ only because
        // replaceNotifier made it current here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which runs init, so init always sees bound
        // views.
        setContentView(R.layout.activity_add_attendance);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The helper must be set before init runs, since init reports an event on its first line.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The fullscreen flag is set before the parent onCreate and before the layout, matching
        // @Fullscreen on the parent class.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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

    public static AddShiftAttendanceActivity_.IntentBuilder_ intent(Context context) {
        return new AddShiftAttendanceActivity_.IntentBuilder_(context);
    }

    public static AddShiftAttendanceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddShiftAttendanceActivity_.IntentBuilder_(fragment);
    }

    public static AddShiftAttendanceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddShiftAttendanceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must resolve to the cast type or the cast throws; a missing id leaves the field
        // null and init fails when it uses it.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        studentList = ((RecyclerView) hasViews.internalFindViewById(R.id.studentList));
        add_attendance_btn = ((Button) hasViews.internalFindViewById(R.id.add_attendance_btn));
        sendSmsSwitch = ((Switch) hasViews.internalFindViewById(R.id.sendSmsSwitch));
        alreadyAddedText = ((TextView) hasViews.internalFindViewById(R.id.alreadyAddedText));
        noStudent = ((TextView) hasViews.internalFindViewById(R.id.noStudent));
        // init runs on every setContentView call, so setting the content again would repeat the
        // intent reads, listener setup and list fetch.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddShiftAttendanceActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddShiftAttendanceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is the context, so the fragment should be attached when
            // the builder is made.
            super(fragment.getActivity(), AddShiftAttendanceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddShiftAttendanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the platform fragment, which wins over an Activity
            // context; each of these passes requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot get a result, so requestCode is
                        // ignored and the screen starts plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
