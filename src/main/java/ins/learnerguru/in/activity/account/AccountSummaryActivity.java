/*
 * Shows one day of an account head's ledger. init reads the head and the optional register from
 * the intent, sets up the toolbar, starts on today and calls getLedger. getLedger labels the date
 * and builds a payment or receipt request for that day, chosen by the head's transaction type, and
 * hands it to AccountApiCalls together with this activity. setAccountPaymentResponse and
 * setAccountReceiptResponse show the first entry's list in the RecyclerView, or the failure panel.
 * Tapping changeDate opens a date picker, and onDateSet stores the chosen day in publishedTime and
 * calls getLedger again.
 */
package ins.learnerguru.in.activity.account;

import android.app.DatePickerDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.accountpayment.AccountPaymentAdapter;
import ins.learnerguru.in.adapters.accountreceipt.AccountReceiptAdapter;
import ins.learnerguru.in.apicalls.AccountApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ETransactionType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAccountPayment;
import ins.learnerguru.in.newpojo.request.GetAccountReceipt;
import ins.learnerguru.in.newpojo.response.AccountPaymentResponse;
import ins.learnerguru.in.newpojo.response.AccountReceiptResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountRegister;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountType;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Ledger of one account head ("AccountTypeItem") in one register ("AccountRegisterItem") on a
 * chosen day: its payments or receipts, by the head's transaction type.
 */
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_account_summary)
public class AccountSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.accountSummaryList)
    RecyclerView accountSummaryList;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    // Must be non-null: its title, id, register id and transaction type are all read.
    AccountType accountType;
    // From "AccountRegisterItem", else the head's own register id.
    int accountRegisterId;
    // Day shown, in epoch milliseconds; requests cover its start to its end.
    private long publishedTime;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.account_summary));
        accountType = (AccountType) getIntent().getSerializableExtra("AccountTypeItem");
        AccountRegister accountRegister = (AccountRegister) getIntent().getSerializableExtra("AccountRegisterItem");
        // Only the register extra may be missing; accountType is dereferenced on either branch.
        accountRegisterId = accountRegister != null ? accountRegister.getId() : accountType.getAccount_register_id();
        // The toolbar must be installed before getSupportActionBar; the blank title leaves the
        // head's title to toolBarTitle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(accountType.getTitle());
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        changeDate.setOnClickListener(this);
        // Now, so the first load is today's; getLedger reads this field on every call.
        publishedTime = System.currentTimeMillis();
        getLedger();
    }

    private void getLedger() {
        // The label and both request bounds come from publishedTime, so they always name the same
        // day.
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        String start = LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a");
        String end = LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a");
        // Only an exact match with the PAYMENT code sends a payment request; every other
        // transaction type is fetched as receipts.
        if (accountType.getTransaction_type() == ETransactionType.PAYMENT.getCode()) {
            GetAccountPayment request = new GetAccountPayment();
            request.setAccount_register_id(accountRegisterId);
            request.setAccount_type_id(accountType.getId());
            // Reads the shared LGConstants.selectedInstituteData, which must be set before this
            // screen opens.
            request.setInstitute_id(LGConstants.selectedInstituteData.getId());
            request.setStart_date(start);
            request.setEnd_date(end);
            AccountApiCalls.getAccountPaymentByType(request, this);
        } else {
            GetAccountReceipt request = new GetAccountReceipt();
            request.setAccount_register_id(accountRegisterId);
            request.setAccount_type_id(accountType.getId());
            request.setInstitute_id(LGConstants.selectedInstituteData.getId());
            request.setStart_date(start);
            request.setEnd_date(end);
            AccountApiCalls.getAccountReceiptByType(request, this);
        }
    }

    // Only the first element of data is used. The list shows only when the response, data, that
    // element and its payments are all non-null and non-empty; anything else shows the no-data
    // panel.
    public void setAccountPaymentResponse(AccountPaymentResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()
                && response.getData().get(0).getPayments() != null && !response.getData().get(0).getPayments().isEmpty()) {
            failure.setVisibility(View.GONE);
            accountSummaryList.setVisibility(View.VISIBLE);
            // A new layout manager and adapter each time, replacing the previous day's rows.
            accountSummaryList.setLayoutManager(new LinearLayoutManager(this));
            accountSummaryList.setAdapter(new AccountPaymentAdapter(this, response.getData().get(0).getPayments()));
        } else {
            accountSummaryList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_data_found), R.drawable.security_icon, this);
        }
    }

    // Same checks as for payments, applied to the first element's receipts.
    public void setAccountReceiptResponse(AccountReceiptResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()
                && response.getData().get(0).getReceipts() != null && !response.getData().get(0).getReceipts().isEmpty()) {
            failure.setVisibility(View.GONE);
            accountSummaryList.setVisibility(View.VISIBLE);
            accountSummaryList.setLayoutManager(new LinearLayoutManager(this));
            accountSummaryList.setAdapter(new AccountReceiptAdapter(this, response.getData().get(0).getReceipts()));
        } else {
            accountSummaryList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_data_found), R.drawable.security_icon, this);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the changeDate row is given this listener, in init.
        switch (view.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from now, so the current time of day is kept and only the year, month and day are
        // replaced. DatePicker and Calendar both count months from 0, so month goes in unchanged:
        // the third month arrives as 2 and is stored as Calendar.MONTH 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        publishedTime = calendar.getTimeInMillis();
        getLedger();
    }

    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The dialog always opens on today, not on the day currently shown.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Logs the tap before closing through onBackPressed.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
