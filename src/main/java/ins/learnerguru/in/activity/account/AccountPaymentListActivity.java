/*
 * Lists account payments for one account register on one chosen day, for the selected institute.
 * On setup it shows today's date and asks AccountApiCalls for the institute's registers.
 * setAccountRegisterResponse then fills the spinner, and the spinner's selection callback stores
 * selectedAccountRegister and requests payments; the reply comes back through setResponse. Picking
 * a date updates publishedTime and requests payments again for the register already chosen.
 * publishedTime and selectedAccountRegister are the shared state from which getAccountPayment
 * builds every request.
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
import ins.learnerguru.in.adapters.accountpayment.AccountPaymentAdapter;
import ins.learnerguru.in.apicalls.AccountApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetAccountPayment;
import ins.learnerguru.in.newpojo.response.AccountPaymentResponse;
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
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_account_payment_list)
public class AccountPaymentListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    static final String TAG = AccountPaymentListActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.accountPaymentList)
    RecyclerView accountPaymentList;

    @ViewById(R.id.accountRegisterSpinner)
    Spinner accountRegisterSpinner;

    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;

    @ViewById(R.id.addPayment)
    FloatingActionButton addPayment;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.dateText)
    TextView dateText;


    // Millisecond timestamp of the day being viewed. It starts as the current time and is replaced
    // by onDateSet. Only its day matters, because getAccountPayment widens it to the start and end
    // of that day.
    private long publishedTime;
    // Register picked in the spinner. It is null until the first selection callback and is read by
    // getAccountPayment for every request.
    AccountRegister selectedAccountRegister;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.account_payment));
        // Defaults to today, so the first payment request, made once a register is selected,
        // covers the current day.
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();

        changeDate.setOnClickListener(this);
        addPayment.setOnClickListener(this);

        // Payments are not requested here. They follow from the register reply, which builds the
        // spinner and triggers its selection callback.
        AccountApiCalls.getAccountRegisters(LGConstants.selectedInstituteData.getId(), this);
    }

    // Builds the request from the shared state: the selected register's id, the institute id, and
    // a range from the start to the end of publishedTime's day. Both ends are formatted on a
    // 12-hour clock with an AM/PM marker. It dereferences selectedAccountRegister, so a register
    // must already be chosen.
    private GetAccountPayment getAccountPayment() {
        GetAccountPayment getAccountPayment = new GetAccountPayment();
        getAccountPayment.setAccount_register_id(selectedAccountRegister.getId());
        getAccountPayment.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getAccountPayment.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        getAccountPayment.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));

        Log.d(TAG, getAccountPayment.toString());
        return getAccountPayment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers are requested again every time the screen returns to the foreground, so the
        // spinner is rebuilt and payments reload for the current date. On first start this follows
        // the same call already made in init.
        AccountApiCalls.getAccountRegisters(LGConstants.selectedInstituteData.getId(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.account_payment));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Handles the register list reply. With no reply or no registers there is nothing to list
    // payments against, so a toast is shown and the screen closes; otherwise the spinner is
    // rebuilt from the list.
    public void setAccountRegisterResponse(AccountRegisterResponse response) {
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
            finish();
        } else {
            selectedAccountRegister(accountRegisterSpinner, this, response);
        }
    }

    // Only the payments of the first data element are shown. A missing reply, data list or payment
    // list, or an empty one, shows the no-content panel instead. The two views are always toggled
    // together, so only one is visible.
    public void setResponse(AccountPaymentResponse response) {
        if (response == null || response.getData() == null || response.getData().isEmpty() || response.getData().get(0).getPayments() == null || response.getData().get(0).getPayments().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            accountPaymentList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_account_payment_available), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            accountPaymentList.setVisibility(View.VISIBLE);
            setAdapter(response);
        }
    }

    // A new layout manager and adapter are attached on every successful reply, replacing the list
    // shown for the previous register or date.
    private void setAdapter(AccountPaymentResponse response) {
        accountPaymentList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        accountPaymentList.setLayoutManager(layoutManager);

        AccountPaymentAdapter adapter = new AccountPaymentAdapter(this, response.getData().get(0).getPayments());
        accountPaymentList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
            case R.id.addPayment:
                goToSelectedScreen(this, AddAccountPaymentActivity_.class);
                break;
        }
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

    // DatePicker reports the month zero-based, which matches Calendar.MONTH, so it is stored
    // unchanged. The time of day stays at the moment of the call; that is harmless because the
    // request uses the day's start and end.
    @Override
    public void onDateSet(DatePicker view, int year, int month,
                          int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        publishedTime = calendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        if (selectedAccountRegister != null) {
            AccountApiCalls.getAccountPayment(getAccountPayment(), this);
        }
    }

    // The dialog always opens on today rather than on publishedTime. Its maximum date is now, so
    // later days cannot be chosen.
    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog picker = new DatePickerDialog(this, this, mYear, mMonth, mDay);
        picker.getDatePicker().setMaxDate(new Date().getTime());
        picker.show();
    }

    // Titles are built in the same order as the reply's data list. A null entry gets an empty
    // title instead of being skipped, so spinner position i still maps to data element i, which
    // the listener relies on.
    public void selectedAccountRegister(Spinner accountRegisterSpinner, Activity activity, AccountRegisterResponse accountRegisterResponse) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < accountRegisterResponse.getData().size(); i++) {
            list.add(accountRegisterResponse.getData().get(i) == null ? "" : accountRegisterResponse.getData().get(i).getTitle());
        }

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        dataAdapter.notifyDataSetChanged();
        accountRegisterSpinner.setAdapter(dataAdapter);

        accountRegisterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the spinner position back into the same reply's data list, then requests
                // payments for that register on the current date.
                selectedAccountRegister = accountRegisterResponse.getData().get(accountRegisterSpinner.getSelectedItemPosition());
                if (selectedAccountRegister != null) {
                    AccountApiCalls.getAccountPayment(getAccountPayment(), AccountPaymentListActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
