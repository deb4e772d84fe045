/*
 * Screen showing hourly attendance totals for one subject over a date range. init() reads the
 * SubjectGrade passed in the intent and wires the two date rows to open a picker. Each onResume
 * fetches the institute's academic years. setAcademicYearResponse takes the current year as both
 * the initial range and the picker's limits, then requests the summary. Picking a date in
 * onDateSet moves one end of the range, refreshes both labels and requests the summary again.
 * setResponse fills the list through HourlyAttendanceSummaryAdapter or shows a no-summary panel.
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
import ins.learnerguru.in.adapters.hourlyattendance.attendancesummary.HourlyAttendanceSummaryAdapter;
import ins.learnerguru.in.apicalls.AcademicYearApiCalls;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendanceSummary;
import ins.learnerguru.in.newpojo.response.AcademicYearResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicYear;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceSummaryResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_hourly_attendance_summary)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class HourlyAttendanceSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    static final String TAG = HourlyAttendanceSummaryActivity.class.getName();
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.summaryList)
    RecyclerView summaryList;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.workingDays)
    TextView workingDays;
    @ViewById(R.id.startDate)
    TextView startDate;
    @ViewById(R.id.endDate)
    TextView endDate;
    @ViewById(R.id.startDateLayout)
    LinearLayout startDateLayout;
    @ViewById(R.id.endDateLayout)
    LinearLayout endDateLayout;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Set once in init() from the launching intent; every request built in getAchievements reads
    // its subject id.
    SubjectGrade subjectGrade;
    // startDateValue and endDateValue are the range sent with each request and changed by the
    // picker. academicStartDate and academicEndDate hold the current academic year's bounds and
    // only limit the picker. All four are epoch milliseconds and stay at their default 0 until
    // setAcademicYearResponse runs.
    long startDateValue, endDateValue, academicStartDate, academicEndDate;
    // Written in onClick just before the picker opens, so onDateSet knows which end of the range
    // the chosen date replaces.
    boolean isStartDate;

    @AfterViews
    public void init() {
        // The caller must supply a SubjectGrade under "subjectGradeItem"; without it subjectGrade
        // is null and getAchievements fails when it reads the subject id.
        subjectGrade = (SubjectGrade) getIntent().getSerializableExtra("subjectGradeItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.attendance_summary));
        setupToolbar();
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
    }

    // Combines the global selection in LGConstants (department, grade, division and the active
    // user's institute, id and type) with this screen's subject and current range. Both dates use
    // a 12-hour clock with an AM/PM marker, so the hour field alone does not give morning or
    // afternoon.
    private GetHourlyAttendanceSummary getAchievements() {
        GetHourlyAttendanceSummary getHourlyAttendanceSummary = new GetHourlyAttendanceSummary();
        getHourlyAttendanceSummary.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getHourlyAttendanceSummary.setGrade_id(LGConstants.selectedGradeData.getId());
        getHourlyAttendanceSummary.setDivision_id(LGConstants.selectedDivisionData.getId());
        getHourlyAttendanceSummary.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getHourlyAttendanceSummary.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        getHourlyAttendanceSummary.setFetch_user_type_id(LGConstants.newActiveUser.getUser_type_id());
        getHourlyAttendanceSummary.setSubject_id(subjectGrade.getSubject_id());
        getHourlyAttendanceSummary.setStart_date(LGDateUtils.formatDatePicker(startDateValue, "yyyy-MM-dd hh:mm:ss a"));
        getHourlyAttendanceSummary.setEnd_date(LGDateUtils.formatDatePicker(endDateValue, "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, getHourlyAttendanceSummary.toString());
        return getHourlyAttendanceSummary;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Because its response resets the range to the whole academic year,
        // a range the user picked earlier is replaced when the screen comes back.
        AcademicYearApiCalls.getAcademicYear(LGConstants.newActiveUser.getInstitute_id(), this);
    }
    public void setAcademicYearResponse(AcademicYearResponse academicYearResponse) {
        if (academicYearResponse != null && academicYearResponse.getData() != null && !academicYearResponse.getData().isEmpty()) {
            AcademicYear academicYear = null;
            for (AcademicYear academic : academicYearResponse.getData()) {
                // Takes the first year whose is_current equals the YES code and stops searching;
                // any later matches are ignored.
                if (academic.getIs_current() == EGeneralStatus.YES.getCode()) {
                    academicYear = academic;
                    break;
                }
            }
            // With no current year there is no range to query, so the screen closes without a
            // message. The empty-response branch below shows a toast first.
            if(academicYear == null){
                finish();
                return;
            }
            Log.d(TAG, academicYearResponse.toString());
            // Both pairs come from the same two strings, so the query range starts as the full
            // academic year and the picker limits equal that year.
            startDateValue = LGDateUtils.getDateInLong(academicYear.getAcademic_start_date(), "yyyy-MM-dd hh:mm");
            endDateValue = LGDateUtils.getDateInLong(academicYear.getAcademic_end_date(), "yyyy-MM-dd hh:mm");
            academicStartDate = LGDateUtils.getDateInLong(academicYear.getAcademic_start_date(), "yyyy-MM-dd hh:mm");
            academicEndDate = LGDateUtils.getDateInLong(academicYear.getAcademic_end_date(), "yyyy-MM-dd hh:mm");
            startDate.setText(LGDateUtils.formatDatePicker(startDateValue, "MMM dd,yyyy"));
            endDate.setText(LGDateUtils.formatDatePicker(endDateValue, "MMM dd,yyyy"));
            // The first summary request is made only here, after the range is known.
            HourlyAttendanceApiCalls.getHourlyAttendanceSummary(getAchievements(), this);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.attendance_summary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    // Requires data with a non-empty user_response list. Otherwise the failure panel replaces the
    // list and shows no_attendance_summary. total_days is shown after the "Total Hours : " label
    // and also passed to the adapter as totalDays.
    public void setResponse(HourlyAttendanceSummaryResponse summaryResponse) {
        if (summaryResponse != null && summaryResponse.getData() != null && summaryResponse.getData().getUser_response() != null &&
                !summaryResponse.getData().getUser_response().isEmpty()) {
            workingDays.setText("Total Hours : "+summaryResponse.getData().getTotal_days());
            failure.setVisibility(View.GONE);
            summaryList.setVisibility(View.VISIBLE);
            setAdapter(summaryResponse, summaryResponse.getData().getTotal_days());
        } else {
            failure.setVisibility(View.VISIBLE);
            summaryList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_attendance_summary), R.drawable.security_icon, this);
        }
    }

    // Builds a new adapter on each call, so each response fully replaces the rows shown before.
    private void setAdapter(HourlyAttendanceSummaryResponse summaryResponse, int totalDays) {
        Log.d(TAG, summaryResponse.toString());
        summaryList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        summaryList.setLayoutManager(manager);
        HourlyAttendanceSummaryAdapter adapter = new HourlyAttendanceSummaryAdapter(this, summaryResponse.getData().getUser_response(), totalDays);
        summaryList.setAdapter(adapter);
    }

    // Only the two date rows register this listener; both open the same picker and differ only in
    // the isStartDate flag.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateLayout:
                isStartDate = true;
                showDatePickerDialog();
                break;
            case R.id.endDateLayout:
                isStartDate = false;
                showDatePickerDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // Calendar.getInstance() starts at the current moment; the date is replaced and the time of day
    // is moved to the start of the chosen day for the start date or its end for the end date.
    // DatePicker months are zero-based like Calendar.MONTH, so month 0 means
    // January in both and passes through unchanged. Both labels are rewritten because only one
    // value changed, and the summary is fetched again with the new range.
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (isStartDate) {
            startDateValue = LGDateUtils.getStartOfDay(c.getTimeInMillis());
        } else {
            endDateValue = LGDateUtils.getEndOfDay(c.getTimeInMillis());
        }
        startDate.setText(LGDateUtils.formatDatePicker(startDateValue, "MMM dd,yyyy"));
        endDate.setText(LGDateUtils.formatDatePicker(endDateValue, "MMM dd,yyyy"));
        HourlyAttendanceApiCalls.getHourlyAttendanceSummary(getAchievements(), this);
    }

    // The picker opens on today's date. Its limits are the academic-year bounds, which are still 0
    // if the academic-year response has not arrived yet.
    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(academicEndDate);
        datePickerDialog.getDatePicker().setMinDate(academicStartDate);
        datePickerDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow reports an analytics event before finishing through onBackPressed; every
        // other item falls through to the parent's handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return (super.onOptionsItemSelected(item));
    }
}
