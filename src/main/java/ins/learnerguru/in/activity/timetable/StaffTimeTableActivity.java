/*
 * Shows one staff member's timetable for a single day, fetched from the server for a chosen date.
 * init reads the user mapping passed in the intent under "userItem", sets publishedTime to now,
 * labels the date and requests the timetable; onResume and onDateSet repeat that request. Each
 * request is built from publishedTime plus the mapping's ids, and the activity passes itself along
 * with it. setResponse renders a TimetableResponse by either filling the list with a
 * StaffTimetableAdapter or showing the no-content panel. publishedTime is the shared state: the
 * date picker rewrites it before each new request.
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
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetTimetable;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.TimetableResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_stafftimetable_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class StaffTimeTableActivity extends BaseActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    static final String TAG = StaffTimeTableActivity.class.getCanonicalName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /* Toolbar*/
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
    // Epoch milliseconds of the day whose timetable is requested; init sets it to the current time
    // and onDateSet replaces it with the picked day.
    public long publishedTime;
    // Stays null until init reads it from the intent; getTimetable dereferences it on every
    // request, so the starting intent must carry a "userItem" extra.
    UserMapping userMapping = null;

    // Runs once the views are bound. userMapping and publishedTime must both be set before
    // callTimetableApi, because getTimetable reads both of them.
    @AfterViews
    public void init() {
        userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this,
                getString(R.string.pn_time_table));
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        callTimetableApi();
    }

    // Builds a fresh request on every call, so whatever publishedTime holds at that moment is the
    // date sent.
    private void callTimetableApi() {
        TimeTableApiCalls.getStaffTimetable(getTimetable(), this);
    }

    // Requests again on each resume, so returning to the screen reloads the list for the currently
    // chosen date rather than resetting it to today.
    @Override
    public void onResume() {
        super.onResume();
        callTimetableApi();
    }

    // Copies publishedTime and the user, division, grade, department and institute ids from
    // userMapping into a new request object, and logs it before returning it.
    private GetTimetable getTimetable() {
        GetTimetable timetable = new GetTimetable();
        timetable.setPublishing_date(publishedTime);
        timetable.setUser_id(userMapping.getUser_id());
        timetable.setDivision_id(userMapping.getDivision_id());
        timetable.setGrade_id(userMapping.getGrade_id());
        timetable.setDepartment_id(userMapping.getDepartment_id());
        timetable.setInstitute_id(userMapping.getInstitute_id());
        Log.d(TAG, timetable.toString());
        return timetable;
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_time_table));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A null response, null data and an empty data list all lead to the no-content panel. Only a
    // non-empty list hides that panel, shows the RecyclerView and builds a staff adapter.
    public void setResponse(TimetableResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            timetableList.setVisibility(View.VISIBLE);
            setStaffAdapter(response);
        } else {
            failure.setVisibility(View.VISIBLE);
            timetableList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().
                    getString(R.string.no_timetable_available), R.drawable.security_icon, this);
        }
    }

    private void setStudentAdapter(TimetableResponse response) {
        timetableList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        timetableList.setLayoutManager(linearLayoutManager);
        StudentTimetableAdapter timetableAdapter = new StudentTimetableAdapter(this, response.getData());
        timetableList.setAdapter(timetableAdapter);
    }

    // Creates a new layout manager and adapter on each response, so the previous day's rows are
    // fully replaced rather than merged.
    private void setStaffAdapter(TimetableResponse response) {
        timetableList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        timetableList.setLayoutManager(linearLayoutManager);
        StaffTimetableAdapter timetableAdapter = new StaffTimetableAdapter(this, response.getData());
        timetableList.setAdapter(timetableAdapter);
    }

    @Override
    public void onClick(View v) {
        // The date picker opens only when the internet check passes; offline, the tap does nothing
        // and the current date stays in place.
        switch (v.getId()) {
            case R.id.changeDate:
                if (!LGTools.checkInternetStatus()) return;
                showDatePickerDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of deferring to the base class's back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow logs an analytics event and then closes the screen the same
            // way as the back button.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,
                        getString(R.string.event_HomeButton));
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        publishedTime = calendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        callTimetableApi();
    }

    // The picker always opens on today's date, not on the date already shown, and it does not
    // limit which days can be chosen.
    public void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
        dialog.show();
    }
}
