/*
 * Lists fee receipt summaries for the selected department, grade and division over a date range
 * chosen with seven tabs. Selecting or reselecting a tab sets startDate and endDate, hides the
 * list and sends a request that widens those dates to the start and end of their days. The "#Date
 * On" tab shows a date row; tapping it opens a picker capped at today, and picking a day requests
 * that one day. setFeeReceiptResponse shows the list or a "No Receipt Found" view and resets both
 * dates. init and onResume each call LGSelectionUtils.setSelectedValue, then select the first tab.
 */
package ins.learnerguru.in.activity.fees;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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
import ins.learnerguru.in.adapters.feesreceiptsummary.FeeReceiptSummaryAdapter;
import ins.learnerguru.in.apicalls.FeesApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetFeesReceiptSummary;
import ins.learnerguru.in.newpojo.response.FeeReceiptResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_fees_receipt_summary)
public class FeesReceiptSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {


    private static final String TAG = FeesReceiptSummaryActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.startDateTV)
    TextView startDateTV;

    @ViewById(R.id.feeReceiptSummaryList)
    RecyclerView feeReceiptSummaryList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.feesReceiptSummaryLayout)
    LinearLayout feesReceiptSummaryLayout;

    @ViewById(R.id.dateLayout)
    LinearLayout dateLayout;

    /**
     * Epoch milliseconds read by getFeesReceiptSummary. They are set per tab or by onDateSet, and
     * reset to 0 whenever a response arrives.
     */
    long startDate, endDate;


    @AfterViews
    public void init() {

        lgAnalyticsTools.reportEvents(this, "Fee Receipt Summary");

        // Runs before any tab is selected, because each selection builds a request from the
        // selected department, grade and division in LGConstants.
        LGSelectionUtils.setSelectedValue(this);
        creatingTabs();
        selectedTabs();
        // Tab 0 is already selected when it is added, so this select() fires onTabReselected. That
        // listener still calls setTabFunction and loads "Today".
        TabLayout.Tab firstTab = tablayout.getTabAt(0);
        if (firstTab != null) firstTab.select();
        // The date row listener and the toolbar are set up after the first request has already
        // been sent.
        setClickListeners();
        setupToolbar();

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText("Fee Receipt Summary");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The back arrow reports the selectStudents string as its analytics event, not
                // this screen's name.
                lgAnalyticsTools.reportEvents(this, getString(R.string.selectStudents));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one right after init, selects tab 0 again. This
        // reloads "Today" and drops any date picked earlier.
        LGSelectionUtils.setSelectedValue(this);
        TabLayout.Tab firstTab = tablayout.getTabAt(0);
        if (firstTab != null) firstTab.select();

    }

    @Override
    public void onClick(View view) {

        // Only dateLayout registers this listener, so the switch has a single case.
        switch (view.getId()) {
            case R.id.dateLayout:
                showDatePickerDialog();
                break;

        }
    }

    public void setFeeReceiptResponse(FeeReceiptResponse res) {
        // Dates are cleared when any response arrives; tab 6 sets them to today when selected.
        startDate = 0;
        endDate = 0;
        // A null response, null data and an empty list all lead to the "No Receipt Found" view.
        if (res != null && res.getData() != null && !res.getData().isEmpty()) {
            Log.d(TAG, res.getData().toString());
            failure.setVisibility(View.GONE);
            feesReceiptSummaryLayout.setVisibility(View.VISIBLE);
            feeReceiptSummaryList.setVisibility(View.VISIBLE);
            feeReceiptSummaryList.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The divider decoration is added only once, on the first non-empty response.
            if (feeReceiptSummaryList.getItemDecorationCount() == 0)
                feeReceiptSummaryList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // A new layout manager and adapter are installed per response, so each response
            // replaces the rows shown before.
            feeReceiptSummaryList.setLayoutManager(layoutManager);

            FeeReceiptSummaryAdapter faceReceiptSummaryAdapters = new FeeReceiptSummaryAdapter(FeesReceiptSummaryActivity.this, res.getData());
            feeReceiptSummaryList.setAdapter(faceReceiptSummaryAdapters);
        } else {
            feesReceiptSummaryLayout.setVisibility(View.GONE);
            feeReceiptSummaryList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, "No Receipt Found", R.drawable.security_icon, this);
        }
    }

    /**
     * The insertion order fixes positions 0 to 6, which are matched in setTabFunction.
     */
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("Today"));
        tablayout.addTab(tablayout.newTab().setText("Yesterday"));
        tablayout.addTab(tablayout.newTab().setText("This Week"));
        tablayout.addTab(tablayout.newTab().setText("Previous Week"));
        tablayout.addTab(tablayout.newTab().setText("This Month"));
        tablayout.addTab(tablayout.newTab().setText("Previous Month"));
        tablayout.addTab(tablayout.newTab().setText("#Date On"));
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
                // Tapping the current tab sends the request again with freshly computed dates.
                setTabFunction();
            }
        });
    }

    void setTabFunction() {
        // Each case sets both dates. Any other position, such as -1 when no tab is selected, keeps
        // the current dates, and the request below is still sent.
        switch (tablayout.getSelectedTabPosition()) {
            case 0: //"Today"
                // Every tab except "#Date On" hides the date row, so the picker is reachable only
                // from that tab.
                dateLayout.setVisibility(View.GONE);
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
            case 1: //"Yesterday"
                dateLayout.setVisibility(View.GONE);
                // Both ends are the same day. The request later widens it to that whole day.
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                break;
            case 2: //"This Week"
                dateLayout.setVisibility(View.GONE);
                // For example, on day 10 the start is day 3 at 00:00 and the end is day 10 at
                // 23:59.
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 7);
                endDate = System.currentTimeMillis();
                break;
            case 3: //"Previous Week"
                dateLayout.setVisibility(View.GONE);
                // The range runs from 14 days back to 7 days back. For example, on day 20 it
                // covers day 6 through day 13.
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 14);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 7);
                break;
            //"This Month"
            case 4:
                dateLayout.setVisibility(View.GONE);
                // The range runs from one month back, as computed by LGDateUtils.minusMonth, up to
                // now.
                startDate = LGDateUtils.minusMonth(System.currentTimeMillis(), 1);
                endDate = System.currentTimeMillis();
                break;
            //"Previous Month"
            case 5:
                dateLayout.setVisibility(View.GONE);
                // The range runs from two months back to one month back, again as computed by
                // minusMonth.
                startDate = LGDateUtils.minusMonth(System.currentTimeMillis(), 2);
                endDate = LGDateUtils.minusMonth(System.currentTimeMillis(), 1);
                break;

            // Start and end are set to today, matching the label; onDateSet sets both to the
            // picked day.
            case 6: //"Date"
                // Shows the date row and requests today until the user picks another day.
                dateLayout.setVisibility(View.VISIBLE);
                startDate = System.currentTimeMillis();
                endDate = startDate;
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "MMM dd,yyyy"));


                break;

        }

        // FILTER DATA
        feesReceiptSummaryLayout.setVisibility(View.GONE);
        feeReceiptSummaryList.setVisibility(View.GONE);

        FeesApiCalls.getFeesReceiptSummary(getFeesReceiptSummary(), FeesReceiptSummaryActivity.this);

    }


    /**
     * Requires LGConstants.newActiveUser and the selected department, grade and division data to
     * be non-null. In the date pattern, hh is the 12-hour hour and a is the AM/PM marker.
     */
    private GetFeesReceiptSummary getFeesReceiptSummary() {
        GetFeesReceiptSummary feesReceiptSummary = new GetFeesReceiptSummary();
        feesReceiptSummary.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        feesReceiptSummary.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        feesReceiptSummary.setGrade_id(LGConstants.selectedGradeData.getId());
        feesReceiptSummary.setDivision_id(LGConstants.selectedDivisionData.getId());
        // The start is widened to the beginning of the start day and the end to the end of the end
        // day. A single-day range therefore covers the full day.
        feesReceiptSummary.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        feesReceiptSummary.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));
        return feesReceiptSummary;
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // Only the year, month and day are replaced, so the current time of day remains; the day
        // bounds applied later remove its effect. The month is zero-based, both as DatePicker
        // passes it and as Calendar expects.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Both ends are the picked day, so the request below covers exactly that day.
        startDate = calendar.getTimeInMillis();
        endDate = calendar.getTimeInMillis();


        // Shows the picked day in the same "MMM dd,yyyy" form used when the tab is first selected.
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));


        // FILTER DATA
        FeesApiCalls.getFeesReceiptSummary(getFeesReceiptSummary(), FeesReceiptSummaryActivity.this);


    }

    public void showDatePickerDialog() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }
}
