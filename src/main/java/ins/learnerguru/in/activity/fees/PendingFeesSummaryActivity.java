/*
 * Shows the institute's pending fees for a date range picked through seven tabs. Each tab
 * selection or reselection runs setTabFunction, which sets startDate and endDate as epoch
 * milliseconds relative to now, hides the list and sends a request built by getFeesReceiptSummary.
 * That request passes the two bounds through getStartOfDay and getEndOfDay. setUserFeeResponse
 * renders a response as a list or a failure message. The last tab reveals a date row whose picker
 * is capped at today, and onDateSet requests that single chosen day.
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
import ins.learnerguru.in.adapters.pendingfeessummary.PendingFeesSummaryAdapter;
import ins.learnerguru.in.apicalls.FeesApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetPendingFeesSummary;
import ins.learnerguru.in.newpojo.response.UserFeeResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pending_fees_summary)
public class PendingFeesSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Range bounds in epoch milliseconds: written by setTabFunction and onDateSet, read by
     * getFeesReceiptSummary, and reset to 0 by setUserFeeResponse.
     */
    long startDate,endDate;
    private static final String TAG = PendingFeesSummaryActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.startDateTV)
    TextView startDateTV;

    @ViewById(R.id.pendingFeesSummaryLayout)
    LinearLayout pendingFeesSummaryLayout;

    @ViewById(R.id.feeReceiptSummaryList)
    RecyclerView feeReceiptSummaryList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.dateLayout)
    LinearLayout dateLayout;

    @Bean
    AnalyticsTools lgAnalyticsTools;



    @AfterViews
    public void init() {

        // Logged each time init runs.
        lgAnalyticsTools.reportEvents(this, "Pending Fee Summary");



        // Tabs must exist before the listener is added. Adding the first tab selects it while no
        // listener is attached yet, so no request is sent at that point.
        creatingTabs();
        selectedTabs();
        TabLayout.Tab firstTab = tablayout.getTabAt(0);
        if (firstTab != null) {
            // Tab 0 is already selected, so this call fires onTabReselected, and that sends the
            // first Today request.
            firstTab.select();
        }


        setClickListeners();
        setupToolbar();


    }

   void  setupToolbar()
    {
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was called on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle.setText("Pending Fee Summary");
        // Set after setSupportActionBar so it replaces the default up arrow; tapping it arrives as
        // android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }
    private void setClickListeners() {

        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {

            // The up tap reports the same event name as opening the screen, then leaves through
            // onBackPressed.
            lgAnalyticsTools.reportEvents(this, "Pending Fee Summary");


            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        TabLayout.Tab firstTab = tablayout.getTabAt(0);
        if (firstTab != null) {
            // Selecting the tab that is already selected fires a reselect, so every resume reloads
            // the Today range and the custom date is dropped.
            firstTab.select();
        }
    }

    @Override
    public void onClick(View view) {

        // dateLayout is the only view given this listener.
        switch (view.getId()) {

            case R.id.dateLayout:
                showDatePickerDialog();
                break;


        }

    }


    public void setUserFeeResponse(UserFeeResponse userFeeResponse) {

        // Both bounds are zeroed on every response; the next query sets them again before building
        // its request.
        startDate=0;
        endDate=0;

        // A null response, null data or an empty list all take the failure branch.
        if (userFeeResponse != null && userFeeResponse.getData() != null && !userFeeResponse.getData().isEmpty()) {

            Log.d(TAG, userFeeResponse.getData().toString());

            failure.setVisibility(View.GONE);
            pendingFeesSummaryLayout.setVisibility(View.VISIBLE);
            feeReceiptSummaryList.setVisibility(View.VISIBLE);

            feeReceiptSummaryList.setHasFixedSize(true);
            // A new layout manager and adapter are set on each load, replacing the previous ones
            // and their rows.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // A divider decoration is added only once, so repeated loads do not stack dividers.
            if (feeReceiptSummaryList.getItemDecorationCount() == 0) {
                feeReceiptSummaryList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            }
            feeReceiptSummaryList.setLayoutManager(linearLayoutManager);
            PendingFeesSummaryAdapter pendingFeesSummaryAdapter = new PendingFeesSummaryAdapter(PendingFeesSummaryActivity.this, userFeeResponse.getData());
            feeReceiptSummaryList.setAdapter(pendingFeesSummaryAdapter);


        } else {
            pendingFeesSummaryLayout.setVisibility(View.GONE);
            feeReceiptSummaryList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            // Shows the empty-state text and image in the failure view.
            LGSupport.setFailureValue(noContent, noContentImage, "No Receipt Found", R.drawable.security_icon, this);
        }


    }

    /**
     * The order of addTab calls fixes the positions that setTabFunction switches on; inserting or
     * moving a tab shifts every case after it.
     */
    private void creatingTabs() {

        tablayout.addTab(tablayout.newTab().setText("Today"));
        tablayout.addTab(tablayout.newTab().setText("Tommorrow"));
        tablayout.addTab(tablayout.newTab().setText("This Week"));
        tablayout.addTab(tablayout.newTab().setText("Next Week"));
        tablayout.addTab(tablayout.newTab().setText("This Month"));
        tablayout.addTab(tablayout.newTab().setText("Next Month"));
        tablayout.addTab(tablayout.newTab().setText("#Date On"));
    }


    private void selectedTabs() {
        // Both selection and reselection reload, so tapping the current tab again refreshes it.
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

               setTabFunction();
            }
        });
    }


    void setTabFunction()
    {
        // Reads the position rather than the tab passed to the listener. For example, position 3
        // passes offsets of 7 and 14 days to plusDays, and position 5 passes 1 and 2 months to
        // plusMonth; getFeesReceiptSummary then widens them to whole days.
        switch (tablayout.getSelectedTabPosition()) {
            case 0:
                dateLayout.setVisibility(View.GONE);
                startDate= System.currentTimeMillis();
                endDate=System.currentTimeMillis();
                break;
            case 1:
                dateLayout.setVisibility(View.GONE);
                startDate=LGDateUtils.plusDays(System.currentTimeMillis(),1);
                endDate=LGDateUtils.plusDays(System.currentTimeMillis(),1);

                break;
            case 2:
                dateLayout.setVisibility(View.GONE);
                startDate=System.currentTimeMillis();
                endDate=LGDateUtils.plusDays(System.currentTimeMillis(),7);
                break;
            case 3:
                dateLayout.setVisibility(View.GONE);
                startDate=LGDateUtils.plusDays(System.currentTimeMillis(),7);
                endDate=LGDateUtils.plusDays(System.currentTimeMillis(),14);
                break;
            case 4:
                dateLayout.setVisibility(View.GONE);
                startDate=System.currentTimeMillis();
                endDate=LGDateUtils.plusMonth(System.currentTimeMillis(),1);
                break;
            case 5:
                dateLayout.setVisibility(View.GONE);
                startDate=LGDateUtils.plusMonth(System.currentTimeMillis(),1);
                endDate=LGDateUtils.plusMonth(System.currentTimeMillis(),2);
                break;
            // This case starts with today as both bounds, matching the date shown. The query for
            // a chosen day is made in onDateSet.
            case 6:
                dateLayout.setVisibility(View.VISIBLE);
                startDate=System.currentTimeMillis();
                endDate=System.currentTimeMillis();
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(),"MMM dd,yyyy"));

                break;
        }

        // The list is hidden so rows from the previous range are not shown while the new request
        // is running.
        pendingFeesSummaryLayout.setVisibility(View.GONE);
        feeReceiptSummaryList.setVisibility(View.GONE);
        // Built from the bounds set just above, so this call must stay after the switch.
        FeesApiCalls.getPendingFeesSummary(getFeesReceiptSummary(), this);

    }



    private GetPendingFeesSummary getFeesReceiptSummary() {

        GetPendingFeesSummary getPendingFeesSummary = new GetPendingFeesSummary();
        // Reads the static newActiveUser, which must already be set when a tab is selected.
        getPendingFeesSummary.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        // In this pattern hh is the 12-hour hour and a is the AM/PM marker.
        getPendingFeesSummary.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate),
                "yyyy-MM-dd hh:mm:ss a"));
         getPendingFeesSummary.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate),
                 "yyyy-MM-dd hh:mm:ss a"));


        return getPendingFeesSummary;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        // Only the date fields are replaced, so the current time of day remains; the request then
        // takes the start and end of that day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, the same as Calendar.MONTH, so the value is passed
        // through unchanged.
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        startDate=c.getTimeInMillis();
        endDate=c.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate,"MMM dd,yyyy"));


        // Queries directly without going through a tab change, so the #Date On tab stays selected
        // and the list is not hidden first.
        FeesApiCalls.getPendingFeesSummary(getFeesReceiptSummary(), this);
    }


    public void showDatePickerDialog() {

        Calendar cal = Calendar.getInstance();

        // The picker opens on today's date.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, this, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Capping the picker at today stops any date later than now from being chosen.
        mDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        mDatePickerDialog.show();
    }

}
