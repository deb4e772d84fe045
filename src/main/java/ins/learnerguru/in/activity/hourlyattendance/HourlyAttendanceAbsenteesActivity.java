/*
 * Screen listing absent students for a single day, picked from Today, Yesterday or a date chosen
 * in a picker. Selecting or reselecting a tab sets startDate and endDate to that day, hides the
 * list and requests absentees through HourlyAttendanceApiCalls. Responses are handled in
 * setHourlyAteendanceAbsenteesResponse, which either fills the RecyclerView with a section adapter
 * or shows the failure panel. The date picker path writes the chosen day into the same two fields
 * and requests again. Each resume jumps back to the Today tab.
 */
package ins.learnerguru.in.activity.hourlyattendance;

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
import ins.learnerguru.in.adapters.hourlyattendance.absentees.HourlyAttendanceAbsenteesSectionAdapter;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.UserHourlyAttendance;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceAbsenteesResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_hourly_attendance_absentees)
public class HourlyAttendanceAbsenteesActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = HourlyAttendanceAbsenteesActivity.class.getName();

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

    /**
     * Millisecond timestamps of the day to query. The request passes them through getStartOfDay
     * and getEndOfDay before formatting, and both are reset to 0 whenever a response arrives.
     */
    long startDate, endDate;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.dateText)
    TextView startDateTV;

    @AfterViews
    public void init(){
        lgAnalyticsTools.reportEvents(this,getResources().getString(R.string.student_absentees_summary));
        creatingTabs();
        selectedTabs();
        TabLayout.Tab nextTab = tablayout.getTabAt(0);
        if(nextTab!=null)
            nextTab.select();

        setClickListeners();
        setupToolbar();
    }

    void setupToolbar(){
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is blanked; the visible title is the separate toolBarTitle TextView.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.student_absentees_summary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, this.getString(R.string.sms_list));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        TabLayout.Tab nextTab = tablayout.getTabAt(0);
        if(nextTab!=null)
            nextTab.select();
    }

    @Override
    public void onClick(View v) {
        // Only the date row registers this listener, so changeDate is the only case.
        switch (v.getId()){
            case R.id.changeDate :
                showDatePickerDialog();
        }

    }

    /**
     * Handles the absentees result. A null response, null data or an empty list all show the
     * failure panel with the no-absentees message. Otherwise a fresh layout manager and adapter
     * are built on every call, replacing the previous list.
     */
    public void setHourlyAteendanceAbsenteesResponse(HourlyAttendanceAbsenteesResponse response) {
        // Zeroed on every response, whatever its contents.
        startDate = 0L;
        endDate = 0L;
        if(response!=null && response.getData()!=null
                && !response.getData().isEmpty()) {
            Log.d(TAG, response.getData().toString());
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);
            attendanceList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            attendanceList.setLayoutManager(linearLayoutManager);
            HourlyAttendanceAbsenteesSectionAdapter hourlyAttendanceAbsenteesAdapter =
                    new HourlyAttendanceAbsenteesSectionAdapter(this, response.getData());
            attendanceList.setAdapter(hourlyAttendanceAbsenteesAdapter);
        } else {
            attendanceList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage,
                    getResources().getString(R.string.no_absentees_available), R.drawable.security_icon, this);
        }
    }

    //TabLayout
    private void creatingTabs() {
        // Tab order matters: setTabFunction maps positions 0, 1 and 2 to Today, Yesterday and the
        // picker row.
        TabLayout.Tab first = tablayout.newTab();
        TabLayout.Tab second = tablayout.newTab();
        TabLayout.Tab third = tablayout.newTab();
        first.setText("Today");
        second.setText("Yesterday");
        third.setText("#Date On");
        tablayout.addTab(first);
        tablayout.addTab(second);
        tablayout.addTab(third);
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

    void setTabFunction(){
        // Position 0 uses the current time for both ends, and position 1 uses minusDays(now, 1)
        // for both, so each query names a single day. Position 2 shows the date row, labelled
        // with today's date, and asks for today. The picked date is applied later in onDateSet.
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
                dateLayout.setVisibility(View.VISIBLE);
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "MMM dd,yyyy"));
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
        }
        // The list stays hidden until the response handler shows it again or shows the failure
        // panel instead.
        attendanceList.setVisibility(View.GONE);
        HourlyAttendanceApiCalls.getHourlyAttendnaceAbsentees(getAbsenteesRequest(), this);
    }

    private UserHourlyAttendance getAbsenteesRequest(){
        // The institute id comes from LGConstants.newActiveUser, so that user must be set before
        // this screen builds a request.
        UserHourlyAttendance userHourlyAttendance = new UserHourlyAttendance();
        userHourlyAttendance.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        // Both ends use the same pattern. For Yesterday, start and end hold the same instant, so
        // the range runs from getStartOfDay to getEndOfDay of that one timestamp.
        userHourlyAttendance.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        userHourlyAttendance.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, userHourlyAttendance.toString());
        return userHourlyAttendance;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields are replaced below, so the time of day stays at the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based as DatePicker reports it, matching Calendar.MONTH, so 0 is
        // January and no adjustment is needed.
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        startDate = calendar.getTimeInMillis();
        endDate = calendar.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));
        HourlyAttendanceApiCalls.getHourlyAttendnaceAbsentees(getAbsenteesRequest(), this);
    }

    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today rather than on the last chosen date. This activity receives
        // the pick through onDateSet.
        DatePickerDialog dialog = new DatePickerDialog(this, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the selectable date at the current moment, so future days cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
}
