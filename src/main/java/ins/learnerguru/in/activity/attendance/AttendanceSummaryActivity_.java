/*
 * Subclass of AttendanceSummaryActivity that fills in the annotated fields it depends on and
 * provides intent builders for starting it. onCreate installs this object's view-change notifier,
 * registers with it and fills lgAnalyticsTools, runs the parent's onCreate, restores the previous
 * notifier and then sets the summary layout. Setting content fires the notifier, so onViewChanged
 * binds every view field and then calls the parent's init(), which builds the tabs and sends the
 * first request.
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

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendanceSummaryActivity_
        extends AttendanceSummaryActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ reaches this notifier only because it is installed as current
        // first; restoring the previous one afterwards keeps later registrations away from it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after super.onCreate so that init() runs on a fully created activity.
        setContentView(R.layout.activity_attendance_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires the notifier, so replacing the content rebinds every field and
        // reruns init().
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

    public static AttendanceSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new AttendanceSummaryActivity_.IntentBuilder_(context);
    }

    public static AttendanceSummaryActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AttendanceSummaryActivity_.IntentBuilder_(fragment);
    }

    public static AttendanceSummaryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AttendanceSummaryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tablayout must be bound before init() runs, since init() adds tabs to it at once and
        // uses it without a null check.
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        attendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.attendanceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // The changeDate row is bound to dateLayout and the dateText view to startDateTV; the
        // field names differ from their ids.
        dateLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        startDateTV = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        // Called last so that every field is assigned before init() uses them.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AttendanceSummaryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AttendanceSummaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is the launching context, and the fragment is kept so
            // the result is delivered to it.
            super(fragment.getActivity(), AttendanceSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AttendanceSummaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes priority, then the platform fragment, then an Activity
            // context; a Context that is not an Activity can only start the activity without a
            // result, so requestCode is unused there.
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
