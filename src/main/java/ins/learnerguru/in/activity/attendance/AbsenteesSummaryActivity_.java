/*
 * Builds the absentees-summary screen on top of AbsenteesSummaryActivity and adds a typed way to
 * launch it. During the parent's onCreate it installs its own view-change notifier. After that,
 * setting the layout makes onViewChanged look up the tab bar, list, panels and toolbar widgets,
 * then call init(), which builds the tabs and starts the first fetch. IntentBuilder_ starts the
 * screen from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.attendance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class AbsenteesSummaryActivity_
    extends AbsenteesSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that every setContentView overload fires, with this activity
     * registered as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier global while init_ runs, so registerOnViewChangedListener attaches
        // to this instance. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged and, through it, init(). No widget field is usable before this
        // call.
        setContentView(R.layout.activity_absentees_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged. The caller's cast fixes the returned view type.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the analytics field is ready before init reports its
        // first event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has installed the views, so every lookup in onViewChanged
        // sees the new layout.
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
     * The returned builder launches nothing until start() or startForResult() is called.
     */
    public static AbsenteesSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new AbsenteesSummaryActivity_.IntentBuilder_(context);
    }

    public static AbsenteesSummaryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AbsenteesSummaryActivity_.IntentBuilder_(fragment);
    }

    public static AbsenteesSummaryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AbsenteesSummaryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tablayout must be bound before init(), because creatingTabs and the tab selection use it
        // right away.
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        attendanceList = ((RecyclerView) hasViews.internalFindViewById(R.id.attendanceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        dateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.dateLayout));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        // startDateTV is written by the "#Date On" tab and by onDateSet, so its id must exist in
        // the layout.
        startDateTV = ((TextView) hasViews.internalFindViewById(R.id.startDateTV));
        // Runs after every field above is assigned. This is the one entry point into the screen's
        // setup.
        init();
    }

    /**
     * Keeps the caller that was used to build it, and startForResult uses it to choose how to
     * launch.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AbsenteesSummaryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AbsenteesSummaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() provides the Context, so the fragment must be attached when the
            // builder is created.
            super(fragment.getActivity(), AbsenteesSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AbsenteesSummaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, then whether the
            // Context is an Activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // With a non-Activity Context there is no result to deliver, so
                        // requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same Context for any follow-up step after the launch.
            return new PostActivityStarter(context);
        }

    }

}
