/*
 * Shows one user's fees in two tabs: a fee list with total fee and balance, and a transaction list
 * of receipts with the total paid. init reads the user and the starting tab from the intent,
 * builds the toolbar and both tabs, attaches the tab listener, then selects the requested tab.
 * Selecting or reselecting a tab calls setTabFunction, which requests that tab's data through
 * FeesApiCalls and passes this activity along. The public response setters switch between the list
 * and the failure view, then attach an adapter and fill in the totals.
 */
package ins.learnerguru.in.activity.fees;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.feereceipt.FeeReceiptAdapter;
import ins.learnerguru.in.adapters.userfees.UserFeeAdapter;
import ins.learnerguru.in.apicalls.FeesApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserFee;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;
import ins.learnerguru.in.newpojo.response.FeeReceiptResponse;
import ins.learnerguru.in.newpojo.response.UserFeeResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_fee_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class FeesDetailsActivity extends BaseActivity {

    static final String TAG = FeesDetailsActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.userfeeLayout)
    LinearLayout userfeeLayout;

    @ViewById(R.id.feereceiptLayout)
    LinearLayout feereceiptLayout;

    @ViewById(R.id.feeListView)
    RecyclerView feeListView;

    @ViewById(R.id.feereceiptListView)
    RecyclerView feereceiptListView;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.totalPaidFeeAmount)
    TextView totalPaidFeeAmount;

    @ViewById(R.id.totalFeeAmount)
    TextView totalFeeAmount;

    @ViewById(R.id.totalPaidAmount)
    TextView totalPaidAmount;

    // Set in init from the "userItem" extra, and read by setTabFunction on every tab selection, so
    // the launching intent must carry a Users under that key.
    public Users users;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {

        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_fee));
        // The cast needs a Users instance under "userItem"; a missing extra leaves users null.
        users = (Users) getIntent().getSerializableExtra("userItem");
        // Defaults to 0, the fee list. A value outside 0..1 makes getTabAt return null, so the
        // select call below is skipped.
        int tabPosition = getIntent().getIntExtra("tabPosition", 0);

        // Tabs are created before the listener is attached. TabLayout marks the first added tab as
        // selected at that moment, but no listener exists yet to fire.
        setToolbar();
        creatingTabs();
        // The listener must be attached before the select call below, or the first tab would never
        // trigger a load.
        selectedTabs();
        // With tabPosition 0, tab 0 is already selected, so select() fires onTabReselected rather
        // than onTabSelected. That listener also calls setTabFunction, so the first load still
        // happens.
        TabLayout.Tab firstTab = tablayout.getTabAt(tabPosition);
        if (firstTab != null) firstTab.select();

    }

    public void setUserFeeResponse(UserFeeResponse res) {
        // A null response, a null data list and an empty list all fall through to the "No Fees
        // Found" view.
        if (res != null && res.getData() != null && !res.getData().isEmpty()) {
            userfeeLayout.setVisibility(View.VISIBLE);
            feeListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setUserFeeAdapter(res.getData());
        } else {
            // Hides the fee summary and list container so that only the failure message shows.
            userfeeLayout.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, "No Fees Found", R.drawable.security_icon, this);
        }
    }

    public void setFeeReceiptResponse(FeeReceiptResponse res) {
        if (res != null && res.getData() != null && !res.getData().isEmpty()) {
            feereceiptLayout.setVisibility(View.VISIBLE);
            feeListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setFeeReceiptAdapter(res.getData());

        } else {
            // Same fallback as for fees, but it hides the receipt container instead.
            feereceiptLayout.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, "No Receipt Found", R.drawable.security_icon, this);
        }
    }


    // Sums paid_amount over all receipts as a float, so an empty list shows 0. The currency symbol
    // is read from LGConstants.selectedInstituteData, which must already be set.
    public void setFeeReceiptTotal(List<FeeReceipt> data) {
        float paidAmount = 0;
        for (FeeReceipt userFee : data
        ) {
            paidAmount = paidAmount + userFee.getPaid_amount();
        }
        totalPaidAmount.setText("Total Paid : " + LGConstants.selectedInstituteData.getCurrency_symbol() + " " + LGSupport.roundToTwoDigits(paidAmount));
    }

    // Balance is the sum of (actual - paid) and total is the sum of actual. For example, fees of
    // (1000 actual, 400 paid) and (500, 500) give a balance of 600 and a total of 1500.
    public void setUserFeeTotal(List<UserFee> data) {
        float balAmount = 0;
        float feeAmount = 0;
        for (UserFee userFee : data
        ) {
            balAmount = balAmount + (userFee.getActual_amount() - userFee.getPaid_amount());
            feeAmount = feeAmount + (userFee.getActual_amount());
        }
        totalPaidFeeAmount.setText("   Balance : " + LGConstants.selectedInstituteData.getCurrency_symbol() + " " + LGSupport.roundToTwoDigits(balAmount));
        totalFeeAmount.setText("Total Fee : " + LGConstants.selectedInstituteData.getCurrency_symbol() + " " + LGSupport.roundToTwoDigits(feeAmount));
    }

    // Each call installs a new layout manager and adapter, so every response fully replaces the
    // list shown before.
    private void setUserFeeAdapter(List<UserFee> feeList) {
        feeListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        feeListView.setLayoutManager(layoutManager);
        // The divider decoration is added only once to this RecyclerView, so repeated tab
        // selections draw a single divider.
        if (feeListView.getItemDecorationCount() == 0) {
            feeListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }

        UserFeeAdapter userFeeAdapter = new UserFeeAdapter(this, feeList);
        feeListView.setAdapter(userFeeAdapter);
        // Totals are computed from the same list the adapter shows, so the header always matches
        // the rows.
        setUserFeeTotal(feeList);
    }

    private void setFeeReceiptAdapter(List<FeeReceipt> feePaidList) {
        feereceiptListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        feereceiptListView.setLayoutManager(layoutManager);
        if (feereceiptListView.getItemDecorationCount() == 0) {
            feereceiptListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }

        FeeReceiptAdapter feeReceiptAdapter = new FeeReceiptAdapter(this, feePaidList);
        feereceiptListView.setAdapter(feeReceiptAdapter);
        setFeeReceiptTotal(feePaidList);
    }

    // The insertion order fixes the positions read by setTabFunction: 0 is the fee list and 1 is
    // the transaction list.
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("FEES LIST"));
        tablayout.addTab(tablayout.newTab().setText("TRANSACTION LIST"));
    }

    private void selectedTabs() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected reloads its data instead of doing
                // nothing.
                setTabFunction();
            }
        });
    }

    void setTabFunction() {
        // Without a connection nothing is requested and the views stay as they are.
        if (!LGTools.checkInternetStatus()) return;
        switch (tablayout.getSelectedTabPosition()) {

            case 0:
                // Hides the other tab's container before the request. The response setter then
                // makes the matching container visible again.
                feereceiptLayout.setVisibility(View.GONE);
                // Requests this user's fees filtered by the ENABLED status code; the result is
                // expected in setUserFeeResponse.
                FeesApiCalls.getUserFees(users.getId(), EStatus.ENABLED.getCode(), this);
                break;
            case 1:
                userfeeLayout.setVisibility(View.GONE);
                FeesApiCalls.getFeesReceipt(users.getId(), this);
                break;
        }

    }

    private void setToolbar() {

        // setSupportActionBar must come first, because the getSupportActionBar calls below depend
        // on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is blanked so that only the custom toolBarTitle text is shown.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_fee));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the same analytics event as init before leaving.
                lgAnalyticsTools.reportEvents(this, getString(R.string.pn_fee));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        // Finishes directly instead of calling the superclass back handling.
        finish();
    }

}
