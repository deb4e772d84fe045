/*
 * Does the runtime wiring for AccountPaymentListActivity. During onCreate it injects the analytics
 * bean and requests the window flags and features. It then sets the content layout, which triggers
 * onViewChanged to look up every view field and only after that call init. A per-instance
 * OnViewChangedNotifier links these steps: it is installed while setup runs and fired by each
 * setContentView overload. IntentBuilder_ builds intents for this screen and starts it from an
 * activity, a context or either kind of fragment.
 */
package ins.learnerguru.in.activity.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public final class AccountPaymentListActivity_
        extends AccountPaymentListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current, so the listener registration in init_ lands on
        // it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and this is what fires onViewChanged, so the view fields and
        // init are not ready before this point.
        setContentView(R.layout.activity_account_payment_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features are requested here, before any content view is set, because
        // Android requires features to be requested before content is added.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every way of setting content notifies the listener, so the view fields are rebound
        // whenever the content changes.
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
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    /**
     * Entry points for building an intent to this screen from a context, a framework fragment or a
     * support fragment.
     */
    public static AccountPaymentListActivity_.IntentBuilder_ intent(Context context) {
        return new AccountPaymentListActivity_.IntentBuilder_(context);
    }

    public static AccountPaymentListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AccountPaymentListActivity_.IntentBuilder_(fragment);
    }

    public static AccountPaymentListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AccountPaymentListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds all view fields from the current content first. init runs only afterwards because
        // it uses dateText, changeDate, addPayment and the toolbar.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        accountRegisterSpinner = hasViews.internalFindViewById(R.id.accountRegisterSpinner);
        accountPaymentList = hasViews.internalFindViewById(R.id.accountPaymentList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        addPayment = hasViews.internalFindViewById(R.id.addPayment);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountPaymentListActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, AccountPaymentListActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AccountPaymentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AccountPaymentListActivity_.class);
            fragment_ = fragment;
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
