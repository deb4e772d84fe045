/*
 * Concrete subclass that is started in place of AssignmentDeliveryStatusActivity and carries out
 * its annotations. onCreate makes this instance's notifier current and injects the analytics bean.
 * It sets the full-screen flag and requests the no-title and action-bar-overlay window features,
 * then runs the base onCreate. It restores the previous notifier and finally sets the layout.
 * Setting the layout fires onViewChanged, which binds every annotated view and then calls init.
 * The static intent methods and IntentBuilder_ start this class from a Context, a platform
 * Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.Activity;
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

public final class AssignmentDeliveryStatusActivity_
    extends AssignmentDeliveryStatusActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. It fires on every setContentView, and the listener
     * registered in init_ is what it calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and super.onCreate run, so registration lands
        // on this activity. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. Window features must be requested before any content is added,
        // and the views must exist before onViewChanged runs init.
        setContentView(R.layout.activity_diary_delivery_status);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Requests no title bar and an action bar that overlays the content. These come before any
        // setContentView, as the platform requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        notDeliveredList = ((RecyclerView) hasViews.internalFindViewById(R.id.notDeliveredList));
        notDeliveredText = ((TextView) hasViews.internalFindViewById(R.id.notDeliveredText));
        deliveredText = ((TextView) hasViews.internalFindViewById(R.id.deliveredText));
        deliveredList = ((RecyclerView) hasViews.internalFindViewById(R.id.deliveredList));
        viewedText = ((TextView) hasViews.internalFindViewById(R.id.viewedText));
        viewedList = ((RecyclerView) hasViews.internalFindViewById(R.id.viewedList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    /**
     * Builds the launch Intent for this activity. It remembers the starting fragment, if any, so
     * that a result goes back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignmentDeliveryStatusActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentDeliveryStatusActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentDeliveryStatusActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Start order: the support fragment first, then the platform fragment, then an Activity
         * context. A context that is not an Activity falls back to startActivity and ignores the
         * requestCode.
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
            // Returns a PostActivityStarter built on the same context the start used.
            return new PostActivityStarter(context);
        }

    }

}
