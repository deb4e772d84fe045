/*
 * Subclass that its own IntentBuilder_ launches and that does the annotation wiring for
 * NotificationActivity. Before content is set, it injects the AnalyticsTools bean, sets
 * full-screen flags and requests the no-title and action-bar-overlay features. It then inflates
 * activity_notification, binds each view field and calls init. Binding runs through an
 * OnViewChangedNotifier: onCreate installs this instance's notifier and registers the activity,
 * and every setContentView variant fires it into onViewChanged. The nested IntentBuilder_ builds
 * the launch intent from a Context or either kind of Fragment and chooses the start call.
 */
package ins.learnerguru.in.activity.notification;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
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

public final class NotificationActivity_
    extends NotificationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It holds the listener registered in init_ and fires after every
     * content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the static current one so the registration in init_ lands
        // on it. The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and setContentView because the window features it
        // requests cannot be added once content exists.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout last fires the notifier, which binds the views and calls init
        // inside onCreate.
        setContentView(R.layout.activity_notification);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look up views through HasViews. It returns null for an id that is not
        // in the inflated layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // AppCompat throws if a window feature is requested after content has been added, so these
        // two calls must stay ahead of any setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload fires the notifier. A second setContentView therefore rebinds all views
        // and calls init again, which repeats the analytics event, the toolbar setup and the
        // notification request.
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

    public static NotificationActivity_.IntentBuilder_ intent(Context context) {
        return new NotificationActivity_.IntentBuilder_(context);
    }

    public static NotificationActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new NotificationActivity_.IntentBuilder_(fragment);
    }

    public static NotificationActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new NotificationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The binding order does not matter, but all six fields must be set before init, since
        // setupToolbar dereferences toolbar and toolBarTitle.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        notificationListView = hasViews.internalFindViewById(R.id.notificationListView);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        init();
    }

    /**
     * Fluent builder for an intent that targets NotificationActivity_. Extras and flags are added
     * through the ActivityIntentBuilder base before starting.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<NotificationActivity_.IntentBuilder_>
    {

        /**
         * Each fragment constructor sets at most one of these two fields. When both are null, the
         * start goes through the context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NotificationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), NotificationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NotificationActivity_.class);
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity Context cannot deliver results, so the activity is
                        // started normally and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is tied to the context so a transition call can be chained
            // after the start.
            return new PostActivityStarter(context);
        }

    }

}
