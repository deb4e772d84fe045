/*
 * Shows staff attendance for one chosen day, following the same flow as the student list with a
 * different request and permission. The day lives in publishedTime. init, onResume, a date pick
 * and a successful update all go through callApi, which builds a GetStaffAttendance and passes it,
 * with this activity, to AttendanceApiCalls.getStaffAttendance. setResponse shows either a
 * no-content panel or the records sorted by name. The add button needs ADD_STAFF_ATTENDANCE and
 * opens AddStaffAttendanceActivity_ for the viewed day. The selection strip is hidden, but the
 * request still reads the global selections.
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
import android.widget.LinearLayout;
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
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetStaffAttendance;
import ins.learnerguru.in.newpojo.response.GetAttendanceData;
import ins.learnerguru.in.newpojo.response.GetAttendanceResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_attendance_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AttendanceStaffListActivity extends BaseActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener {

    // Tag for the debug log line written for each staff request.
    static final String TAG = AttendanceStaffListActivity.class.getCanonicalName();
    // Selection strip from the shared layout; init hides it on this screen.
    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;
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


    // Epoch milliseconds of the viewed day. It starts as now and only onDateSet replaces it; every
    // request and the add screen's "selectedDate" extra read it.
    private long publishedTime;

    // Runs after the views are bound, before the first onResume. onResume calls callApi too, so
    // each return to the screen reloads the list.
    @AfterViews
    public void init() {

        selectedValue.setVisibility(View.GONE);
        lgAnalyticsTools.reportEvents(AttendanceStaffListActivity.this, getString(R.string.staff_attendance));
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime,"EEEE - MMM dd,yyyy"));

        setupToolbar();

        changeDate.setOnClickListener(this);
        addAttendance.setOnClickListener(this);

        // Stays hidden until setResponse sees an empty day and setPermission allows it.
        addAttendance.hide();

        callApi();
    }

    // The only place a staff fetch starts, so any change to the request needs to happen in
    // getStaffAttendance.
    private void callApi(){
        AttendanceApiCalls.getStaffAttendance(getStaffAttendance(), this);
    }

    // Shows the add button only when the active user's id holds the ADD_STAFF_ATTENDANCE code. It
    // runs after the unconditional show in setResponse, so its result is the one that counts.
    private void setPermission(){
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_STAFF_ATTENDANCE.getCode())) {
            addAttendance.show();
        } else {
            addAttendance.hide();
        }
    }

    // Builds a new request each call. It asks for seven staff-side user types in one list and sets
    // user_status to EGeneralStatus.YES's code. Date and ids come from publishedTime and the
    // LGConstants selections, and each selected ...Data object must be non-null or getId throws.
    private GetStaffAttendance getStaffAttendance() {

        List<Integer> userTypeIdList = new ArrayList<>();
        userTypeIdList.add(EUserType.USER_TYPE_MANAGER.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_STAFF.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_ASSISTANT.getCode());

        GetStaffAttendance getStaffAttendance = new GetStaffAttendance();
        getStaffAttendance.setAttendance_date(publishedTime);
        getStaffAttendance.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getStaffAttendance.setGrade_id(LGConstants.selectedGradeData.getId());
        getStaffAttendance.setDivision_id(LGConstants.selectedDivisionData.getId());
        getStaffAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getStaffAttendance.setUser_type_id_list(userTypeIdList);
        getStaffAttendance.setUser_status(EGeneralStatus.YES.getCode());

        Log.d(TAG, getStaffAttendance.toString());

        return getStaffAttendance;
    }

    // Each resume re-fetches the viewed day. Unlike the student list, it does not refresh the
    // shared selection first.
    @Override
    public void onResume() {
        super.onResume();

        callApi();
    }

    /*
     * To setup toolbar.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle.setText(getResources().getString(R.string.staff_attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // On a non-null successful response, re-fetches the same day. On a null or failed response,
    // only a toast appears and the list stays unchanged.
    public void setUpdateAttandanceResponse(LGResponse lgResponse){
        if (lgResponse != null && lgResponse.isSuccess()){
            callApi();

        }else{
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
        }
    }

    /*
    * To set adapter for getAttendanceResponse.
    * */
    public void setResponse(GetAttendanceResponse getAttendanceResponse) {

        // A null response, null data and an empty list all count as a day with no attendance.
        if (getAttendanceResponse == null || getAttendanceResponse.getData() == null || getAttendanceResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            addAttendance.show();
            setPermission();
            attendanceList.setVisibility(View.GONE);

            LGSupport.setFailureValue(noContent,
                    noContentImage,
                    getResources().getString(R.string.no_attendance_available),
                    R.drawable.security_icon,
                    this);
        } else {
            // Hidden when records exist, so staff attendance can only be added for a day that has
            // none yet.
            addAttendance.hide();
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);

            setAdapter(getAttendanceResponse);
        }
    }

    // Sorts the response's list in place, then binds a new adapter over it, replacing any earlier
    // one.
    private void setAdapter(GetAttendanceResponse getAttendanceResponse){
        Collections.sort(getAttendanceResponse.getData(), new Comparator<GetAttendanceData>() {
            @Override
            public int compare(GetAttendanceData lhs, GetAttendanceData rhs) {

                // Key is the first name plus the last name, trimmed and lowercased, with null or
                // empty parts as "", joined without a space. Example: "Ravi" with a null last name
                // gives "ravi", and "Ravi Shah" gives "ravishah". "ravi" is a prefix of the other,
                // so it sorts first. Every record needs a non-null getUser and getUsers.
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

        AttendanceAdapter attendanceAdapter = new AttendanceAdapter(this, getAttendanceResponse.getData());
        attendanceList.setAdapter(attendanceAdapter);

    }

    @Override
    public void onClick(View view) {
        // Unlike the student list, these actions run without a connectivity check.
        switch (view.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
            case R.id.addAttendance:
                Intent intentAddAttendance = new Intent(this, AddStaffAttendanceActivity_.class);
                // The add screen receives the viewed day as a long under the key "selectedDate".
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

        // The up arrow logs a home-button event, then closes the screen the same way back does.
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(AttendanceStaffListActivity.this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Only year, month and day change, so the time of day stays that of the moment of picking.
        // Picking the 3rd at 09:15 stores the 3rd at 09:15.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime,"EEEE - MMM dd,yyyy"));

        callApi();

    }

    // The dialog always opens on today rather than on publishedTime. setMaxDate with the current
    // time blocks later days. On confirm, it calls onDateSet on this activity.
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
