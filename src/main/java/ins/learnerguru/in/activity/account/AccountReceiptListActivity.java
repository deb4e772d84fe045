/*
 * Lists account receipts for one account register on one chosen day. init() and every onResume
 * request the institute's registers; setAccountRegisterResponse fills the spinner with them, and
 * each spinner selection, as well as each date picked once a register is selected, requests
 * receipts for the start to end of publishedTime's day. setResponse then shows either the first
 * data entry's receipts in the RecyclerView or the failure panel. Two fields hold the shared
 * state: publishedTime and selectedAccountRegister. The floating button opens the add-receipt
 * screen, and both the toolbar home button and back close this one.
 */
package ins.learnerguru.in.activity.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.accountreceipt.AccountReceiptAdapter;
import ins.learnerguru.in.apicalls.AccountApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetAccountReceipt;
import ins.learnerguru.in.newpojo.response.AccountReceiptData;
import ins.learnerguru.in.newpojo.response.AccountReceiptResponse;
import ins.learnerguru.in.newpojo.response.AccountRegisterResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountRegister;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_account_register_list)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AccountReceiptListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    // Tag for the request log in getAccountPayment.
    static final String TAG = AccountReceiptListActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;


    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.accountRegisterSpinner)
    Spinner accountRegisterSpinner;

    @ViewById(R.id.accountReceiptList)
    RecyclerView accountReceiptList;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;

    @ViewById(R.id.addReceipt)
    FloatingActionButton addReceipt;

    @ViewById(R.id.dateText)
    TextView dateText;
    // Millis of the chosen day, starting at the current time in init and replaced in onDateSet.
    // Only its day counts, because requests use the start and end of that day.
    private long publishedTime;

    // Null until the spinner reports a selection; both onDateSet and the selection handler check
    // it before getAccountPayment reads its id.
    AccountRegister selectedAccountRegister;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.account_receipt));
        // Defaults to today, so the first receipt request covers the current day.
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        addReceipt.setOnClickListener(this);
        // Requests the registers of the currently selected institute; setAccountRegisterResponse
        // handles an AccountRegisterResponse by building the spinner.
        AccountApiCalls.getAccountRegisters(LGConstants.selectedInstituteData.getId(), this);
    }

    // Precondition: selectedAccountRegister is non-null. The pattern yyyy-MM-dd hh:mm:ss a uses a
    // 12-hour hour with an AM/PM marker, so if getStartOfDay gives midnight, the hour is written
    // as 12 followed by AM.
    private GetAccountReceipt getAccountPayment() {
        GetAccountReceipt getAccountReceipt = new GetAccountReceipt();
        getAccountReceipt.setAccount_register_id(selectedAccountRegister.getId());
        getAccountReceipt.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getAccountReceipt.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        getAccountReceipt.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, getAccountReceipt.toString());
        return getAccountReceipt;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks for the registers again each time the screen returns to the foreground, for example
        // after coming back from the add-receipt screen; the spinner is rebuilt from the new
        // response.
        AccountApiCalls.getAccountRegisters(LGConstants.selectedInstituteData.getId(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar refers to it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is cleared so that only the toolBarTitle text view shows the screen
        // name.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.account_receipt));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }


    public void setAccountRegisterResponse(AccountRegisterResponse accountRegisterResponse) {
        // Receipts cannot be requested without a register, so a null or empty list shows a toast
        // and closes the screen.
        if (accountRegisterResponse != null && accountRegisterResponse.getData() != null && !accountRegisterResponse.getData().isEmpty()) {
            selectedAccountRegister(accountRegisterSpinner, this, accountRegisterResponse);
        } else {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
            finish();
        }
    }

    public void setResponse(AccountReceiptResponse accountReceiptResponse) {
        // Only the first data entry is looked at; a missing response, empty data, or null or empty
        // receipts in that entry all lead to the failure panel.
        if (accountReceiptResponse == null || accountReceiptResponse.getData() == null || accountReceiptResponse.getData().isEmpty() ||
                accountReceiptResponse.getData().get(0).getReceipts() == null || accountReceiptResponse.getData().get(0).getReceipts().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            accountReceiptList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_account_register_available), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            accountReceiptList.setVisibility(View.VISIBLE);
            setAdapter(accountReceiptResponse);
        }
    }


    // Precondition: the response has a first entry with receipts, which setResponse has already
    // checked.
    private void setAdapter(AccountReceiptResponse accountReceiptResponse) {
        accountReceiptList.setHasFixedSize(true);
        // A new layout manager and adapter are set on every response, replacing the previous ones
        // rather than updating them.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        accountReceiptList.setLayoutManager(mLayoutManager);

        AccountReceiptAdapter accountReceiptAdapter = new AccountReceiptAdapter(this, accountReceiptResponse.getData().get(0).getReceipts());
        accountReceiptList.setAdapter(accountReceiptAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the date row and the add button are registered in init; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
            case R.id.addReceipt:
                goToSelectedScreen(this, AddAccountReceiptActivity_.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen straight away; the toolbar home button also comes here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Reports the home-button event before closing, and returns true so the item is
            // treated as handled.
            lgAnalyticsTools.reportEvents(AccountReceiptListActivity.this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from now and replaces only year, month and day, so the current time of day
        // remains; requests use the start and end of that day, so the time is ignored.
        // DatePicker's month is 0-based, like Calendar.MONTH.
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // Requests receipts only once a register is selected; otherwise the spinner selection
        // requests them later with this date.
        if (selectedAccountRegister != null) {
            AccountApiCalls.getAccountReceipt(getAccountPayment(), this);
        }

    }

    public void showDatePickerDialog() {
        final Calendar c1 = Calendar.getInstance();
        // The picker always opens on today rather than the last chosen date, and setMaxDate stops
        // future days from being picked.
        DatePickerDialog mDatePicker = new DatePickerDialog(this, this, c1
                .get(Calendar.YEAR), c1.get(Calendar.MONTH), c1
                .get(Calendar.DAY_OF_MONTH));
        mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        mDatePicker.show();
    }

    // Titles are added in getData() order, with null entries shown as empty text, so a spinner
    // position is also an index into getData() for the selection handler.
    public void selectedAccountRegister(final Spinner spinnerID, final Activity mActivity, final AccountRegisterResponse accountRegisterResponse) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < accountRegisterResponse.getData().size(); i++) {
            list.add(accountRegisterResponse.getData().get(i) == null ? "" : accountRegisterResponse.getData().get(i).getTitle());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_dropdown_item, list);
        // The closed spinner uses the dropdown item layout, while open rows use
        // simple_list_item_1.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        dataAdapter.notifyDataSetChanged();
        spinnerID.setAdapter(dataAdapter);
        spinnerID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Reads the spinner's selected position, which is the same index as arg2, and
                // skips the request when that register entry is null.
                selectedAccountRegister = accountRegisterResponse.getData().get(spinnerID.getSelectedItemPosition());
                if (selectedAccountRegister != null) {
                    AccountApiCalls.getAccountReceipt(getAccountPayment(), AccountReceiptListActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }


}
