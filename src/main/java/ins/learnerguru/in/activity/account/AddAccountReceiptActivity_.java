/*
 * Concrete activity for the receipt screen. It subclasses AddAccountReceiptActivity, fills its
 * view fields and analytics bean, and offers intent builders that start it. During onCreate it
 * swaps in its own notifier so that its listener registration belongs to this instance. Later,
 * setContentView notifies that listener, which looks up every view by id and only then calls init.
 * Callers start the screen through intent(...) with a context or either fragment type, and the
 * builder picks which object launches it.
 */
package ins.learnerguru.in.activity.account;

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

public final class AddAccountReceiptActivity_
    extends AddAccountReceiptActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's view-change listeners. It is the current notifier only while init_ and
     * super.onCreate run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Order matters here. init_ registers with the swapped-in notifier before super.onCreate, and
     * the previous notifier is restored afterwards. setContentView comes last so the views exist
     * when onViewChanged binds them and calls init.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_add_account_receipt);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Gets the AnalyticsTools instance and sets the fullscreen window flags before any content
     * view is set.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Every setContentView variant notifies the listeners, so the view fields are rebound and init
     * runs again whenever the content is replaced.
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
     * Entry points for starting the screen. Each returns a builder tied to the given context or
     * fragment.
     */
    public static AddAccountReceiptActivity_.IntentBuilder_ intent(Context context) {
        return new AddAccountReceiptActivity_.IntentBuilder_(context);
    }

    public static AddAccountReceiptActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddAccountReceiptActivity_.IntentBuilder_(fragment);
    }

    public static AddAccountReceiptActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddAccountReceiptActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds each field by id, and an id missing from the layout leaves that field null. init is
     * called last because it uses the toolbar, spinners, date rows and save button bound here.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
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

    /**
     * Builds the intent for this activity. A fragment passed in gives its host activity as the
     * context and is kept so that it can start the activity for a result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddAccountReceiptActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddAccountReceiptActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddAccountReceiptActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddAccountReceiptActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity context, so
         * the result goes back to whichever object started the screen. A plain context cannot
         * receive a result, so it starts the activity normally and requestCode goes unused.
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
