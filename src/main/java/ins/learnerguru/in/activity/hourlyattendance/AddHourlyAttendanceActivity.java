/*
 * Lets a user mark hourly attendance for one timetable slot passed in through the launching
 * intent. init() reads the slot and date, then fetches the students for that slot; the list
 * component reports ticked rows back through SelectedStudents(), which fills two parallel lists of
 * absentees. Tapping the button opens a confirmation dialog that shows either an all-present note
 * or the absentees, and confirming posts an AddHourlyAttendance request built from the same slot,
 * date and absentee ids. Both requests read the active user and selected institute from
 * LGConstants, so those must be set before this screen opens.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.AlertDialog;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.libraries.tools.SelectedStudentsCaller;
import ins.learnerguru.in.newpojo.request.AddHourlyAttendance;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendanceUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_staff_attendance)
@Fullscreen
public class AddHourlyAttendanceActivity extends BaseActivity implements View.OnClickListener, SelectedStudentsCaller {
    private static final String TAG = AddHourlyAttendanceActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.studentList)
    RecyclerView studentList;
    @ViewById(R.id.add_attendance_btn)
    Button add_attendance_btn;
    @ViewById(R.id.title)
    TextView toolBarTitle;

    /**
     * User ids of the students ticked as absent; these are sent as absent_list, so an empty list
     * records every student as present.
     */
    List<Integer> selectedStudents = new ArrayList<>();
    /**
     * The same absentees as full UserMapping rows, kept in the same order as selectedStudents and
     * used only to list names in the confirmation dialog.
     */
    List<UserMapping> selectedUserMappingList = new ArrayList<>();
    /**
     * Epoch millis of the attendance day; both requests format it with the same pattern, so the
     * fetch and the submit refer to the same day.
     */
    Long date;
    TimeTable timeTable;
    /**
     * Sent as send_sms on submit; it starts at the NO code and no code here changes it.
     */
    int sendSms = EGeneralStatus.NO.getCode();
    @Bean
    AnalyticsTools lgAnalyticsTools;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the student list on every resume, so the list is refreshed when the user comes
        // back to this screen.
        selectedValue();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.mark_attendance));
        // A missing "selectedDate" extra reads as 0, which the check below turns into the current
        // time.
        date = getIntent().getLongExtra("selectedDate", 0);
        // Must be present: both request builders dereference timeTable without a null check.
        timeTable = (TimeTable) getIntent().getSerializableExtra("TimeTableItem");
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        // Called before any selection exists, so the button starts as "Mark All As Present".
        setAttendanceButtonText();
        setupToolbar();
        setClicklistener();
        selectedValue();

    }

    private void setClicklistener() {
        add_attendance_btn.setOnClickListener(this);
    }

    void selectedValue() {
        HourlyAttendanceApiCalls.getHourlyAttendanceUser(setStudentListRequest(), this);
    }

    /**
     * Builds the fetch for enabled students of the slot's grade, department and division on the
     * chosen date; the result is delivered through this activity, which is passed to the API call
     * as the caller.
     */
    public GetHourlyAttendanceUser setStudentListRequest() {
        GetHourlyAttendanceUser getHourlyAttendanceUser = new GetHourlyAttendanceUser();
        getHourlyAttendanceUser.setGrade_id(timeTable.getGrade_id());
        getHourlyAttendanceUser.setDepartment_id(timeTable.getDepartment_id());
        getHourlyAttendanceUser.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getHourlyAttendanceUser.setTime_table_id(timeTable.getId());
        getHourlyAttendanceUser.setUser_status(EStatus.ENABLED.getCode());
        getHourlyAttendanceUser.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        getHourlyAttendanceUser.setDivision_id(timeTable.getDivision_id());
        getHourlyAttendanceUser.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        getHourlyAttendanceUser.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, "getHourlyAttendanceUser--" + getHourlyAttendanceUser.toString());
        return getHourlyAttendanceUser;
    }

    /**
     * Copies the slot's ids (time table, serial number, subject, day order) plus the current
     * absentee ids into one submit request; the active user is recorded as added_by.
     */
    private AddHourlyAttendance setAddAttendanceRequest() {
        Log.d(TAG, LGConstants.newActiveUser.toString());
        AddHourlyAttendance addHourlyAttendance = new AddHourlyAttendance();
        addHourlyAttendance.setAbsent_list(selectedStudents);
        addHourlyAttendance.setSend_sms(sendSms);
        addHourlyAttendance.setTime_table_id(timeTable.getId());
        addHourlyAttendance.setSerial_no(timeTable.getSerial_no());
        addHourlyAttendance.setSubject_id(timeTable.getSubject_id());
        addHourlyAttendance.setDay_order_id(timeTable.getDay_order_id());
        addHourlyAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addHourlyAttendance.setDepartment_id(timeTable.getDepartment_id());
        addHourlyAttendance.setGrade_id(timeTable.getGrade_id());
        addHourlyAttendance.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addHourlyAttendance.setDivision_id(timeTable.getDivision_id());
        addHourlyAttendance.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        addHourlyAttendance.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        Log.d(TAG, "addHourlyAttendance--" + addHourlyAttendance.toString());
        return addHourlyAttendance;
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.mark_attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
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
    public void onBackPressed() {
        finish();
    }

    @Override
    public void SelectedStudents(SparseBooleanArray sba, List<UserMapping> userMappingList) {
        selectedStudents.clear();
        selectedUserMappingList.clear();
        for (int i = 0; i < sba.size(); i++) {
            int key = sba.keyAt(i);
            if (userMappingList == null || userMappingList.isEmpty()) {
                return;
            }
            selectedStudents.add(userMappingList.get(key).getUser_id());
            selectedUserMappingList.add(userMappingList.get(key));
        }
        setAttendanceButtonText();
        Log.d(TAG, TAG);
    }

    private void setAttendanceButtonText() {
        // Switches the label by selection size: zero absentees means the submit will mark the
        // whole class present.
        if (selectedStudents != null && selectedStudents.size() != 0) {
            add_attendance_btn.setText("Mark Attendance");
        } else {
            add_attendance_btn.setText("Mark All As Present");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_attendance_btn:
                showConfirmation();
                break;
        }
    }

    void showConfirmation() {
        // Without a connection no dialog is shown, so nothing can be submitted offline.
        if (!LGTools.checkInternetStatus()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Mark Attendance");
        View confirmationView = getLayoutInflater().inflate(R.layout.attendance_confirmation_screen, null);
        RecyclerView absenteesList;
        TextView absenteesText, allPresentText;
        final Button cancelButton, confirmButton;

        absenteesList = confirmationView.findViewById(R.id.absenteesList);
        absenteesText = confirmationView.findViewById(R.id.absenteesConfirmationText);
        allPresentText = confirmationView.findViewById(R.id.allPresent);
        cancelButton = confirmationView.findViewById(R.id.cancelButton);
        confirmButton = confirmationView.findViewById(R.id.confirmButton);
        builder.setView(confirmationView);

        // With no absentees only the all-present note is shown; otherwise the absentee list is
        // filled from selectedUserMappingList.
        if (selectedUserMappingList == null || selectedUserMappingList.isEmpty()) {
            allPresentText.setVisibility(View.VISIBLE);
            absenteesText.setVisibility(View.GONE);
            absenteesList.setVisibility(View.GONE);
        } else {
            allPresentText.setVisibility(View.GONE);
            absenteesText.setVisibility(View.VISIBLE);
            absenteesList.setVisibility(View.VISIBLE);
            setUserConformationList(absenteesList);
        }

        final AlertDialog dialog = builder.create();

        // The request is built at tap time, so it reflects the selection as it stands when the
        // dialog is confirmed.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                HourlyAttendanceApiCalls.addAttendance(setAddAttendanceRequest(),AddHourlyAttendanceActivity.this);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    private void setUserConformationList(RecyclerView absenteesList) {
        // Fixed size is safe here because the list's contents stay as they are for the life of the
        // dialog.
        absenteesList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        absenteesList.setLayoutManager(layoutManager);
        UserAdapter userAdapter = new UserAdapter(this, selectedUserMappingList);
        absenteesList.setAdapter(userAdapter);
    }
}
