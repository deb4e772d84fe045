/*
 * Shows one user's shift attendance summary for a date range chosen from seven tabs. Selecting or
 * reselecting a tab runs setTabFunction. That method sets the startDate and endDate fields, hides
 * the list and sends a request built by getAttendanceSummary. setAttendanceResponseForUser then
 * shows either the list or an empty-state panel. The last tab instead reveals a date row, and its
 * picker feeds onDateSet, which sets both fields to the chosen day and requests again. The user ID
 * is read once from the launching intent, while the institute ID is read from LGConstants at each
 * request.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.shiftattendance.attendancesummary.ShiftAttendanceSummaryAdapter;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetShiftAttendanceSummary;
import ins.learnerguru.in.newpojo.response.ShiftAttendanceResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_shift_attendance_summary)
public class ShiftAttendanceSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = ShiftAttendanceSummaryActivity.class.getName();
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    @ViewById(R.id.attendanceList)
    RecyclerView attendanceList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.changeDate)
    RelativeLayout dateLayout;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.dateText)
    TextView startDateTV;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Read from the intent extra "userId" in init; it stays 0 when the extra is absent, and that 0
     * is sent in the request as is.
     */
    int userid = 0;
    /**
     * Epoch-millisecond bounds of the requested range. Only their day matters, because
     * getAttendanceSummary widens them to the start and end of their days.
     */
    long startDate, endDate;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(ShiftAttendanceSummaryActivity.this, getResources().getString(R.string.attendance_summary));
        userid = getIntent().getIntExtra("userId", 0);
        // Tabs are added before the listener is attached, and the listener is attached before tab
        // 0 is selected, so that selection is what fires the first request.
        creatingTabs();
        selectedTabs();
        // select() on the first tab fires either onTabSelected or onTabReselected; both go to
        // setTabFunction, so the Today range is loaded either way.
        TabLayout.Tab reset = tablayout.getTabAt(0);
        if (reset != null) {
            reset.select();
        }
        setClickListeners();

        setupToolbar();

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The empty action-bar title leaves the toolBarTitle view as the only visible title.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.attendance_summary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home; it reports the same analytics
            // event as opening the screen, then goes back.
            case android.R.id.home: {
                lgAnalyticsTools.reportEvents(ShiftAttendanceSummaryActivity.this, getString(R.string.attendance_summary));
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-selecting tab 0 on every resume resets the screen to Today and issues a fresh
        // request, so a different tab or date chosen before leaving is dropped.
        TabLayout.Tab reset = tablayout.getTabAt(0);
        if (reset != null) {
            reset.select();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date row has this activity as its click listener, so changeDate is the only
        // case.
        switch (v.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    /**
     * Renders a summary response. The response counts as empty when it, its data or the data list
     * is null or empty; then the list hides and the failure panel shows the no-attendance message.
     */
    public void setAttendanceResponseForUser(ShiftAttendanceResponse shiftAttendanceResponse) {
        // Both range fields are zeroed on every response, whether or not it has data.
        startDate = 0;
        endDate = 0;
        if (shiftAttendanceResponse != null && shiftAttendanceResponse.getData() != null
            && !shiftAttendanceResponse.getData().isEmpty()) {
            Log.d(TAG, shiftAttendanceResponse.getData().toString());
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);
            attendanceList.setHasFixedSize(true);
            // A new layout manager and adapter are built for each response, replacing the list's
            // previous contents outright; the adapter receives the whole response, not only its
            // data list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShiftAttendanceSummaryActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            attendanceList.setLayoutManager(linearLayoutManager);
            ShiftAttendanceSummaryAdapter shiftAttendanceSummaryAdapter = new ShiftAttendanceSummaryAdapter(ShiftAttendanceSummaryActivity.this, shiftAttendanceResponse);
            attendanceList.setAdapter(shiftAttendanceSummaryAdapter);

        } else {
            attendanceList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_attendance_available), R.drawable.security_icon, this);
        }
    }

    /**
     * Tab order matters because setTabFunction switches on the selected position, from 0 for Today
     * through 6 for a picked date; reordering or inserting a tab here needs the matching change
     * there.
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
                setTabFunction();

            }
        });
    }


    /**
     * Derives the range from the selected position, always relative to the current clock. Example:
     * on tab 1 both bounds are now minus one day, so after getAttendanceSummary widens them the
     * request covers all of yesterday.
     */
    void setTabFunction() {
        switch (tablayout.getSelectedTabPosition()) {
            case 0:
                dateLayout.setVisibility(View.GONE);
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
            case 1:
                dateLayout.setVisibility(View.GONE);
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                break;
            case 2:
                dateLayout.setVisibility(View.GONE);
                // Both bounds come from the same instant, with getMaximumWeek and getMinimumWeek
                // giving the two ends of the week around it.
                endDate = LGDateUtils.getMaximumWeek(System.currentTimeMillis());
                startDate = LGDateUtils.getMinimumWeek(System.currentTimeMillis());
                break;
            case 3:
                dateLayout.setVisibility(View.GONE);
                // Stepping back seven days lands inside the previous week, and that week's ends
                // are then taken the same way.
                endDate = LGDateUtils.getMaximumWeek(LGDateUtils.minusDays(System.currentTimeMillis(), 7));
                startDate = LGDateUtils.getMinimumWeek(LGDateUtils.minusDays(System.currentTimeMillis(), 7));
                break;
            case 4:
                dateLayout.setVisibility(View.GONE);
                endDate = LGDateUtils.getMaximumMonth(System.currentTimeMillis());
                startDate = LGDateUtils.getMinimumMonth(System.currentTimeMillis());
                break;
            case 5:
                dateLayout.setVisibility(View.GONE);
                // minusMonth by 1 moves into last month before its ends are taken.
                endDate = LGDateUtils.getMaximumMonth(LGDateUtils.minusMonth(System.currentTimeMillis(), 1));
                startDate = LGDateUtils.getMinimumMonth(LGDateUtils.minusMonth(System.currentTimeMillis(), 1));
                break;
            case 6:
                // Only this tab shows the date row, labelled with today, and asks for today; the
                // picked date reaches the range fields through onDateSet.
                dateLayout.setVisibility(View.VISIBLE);
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(),"MMM dd,yyyy"));
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
        }
        // The list hides for every tab until a response arrives, and a request is sent for all
        // seven positions, including the date tab.
        attendanceList.setVisibility(View.GONE);
        ShiftAttendanceApiCalls.getUserAttendanceSummary(getAttendanceSummary(), this);
    }

    /**
     * Builds the request from the current fields. getStartOfDay and getEndOfDay stretch the bounds
     * to whole days, so equal startDate and endDate still cover one full day. The pattern uses hh
     * with an a marker, a 12-hour clock, so 14:05 is written as 02:05:00 PM.
     */
    private GetShiftAttendanceSummary getAttendanceSummary() {
        GetShiftAttendanceSummary getAttendanceSummary = new GetShiftAttendanceSummary();
        getAttendanceSummary.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getAttendanceSummary.setUser_id(userid);
        getAttendanceSummary.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        getAttendanceSummary.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, getAttendanceSummary.toString());
        return getAttendanceSummary;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.getInstance starts at the current moment and only year, month and day are
        // replaced, so the time of day carries over until getAttendanceSummary removes it. Months
        // are zero-based in both DatePicker and Calendar, so picking 5 March arrives as
        // monthOfYear 2 and is set unchanged.
        final Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);

        // Both bounds are the same day, giving a one-day range.
        startDate = calendar.getTimeInMillis();
        endDate = calendar.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));
        ShiftAttendanceApiCalls.getUserAttendanceSummary(getAttendanceSummary(), this);
    }

    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        // The picker opens on today and hands the chosen date back through onDateSet.
        DatePickerDialog dpd = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Days after today can't be chosen.
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.show();
    }

}
