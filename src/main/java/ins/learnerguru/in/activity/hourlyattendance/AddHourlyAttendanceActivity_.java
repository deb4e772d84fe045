/*
 * Subclass that wires AddHourlyAttendanceActivity at run time: it injects the analytics bean, sets
 * a window flag, binds the four view fields and then calls the parent's init(). Binding happens
 * through an OnViewChangedNotifier, so whenever a content view is set, onViewChanged runs. The
 * nested IntentBuilder_ starts this activity from a context, a platform fragment or a support
 * fragment.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class AddHourlyAttendanceActivity_
    extends AddHourlyAttendanceActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier while init_ runs, so the listener registration inside
        // init_ lands here, then restores the previous one so other activities are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged, which is what finally runs
        // the parent's init().
        setContentView(R.layout.activity_add_staff_attendance);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before the layout is set, because init() reports an analytics event through
        // this field as soon as the views are bound.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing the same value as both flag and mask turns that bit on without touching other
        // window flags.
        getWindow().setFlags(1024, 1024);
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

    public static AddHourlyAttendanceActivity_ .IntentBuilder_ intent(Context context) {
        return new AddHourlyAttendanceActivity_ .IntentBuilder_(context);
    }

    public static AddHourlyAttendanceActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AddHourlyAttendanceActivity_ .IntentBuilder_(fragment);
    }

    public static AddHourlyAttendanceActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddHourlyAttendanceActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        studentList = hasViews.internalFindViewById(R.id.studentList);
        add_attendance_btn = hasViews.internalFindViewById(R.id.add_attendance_btn);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddHourlyAttendanceActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddHourlyAttendanceActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddHourlyAttendanceActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddHourlyAttendanceActivity_ .class);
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
