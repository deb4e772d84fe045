/*
 * Screen that shows a student attendance summary for one user over a chosen period. init() builds
 * seven period tabs and a selection listener, then selects the first tab. Every selection or
 * reselection runs setTabFunction, which turns the tab into startDate and endDate and sends a
 * request built by getAttendanceSummary. The last tab instead shows a date row whose click opens a
 * picker, and onDateSet sends a one-day request. setAttendanceResponseForUser fills the list or
 * shows the no-attendance view.
 */
package ins.learnerguru.in.activity.attendance;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.attendance.attendancesummary.AttendanceSummaryAdapter;
import ins.learnerguru.in.apicalls.AttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAttendanceSummary;
import ins.learnerguru.in.newpojo.response.AttendanceResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_attendance_summary)
public class AttendanceSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = AttendanceSummaryActivity.class.getName();
    /**
     * Range bounds in epoch milliseconds; getAttendanceSummary widens them to the start and end of
     * their days before sending.
     */
    long startDate;
    long endDate;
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
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    /**
     * Id of the user whose summary is requested, taken from the launching intent's userId extra; 0
     * when the extra is absent.
     */
    int userid = 0;

    @ViewById(R.id.dateText)
    TextView startDateTV;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.attendance));
        userid = getIntent().getIntExtra("userId", 0);
        // Tabs are created before the listener is added, and the listener before tab 0 is
        // selected, so that selection sends the first request whether TabLayout reports it as a
        // selection or a reselection.
        creatingTabs();
        selectedTabs();
        TabLayout.Tab tabOne = tablayout.getTabAt(0);
        if (tabOne != null) {
            tabOne.select();
        }
        setClickListeners();
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Picks the title by comparing the active user's type id with the student code, so
        // LGConstants.newActiveUser must be set before this screen opens.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode())
            toolBarTitle.setText(getResources().getString(R.string.student_attendance));
        else
            toolBarTitle.setText(getResources().getString(R.string.attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // The Up arrow reports an analytics event, then behaves like the back button.
                lgAnalyticsTools.reportEvents(this, getString(R.string.selectStudents));
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen resets it to the Today tab and, through the listener, requests
        // fresh data.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date row is handled, and it is visible only while the last tab is selected.
        switch (v.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    public void setAttendanceResponseForUser(AttendanceResponse response) {
        startDate = 0;
        endDate = 0;
        // The list appears only when data has at least one entry; a null response, null data or
        // empty data all lead to the failure view.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            Log.d(TAG, response.getData().toString());
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);
            attendanceList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            if (attendanceList.getItemDecorationCount() == 0)
                attendanceList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            attendanceList.setLayoutManager(layoutManager);
            // A new adapter is built from each response, replacing whatever the list showed
            // before.
            AttendanceSummaryAdapter adapter = new AttendanceSummaryAdapter(this, response);
            attendanceList.setAdapter(adapter);
        } else {
            attendanceList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_attendance_available), R.drawable.security_icon, this);
        }
    }


    private void creatingTabs() {
        // Order matters: setTabFunction switches on position, so these seven tabs must stay at
        // positions 0 to 6 as listed.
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
                // Selection and reselection both refetch, so tapping the current tab reloads it;
                // unselection needs no action.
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

    void setTabFunction() {
        // Each case derives the range from the current time. For example, position 1 sets both
        // bounds to minusDays(now, 1), a single day; positions 3 and 5 first step back 7 days or
        // one month, then take that week's or month's bounds.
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
                endDate = LGDateUtils.getMaximumWeek(System.currentTimeMillis());
                startDate = LGDateUtils.getMinimumWeek(System.currentTimeMillis());
                break;
            case 3:
                dateLayout.setVisibility(View.GONE);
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
                endDate = LGDateUtils.getMaximumMonth(LGDateUtils.minusMonth(System.currentTimeMillis(), 1));
                startDate = LGDateUtils.getMinimumMonth(LGDateUtils.minusMonth(System.currentTimeMillis(), 1));
                break;
            case 6:
                dateLayout.setVisibility(View.VISIBLE);
                // The last tab shows the date row labelled with today's date and asks for today;
                // a picked date arrives later through onDateSet.
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "MMM dd,yyyy"));
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
        }
        // The list is hidden before every request; only a non-empty response makes it visible
        // again.
        attendanceList.setVisibility(View.GONE);
        AttendanceApiCalls.getUserAttendanceSummary(getAttendanceSummary(), this);
    }

    private GetAttendanceSummary getAttendanceSummary() {
        List<Integer> user_type_ids = new ArrayList<>();
        // Only the student type code goes into the list, whatever the signed-in user's type.
        user_type_ids.add(EUserType.USER_TYPE_STUDENT.getCode());
        GetAttendanceSummary summary = new GetAttendanceSummary();
        summary.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        summary.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        summary.setUser_id(userid);
        summary.setUser_type_id_list(user_type_ids);
        // Pattern hh is the 12-hour clock, so the trailing a (AM/PM marker) is what tells morning
        // from evening times.
        summary.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        summary.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, summary.toString());
        return summary;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // DatePicker months are zero-based like Calendar.MONTH, so month is set unchanged. The
        // time of day stays at the current time, which does not matter because the request uses
        // the day's start and end.
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        startDate = c.getTimeInMillis();
        // Both bounds get the same day, giving a one-day range; unlike setTabFunction, the list is
        // not hidden first.
        endDate = c.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));
        AttendanceApiCalls.getUserAttendanceSummary(getAttendanceSummary(), this);
    }

    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on today and reports the chosen date back to this activity's onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, year, month, day);
        final Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The current moment is the latest selectable date, so future days cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(cal.getTime().getTime());
        datePickerDialog.show();
    }

}
