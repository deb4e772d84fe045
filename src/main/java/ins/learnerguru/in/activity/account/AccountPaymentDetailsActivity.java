/*
 * Shows the details of one account payment passed in through the launching intent. Once the views
 * are bound, init() reads the payment from the extra "AccountPaymentItem", reports an analytics
 * event, sets up the toolbar with the payments title and a back arrow, and fills each text view
 * from the payment. Going back, by the system button or the toolbar home item, just finishes the
 * activity.
 */
package ins.learnerguru.in.activity.account;

import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ETransactionMode;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountPayment;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_account_payment_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AccountPaymentDetailsActivity extends BaseActivity {

    final static String TAG = AccountPaymentDetailsActivity.class.getName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    // Injected helper that reports the opening event and the home-button event.
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.experienceList)
    RecyclerView experienceList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.paymentAccountType)
    TextView paymentAccountType;
    @ViewById(R.id.paymentAccountRegister)
    TextView paymentAccountRegister;
    @ViewById(R.id.paymentTo)
    TextView paymentTo;
    @ViewById(R.id.paymentMode)
    TextView paymentMode;
    @ViewById(R.id.paymentAmount)
    TextView paymentAmount;
    @ViewById(R.id.bankName)
    TextView bankName;
    @ViewById(R.id.chequeDate)
    TextView chequeDate;
    @ViewById(R.id.chequeNumber)
    TextView chequeNumber;
    @ViewById(R.id.billNumber)
    TextView billNumber;
    @ViewById(R.id.billedDate)
    TextView billedDate;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.notes)
    TextView notes;
    // Stays null until init() reads the intent extra; setQualification dereferences it without a
    // check, so the launcher must put a payment under "AccountPaymentItem".
    AccountPayment accountPayment = null;

    // Runs once the views are bound; the toolbar is set up before the fields are filled, so the
    // title is in place even if reading the payment throws.
    @AfterViews
    public void init() {
        // The cast requires the extra to be an AccountPayment; any other serializable type throws
        // ClassCastException.
        accountPayment = (AccountPayment) getIntent().getSerializableExtra("AccountPaymentItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.experience_list));
        setupToolbar();
        setQualification();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() only returns the toolbar after setSupportActionBar above; the
        // default title is cleared so that the custom title TextView carries the text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.payments));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item is handled: it logs an event and finishes through onBackPressed;
        // every other item goes to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Every view is filled through LGStringUtils.checkAndsetView, which receives null for a
    // missing account type and an empty string for a missing or empty billed or cheque date.
    public void setQualification() {
        // The register is dereferenced without a null check, so a payment lacking it throws here;
        // a payment without an account type shows no type.
        LGStringUtils.checkAndsetView(paymentAccountType, accountPayment.getAccount_type() != null ? accountPayment.getAccount_type().getTitle() : null);
        LGStringUtils.checkAndsetView(billNumber, accountPayment.getBill_no());
        // A non-empty date must follow the pattern "yyyy-MM-dd hh:mm:ss a" and is reformatted to
        // "MMM dd,yyyy".
        LGStringUtils.checkAndsetView(billedDate, accountPayment.getBilled_date() == null || accountPayment.getBilled_date().isEmpty() ? "" : LGDateUtils.getDateFormat(accountPayment.getBilled_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
        LGStringUtils.checkAndsetView(paymentAccountRegister, accountPayment.getAccount_register().getTitle());
        LGStringUtils.checkAndsetView(paymentTo, accountPayment.getPayment_to());
        // The transaction mode is compared with the CASH code; every other code, unknown ones
        // included, shows "Cheque/Bank".
        LGStringUtils.checkAndsetView(paymentMode, accountPayment.getTransaction_mode() == ETransactionMode.CASH.getCode() ? "Cash" : "Cheque/Bank");
        // The currency symbol comes from the shared selected-institute data, which must already be
        // set; for example, symbol "$" and an amount printing as 250 show "$ 250".
        LGStringUtils.checkAndsetView(paymentAmount, LGConstants.selectedInstituteData.getCurrency_symbol() + " " + accountPayment.getAmount());
        LGStringUtils.checkAndsetView(bankName, accountPayment.getBank_name());
        LGStringUtils.checkAndsetView(chequeNumber, accountPayment.getCheque_no());
        LGStringUtils.checkAndsetView(notes, accountPayment.getNotes());
        // The cheque date follows the same rule as the billed date: null or empty shows "",
        // anything else is reformatted.
        LGStringUtils.checkAndsetView(chequeDate, accountPayment.getCheque_date() != null && !accountPayment.getCheque_date().isEmpty() ? LGDateUtils.getDateFormat(accountPayment.getCheque_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy") : "");
    }
}
