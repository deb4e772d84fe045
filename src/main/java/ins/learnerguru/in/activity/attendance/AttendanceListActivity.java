/*
 * Shows the student attendance for one chosen day of the currently selected institute, department,
 * grade and division. The day lives in publishedTime. init, onResume, a date pick and a successful
 * update each rebuild the request in getDiary and pass it, with this activity, to
 * AttendanceApiCalls.getAttendance. setResponse either shows a no-content panel, or sorts the
 * records by name and binds them to the RecyclerView. On an empty day, a user holding the
 * ADD_ATTENDANCE permission can open the add screen for that same day.
 */
package ins.learnerguru.in.activity.attendance;

import android.app.DatePickerDialog;
import android.content.Intent;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.attendance.attendance.AttendanceAdapter;
import ins.learnerguru.in.apicalls.AttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetAttendance;
import ins.learnerguru.in.newpojo.response.GetAttendanceData;
import ins.learnerguru.in.newpojo.response.GetAttendanceResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_attendance_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AttendanceListActivity extends BaseActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener {

    // Tag for the debug log line written for each outgoing request in getDiary.
    static final String TAG = AttendanceListActivity.class.getCanonicalName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.attendanceList)
    RecyclerView attendanceList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.addAttendance)
    FloatingActionButton addAttendance;
    @ViewById(R.id.dateText)
    TextView dateText;

    @Bean
    AnalyticsTools lgAnalyticsTools;


    // Epoch milliseconds of the day being viewed. It starts as the current moment and only
    // onDateSet replaces it; every fetch request and the add screen's "selectedDate" extra read
    // it.
    private long publishedTime;

    // Runs after the views are bound, before the first onResume. onResume fetches again, so every
    // return to this screen reloads the list for the same day.
    @AfterViews
    public void init() {

        // Refreshes the shared selection before getDiary below reads the LGConstants selections.
        LGSelectionUtils.setSelectedValue(this);
        lgAnalyticsTools.reportEvents(AttendanceListActivity.this, getString(R.string.student_attendance));
        publishedTime = System.currentTimeMillis();
        // The pattern gives the full weekday name, a dash, the short month, the day and the year.
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime,"EEEE - MMM dd,yyyy"));
        setupToolbar();

        changeDate.setOnClickListener(this);
        addAttendance.setOnClickListener(this);

        // Stays hidden until setResponse sees an empty day and setPermission allows it.
        addAttendance.hide();

        AttendanceApiCalls.getAttendance(getDiary(), this);
    }

    // Shows the add button only when the active user's id holds the ADD_ATTENDANCE code. It is
    // called from the empty branch of setResponse, so its outcome replaces the unconditional show
    // made just before.
    private void setPermission(){
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_ATTENDANCE.getCode())) {
            addAttendance.show();
        } else {
            addAttendance.hide();
        }
    }

    // Builds a new request each call from publishedTime and the global selections, always fixed to
    // the student user type. Each selected ...Data object must be non-null, or getId throws before
    // any request is sent.
    private GetAttendance getDiary() {

        GetAttendance getAttendance = new GetAttendance();
        getAttendance.setAttendance_date(publishedTime);
        getAttendance.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getAttendance.setGrade_id(LGConstants.selectedGradeData.getId());
        getAttendance.setDivision_id(LGConstants.selectedDivisionData.getId());
        getAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getAttendance.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());

        Log.d(TAG, getAttendance.toString());

        return getAttendance;
    }

    // Each resume re-fetches the currently viewed day, so the list reflects whatever the add
    // screen or other screens changed meanwhile.
    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        AttendanceApiCalls.getAttendance(getDiary(), this);
    }

    /*
     * To setup toolbar.
     */
    void setupToolbar() {
        // The toolbar has to become the support action bar before getSupportActionBar returns it.
        // The action bar title is blanked because toolBarTitle carries the visible title.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle.setText(getResources().getString(R.string.student_attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // On a non-null successful response, re-fetches the same day so the list shows the change. On
    // a null or failed response, only a toast appears and the current list stays as it is.
    public void setUpdateAttandanceResponse(LGResponse lgResponse){
        if (lgResponse != null && lgResponse.isSuccess()){
            AttendanceApiCalls.getAttendance(getDiary(), this);

        }else{
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
        }
    }

    /*
    * To set adapter for getAttendanceResponse.
    * */
    public void setResponse(GetAttendanceResponse getAttendanceResponse) {

        // A null response, null data and an empty list are all treated the same, as a day with no
        // attendance.
        if (getAttendanceResponse == null || getAttendanceResponse.getData() == null || getAttendanceResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            addAttendance.show();
            setPermission();
            attendanceList.setVisibility(View.GONE);

            // Fills the no-content panel with the message and icon; the list itself is already
            // hidden.
            LGSupport.setFailureValue(noContent,
                    noContentImage,
                    getResources().getString(R.string.no_attendance_available),
                    R.drawable.security_icon,
                    this);
        } else {
            // The button is hidden whenever records exist, so attendance can only be added for a
            // day that has none yet.
            addAttendance.hide();
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);

            setAdapter(getAttendanceResponse);
        }
    }

    // Sorts the response's own list in place and then builds a fresh adapter over it, so each
    // fetch replaces the previous adapter completely.
    private void setAdapter(GetAttendanceResponse getAttendanceResponse){
        Collections.sort(getAttendanceResponse.getData(), new Comparator<GetAttendanceData>() {
            @Override
            public int compare(GetAttendanceData lhs, GetAttendanceData rhs) {

               // Each side's key is the first name plus the last name, each trimmed and
               // lowercased, with null or empty parts taken as "", joined without a space.
               // Example: "Ann Lee" gives "annlee" and "Anna Bell" gives "annabell". They first
               // differ at index 3, and 'a' sorts before 'l', so Anna Bell comes first. Every
               // record needs a non-null getUser and getUsers.
               String l = (lhs.getUser().getUsers().getF_name()!= null && !lhs.getUser().getUsers().getF_name().isEmpty()?lhs.getUser().getUsers().getF_name():"").trim().toLowerCase()+
                       (lhs.getUser().getUsers().getL_name()!= null && !lhs.getUser().getUsers().getL_name().isEmpty()?lhs.getUser().getUsers().getL_name():"").trim().toLowerCase();

                String r = (rhs.getUser().getUsers().getF_name()!= null && !rhs.getUser().getUsers().getF_name().isEmpty()?rhs.getUser().getUsers().getF_name():"").trim().toLowerCase()+
                        (rhs.getUser().getUsers().getL_name()!= null && !rhs.getUser().getUsers().getL_name().isEmpty()?rhs.getUser().getUsers().getL_name():"").trim().toLowerCase();

                // Equal keys keep their received order, because Collections.sort is stable.
                return l.compareTo(r);
            }
        });

        attendanceList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        attendanceList.setLayoutManager(layoutManager);

        // The adapter shares the sorted list object rather than a copy made here.
        AttendanceAdapter attendanceAdapter = new AttendanceAdapter(this, getAttendanceResponse.getData());
        attendanceList.setAdapter(attendanceAdapter);

    }

    @Override
    public void onClick(View view) {
        // Both actions return silently when checkInternetStatus reports no connection.
        switch (view.getId()) {
            case R.id.changeDate:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showDatePickerDialog();
                break;
            case R.id.addAttendance:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                Intent intentAddAttendance = new Intent(this, AddAttendanceActivity_.class);
                // The add screen receives the day being viewed as a long under the key
                // "selectedDate".
                intentAddAttendance.putExtra("selectedDate", publishedTime);
                startActivity(intentAddAttendance);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow logs a home-button event and then closes the screen the same way back does.
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(AttendanceListActivity.this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Only year, month and day are set, so the hour, minute, second and millisecond stay those
        // of the moment of picking. Picking the 3rd at 14:20 stores the 3rd at 14:20.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime,"EEEE - MMM dd,yyyy"));

        AttendanceApiCalls.getAttendance(getDiary(), this);

    }

    // The dialog always opens on today, not on publishedTime. setMaxDate with the current time
    // blocks any later day. On confirm, the dialog calls onDateSet on this activity.
    public void showDatePickerDialog() {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Future dates cannot be picked
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

}
