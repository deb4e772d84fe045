/*
 * Screen for recording an account receipt. It loads the institute's account registers, and each
 * register picked in its spinner triggers a request for that register's receipt account types,
 * which then fill a second spinner. The user picks cash or bank mode, a receipt date and, in bank
 * mode, a cheque date, then saves. checkText gates the save, and addAccountReceipt copies the form
 * and the spinner selections into the request sent through AccountApiCalls. The selections live in
 * fields shared by the spinner listeners, the date picker callback and the save path, so saving
 * relies on both server responses having filled their spinners first.
 */
package ins.learnerguru.in.activity.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.AccountApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ETransactionMode;
import ins.learnerguru.in.enums.ETransactionType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddAccountReceipt;
import ins.learnerguru.in.newpojo.response.AccountRegisterResponse;
import ins.learnerguru.in.newpojo.response.AccountTypeResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountRegister;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountType;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_account_receipt)
@Fullscreen
public class AddAccountReceiptActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = AddAccountReceiptActivity.class.getCanonicalName();

    @ViewById(R.id.transactionModeSpinner)
    Spinner transactionModeSpinner;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.accountTypeSpinner)
    Spinner accountTypeSpinner;
    @ViewById(R.id.accountHeadSpinner)
    Spinner accountRegisterSpinner;
    @ViewById(R.id.holderBilledDate)
    TextView holderBilledDate;

    @ViewById(R.id.holderChequeDate)
    TextView holderChequeDate;

    @ViewById(R.id.holderBilledAmount)
    TextInputEditText holderBilledAmount;

    @ViewById(R.id.billedAmount)
    TextInputLayout billedAmount;

    @ViewById(R.id.holderPaidTo)
    TextInputEditText holderPaidTo;

    @ViewById(R.id.paidTo)
    TextInputLayout paidTo;

    @ViewById(R.id.holderBillNo)
    TextInputEditText holderBillNo;

    @ViewById(R.id.billNo)
    TextInputLayout billNo;

    @ViewById(R.id.holderChequeNo)
    TextInputEditText holderChequeNo;

    @ViewById(R.id.chequeNo)
    TextInputLayout chequeNo;

    @ViewById(R.id.holderNotesLayout)
    TextInputEditText holderNotesLayout;

    @ViewById(R.id.notesLayout)
    TextInputLayout notesLayout;

    @ViewById(R.id.holderBankName)
    TextInputEditText holderBankName;

    @ViewById(R.id.bankName)
    TextInputLayout bankName;

    @ViewById(R.id.bankDetails)
    LinearLayout bankDetails;

    @ViewById(R.id.billedDateLayout)
    LinearLayout billedDateLayout;

    @ViewById(R.id.chequeDateLayout)
    LinearLayout chequeDateLayout;

    @ViewById(R.id.saveButton)
    Button saveButton;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Code of the current payment mode from ETransactionMode. It is set by the transaction mode
     * spinner's listener, and checkText and addAccountReceipt read it to decide whether the cheque
     * and bank fields take part.
     */
    int transactionMode = 0;
    /**
     * Register and account type chosen in their spinners. Each stays null until its server
     * response has filled the spinner and a selection event has fired. addAccountReceipt reads
     * their ids.
     */
    AccountRegister selectedAccountRegister;
    AccountType accountType;

    /**
     * Receipt and cheque dates as epoch milliseconds. init seeds both with the current time, and
     * onDateSet replaces whichever one isBill points to.
     */
    long billDatePicker;
    long chequeDatePicker;
    /**
     * Tells onDateSet which date the open picker belongs to: true for the receipt date, false for
     * the cheque date. onClick sets it just before the dialog opens.
     */
    boolean isBill;

    /**
     * Runs once the views are bound. The register request starts the chain of register spinner,
     * account type request and type spinner. Both date labels show today, and the receipt number
     * field is prefilled with a timestamp so it has a value by default while staying editable.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_receipt));

        setupToolbar();
        setClickListeners();

        // The answer arrives in setAccountRegisterResponse. LGConstants.selectedInstituteData must
        // already be set before this screen opens.
        AccountApiCalls.getAccountRegisters(LGConstants.selectedInstituteData.getId(), this);
        getTransactionMode(transactionModeSpinner, this);
        billDatePicker = System.currentTimeMillis();
        holderBilledDate.setText(LGDateUtils.formatDatePicker(billDatePicker, "EEEE - MMM dd,yyyy"));
        chequeDatePicker = System.currentTimeMillis();
        holderChequeDate.setText(LGDateUtils.formatDatePicker(chequeDatePicker, "EEEE - MMM dd,yyyy"));
        holderBillNo.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "dd-MM-yy/hh-mm-ss"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
        billedDateLayout.setOnClickListener(this);
        chequeDateLayout.setOnClickListener(this);
    }

    /**
     * Both date rows share one dialog and one callback, so isBill is set before the dialog opens
     * to route the picked date. Save sends the request only when checkText passes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.billedDateLayout:
                isBill = true;
                showDatePickerDialog();
                break;
            case R.id.chequeDateLayout:
                isBill = false;
                showDatePickerDialog();
                break;
            case R.id.saveButton:
                if (accountType == null)
                    LGTools.showToast(getResources().getString(R.string.unable_proceed));
                else if (checkText()) {
                    try {
                        AccountApiCalls.addAccountReceipt(addAccountReceipt(), this);
                    } catch (NumberFormatException e) {
                        billedAmount.setError(getString(R.string.enter_receipt_amount));
                    }
                }
                break;
        }
    }

    /**
     * Checks fields in order, and && stops at the first empty one, so later fields are not checked
     * and only the failing field's layout is given its message. Bank mode checks cheque number and
     * bank name on top of the three fields checked in every mode; notes are optional.
     */
    private boolean checkText() {
        if (transactionMode == ETransactionMode.BANK.getCode()) {
            return LGValidationUtils.validateEmpty(holderPaidTo, paidTo, getString(R.string.enter_person_name))
                    && LGValidationUtils.validateEmpty(holderBillNo, billNo, getString(R.string.enter_receipt_no))
                    && LGValidationUtils.validateEmpty(holderBilledAmount, billedAmount, getString(R.string.enter_receipt_amount))
                    && LGValidationUtils.validateEmpty(holderChequeNo, chequeNo, getString(R.string.enter_cheque_no))
                    &&LGValidationUtils.validateEmpty(holderBankName, bankName, getString(R.string.enter_bank_name));

        } else
            return LGValidationUtils.validateEmpty(holderPaidTo, paidTo, getString(R.string.enter_person_name))
                    && LGValidationUtils.validateEmpty(holderBillNo, billNo, getString(R.string.enter_receipt_no))
                    && LGValidationUtils.validateEmpty(holderBilledAmount, billedAmount, getString(R.string.enter_receipt_amount));
    }

    /**
     * Builds the request from the form and the shared selection fields. Cheque number, cheque date
     * and bank name are set only in bank mode, so a cash receipt leaves them at whatever
     * AddAccountReceipt holds by default. Both dates are formatted from their millisecond fields
     * with the same pattern. The amount is parsed from the text as a float, so "1250.50" becomes
     * 1250.5.
     */
    private AddAccountReceipt addAccountReceipt() {

        AddAccountReceipt addAccountReceipt = new AddAccountReceipt();
        addAccountReceipt.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addAccountReceipt.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addAccountReceipt.setAccount_type_id(accountType.getId());
        addAccountReceipt.setTransaction_mode(transactionMode);
        if (transactionMode == ETransactionMode.BANK.getCode()) {
            addAccountReceipt.setCheque_no(holderChequeNo.getText().toString());
            addAccountReceipt.setCheque_date(LGDateUtils.formatDatePicker(chequeDatePicker, "yyyy-MM-dd hh:mm:ss a"));
            addAccountReceipt.setBank_name(holderBankName.getText().toString());
        }
        addAccountReceipt.setReceipt_no(holderBillNo.getText().toString());
        addAccountReceipt.setNotes(holderNotesLayout.getText().toString());
        addAccountReceipt.setReceived_from(holderPaidTo.getText().toString());
        addAccountReceipt.setAccount_register_id(selectedAccountRegister.getId());
        addAccountReceipt.setAmount(Float.parseFloat(holderBilledAmount.getText().toString()));
        addAccountReceipt.setReceipt_date(LGDateUtils.formatDatePicker(billDatePicker, "yyyy-MM-dd hh:mm:ss a"));

        Log.d(TAG, addAccountReceipt.toString());
        return addAccountReceipt;
    }

    /**
     * Callback for the register request. A non-empty list fills the register spinner. A null,
     * missing or empty list shows a toast and closes the screen, because a receipt cannot be tied
     * to a register without one.
     */
    public void setAccountRegisterResponse(AccountRegisterResponse accountRegisterResponse) {
        if (accountRegisterResponse != null && accountRegisterResponse.getData() != null && !accountRegisterResponse.getData().isEmpty())
            selectedAccountRegister(accountRegisterSpinner, this, accountRegisterResponse);
        else {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
            finish();
        }

    }
    /**
     * Callback for the account type request. Unlike the register callback, an empty or missing
     * answer clears the type spinner and accountType, and the screen stays open.
     */
    public void setAccountTypeResponse(AccountTypeResponse accountTypeResponse) {
        if (accountTypeResponse != null && accountTypeResponse.getData() != null && !accountTypeResponse.getData().isEmpty())
            selectedAccountType(accountTypeSpinner, this, accountTypeResponse);
        else {
            accountType = null;
            accountTypeSpinner.setAdapter(null);
        }

    }

    /**
     * Starts from the current instant and overwrites only year, month and day, so the stored
     * millis keep the time of day at which the date was picked. DatePicker and Calendar both count
     * months from zero, so month passes through unchanged.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (isBill) {
            billDatePicker = c.getTimeInMillis();
            holderBilledDate.setText(LGDateUtils.formatDatePicker(billDatePicker, "EEEE - MMM dd,yyyy"));
        } else {
            chequeDatePicker = c.getTimeInMillis();
            holderChequeDate.setText(LGDateUtils.formatDatePicker(chequeDatePicker, "EEEE - MMM dd,yyyy"));
        }
    }

    /**
     * Opens on today's date and caps the picker at the present moment, so neither the receipt date
     * nor the cheque date can be set in the future.
     */
    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Clears the action bar's own title and shows the screen name in the layout's title view
     * instead, with a custom back arrow as the navigation icon.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle.setText(getResources().getString(R.string.pn_add_receipt));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * The toolbar's up arrow reports an analytics event, then behaves like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back only closes the screen, and any unsaved form input is dropped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Two parallel lists keep label and code aligned by index: position 0 maps to CASH and
     * position 1 to BANK, so the listener turns the selected position into a mode code. Adding a
     * mode needs a matching entry in both lists, in the same place.
     */
    public void getTransactionMode(final Spinner spinner, final Activity activity) {
        final List<String> spinnerList = new ArrayList<String>();
        spinnerList.add("Cash");
        spinnerList.add("Cheque/Bank Transfer");

        final List<Integer> transacationIdList = new ArrayList<Integer>();
        transacationIdList.add(ETransactionMode.CASH.getCode());
        transacationIdList.add(ETransactionMode.BANK.getCode());

        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter.notifyDataSetChanged();
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                transactionMode = transacationIdList.get(spinner.getSelectedItemPosition());
                // Bank details are only needed for cheque/bank transfers
                if (transactionMode == ETransactionMode.CASH.getCode()) {
                    bankDetails.setVisibility(View.GONE);
                } else {
                    bankDetails.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }
    /**
     * Titles follow the response's order, with an empty label for a null entry, so a spinner
     * position equals a list index. Each selection stores the register and requests its receipt
     * account types. The answer rebuilds the type spinner through setAccountTypeResponse, so the
     * type choice follows the current register.
     */
    public void selectedAccountRegister(final Spinner spinner, final Activity activity, final AccountRegisterResponse accountRegisterResponse) {
        final List<String> spinnerList = new ArrayList<String>();
        for (int i = 0; i < accountRegisterResponse.getData().size(); i++) {
            String strList = accountRegisterResponse.getData().get(i) == null ? "" : accountRegisterResponse.getData().get(i).getTitle();
            spinnerList.add(strList);
        }

        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerArrayAdapter.notifyDataSetChanged();
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                selectedAccountRegister = accountRegisterResponse.getData().get(spinner.getSelectedItemPosition());
                if (selectedAccountRegister == null) {
                    setAccountTypeResponse(null);
                    return;
                }
                AccountApiCalls.getAccountType(selectedAccountRegister.getId(), ETransactionType.RECEIPT.getCode(), AddAccountReceiptActivity.this);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Follows the same index-aligned pattern as the register spinner. Selecting a row only stores
     * accountType, whose id addAccountReceipt reads later.
     */
    public void selectedAccountType(final Spinner spinner, final Activity activity, final AccountTypeResponse accountTypeResponse) {
        final List<String> spinnerList = new ArrayList<String>();
        for (int i = 0; i < accountTypeResponse.getData().size(); i++) {
            String strList = accountTypeResponse.getData().get(i) == null ? "" : accountTypeResponse.getData().get(i).getTitle();
            spinnerList.add(strList);
        }

        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, spinnerList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerArrayAdapter.notifyDataSetChanged();
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                accountType = accountTypeResponse.getData().get(spinner.getSelectedItemPosition());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }
}
