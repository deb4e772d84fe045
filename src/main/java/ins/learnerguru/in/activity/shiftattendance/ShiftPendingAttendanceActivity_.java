/*
 * Subclasses ShiftPendingAttendanceActivity and wires up its views and window at runtime. onCreate
 * registers this object as a view-change listener and requests window flags before the parent's
 * onCreate runs, then inflates the pending-attendance layout. Every setContentView overload fires
 * the notifier, so onViewChanged copies the toolbar, list, date and empty-state views into the
 * parent's fields and then calls the parent's init(). The static intent methods return an
 * IntentBuilder_ that can start this activity from a Context, a platform Fragment or a support
 * Fragment, and result requests go back to whichever caller was given.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShiftPendingAttendanceActivity_
    extends ShiftPendingAttendanceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only; the setContentView overloads fire it, so views are bound
     * again whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ lands on it. The
        // previous notifier is restored once the parent's onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the parent's onCreate means onViewChanged, and with it the parent's
        // init(), runs only after the parent is fully set up.
        setContentView(R.layout.activity_shift_pending_attendance_list);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is not checked here. If the view behind the id is not the requested type, a
        // ClassCastException surfaces where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features are requested before the parent's onCreate and before any
        // content is set, because features cannot be requested once content exists.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1/*Window.FEATURE_NO_TITLE*/);
        supportRequestWindowFeature(9/*Window.FEATURE_ACTION_BAR_OVERLAY*/);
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

    public static ShiftPendingAttendanceActivity_ .IntentBuilder_ intent(Context context) {
        return new ShiftPendingAttendanceActivity_ .IntentBuilder_(context);
    }

    public static ShiftPendingAttendanceActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ShiftPendingAttendanceActivity_ .IntentBuilder_(fragment);
    }

    public static ShiftPendingAttendanceActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ShiftPendingAttendanceActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the inflated layout has no view with that id.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        pendingAttendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.pendingAttendanceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        // init() is called last, so every field above is assigned before it reads them.
        init();
    }

    /**
     * Fills an intent that targets this activity and remembers which kind of caller created it, so
     * a result request is sent through that same caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShiftPendingAttendanceActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, ShiftPendingAttendanceActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the Context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ShiftPendingAttendanceActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShiftPendingAttendanceActivity_ .class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context. A
            // plain non-Activity Context cannot receive results, so it just starts the activity
            // and requestCode is dropped.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
