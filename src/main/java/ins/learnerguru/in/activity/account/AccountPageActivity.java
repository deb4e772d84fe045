/*
 * Shows a user's account summary: recent payments, receipts, payment and receipt ledgers,
 * collected fees and pending fees, each in a horizontal list on its own card. Every time the
 * screen resumes, and on each swipe-to-refresh, it builds a request from the selection and user
 * held in LGConstants and hands it to HomeApiCalls.getAccountsRecent. Data comes back in through
 * setAccountsRecentResponse. That method first applies permission-based visibility in
 * processUserPermissions, then sets each card's final visibility and fills its list. Icon taps
 * open the matching list, ledger, add or fee screen, but only while the device is online.
 */
package ins.learnerguru.in.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.fees.FeesReceiptSummaryActivity_;
import ins.learnerguru.in.activity.fees.PendingFeesSummaryActivity_;
import ins.learnerguru.in.adapters.accountpayment.AccountPaymentLandingAdapter;
import ins.learnerguru.in.adapters.accountpayment.AccountReceiptLandingAdapter;
import ins.learnerguru.in.adapters.accountpayment.AccountTypeLandingAdapter;
import ins.learnerguru.in.adapters.accountpayment.FeeReceiptLandingAdapter;
import ins.learnerguru.in.adapters.accountpayment.PendingFeeLandingAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountPayment;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountType;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserFee;
import ins.learnerguru.in.newpojo.response.HomeAccountsResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_account_page)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AccountPageActivity extends BaseActivity implements View.OnClickListener {
    // Log tag; it uses the fully qualified class name, not the simple name.
    static final String TAG = AccountPageActivity.class.getName();

    // Injected by AndroidAnnotations before init runs; used to report the screen-open event and
    // the toolbar home tap.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    // Each of the six sections has a matching list, header, card and error text, grouped by kind
    // in the fields below.
    @ViewById(R.id.paymentList)
    RecyclerView paymentList;
    @ViewById(R.id.receiptList)
    RecyclerView receiptList;
    @ViewById(R.id.paymentLedgerList)
    RecyclerView paymentLedgerList;
    @ViewById(R.id.receiptLedgerList)
    RecyclerView receiptLedgerList;
    @ViewById(R.id.feeReceiptList)
    RecyclerView feeReceiptList;
    @ViewById(R.id.pendingFeeList)
    RecyclerView pendingFeeList;

    @ViewById(R.id.paymentsListHeader)
    LinearLayout paymentsListHeader;
    @ViewById(R.id.receiptsListHeader)
    LinearLayout receiptsListHeader;
    @ViewById(R.id.paymentLedgerListHeader)
    LinearLayout paymentLedgerListHeader;
    @ViewById(R.id.receiptLedgerListHeader)
    LinearLayout receiptLedgerListHeader;
    @ViewById(R.id.feeReceiptListHeader)
    LinearLayout feeReceiptListHeader;
    @ViewById(R.id.pendingFeeListHeader)
    LinearLayout pendingFeeListHeader;

    // The first four icons open the full list or ledger screens. The next two open the fee
    // screens. The last two open the add screens and are shown only with the matching add
    // permission.
    @ViewById(R.id.paymentListView)
    ImageView paymentListView;
    @ViewById(R.id.receiptListView)
    ImageView receiptListView;
    @ViewById(R.id.paymentLedgerListView)
    ImageView paymentLedgerListView;
    @ViewById(R.id.receiptLedgerListView)
    ImageView receiptLedgerListView;
    @ViewById(R.id.feesReceiptView)
    ImageView feesReceiptView;
    @ViewById(R.id.pendingFeeView)
    ImageView pendingFeeView;
    @ViewById(R.id.addPaymentView)
    ImageView addPaymentView;
    @ViewById(R.id.addReceiptView)
    ImageView addReceiptView;

    // Shown in place of a list when its data is missing; the pending fee and collected fee
    // sections hide the whole card instead.
    @ViewById(R.id.paymentError)
    TextView paymentError;
    @ViewById(R.id.receiptError)
    TextView receiptError;
    @ViewById(R.id.paymentLedgerError)
    TextView paymentLedgerError;
    @ViewById(R.id.receiptLedgerError)
    TextView receiptLedgerError;
    @ViewById(R.id.feeReceiptError)
    TextView feeReceiptError;
    @ViewById(R.id.pendingFeeError)
    TextView pendingFeeError;

    @ViewById(R.id.profileImage)
    ImageView profileImage;
    @ViewById(R.id.profileIcon)
    ImageView profileIcon;
    @ViewById(R.id.paymentsListCard)
    CardView paymentsListCard;
    @ViewById(R.id.receiptsListCard)
    CardView receiptsListCard;
    @ViewById(R.id.paymentLedgerListCard)
    CardView paymentLedgerListCard;
    @ViewById(R.id.receiptLedgerListCard)
    CardView receiptLedgerListCard;
    @ViewById(R.id.feeReceiptListCard)
    CardView feeReceiptListCard;
    @ViewById(R.id.pendingFeeListCard)
    CardView pendingFeeListCard;

    // Its spinner is always turned off at the top of setAccountsRecentResponse, including when the
    // response is then rejected.
    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // AndroidAnnotations calls this after the layout is inflated and the @ViewById fields are
    // bound, so the views are non-null here. No data is loaded at this point; the first fetch
    // happens in onResume, which follows.
    @AfterViews
    public void init() {
        Log.d(TAG,"Init called");

        lgAnalyticsTools.reportEvents(this,getResources().getString(R.string.home));

        setClickListener();
        setupToolbar();
    }

    // The support action bar's own title is blanked so that only the custom toolBarTitle text
    // appears next to the back arrow.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        String title = getResources().getString(R.string.account_summary);
        toolBarTitle.setText(title);
    }

    // Just finishes this activity, so the up arrow and the back key both close the screen.
    @Override
    public void onBackPressed(){
        finish();
    }

    // Only the up/home item is handled here. It is logged as an analytics event and then treated
    // as back; other items go to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(AccountPageActivity.this,
                        getString(R.string.event_HomeButton));
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Builds the request from the global selection in LGConstants. The selected department,
    // institute, division and grade, and newActiveUser, must all be set, or the getId calls throw
    // a NullPointerException.
    private GetHomeRecent getHomeRecentData() {
        GetHomeRecent params = new GetHomeRecent();
        params.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        params.setInstitute_id(LGConstants.selectedInstituteData.getId());
        params.setDivision_id(LGConstants.selectedDivisionData.getId());
        params.setUser_id(LGConstants.newActiveUser.getUser_id());
        // The publishing date is the current epoch time in milliseconds, taken when the request is
        // built, so each refresh sends a new value.
        params.setPublishing_date(System.currentTimeMillis());
        params.setUser_type(LGConstants.newActiveUser.getUser_type_id());
        params.setGrade_id(LGConstants.selectedGradeData.getId());
        params.setApp_version(BuildConfig.VERSION_NAME);
        Log.d(TAG, params.toString());

        return params;
    }

    // Applies a HomeAccountsResponse to the screen. A null response, or one with null data, leaves
    // every card as it was.
    public void setAccountsRecentResponse(HomeAccountsResponse homeAccountsResponse) {
        // The spinner is stopped before the null checks, so a refresh that returns nothing does
        // not leave it spinning.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (null == homeAccountsResponse)
            return;

        if (null == homeAccountsResponse.getData())
            return;

        // This runs first and sets cards, headers and icons. The lines below then overwrite the
        // card visibility again.
        processUserPermissions();

        // Each flag is true only when the institute setting equals EGeneralStatus.YES's code.
        // Every per-user permission below is ANDed with the flag for its area.
        boolean showAccountDesk = LGConstants.newActiveUser.getInstitute_permission().getShow_account_desk() == EGeneralStatus.YES.getCode();
        boolean showFees = LGConstants.newActiveUser.getInstitute_permission().getShow_fees() == EGeneralStatus.YES.getCode();

        LGPermissionUtils permissionUtilsObj = LGPermissionUtils.getInstance();

        boolean viewPaymentsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_PAYMENTS.getCode());
        boolean viewReceiptsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_RECEIPTS.getCode());
        boolean addPaymentsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_PAYMENTS.getCode());
        boolean addReceiptsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_RECEIPTS.getCode());
        boolean feeCollectedPermission = showFees && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.FEE_COLLECTED.getCode());
        boolean pendingFeePermission = showFees && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.PENDING_FEE.getCode());

        // These are the final card states, since they run after processUserPermissions. Both
        // ledger cards here follow the same rules as their headers and icons set there. Lists are
        // filled even when their card is hidden.
        paymentsListCard.setVisibility(viewPaymentsPermission? View.VISIBLE: View.GONE);
        setPayments(homeAccountsResponse.getData().getPayments(), paymentList, paymentError);
        receiptsListCard.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);
        setReceipts(homeAccountsResponse.getData().getReceipts(), receiptList, receiptError);
        paymentLedgerListCard.setVisibility((viewPaymentsPermission && viewReceiptsPermission)? View.VISIBLE: View.GONE);
        setPaymentTypes(homeAccountsResponse.getData().getPaymentTypes(), paymentLedgerList, paymentLedgerError);
        receiptLedgerListCard.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);
        setReceiptTypes(homeAccountsResponse.getData().getReceiptTypes(), receiptLedgerList, receiptLedgerError);

        // A non-null but empty collected-fee list still shows the card, with an empty list.
        if (feeCollectedPermission && null != homeAccountsResponse.getData().getRecentCollectedFees()) {
            feeReceiptListCard.setVisibility(View.VISIBLE);
            setFeeCollected(homeAccountsResponse.getData().getRecentCollectedFees(), feeReceiptList);
        } else {
            feeReceiptListCard.setVisibility(View.GONE);
        }

        // Pending fees need a non-empty list. Null, empty or no permission all hide the whole
        // card, with no error text.
        if (pendingFeePermission && null != homeAccountsResponse.getData().getPendingFees() && !homeAccountsResponse.getData().getPendingFees().isEmpty()) {
            pendingFeeListCard.setVisibility(View.VISIBLE);
            setPendingFee(homeAccountsResponse.getData().getPendingFees(), pendingFeeList);
        } else {
            pendingFeeListCard.setVisibility(View.GONE);
        }
    }

    // A null list shows the error text and hides the list. An empty list is still shown, with no
    // items.
    private void setPayments(List<AccountPayment> accountPayments, RecyclerView list, TextView errorView) {
        if (null == accountPayments) {
            errorView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            return;
        } else {
            list.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        // Stops the horizontal list from joining nested scrolling with its parent. A new layout
        // manager and adapter are created on every refresh.
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        AccountPaymentLandingAdapter adapter = new AccountPaymentLandingAdapter(this, accountPayments);
        list.setAdapter(adapter);
    }

    // Same rules as setPayments: only null counts as missing.
    private void setReceipts(List<AccountReceipt> accountReceipts, RecyclerView list,TextView errorView) {

        if (null == accountReceipts) {
            errorView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            return;
        } else {
            list.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        AccountReceiptLandingAdapter adapter = new AccountReceiptLandingAdapter(this, accountReceipts);
        list.setAdapter(adapter);
    }

    // Only null counts as missing. Compare setReceiptTypes, which also treats an empty list as
    // missing.
    private void setPaymentTypes(List<AccountType> accountTypes, RecyclerView list, TextView errorView) {
        if (null == accountTypes) {
            errorView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            return;
        } else {
            list.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        AccountTypeLandingAdapter adapter = new AccountTypeLandingAdapter(this, accountTypes);
        list.setAdapter(adapter);
    }

    // Unlike the other three setters, this one also shows the error text for an empty list.
    private void setReceiptTypes(List<AccountType> accountTypes, RecyclerView list, TextView errorView) {

        if (null == accountTypes || accountTypes.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            return;
        } else {
            list.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        AccountTypeLandingAdapter adapter = new AccountTypeLandingAdapter(this, accountTypes);
        list.setAdapter(adapter);
    }

    // The caller has already checked that the permission holds and the list is non-null. Unlike
    // setPayments, this sets no error view.
    private void setFeeCollected(List<FeeReceipt> feeReceipts, RecyclerView list) {

        list.setVisibility(View.VISIBLE);

        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        FeeReceiptLandingAdapter adapter = new FeeReceiptLandingAdapter(this, feeReceipts);
        list.setAdapter(adapter);
    }

    // The caller has already checked that the list is non-null and non-empty.
    private void setPendingFee(List<UserFee> userFees, RecyclerView list) {

        list.setVisibility(View.VISIBLE);

        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        PendingFeeLandingAdapter adapter = new PendingFeeLandingAdapter(this, userFees);
        list.setAdapter(adapter);
    }

    // Sets the add icons and the section cards, headers and view icons from the institute flags
    // and user permissions. Fee permissions are not used here.
    private void processUserPermissions() {

        boolean showAccountDesk = LGConstants.newActiveUser.getInstitute_permission().getShow_account_desk() == EGeneralStatus.YES.getCode();
        boolean showFees = LGConstants.newActiveUser.getInstitute_permission().getShow_fees() == EGeneralStatus.YES.getCode();

        LGPermissionUtils permissionUtilsObj = LGPermissionUtils.getInstance();

        boolean viewPaymentsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_PAYMENTS.getCode());
        boolean viewReceiptsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_RECEIPTS.getCode());
        boolean addPaymentsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_PAYMENTS.getCode());
        boolean addReceiptsPermission = showAccountDesk && permissionUtilsObj.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_RECEIPTS.getCode());

        addPaymentView.setVisibility(addPaymentsPermission? View.VISIBLE: View.GONE);
        addReceiptView.setVisibility(addReceiptsPermission? View.VISIBLE: View.GONE);

        paymentsListCard.setVisibility(viewPaymentsPermission? View.VISIBLE: View.GONE);
        receiptsListCard.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);
        // The payment ledger needs both view permissions here, while the receipt ledger needs only
        // view receipts.
        paymentLedgerListCard.setVisibility((viewPaymentsPermission && viewReceiptsPermission)? View.VISIBLE: View.GONE);
        receiptLedgerListCard.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);

        paymentsListHeader.setVisibility(viewPaymentsPermission? View.VISIBLE: View.GONE);
        receiptsListHeader.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);
        paymentLedgerListHeader.setVisibility((viewPaymentsPermission && viewReceiptsPermission)? View.VISIBLE: View.GONE);
        receiptLedgerListHeader.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);

        paymentListView.setVisibility(viewPaymentsPermission? View.VISIBLE: View.GONE);
        receiptListView.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);
        paymentLedgerListView.setVisibility((viewPaymentsPermission && viewReceiptsPermission)?View.VISIBLE:View.GONE);
        receiptLedgerListView.setVisibility(viewReceiptsPermission? View.VISIBLE: View.GONE);
    }

    // All icons share this activity's onClick, which dispatches on the view id.
    private void setClickListener() {
        paymentListView.setOnClickListener(this);
        receiptListView.setOnClickListener(this);
        paymentLedgerListView.setOnClickListener(this);
        receiptLedgerListView.setOnClickListener(this);

        addPaymentView.setOnClickListener(this);
        addReceiptView.setOnClickListener(this);

        feesReceiptView.setOnClickListener(this);
        pendingFeeView.setOnClickListener(this);

        // A pull-to-refresh sends the same request as onResume, rebuilt so that it carries a new
        // publishing date.
        swipeRefreshLayout.setOnRefreshListener(() -> HomeApiCalls.getAccountsRecent(getHomeRecentData(),AccountPageActivity.this));
    }

    // The internet check runs before the switch, so every icon tap does nothing while offline,
    // with no message shown.
    @Override
    public void onClick(View v) {
        if(!LGTools.checkInternetStatus())return;

        switch (v.getId()) {

            case R.id.paymentListView:
                goToSelectedScreen(this, AccountPaymentListActivity_.class);
                break;
            case R.id.receiptListView:
                goToSelectedScreen(this, AccountReceiptListActivity_.class);
                break;
            // Both ledger icons open ChooseLedgerActivity_ with the same extras, so the
            // destination cannot tell from this intent which ledger was tapped.
            case R.id.paymentLedgerListView:
                goToSelectedScreen(this, ChooseLedgerActivity_.class);
                break;
            case R.id.receiptLedgerListView:
                goToSelectedScreen(this, ChooseLedgerActivity_.class);
                break;

            case R.id.addPaymentView:
                goToSelectedScreen(this, AddAccountPaymentActivity_.class);
                break;
            case R.id.addReceiptView:
                goToSelectedScreen(this, AddAccountReceiptActivity_.class);
                break;

            case R.id.feesReceiptView:
                goToSelectedScreen(this, FeesReceiptSummaryActivity_.class);
                break;
            case R.id.pendingFeeView:
                goToSelectedScreen(this, PendingFeesSummaryActivity_.class);
                break;

        }
    }

    // Every screen opened from here gets a "fromScreen" extra. It holds the runtime class's simple
    // name, which for an AndroidAnnotations activity is the generated subclass, for example
    // AccountPageActivity_.
    @Override
    public void goToSelectedScreen(Activity activity, Class cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("fromScreen", activity.getClass().getSimpleName().toString());
        startActivity(intent);
    }

    // Data is requested every time the screen resumes, which covers the first display and
    // returning from any screen opened here.
    @Override
    public void onResume() {
        super.onResume();
        HomeApiCalls.getAccountsRecent(getHomeRecentData(),this);
    }
}
