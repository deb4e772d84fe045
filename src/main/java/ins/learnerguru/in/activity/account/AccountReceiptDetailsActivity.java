/*
 * Shows the details of one account receipt passed in the launching intent. init reads the receipt
 * from the "AccountReceiptItem" extra, records an analytics event, sets up the toolbar and then
 * calls setQualification. setQualification writes each receipt field into its TextView through
 * LGStringUtils.checkAndsetView. The receipt is the only state, and every value shown is read from
 * it once, when the views are bound.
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
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountReceipt;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_account_receipt_details)
public class AccountReceiptDetailsActivity extends BaseActivity  {

    static final String TAG = AccountReceiptDetailsActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.experienceList)
    RecyclerView experienceList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.paymentAccountType)
    TextView paymentAccountType;

    @ViewById(R.id.billNumber)
    TextView billNumber;

    @ViewById(R.id.billedDate)
    TextView billedDate;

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

    @ViewById(R.id.chequeNumber)
    TextView chequeNumber;

    @ViewById(R.id.chequeDate)
    TextView chequeDate;

    @ViewById(R.id.notes)
    TextView notes;

    // Receipt being shown, set from the intent in init. It must be present, since setQualification
    // reads from it without a null check.
    AccountReceipt accountReceipt = null;

    @AfterViews
    public void init() {
        // Must run before setQualification, which reads this field.
        accountReceipt = (AccountReceipt) getIntent().getSerializableExtra("AccountReceiptItem");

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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.receipts));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Fills the views from accountReceipt. The register is read through getTitle, so it must be
    // non-null; a receipt without an account type shows no type. Receipt and cheque dates are converted from the stored 12-hour form
    // to "MMM dd,yyyy". A null or empty date becomes an empty string instead of being parsed.
    public void setQualification() {
        LGStringUtils.checkAndsetView(paymentAccountType ,accountReceipt.getAccount_type() != null ? accountReceipt.getAccount_type().getTitle() : null);
        LGStringUtils.checkAndsetView(billNumber ,accountReceipt.getReceipt_no());
        LGStringUtils.checkAndsetView(billedDate ,accountReceipt.getReceipt_date() == null || accountReceipt.getReceipt_date().isEmpty()?"": LGDateUtils.getDateFormat(accountReceipt.getReceipt_date(),"yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
        LGStringUtils.checkAndsetView(paymentAccountRegister,accountReceipt.getAccount_register().getTitle());
        LGStringUtils.checkAndsetView(paymentTo, accountReceipt.getReceived_from());
        // Only the CASH code shows "Cash"; any other transaction mode, including unknown codes,
        // shows "Cheque/Bank".
        LGStringUtils.checkAndsetView(paymentMode , accountReceipt.getTransaction_mode() == ETransactionMode.CASH.getCode()?"Cash":"Cheque/Bank");
        // Prefixes the institute's currency symbol and a space; for example, symbol "Rs" with
        // amount 250 gives "Rs 250".
        LGStringUtils.checkAndsetView(paymentAmount,LGConstants.selectedInstituteData.getCurrency_symbol() +" " + accountReceipt.getAmount());
        LGStringUtils.checkAndsetView(bankName,accountReceipt.getBank_name());
        LGStringUtils.checkAndsetView(chequeNumber,accountReceipt.getCheque_no());
        LGStringUtils.checkAndsetView(notes,accountReceipt.getNotes());
        LGStringUtils.checkAndsetView(chequeDate,accountReceipt.getCheque_date() == null || accountReceipt.getCheque_date().isEmpty()?"": LGDateUtils.getDateFormat(accountReceipt.getCheque_date(),"yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
    }
}
