/*
 * Shows a form for recording a payment against an institute's accounts and sends it as an
 * AddAccountPayment request. Loading runs as a chain. init asks for the institute's account
 * registers, and setAccountRegisterResponse fills the register spinner. Each register selection
 * then asks for that register's payment account types, and setAccountTypeResponse fills the type
 * spinner. Spinner listeners and the date dialog write the shared selection fields
 * (selectedAccountRegister, accountType, transactionMode and the two date millis), and the save
 * tap reads them back through checkText and addAccountPayment. Choosing the bank mode shows the
 * cheque and bank fields and makes them required.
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
import ins.learnerguru.in.newpojo.request.AddAccountPayment;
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

@Fullscreen
@EActivity(R.layout.activity_add_account_payment)
public class AddAccountPaymentActivity extends BaseActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    private static final String TAG = AddAccountPaymentActivity.class.getName();

    /**
     * Injected before the layout is inflated, so init can report the screen event on its first
     * line without a null bean.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.accountTypeSpinner)
    Spinner accountTypeSpinner;
    @ViewById(R.id.accountHeadSpinner)
    Spinner accountRegisterSpinner;
    @ViewById(R.id.transactionModeSpinner)
    Spinner transactionModeSpinner;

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


    /**
     * Set only by the type spinner listener and cleared by an empty type response. The save tap
     * refuses to go on while it is null.
     */
    AccountType accountType;
    /**
     * Set by the register spinner listener. It is null when a blank entry is picked, and that pick
     * also clears accountType.
     */
    AccountRegister selectedAccountRegister;


    /**
     * Holds an ETransactionMode code chosen by the mode spinner. checkText and addAccountPayment
     * both branch on it, so the cheque fields they check match the ones they send.
     */
    int transactionMode = 0;
    /**
     * Epoch milliseconds of the bill and cheque dates. Both start at the current time in init and
     * are replaced by onDateSet; only bank mode sends the cheque date.
     */
    long billDatePicker;
    long chequeDatePicker;

    /**
     * Tells onDateSet which date the open dialog edits. onClick sets it just before
     * showDatePickerDialog, so only one target is tracked at a time.
     */
    boolean isBill;


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(AddAccountPaymentActivity.this, getString(R.string.pn_add_payment));
        setupToolbar();
        setClickListeners();
        // Passes this activity as the target for the register list. setAccountRegisterResponse is
        // the public entry that fills the register spinner, and the type request starts only from
        // a register selection after that.
        AccountApiCalls.getAccountRegisters(LGConstants.selectedInstituteData.getId(), this);
        getTransactionMode(transactionModeSpinner, this);

        // Both dates default to now, so saving without opening a picker sends the current moment
        // rather than an unset zero.
        billDatePicker = System.currentTimeMillis();
        holderBilledDate.setText(LGDateUtils.formatDatePicker(billDatePicker, "EEEE - MMM dd,yyyy"));
        chequeDatePicker = System.currentTimeMillis();
        holderChequeDate.setText(LGDateUtils.formatDatePicker(chequeDatePicker, "EEEE - MMM dd,yyyy"));
        // Prefills the bill number from the current time as dd-MM-yy/hh-mm-ss, where hh is the
        // 12-hour clock. The user may overwrite it, and checkText only requires it to be
        // non-empty.
        holderBillNo.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "dd-MM-yy/hh-mm-ss"));

    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
        billedDateLayout.setOnClickListener(this);
        chequeDateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                // accountType stays null until the type spinner reports a selection, or after a
                // blank or empty type list. In that case the save is blocked with a toast before
                // any field is checked.
                if (accountType == null) {
                    LGTools.showToast(getResources().getString(R.string.unable_proceed));
                } else if (checkText()) {
                    try {
                        // The request is built before the call, so a bad amount throws here and
                        // nothing is sent. For example, "12,5" fails Float.parseFloat and ends in
                        // the catch below.
                        AccountApiCalls.addAccountPayment(addAccountPayment(), this);
                    } catch (NumberFormatException e) {
                        billedAmount.setError(getString(R.string.enter_bill_amount));
                    }
                }
                break;
            case R.id.billedDateLayout:
                // isBill must be set before the dialog opens, since onDateSet reads it to decide
                // which stored date to overwrite.
                isBill = true;
                showDatePickerDialog();
                break;
            case R.id.chequeDateLayout:
                isBill = false;
                showDatePickerDialog();
                break;

        }

    }

    /**
     * Cheque number and bank name are required only in BANK mode, matching when bankDetails is
     * visible. The notes field is optional and is not checked.
     */
    private boolean checkText() {
        // The && chain stops at the first failing check, so later fields are not validated on that
        // tap. The bank branch adds only the cheque number and bank name to the common three
        // checks.
        if (transactionMode == ETransactionMode.BANK.getCode())
            return LGValidationUtils.validateEmpty(holderPaidTo, paidTo, getString(R.string.enter_person_name))
                    && LGValidationUtils.validateEmpty(holderBillNo, billNo, getString(R.string.enter_bill_no))
                    && LGValidationUtils.validateEmpty(holderBilledAmount, billedAmount, getString(R.string.enter_bill_amount))
                    && LGValidationUtils.validateEmpty(holderChequeNo, chequeNo, getString(R.string.enter_cheque_no))
                    && LGValidationUtils.validateEmpty(holderBankName, bankName, getString(R.string.enter_bank_name));
        else
            return LGValidationUtils.validateEmpty(holderPaidTo, paidTo, getString(R.string.enter_person_name))
                    && LGValidationUtils.validateEmpty(holderBillNo, billNo, getString(R.string.enter_bill_no))
                    && LGValidationUtils.validateEmpty(holderBilledAmount, billedAmount, getString(R.string.enter_bill_amount));
    }


    /**
     * Builds the request from the current form state. It assumes checkText() passed and both
     * spinner selections exist; Float.parseFloat throws on a non-numeric amount, which the save
     * tap catches.
     */
    private AddAccountPayment addAccountPayment() {
        AddAccountPayment addAccountPayment = new AddAccountPayment();
        // Reads the global active user and selected institute at save time. Both must already be
        // set when this screen opens.
        addAccountPayment.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addAccountPayment.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addAccountPayment.setAccount_type_id(accountType.getId());

        addAccountPayment.setTransaction_mode(transactionMode);

        // Cheque number, cheque date and bank name are set only in bank mode. In cash mode those
        // request fields are left as a new AddAccountPayment has them.
        if (transactionMode == ETransactionMode.BANK.getCode()) {
            addAccountPayment.setCheque_no(holderChequeNo.getText().toString());
            addAccountPayment.setCheque_date(LGDateUtils.formatDatePicker(chequeDatePicker, "yyyy-MM-dd hh:mm:ss a"));
            addAccountPayment.setBank_name(holderBankName.getText().toString());
        }

        addAccountPayment.setBill_no(holderBillNo.getText().toString());

        addAccountPayment.setNotes(holderNotesLayout.getText().toString());
        addAccountPayment.setPayment_to(holderPaidTo.getText().toString());

        addAccountPayment.setAccount_register_id(selectedAccountRegister.getId());
        // An amount that Float.parseFloat rejects throws here, abandoning the partly built
        // request, and the save tap shows the amount error instead.
        addAccountPayment.setAmount(Float.parseFloat(holderBilledAmount.getText().toString()));

        // Uses the 12-hour pattern with an AM/PM marker. A bill date picked at 14:05:09 local time
        // is sent as its date followed by 02:05:09 PM.
        addAccountPayment.setBilled_date(LGDateUtils.formatDatePicker(billDatePicker, "yyyy-MM-dd hh:mm:ss a"));

        Log.d(TAG, addAccountPayment.toString());
        return addAccountPayment;
    }


    public void setAccountRegisterResponse(final AccountRegisterResponse accountRegisterResponse) {

        // Without a register nothing can be saved, so a null, missing or empty list closes the
        // screen after the toast.
        if (accountRegisterResponse == null || accountRegisterResponse.getData() == null || accountRegisterResponse.getData().isEmpty()) {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
            finish();
            return;
        }
        // Only reached with a non-empty list. The spinner's first reported selection then starts
        // the type request for the first register.
        selectedAccountRegister(accountRegisterSpinner, this, accountRegisterResponse);


    }

    /**
     * An empty type response clears the type spinner and accountType, so nothing from a
     * previously selected register remains.
     */
    public void setAccountTypeResponse(final AccountTypeResponse accountTypeResponse) {
        if (accountTypeResponse == null || accountTypeResponse.getData() == null || accountTypeResponse.getData().isEmpty()) {
            accountType = null;
            accountTypeSpinner.setAdapter(null);
            return;
        }

        // Rebuilds the type spinner for the newly selected register. accountType is set when that
        // spinner reports its selection.
        selectedAccountType(accountTypeSpinner, this, accountTypeResponse);


    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.getInstance starts at the current moment and only year, month and day are
        // replaced, so the stored value keeps the time of day at which the date was picked.
        // monthOfYear is zero-based like Calendar.MONTH, so it needs no adjustment.
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DATE, dayOfMonth);
        if (isBill) {
            billDatePicker = c.getTimeInMillis();
            holderBilledDate.setText(LGDateUtils.formatDatePicker(billDatePicker, "EEEE - MMM dd,yyyy"));
        } else {
            chequeDatePicker = c.getTimeInMillis();
            holderChequeDate.setText(LGDateUtils.formatDatePicker(chequeDatePicker, "EEEE - MMM dd,yyyy"));

        }
    }

    public void showDatePickerDialog() {
        // The dialog always opens on today, not on the date stored earlier for the bill or cheque.
        final Calendar c = Calendar.getInstance();
        int cYear = c.get(Calendar.YEAR);
        int cMonth = c.get(Calendar.MONTH);
        int cDay = c.get(Calendar.DATE);

        // Future dates cannot be picked
        DatePickerDialog dialog = new DatePickerDialog(AddAccountPaymentActivity.this, (DatePickerDialog.OnDateSetListener) this, cYear, cMonth, cDay);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Blanks the action bar's own title and shows the screen name in the layout's title view. The
     * home arrow is handled in onOptionsItemSelected.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_payment));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(AddAccountPaymentActivity.this, getString(R.string.event_HomeButton));
                // Sends the toolbar arrow through onBackPressed, which finishes the screen without
                // saving.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }


    /**
     * Builds two parallel lists where a spinner position indexes both the label and the
     * ETransactionMode code: position 0 is cash, position 1 is bank. A new mode must be added to
     * both lists in the same order.
     */
    public void getTransactionMode(final Spinner mSpinner, Activity mActivity) {
        final List<String> title = new ArrayList<>();
        title.add("Cash");
        title.add("Cheque/Bank Transfer");

        final List<Integer> transacationIdList = new ArrayList<>();
        transacationIdList.add(ETransactionMode.CASH.getCode());
        transacationIdList.add(ETransactionMode.BANK.getCode());

        ArrayAdapter mSpinnerAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, title);
        mSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerAdapter.notifyDataSetChanged();
        mSpinner.setAdapter(mSpinnerAdapter);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 1 gives the bank code and shows bankDetails; the cash code hides it.
                // The spinner reports its first item once the adapter is set, so the form starts
                // in cash mode with the bank fields hidden.
                transactionMode = transacationIdList.get(mSpinner.getSelectedItemPosition());
                if (transactionMode == ETransactionMode.CASH.getCode())
                    bankDetails.setVisibility(View.GONE);
                else
                    bankDetails.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });


    }

    /**
     * Labels are added in the same order as the response list, so a spinner position indexes
     * straight back into getData().
     */
    public void selectedAccountRegister(Spinner mSpinner, Activity mActivity, AccountRegisterResponse accountRegisterResponse) {
        final List<String> title = new ArrayList<>();

        for (int i = 0; i < accountRegisterResponse.getData().size(); i++) {
            // Null entries are shown as blank labels; selecting one clears the account type.
            title.add(i, accountRegisterResponse.getData().get(i) == null ? "" : accountRegisterResponse.getData().get(i).getTitle());

        }
        ArrayAdapter mSpinnerAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, title);
        mSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        mSpinnerAdapter.notifyDataSetChanged();
        mSpinner.setAdapter(mSpinnerAdapter);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Every register selection, including the first one reported after the adapter is
                // set, starts a new type request for that register with the PAYMENT code.
                selectedAccountRegister = accountRegisterResponse.getData().get(mSpinner.getSelectedItemPosition());
                if (selectedAccountRegister == null) {
                    setAccountTypeResponse(null);
                    return;
                }

                AccountApiCalls.getAccountType(selectedAccountRegister.getId(), ETransactionType.PAYMENT.getCode(), AddAccountPaymentActivity.this);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });


    }


    /**
     * Labels mirror the type list positions. A null entry gives a blank label, and selecting it
     * sets accountType to null, which blocks saving.
     */
    public void selectedAccountType(Spinner mSpinner, Activity mActivity, AccountTypeResponse accountTypeResponse) {

        final List<String> title = new ArrayList<>();
        for (int i = 0; i < accountTypeResponse.getData().size(); i++) {
            title.add(i, accountTypeResponse.getData().get(i) == null ? "" : accountTypeResponse.getData().get(i).getTitle());

        }
        ArrayAdapter mSpinnerAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, title);
        mSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        mSpinnerAdapter.notifyDataSetChanged();
        mSpinner.setAdapter(mSpinnerAdapter);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Reads by spinner position, which equals the list index because the labels were
                // added in list order.
                accountType = accountTypeResponse.getData().get(mSpinner.getSelectedItemPosition());


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });


    }

}
