/*
 * Subclass of AccountReceiptListActivity that sets the window flags and the analytics bean, then
 * inflates the register list layout and binds the spinner, list, date row, failure views and add
 * button into the base class fields. The order matters: init_ registers this activity with its own
 * notifier before the base onCreate, and the layout is set only after the previous static notifier
 * is restored. That setContentView fires onViewChanged, and the base init() then reports analytics
 * and starts the register request. The static intent methods return a builder that launches this
 * screen from a Context, a platform Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity.account;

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
import android.widget.Spinner;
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

public final class AccountReceiptListActivity_
    extends AccountReceiptListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload of this instance, so each content change runs
     * onViewChanged and then init() again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily makes this instance's notifier the static current one, so
        // registerOnViewChangedListener in init_ attaches to it; the old notifier is restored
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because supportRequestWindowFeature must be called before
        // content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier swap is undone, and this override then triggers
        // view binding and init().
        setContentView(R.layout.activity_account_register_list);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must be assigned before init(), because init() calls reportEvents on this bean.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after inflation, so every lookup in onViewChanged sees the new views.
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

    public static AccountReceiptListActivity_.IntentBuilder_ intent(Context context) {
        return new AccountReceiptListActivity_.IntentBuilder_(context);
    }

    public static AccountReceiptListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AccountReceiptListActivity_.IntentBuilder_(fragment);
    }

    public static AccountReceiptListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AccountReceiptListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets the view with the matching id, or null if the layout lacks it.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        accountRegisterSpinner = hasViews.internalFindViewById(R.id.accountRegisterSpinner);
        accountReceiptList = hasViews.internalFindViewById(R.id.accountReceiptList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        addReceipt = hasViews.internalFindViewById(R.id.addReceipt);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        // Runs last, once every field is bound, because init() uses dateText, changeDate,
        // addReceipt and toolbar straight away.
        init();
    }

    /**
     * Holds a Context or fragment and picks the launching component in startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountReceiptListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AccountReceiptListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), AccountReceiptListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AccountReceiptListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then the Activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so the request code is dropped
                        // and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a wrapper around the same context so callers can chain steps after the
            // launch.
            return new PostActivityStarter(context);
        }

    }

}
