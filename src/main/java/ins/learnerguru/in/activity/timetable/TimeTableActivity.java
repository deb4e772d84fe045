/*
 * Shows the timetable for one chosen date, choosing both the request and the list layout from the
 * active user's type. init() and onResume each call LGSelectionUtils.setSelectedValue before
 * requesting. The request combines publishedTime with the selected institute, department, grade
 * and division and the user id from LGConstants. Admin, manager and principal users go through the
 * admin timetable call and everyone else through the regular one; in setResponse, staff users get
 * the staff adapter and all others the student adapter. The date dialog changes publishedTime and
 * triggers a new request.
 */
package ins.learnerguru.in.activity.timetable;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.timeTable.staff.StaffTimetableAdapter;
import ins.learnerguru.in.adapters.timeTable.student.StudentTimetableAdapter;
import ins.learnerguru.in.apicalls.TimeTableApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetTimetable;
import ins.learnerguru.in.newpojo.response.TimetableResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_timetable_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class TimeTableActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    static final String TAG = TimeTableActivity.class.getName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.timetableList)
    RecyclerView timetableList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.dateText)
    TextView dateText;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Public, unlike in the substitutes screen. Holds the requested moment: set to now in init()
    // and replaced only in onDateSet.
    public long publishedTime;

    @AfterViews
    public void init() {
        // Called ahead of callTimetableApi here and in onResume, so it always runs before
        // getTimetable() reads the selections in LGConstants.
        LGSelectionUtils.setSelectedValue(this);
        lgAnalyticsTools.reportEvents(TimeTableActivity.this, getString(R.string.pn_time_table));

        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();

        changeDate.setOnClickListener(TimeTableActivity.this);

        callTimetableApi();



    }

    private void callTimetableApi() {
        // Compares the user type code against three types: an admin, manager or principal goes to
        // getAdminTimetable, while staff or any other type goes to getTimetable. The same
        // GetTimetable request is sent either way.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_MANAGER.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PRINCIPAL.getCode()) {
            TimeTableApiCalls.getAdminTimetable(getTimetable(), TimeTableActivity.this);
        } else {
            TimeTableApiCalls.getTimetable(getTimetable(), TimeTableActivity.this);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        callTimetableApi();

    }

    // Builds a fresh request on each call. getId() is called on the selected institute,
    // department, grade and division entries, so all four must be set or this throws a
    // NullPointerException.
    private GetTimetable getTimetable() {
        GetTimetable getTimetable = new GetTimetable();
        getTimetable.setPublishing_date(publishedTime);
        getTimetable.setUser_id(LGConstants.newActiveUser.getUser_id());
        getTimetable.setDivision_id(LGConstants.selectedDivisionData.getId());
        getTimetable.setGrade_id(LGConstants.selectedGradeData.getId());
        getTimetable.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getTimetable.setInstitute_id(LGConstants.selectedInstituteData.getId());
        // Logs the full request at debug level on every call.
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


    public void setResponse(TimetableResponse timetableResponse) {
        if (timetableResponse != null && timetableResponse.getData() != null && !timetableResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            timetableList.setVisibility(View.VISIBLE);
            // Only the staff type gets StaffTimetableAdapter. Admin, manager and principal
            // responses, although fetched through the admin call, are shown with
            // StudentTimetableAdapter.
            if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STAFF.getCode()) {
                setStaffAdapter(timetableResponse);
            } else {
                setStudentAdapter(timetableResponse);
            }
        } else {
            failure.setVisibility(View.VISIBLE);
            timetableList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_timetable_available), R.drawable.security_icon, TimeTableActivity.this);
        }
    }

    // Replaces the layout manager and adapter on every response, so a new date never shows rows
    // from the previous one.
    private void setStudentAdapter(TimetableResponse timetableResponse) {
        timetableList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TimeTableActivity.this);
        timetableList.setLayoutManager(layoutManager);
        StudentTimetableAdapter studentTimetableAdapter = new StudentTimetableAdapter(TimeTableActivity.this, timetableResponse.getData());
        timetableList.setAdapter(studentTimetableAdapter);
    }


    private void setStaffAdapter(TimetableResponse timetableResponse) {
        timetableList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TimeTableActivity.this);
        timetableList.setLayoutManager(layoutManager);
        StaffTimetableAdapter staffTimetableAdapter = new StaffTimetableAdapter(TimeTableActivity.this, timetableResponse.getData());
        timetableList.setAdapter(staffTimetableAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeDate:
                // Offline taps are ignored without opening the dialog.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showDatePickerDialog();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly. The Up button reaches here after reporting its analytics
        // event.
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
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current moment and overwrites only year, month and day, so the time of
        // day stays as now; confirming at 09:15 gives the chosen day at 09:15. The picker's month
        // is zero-based like Calendar.MONTH, so 0 means January.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        callTimetableApi();
    }

    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        // Opens on today's date each time, not on the date currently held in publishedTime. The
        // result comes back to onDateSet on this activity.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
