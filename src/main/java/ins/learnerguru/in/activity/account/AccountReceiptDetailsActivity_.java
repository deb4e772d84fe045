/*
 * Subclass of AccountReceiptDetailsActivity that prepares the window and analytics bean, then
 * inflates the receipt details layout and binds its views into the base class fields. The order
 * matters: init_ runs before the base onCreate, and setContentView comes only after the previous
 * static notifier is restored. Each setContentView overload fires this instance's notifier, which
 * calls onViewChanged; that looks up every view by id and then calls the base init(). The static
 * intent methods return a builder that starts this screen from a Context, a platform Fragment or a
 * support Fragment.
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

public final class AccountReceiptDetailsActivity_
    extends AccountReceiptDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance and fired by every setContentView overload, so views are bound again
     * whenever the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current static one so that
        // registerOnViewChangedListener in init_ attaches this activity to it; the previous
        // notifier is put back right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because window features asked for with
        // supportRequestWindowFeature must be requested before any content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the overriding setContentView notifies onViewChangedNotifier_
        // and drives onViewChanged and then init().
        setContentView(R.layout.activity_account_receipt_details);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // onViewChanged calls this through HasViews; it looks ids up in this Activity's content
        // view.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The fullscreen flag is passed as both value and mask, so only that one window flag is
        // turned on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifies only after super has inflated the layout, so the id lookups in onViewChanged
        // find the new views.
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

    public static AccountReceiptDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new AccountReceiptDetailsActivity_.IntentBuilder_(context);
    }

    public static AccountReceiptDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AccountReceiptDetailsActivity_.IntentBuilder_(fragment);
    }

    public static AccountReceiptDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AccountReceiptDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets the view with the matching id, or null if the layout has none, and
        // init() is called only after all fields are assigned.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        experienceList = hasViews.internalFindViewById(R.id.experienceList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        paymentAccountType = hasViews.internalFindViewById(R.id.paymentAccountType);
        paymentAccountRegister = hasViews.internalFindViewById(R.id.paymentAccountRegister);
        paymentTo = hasViews.internalFindViewById(R.id.paymentTo);
        paymentMode = hasViews.internalFindViewById(R.id.paymentMode);
        paymentAmount = hasViews.internalFindViewById(R.id.paymentAmount);
        bankName = hasViews.internalFindViewById(R.id.bankName);
        chequeDate = hasViews.internalFindViewById(R.id.chequeDate);
        chequeNumber = hasViews.internalFindViewById(R.id.chequeNumber);
        billNumber = hasViews.internalFindViewById(R.id.billNumber);
        billedDate = hasViews.internalFindViewById(R.id.billedDate);
        notes = hasViews.internalFindViewById(R.id.notes);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        init();
    }

    /**
     * Collects the target class plus a Context or fragment, and chooses how to launch when
     * startForResult is called.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountReceiptDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AccountReceiptDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), AccountReceiptDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AccountReceiptDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment takes priority over a platform fragment, then a hosting Activity.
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
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and a plain start is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context so the caller can chain follow-up steps after the launch.
            return new PostActivityStarter(context);
        }

    }

}
