/*
 * Screen showing the hourly attendance of students for one timetable entry on one day, both taken
 * from the launching Intent. init reads the date and TimeTable extras, and onResume then requests
 * attendance with a GetHourlyAttendance built from them. setResponse shows either the failure
 * panel or a sorted list in an EditAttendanceAdapter. setUpdateAttandanceResponse fetches again
 * after a successful update, so the list reflects the change.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.hourlyattendance.editattendance.EditAttendanceAdapter;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.newpojo.response.GetHourlyAttendanceData;
import ins.learnerguru.in.newpojo.response.GetHourlyAttendanceResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGSortingUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_hourly_attendance_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class HourlyAttendanceListActivity extends BaseActivity {

    static final String TAG = HourlyAttendanceListActivity.class.getName();

    @ViewById(R.id.attendanceList)
    RecyclerView attendanceList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    // Attendance date in milliseconds, sent as-is in the request. A value of 0 from the Intent is
    // replaced by the current time.
    private long publishedTime;
    // Timetable entry from the TimeTableItem extra. getAttendance dereferences it, so the Intent
    // must carry it.
    TimeTable timeTable;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this,getString(R.string.attendance));
        // A missing selectedDate extra yields the default 0, which the check below turns into now.
        publishedTime = getIntent().getLongExtra("selectedDate", 0L);
        // The cast expects the TimeTableItem extra to hold a TimeTable; any other Serializable
        // throws ClassCastException here.
        timeTable = (TimeTable) getIntent().getSerializableExtra("TimeTableItem");
        if (publishedTime == 0L)
            publishedTime = System.currentTimeMillis();
        setupToolbar();

    }

    // Department, grade, division and timetable id come from the timetable entry, while the
    // institute id comes from LGConstants.selectedInstituteData, so both must be set before this
    // runs. The user type is fixed to students.
    private GetHourlyAttendance getAttendance() {
        GetHourlyAttendance getHourlyAttendance = new GetHourlyAttendance();
        getHourlyAttendance.setAttendance_date(publishedTime);
        getHourlyAttendance.setDepartment_id(timeTable.getDepartment_id());
        getHourlyAttendance.setGrade_id(timeTable.getGrade_id());
        getHourlyAttendance.setDivision_id(timeTable.getDivision_id());
        getHourlyAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getHourlyAttendance.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        getHourlyAttendance.setTime_table_id(timeTable.getId());
        Log.d(TAG, getHourlyAttendance.toString());
        return getHourlyAttendance;
    }

    @Override
    public void onResume() {
        super.onResume();
        HourlyAttendanceApiCalls.getHourlyAttendance(getAttendance(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setUpdateAttandanceResponse(LGResponse lgResponse) {
        // On success the list is fetched again. A null or failed response only shows a toast and
        // leaves the list as it is.
        if(lgResponse!=null && lgResponse.isSuccess()){
            HourlyAttendanceApiCalls.getHourlyAttendance(getAttendance(), this);
        } else {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
        }
    }

    public void setResponse(GetHourlyAttendanceResponse getHourlyAttendanceResponse) {
        // A null response, null data and empty data all share the failure panel with the
        // no-attendance message.
        if (getHourlyAttendanceResponse == null || getHourlyAttendanceResponse.getData() == null || getHourlyAttendanceResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            attendanceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_attendance_available), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);

            // The joining_date_sort flag, compared against EGeneralStatus.YES, picks the sort.
            // When they are equal, sortingByRegistrationNoHourlyAttendance is used; otherwise the
            // list is sorted by name from A to Z.
            if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode()) {
                List<GetHourlyAttendanceData> sortedHourlyAtteandanceList = LGSortingUtils.sortingByRegistrationNoHourlyAttendance(getHourlyAttendanceResponse.getData());
                setAdapter(sortedHourlyAtteandanceList);
            } else {
                List<GetHourlyAttendanceData> sortedHourlyAttendanceList = LGSortingUtils.sortingByNameAToZHourlyAttendance(getHourlyAttendanceResponse.getData());
                setAdapter(sortedHourlyAttendanceList);
            }
        }
    }

    private void setAdapter(List<GetHourlyAttendanceData> sortededitattendance) {
        // A new layout manager and adapter are created on every response, so each fetch replaces
        // the whole list.
        attendanceList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        attendanceList.setLayoutManager(layoutManager);
        EditAttendanceAdapter adapter = new EditAttendanceAdapter(this, sortededitattendance);
        attendanceList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Reports the home-button event before leaving through onBackPressed, which only
                // finishes.
                lgAnalyticsTools.reportEvents(this, this.getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
