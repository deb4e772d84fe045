/*
 * Subclass that carries out AttendanceListActivity's AndroidAnnotations: window setup, injecting
 * AnalyticsTools, finding each @ViewById field and then calling init. onCreate installs this
 * instance's notifier while the base onCreate runs, restores the previous notifier and then sets
 * the layout. Each setContentView override fires the notifier, which lands in onViewChanged, so
 * views are bound and init runs inside onCreate, before onResume. IntentBuilder_ starts this class
 * from a context or from either kind of fragment. Intents must target this class, since the base
 * class alone never binds its views.
 */
package ins.learnerguru.in.activity.attendance;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendanceListActivity_
    extends AttendanceListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only listeners registered while it is installed, which here means
     * this activity itself, receive the view-changed call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in init_ attaches to it. The
        // previous notifier is restored afterwards so other screens' notifiers are left as they
        // were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window flag and feature requests run before super.onCreate and before any content view,
        // since Android rejects feature requests once content has been added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here goes through the override below, which binds the fields and
        // runs init.
        setContentView(R.layout.activity_attendance_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the @Bean field before any view is bound, since init reports an analytics event
        // through it.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds all fields and runs init again, including its fetch.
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

    public static AttendanceListActivity_ .IntentBuilder_ intent(Context context) {
        return new AttendanceListActivity_ .IntentBuilder_(context);
    }

    public static AttendanceListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AttendanceListActivity_ .IntentBuilder_(fragment);
    }

    public static AttendanceListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AttendanceListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns each @ViewById field from the current content; an id missing from the layout
        // leaves the field null. init is called last because it uses these fields straight away.
        attendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.attendanceList));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        addAttendance = ((FloatingActionButton) hasViews.internalFindViewById(R.id.addAttendance));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        init();
    }

    /**
     * Fluent builder for an intent that opens this activity; the fragment constructors take the
     * context from the fragment's activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AttendanceListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AttendanceListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AttendanceListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AttendanceListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in this order: support fragment, then platform fragment with the last
         * options, then an Activity context. Any other context falls back to plain startActivity,
         * where no result can come back and requestCode is not used.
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
