/*
 * Wraps the account page activity with window setup, view binding and a launch builder. During
 * onCreate a private notifier is swapped in, so init_ registers this activity as its view-change
 * listener, injects the analytics helper and requests fullscreen, no title and an overlaid action
 * bar. The previous notifier is then restored and the layout is set. Each setContentView overload
 * fires the notifier, which runs onViewChanged to look up every view by id into inherited fields
 * and then call init(). IntentBuilder_ builds the launch intent and starts it from a support
 * fragment, a platform fragment or a context.
 */
package ins.learnerguru.in.activity.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountPageActivity_
    extends AccountPageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current static notifier,
     * which is during init_, hear its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the prior static notifier so it can be put back once
        // super.onCreate returns; registrations made in between land on this activity's notifier
        // and not on another screen's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window flags and features are requested here, before any content view exists, because
        // Android rejects feature requests once content has been added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last because setting it triggers onViewChanged, so views are bound and
        // init() runs only after the superclass onCreate has finished.
        setContentView(R.layout.activity_account_page);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs before super.onCreate: it registers this activity on whichever notifier is current,
     * resolves the analytics singleton into the inherited field, then sets fullscreen and asks for
     * no title and an overlaid action bar.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * Each overload notifies only after the superclass has attached the content, so replacing the
     * layout later rebinds every field and calls init() a second time.
     */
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

    /**
     * Each factory returns a fresh builder whose target is this subclass, so a launch runs the
     * setup and binding above rather than the bare parent class.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the id maps to the listed widget type; a different widget type in the
        // layout throws ClassCastException here.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        profileIcon = ((ImageView) hasViews.internalFindViewById(R.id.profileIcon));
        profileImage = ((ImageView) hasViews.internalFindViewById(R.id.profileImage));
        paymentsListCard = ((CardView) hasViews.internalFindViewById(R.id.paymentsListCard));
        receiptsListCard = ((CardView) hasViews.internalFindViewById(R.id.receiptsListCard));
        paymentLedgerListCard = ((CardView) hasViews.internalFindViewById(R.id.paymentLedgerListCard));
        receiptLedgerListCard = ((CardView) hasViews.internalFindViewById(R.id.receiptLedgerListCard));
        feeReceiptListCard = ((CardView) hasViews.internalFindViewById(R.id.feeReceiptListCard));
        pendingFeeListCard = ((CardView) hasViews.internalFindViewById(R.id.pendingFeeListCard));
        paymentsListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.paymentsListHeader));
        receiptsListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.receiptsListHeader));
        paymentLedgerListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.paymentLedgerListHeader));
        receiptLedgerListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.receiptLedgerListHeader));
        feeReceiptListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.feeReceiptListHeader));
        pendingFeeListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.pendingFeeListHeader));
        paymentListView = ((ImageView) hasViews.internalFindViewById(R.id.paymentListView));
        receiptListView = ((ImageView) hasViews.internalFindViewById(R.id.receiptListView));
        paymentLedgerListView = ((ImageView) hasViews.internalFindViewById(R.id.paymentLedgerListView));
        receiptLedgerListView = ((ImageView) hasViews.internalFindViewById(R.id.receiptLedgerListView));
        feesReceiptView = ((ImageView) hasViews.internalFindViewById(R.id.feesReceiptView));
        pendingFeeView = ((ImageView) hasViews.internalFindViewById(R.id.pendingFeeView));
        paymentList = ((RecyclerView) hasViews.internalFindViewById(R.id.paymentList));
        receiptList = ((RecyclerView) hasViews.internalFindViewById(R.id.receiptList));
        paymentLedgerList = ((RecyclerView) hasViews.internalFindViewById(R.id.paymentLedgerList));
        receiptLedgerList = ((RecyclerView) hasViews.internalFindViewById(R.id.receiptLedgerList));
        feeReceiptList = ((RecyclerView) hasViews.internalFindViewById(R.id.feeReceiptList));
        pendingFeeList = ((RecyclerView) hasViews.internalFindViewById(R.id.pendingFeeList));
        paymentError = ((TextView) hasViews.internalFindViewById(R.id.paymentError));
        receiptError = ((TextView) hasViews.internalFindViewById(R.id.receiptError));
        paymentLedgerError = ((TextView) hasViews.internalFindViewById(R.id.paymentLedgerError));
        receiptLedgerError = ((TextView) hasViews.internalFindViewById(R.id.receiptLedgerError));
        feeReceiptError = ((TextView) hasViews.internalFindViewById(R.id.feeReceiptError));
        pendingFeeError = ((TextView) hasViews.internalFindViewById(R.id.pendingFeeError));
        addPaymentView = ((ImageView) hasViews.internalFindViewById(R.id.addPaymentView));
        addReceiptView = ((ImageView) hasViews.internalFindViewById(R.id.addReceiptView));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout));
        // init() is called only after all the assignments above, so it sees every view field
        // filled.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the matching constructor; startForResult checks them
         * to choose what launches the activity.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AccountPageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, so the fragment should
            // be attached when the builder is created.
            super(fragment.getActivity(), AccountPageActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AccountPageActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * The support fragment takes priority, then the platform fragment, then an Activity
         * context; the support fragment call passes no options bundle.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter holds the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
