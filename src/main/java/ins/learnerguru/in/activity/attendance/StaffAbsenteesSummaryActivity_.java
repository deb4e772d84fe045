/*
 * Subclass of StaffAbsenteesSummaryActivity that fills in the parent's view fields and analytics
 * bean, and offers an intent builder for starting the screen. onCreate makes its own
 * OnViewChangedNotifier the current one while the parent's onCreate runs, and then sets the
 * layout. Every setContentView overload fires that notifier, which calls onViewChanged; that
 * method looks up each view field by id and then runs the parent's init. Because of this order,
 * init only runs once a layout is in place and every field has been assigned.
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

public final class StaffAbsenteesSummaryActivity_ extends StaffAbsenteesSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only; the only listener it holds is this activity, registered in
     * init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current is what lets the register call in init_ attach to it. The
        // previous notifier is restored straight after super.onCreate, so later registrations
        // elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and setting it fires onViewChanged, so init runs after the
        // parent's onCreate has finished.
        setContentView(R.layout.activity_staff_absentees_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // onViewChanged resolves every field through this lookup; an id that is missing from the
        // current layout yields null for that field.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration happens while onViewChangedNotifier_ is current, which ties every later
        // setContentView call to onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics bean is assigned before super.onCreate, so init and the parent's handlers
        // can already use it.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the super call ensures the new hierarchy exists before any lookup;
        // calling setContentView again re-binds the fields and runs init again.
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
     * Launch entry point from any Context; set extras or options on the builder, then start it.
     */
    public static StaffAbsenteesSummaryActivity_ .IntentBuilder_ intent(Context context) {
        return new StaffAbsenteesSummaryActivity_ .IntentBuilder_(context);
    }

    public static StaffAbsenteesSummaryActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new StaffAbsenteesSummaryActivity_ .IntentBuilder_(fragment);
    }

    public static StaffAbsenteesSummaryActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StaffAbsenteesSummaryActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is read from the current layout; toolBarTitle maps to R.id.title and toolbar
        // to R.id.tabanim_toolbar.
        tablayout = hasViews.internalFindViewById(R.id.tablayout);
        attendanceList = hasViews.internalFindViewById(R.id.attendanceList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        dateLayout = hasViews.internalFindViewById(R.id.dateLayout);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        startDateTV = hasViews.internalFindViewById(R.id.startDateTV);
        // Called only after every field above has been assigned.
        init();
    }

    /**
     * Records which kind of fragment, if any, launched it, so that a result is sent back to that
     * fragment and not to its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor; the Context constructor
         * leaves both null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StaffAbsenteesSummaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StaffAbsenteesSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StaffAbsenteesSummaryActivity_.class);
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
            // The returned starter wraps the same context for follow-up calls after the launch.
            return new PostActivityStarter(context);
        }

    }

}
