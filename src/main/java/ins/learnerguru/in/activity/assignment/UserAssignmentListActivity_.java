/*
 * Builds the assignment-list screen on top of UserAssignmentListActivity and adds a typed way to
 * launch it. While the parent's onCreate runs, this class swaps in its own view-change notifier so
 * that it can hear about its own layout. Once the layout is set, that notifier calls
 * onViewChanged, which looks up each widget field and then calls init(). The nested IntentBuilder_
 * starts this screen from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.assignment;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserAssignmentListActivity_
    extends UserAssignmentListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. setContentView fires it, and it holds the listener that init_
     * registers, which is this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the global one and returns the old one.
        // The registration in init_ then lands here, and the old notifier is put back once the
        // parent's onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the old notifier is restored. The layout id used here is what makes
        // onViewChanged bind the fields and call init().
        setContentView(R.layout.activity_user_assignment_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic return type lets the binding code in onViewChanged cast each result to the
        // exact widget class it needs.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Works only because onCreate has already swapped in onViewChangedNotifier_ as the global
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the analytics field before super.onCreate, so the parent can use it from its first
        // lifecycle callback.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Fullscreen and the window features must be requested before any content view is set.
        // Android rejects feature requests made after that, so these calls stay ahead of
        // setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies after the parent installs the views, so the
        // lookups in onViewChanged never run against an empty window.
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
     * Call start() or startForResult() on the returned builder to actually launch the screen.
     */
    public static UserAssignmentListActivity_.IntentBuilder_ intent(Context context) {
        return new UserAssignmentListActivity_.IntentBuilder_(context);
    }

    public static UserAssignmentListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserAssignmentListActivity_.IntentBuilder_(fragment);
    }

    public static UserAssignmentListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UserAssignmentListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is the result of findViewById on the current layout. If an id is missing from
        // the layout, that field stays null, and the cast throws only if the view found has
        // another type.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        assignmentList = ((RecyclerView) hasViews.internalFindViewById(R.id.assignmentList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        // Called last so that init() sees every field above already assigned.
        init();
    }

    /**
     * Wraps the intent, the launch options and the caller. The caller's kind decides which
     * startActivityForResult route is used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserAssignmentListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserAssignmentListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must already be attached. getActivity() supplies the Context that the
            // parent builder keeps.
            super(fragment.getActivity(), UserAssignmentListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UserAssignmentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routes are tried in a fixed order: support fragment, platform fragment, hosting
            // Activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot get a result back, so
                        // requestCode is dropped and the screen is started normally.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
