/*
 * Adds window setup, view binding and a launch builder to the payment details activity. onCreate
 * swaps in this instance's notifier, so init_ registers the activity as a listener, injects the
 * analytics helper and requests fullscreen and window features before the superclass runs. The old
 * notifier is then restored and the layout is set. Setting any content view fires onViewChanged,
 * which looks up every view by id and then calls init(), so the payment is read from the intent
 * only once all views exist. IntentBuilder_ creates the launch intent and starts it from whichever
 * fragment or context it was built with.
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

public final class AccountPaymentDetailsActivity_
    extends AccountPaymentDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it reaches this activity's onViewChanged only because init_
     * registers the activity while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs first so that lgAnalyticsTools is set before init() reports its event, and so
        // the window requests come before any content exists.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations elsewhere from attaching to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what leads to init(), so a missing "AccountPaymentItem" extra
        // fails during onCreate itself.
        setContentView(R.layout.activity_account_payment_details);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // findViewById yields null for an id the layout lacks, and the field assigned from it
        // stays null.
        return findViewById(id);
    }

    /**
     * Registration, bean lookup and window requests all have to happen before super.onCreate and
     * before setContentView, which is why they are gathered here.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * Listeners are told only after the content is attached; a second call rebinds every view and
     * reruns init(), refilling the fields from the same intent.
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
     * Callers launch through these factories; the builder targets this subclass so that the setup
     * above actually runs.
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
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        experienceList = ((RecyclerView) hasViews.internalFindViewById(R.id.experienceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        paymentAccountType = ((TextView) hasViews.internalFindViewById(R.id.paymentAccountType));
        paymentAccountRegister = ((TextView) hasViews.internalFindViewById(R.id.paymentAccountRegister));
        paymentTo = ((TextView) hasViews.internalFindViewById(R.id.paymentTo));
        paymentMode = ((TextView) hasViews.internalFindViewById(R.id.paymentMode));
        paymentAmount = ((TextView) hasViews.internalFindViewById(R.id.paymentAmount));
        bankName = ((TextView) hasViews.internalFindViewById(R.id.bankName));
        chequeDate = ((TextView) hasViews.internalFindViewById(R.id.chequeDate));
        chequeNumber = ((TextView) hasViews.internalFindViewById(R.id.chequeNumber));
        billNumber = ((TextView) hasViews.internalFindViewById(R.id.billNumber));
        billedDate = ((TextView) hasViews.internalFindViewById(R.id.billedDate));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        notes = ((TextView) hasViews.internalFindViewById(R.id.notes));
        // Every field above is assigned before init() uses them; an id absent from the layout
        // leaves its field null.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Only the constructor that was used sets one of these; both stay null for a plain
         * context.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AccountPaymentDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity, so the fragment needs to be
            // attached when the builder is made.
            super(fragment.getActivity(), AccountPaymentDetailsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AccountPaymentDetailsActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * The order of checks is support fragment, then platform fragment, then Activity context;
         * only the support fragment branch passes no options bundle.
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
                        // This branch cannot deliver a result, so requestCode has no effect here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter wraps the builder's context, not the fragment.
            return new PostActivityStarter(context);
        }

    }

}
