/*
 * Subclass that the intents built here target. It injects lgAnalyticsTools, binds every annotated
 * view field and then runs init. onCreate installs this instance's notifier around super.onCreate
 * so that the listener registered in init_ lands on it, restores the previous notifier, and then
 * sets the layout. Each setContentView override notifies the listener, which leads to
 * onViewChanged finding every view by id and calling init. IntentBuilder_ launches the screen from
 * a Context, a framework Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity.attendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

public final class AddAttendanceActivity_
    extends AddAttendanceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that collects the listeners registered while it is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap routes the registration in init_ to this instance. The previous notifier is
        // restored afterwards so that other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore. Its notification calls onViewChanged, so init runs
        // inside onCreate once every field is bound.
        setContentView(R.layout.activity_add_attendance);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Registers for view binding and fetches the analytics instance before init reports its event.
     * It also applies the full-screen window flags.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies the listener, so each call rebinds the fields and
        // runs init again, including another listing request.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AddAttendanceActivity_.IntentBuilder_ intent(Context context) {
        return new AddAttendanceActivity_.IntentBuilder_(context);
    }

    public static AddAttendanceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddAttendanceActivity_.IntentBuilder_(fragment);
    }

    public static AddAttendanceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddAttendanceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before init runs, because init uses them directly.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        noStudent = ((TextView) hasViews.internalFindViewById(R.id.noStudent));
        alreadyAddedText = ((TextView) hasViews.internalFindViewById(R.id.alreadyAddedText));
        studentList = ((RecyclerView) hasViews.internalFindViewById(R.id.studentList));
        add_attendance_btn = ((Button) hasViews.internalFindViewById(R.id.add_attendance_btn));
        sendSmsSwitch = ((Switch) hasViews.internalFindViewById(R.id.sendSmsSwitch));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddAttendanceActivity_ .IntentBuilder_>
    {

        /**
         * A constructor sets at most one of these two fields. startForResult checks them first so
         * that the result is delivered to the fragment.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddAttendanceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddAttendanceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddAttendanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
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
