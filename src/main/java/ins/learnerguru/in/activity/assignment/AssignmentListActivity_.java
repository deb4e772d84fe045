/*
 * Subclass that runs as AssignmentListActivity: it binds the annotated views, injects the
 * analytics bean, applies the window options and provides an intent builder. onCreate swaps in its
 * own notifier while init_ registers this activity as listener and super.onCreate runs, restores
 * the previous one, then sets the layout; that fires onViewChanged, which looks up every view and
 * finally calls the parent's init. init, and with it the first assignment request, therefore runs
 * during onCreate, before the request that onResume sends.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class AssignmentListActivity_ extends AssignmentListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered in init_ and during super.onCreate go to this instance's notifier;
        // the old one is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Sets the layout only after super.onCreate, and this call is what runs view binding and
        // init.
        setContentView(R.layout.activity_assignment_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs before super.onCreate, the point at which window features can still be requested.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics bean is assigned before the views exist, so init can report its event as
        // soon as it is called.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload rebinds the views and calls init again, which also resets publishedTime
        // to now and sends a new request.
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

    public static AssignmentListActivity_.IntentBuilder_ intent(Context context) {
        return new AssignmentListActivity_.IntentBuilder_(context);
    }

    public static AssignmentListActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new AssignmentListActivity_.IntentBuilder_(supportFragment);
    }

    public static AssignmentListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AssignmentListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up by id from the current layout; an id absent from it leaves that
        // field null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        assignmentList = ((RecyclerView) hasViews.internalFindViewById(R.id.assignmentList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        selectedValue = ((LinearLayout) hasViews.internalFindViewById(R.id.selectedValue));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        // Called after the last lookup so init and its first request see every field bound.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AssignmentListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignmentListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the platform fragment.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    }
                    else {
                        // Without an Activity there is no result to deliver, so requestCode is
                        // dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
