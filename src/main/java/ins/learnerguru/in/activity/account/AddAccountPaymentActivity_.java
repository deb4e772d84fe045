/*
 * Subclass of AddAccountPaymentActivity that carries out what its annotations ask for. In onCreate
 * it injects the analytics bean, sets the fullscreen window flag, inflates the layout, looks up
 * every view field and then calls init. Binding is driven by an OnViewChangedNotifier: the
 * activity registers itself as a listener, and each setContentView variant fires the notifier so
 * onViewChanged fills the fields. Static intent methods return IntentBuilder_, which starts this
 * subclass from a context, a platform fragment or a support fragment.
 */
package ins.learnerguru.in.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAccountPaymentActivity_
    extends AddAccountPaymentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressLint({
        "NewApi",
        "MissingPermission"
    })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the listener registration inside init_ lands on it.
        // The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires onViewChanged, so views are bound and init runs before
        // onCreate returns. init's analytics call depends on the bean set earlier in init_.
        setContentView(R.layout.activity_add_account_payment);
    }

    @SuppressLint("NewApi")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a view of the wrong type surfaces as a ClassCastException at the
        // field assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Set before the content view is attached, matching the Fullscreen annotation on the
        // parent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so calling any of them again rebinds all fields
        // and runs init again, which repeats the register request.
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
     * Each overload picks the matching builder constructor, so startForResult can later start the
     * screen from that caller.
     */
    public static AddAccountPaymentActivity_.IntentBuilder_ intent(Context context) {
        return new AddAccountPaymentActivity_.IntentBuilder_(context);
    }

    public static AddAccountPaymentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddAccountPaymentActivity_.IntentBuilder_(fragment);
    }

    public static AddAccountPaymentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddAccountPaymentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups must finish before init, which uses the toolbar, spinners and date views at
        // once. An id absent from the layout leaves its field null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        accountTypeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.accountTypeSpinner));
        accountRegisterSpinner = ((Spinner) hasViews.internalFindViewById(R.id.accountHeadSpinner));
        transactionModeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.transactionModeSpinner));
        holderBilledDate = ((TextView) hasViews.internalFindViewById(R.id.holderBilledDate));
        holderChequeDate = ((TextView) hasViews.internalFindViewById(R.id.holderChequeDate));
        holderBilledAmount = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderBilledAmount));
        billedAmount = ((TextInputLayout) hasViews.internalFindViewById(R.id.billedAmount));
        holderPaidTo = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderPaidTo));
        paidTo = ((TextInputLayout) hasViews.internalFindViewById(R.id.paidTo));
        holderBillNo = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderBillNo));
        billNo = ((TextInputLayout) hasViews.internalFindViewById(R.id.billNo));
        holderChequeNo = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderChequeNo));
        chequeNo = ((TextInputLayout) hasViews.internalFindViewById(R.id.chequeNo));
        holderNotesLayout = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderNotesLayout));
        notesLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.notesLayout));
        holderBankName = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderBankName));
        bankName = ((TextInputLayout) hasViews.internalFindViewById(R.id.bankName));
        bankDetails = ((LinearLayout) hasViews.internalFindViewById(R.id.bankDetails));
        billedDateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.billedDateLayout));
        chequeDateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.chequeDateLayout));
        saveButton = ((Button) hasViews.internalFindViewById(R.id.saveButton));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddAccountPaymentActivity_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these. startForResult checks the support
         * fragment first.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddAccountPaymentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), AddAccountPaymentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddAccountPaymentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. With any other context the screen is started with plain startActivity, so
            // requestCode is ignored and no result comes back.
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
            // Returns a starter bound to the builder's context for follow-up calls after the
            // launch.
            return new PostActivityStarter(context);
        }

    }

}
