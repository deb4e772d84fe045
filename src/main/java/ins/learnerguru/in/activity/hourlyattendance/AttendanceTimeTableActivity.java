/*
 * Shows the timetable slots for a chosen day so one can be opened for attendance marking. init()
 * sets the day to now and shows it; every onResume, and every date picked in the dialog, calls the
 * timetable API again for that day. Admins, managers and principals use a separate endpoint and
 * also see the selected-value bar. The API layer hands the result back through setResponse(),
 * which shows either the slot list or a no-timetable message. The request reads the selected
 * division, grade, department and institute from LGConstants, so all of these must be set before
 * this screen loads.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.hourlyattendance.attendancetimetable.AttendanceTimetableAdapter;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetTimetable;
import ins.learnerguru.in.newpojo.response.AttendanceTimetableResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_attendance_timetable)
public class AttendanceTimeTableActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    static final String TAG = AttendanceTimeTableActivity.class.getName();

    @ViewById(R.id.timetableList)
    RecyclerView timetableList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;

    @ViewById(R.id.dateText)
    TextView dateText;

    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Epoch millis of the day being viewed; it is sent as publishing_date and shown in dateText.
    public long publishedTime;

    @AfterViews
    public void init() {
        // Set here and again in onResume, so the selected-value bar reflects any selection changed
        // on another screen.
        LGSelectionUtils.setSelectedValue(this);
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_time_table));
        publishedTime = System.currentTimeMillis();
        // The pattern gives the weekday name, then the short month, the day and the year.
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
    }

    private void callTimetableApi() {
        // Role check on the active user's type code: the three admin-like roles get the admin
        // endpoint and the bar; every other role gets the standard endpoint with the bar hidden.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode()
                || (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_MANAGER.getCode())
                || (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PRINCIPAL.getCode())) {
            HourlyAttendanceApiCalls.getAdminAttendanceTimeTable(getTimetable(), this);
            selectedValue.setVisibility(View.VISIBLE);
        } else {
            HourlyAttendanceApiCalls.getAttendanceTimeTable(getTimetable(), this);
            selectedValue.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        // This call runs on the first display too, since init() itself makes no request.
        callTimetableApi();
    }

    private GetTimetable getTimetable() {
        GetTimetable getTimetable = new ins.learnerguru.in.newpojo.request.GetTimetable();
        getTimetable.setPublishing_date(publishedTime);
        getTimetable.setUser_id(LGConstants.newActiveUser.getUser_id());
        getTimetable.setDivision_id(LGConstants.selectedDivisionData.getId());
        getTimetable.setGrade_id(LGConstants.selectedGradeData.getId());
        getTimetable.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getTimetable.setInstitute_id(LGConstants.selectedInstituteData.getId());
        Log.d(TAG, getTimetable.toString());
        return getTimetable;
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_time_table));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Treats a null response, null data and an empty list the same way, by hiding the list and
    // showing the no-timetable message.
    public void setResponse(AttendanceTimetableResponse attendanceTimetableResponse) {
        if (attendanceTimetableResponse == null || attendanceTimetableResponse.getData() == null || attendanceTimetableResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            timetableList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_timetable_available), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            timetableList.setVisibility(View.VISIBLE);
            setStudentAdapter(attendanceTimetableResponse);
        }

    }

    private void setStudentAdapter(AttendanceTimetableResponse attendanceTimetableResponse) {
        timetableList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        timetableList.setLayoutManager(layoutManager);
        // A new adapter is created on every response, so each reload replaces the previous list
        // rather than adding to it.
        AttendanceTimetableAdapter attendanceTimetableAdapter = new AttendanceTimetableAdapter(this, attendanceTimetableResponse.getData());
        timetableList.setAdapter(attendanceTimetableAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, i);
        c.set(Calendar.MONTH, i1);
        c.set(Calendar.DAY_OF_MONTH, i2);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        callTimetableApi();
    }

    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        // The dialog always opens on today, not on the day already chosen.
        DatePickerDialog dialog = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Capping the picker at the current moment keeps future days from being selected.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
}
