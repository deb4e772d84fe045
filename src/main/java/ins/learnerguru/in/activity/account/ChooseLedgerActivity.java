/*
 * Lists the ledgers (account types) of one account register for the selected institute, filtered
 * by payment or receipt. init reports an analytics event, sets up the toolbar, requests the
 * institute's account registers and attaches the radio-group listener. setAccountRegisterResponse
 * fills the spinner with register titles, or shows a toast and closes the screen when there are
 * none. Picking a spinner entry stores selectedAccountRegister and requests its account types with
 * the current status, and setAccountTypeResponse shows them in a list or shows a failure panel.
 * The spinner and radio listeners share status and selectedAccountRegister, so changing either one
 * requests again with both current values.
 */
package ins.learnerguru.in.activity.account;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.accountledger.AccountLedgerAdapter;
import ins.learnerguru.in.apicalls.AccountApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ETransactionType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.AccountRegisterResponse;
import ins.learnerguru.in.newpojo.response.AccountTypeResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountRegister;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_ledger)
public class ChooseLedgerActivity extends BaseActivity {
    private static final String TAG = ChooseLedgerActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.ledgerList)
    RecyclerView ledgerList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.accountHeadSpinner)
    Spinner accountHeadSpinner;
    @ViewById(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Transaction-type code sent with every account-type request. It starts as the payment code
     * and only the radio-group listener changes it.
     */
    int status = ETransactionType.PAYMENT.getCode();
    /**
     * Null until a spinner entry is picked, and null again when the picked entry itself is null;
     * the radio listener checks it before sending a request.
     */
    public AccountRegister selectedAccountRegister;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.ledger));
        setupToolbar();
        // Only the register list is requested here; no account types can be fetched until a
        // register has been picked from the spinner.
        AccountApiCalls.getAccountRegisters(LGConstants.selectedInstituteData.getId(), this);
        // A radio toggle before any register is picked only updates status, because the listener
        // skips the request while selectedAccountRegister is null.
        onclickbuttonMethod();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.ledger));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.ledger));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A null, data-less or empty register list leaves nothing to choose, so the screen closes
     * after a toast instead of showing an empty spinner.
     */
    public void setAccountRegisterResponse(AccountRegisterResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            selectedAccountRegister(accountHeadSpinner, this, response);
        } else {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
            finish();
        }
    }

    /**
     * Both views are toggled in each branch so a previous result never stays visible; the spinner
     * listener also passes null here to show the failure panel for a null register entry.
     */
    public void setAccountTypeResponse(AccountTypeResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            Log.d(TAG, response.getData().toString());
            failure.setVisibility(View.GONE);
            ledgerList.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are attached on every response, replacing the
            // previous list.
            ledgerList.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            ledgerList.setLayoutManager(llm);
            AccountLedgerAdapter accountLedgerAdapter = new AccountLedgerAdapter(this, response.getData());
            ledgerList.setAdapter(accountLedgerAdapter);
        } else {
            ledgerList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, this.getResources()
                    .getString(R.string.no_sms_available), R.drawable.security_icon, this);
        }
    }

    /**
     * Spinner positions match the response's data indexes one to one, and the selection listener
     * relies on this to look up the register.
     */
    public void selectedAccountRegister(Spinner spinner, Activity activity, final AccountRegisterResponse accountRegisterResponse) {
        /*Get account register titles for the spinner*/
        List<String> spinnerArray = new ArrayList<>();
        for (int i = 0; i < accountRegisterResponse.getData().size(); i++) {
            // A null entry gets an empty title so the positions stay aligned; choosing it
            // fetches no ledgers.
            String s = accountRegisterResponse.getData().get(i) == null ? "" : accountRegisterResponse.getData().get(i).getTitle();
            spinnerArray.add(s);
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerArrayAdapter.notifyDataSetChanged();
        spinner.setAdapter(spinnerArrayAdapter);
        // Once the adapter is set, the spinner normally reports its initial position 0 as
        // selected, so the first register's ledgers load without the user touching it.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The spinner's own position equals the data index, for example position 2 gives
                // getData().get(2).
                selectedAccountRegister = accountRegisterResponse.getData().get(spinner.getSelectedItemPosition());
                if (selectedAccountRegister == null) {
                    setAccountTypeResponse(null);
                    return;
                }
                // Uses the current status, so a payment or receipt choice carries over when the
                // register changes.
                AccountApiCalls.getAccountType(selectedAccountRegister.getId(), status, ChooseLedgerActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    public void onclickbuttonMethod() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int id) {
                View radioButton = radioGroup.findViewById(id);
                // A cleared group passes an id with no view, so findViewById returns null and
                // indexOfChild gives -1. Neither case matches, status is unchanged, and the
                // request below is still sent.
                int index = radioGroup.indexOfChild(radioButton);
                switch (index) {
                    case 0: // first button
                        status = ETransactionType.PAYMENT.getCode();
                        break;
                    case 1: // second button
                        status = ETransactionType.RECEIPT.getCode();
                        break;
                }
                // No register is selected yet while the registers are still loading
                if (selectedAccountRegister != null) {
                    AccountApiCalls.getAccountType(selectedAccountRegister.getId(), status, ChooseLedgerActivity.this);
                }

            }
        });
    }
}
