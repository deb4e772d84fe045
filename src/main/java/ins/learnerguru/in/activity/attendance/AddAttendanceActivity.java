/*
 * Lets a staff user mark attendance on one date for the institute, department, grade and division
 * held in LGConstants. Whenever the date changes or the screen resumes, selectedValue sends a
 * listing request for that date's enabled students. setStudentResponse then either shows the
 * sorted list or, when the server says attendance is already added, hides the list and the submit
 * button. Checks made in the list come back through SelectedStudents and become the absent list,
 * so an empty selection means everyone is present. Submitting goes through a confirmation dialog,
 * which sends a request built from the date, the selection and the SMS flag.
 */
package ins.learnerguru.in.activity.attendance;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.AttendanceUserAdapter;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.AttendanceApiCalls;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.libraries.tools.SelectedStudentsCaller;
import ins.learnerguru.in.newpojo.request.AddAttendance;
import ins.learnerguru.in.newpojo.request.GetAttendanceUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSortingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_attendance)
@Fullscreen
public class AddAttendanceActivity extends BaseActivity implements View.OnClickListener, SelectedStudentsCaller, DatePickerDialog.OnDateSetListener {
    private static final String TAG = AddAttendanceActivity.class.getName();
    DatePickerDialog datePickerDialog;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.add_attendance_btn)
    Button add_attendance_btn;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.noStudent)
    TextView noStudent;
    @ViewById(R.id.alreadyAddedText)
    TextView alreadyAddedText;
    @ViewById(R.id.studentList)
    RecyclerView studentList;
    @ViewById(R.id.sendSmsSwitch)
    Switch sendSmsSwitch;
    /**
     * Attendance day as epoch milliseconds. init sets it from the intent or from the clock, and
     * onDateSet overwrites it. Both outgoing requests format it with the same pattern.
     */
    Long date;
    /**
     * User ids of the checked students, sent as the absent list. It is rebuilt on every selection
     * callback, and whether it is empty decides the button label.
     */
    List<Integer> selectedStudents = new ArrayList<>();
    /**
     * The same checked students as full mappings, filled in step with selectedStudents so the
     * confirmation dialog can list the absentees.
     */
    List<UserMapping> selectedUserMappingList = new ArrayList<>();
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Code sent as send_sms. It starts as NO, is set from the institute's auto-SMS setting in
     * setClicklistener, and then follows the switch.
     */
    int sendSms = EGeneralStatus.NO.getCode();

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the list so that returning to this screen shows the server's current state for
        // the chosen date. On first start this follows the fetch at the end of init, so two
        // listing requests go out.
        selectedValue();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(AddAttendanceActivity.this, getString(R.string.pn_add_Attendance_msg));
        // A caller may pass the day under "selectedDate". The default of 0 stands for no extra,
        // and in that case the current time is used.
        date = getIntent().getLongExtra("selectedDate", 0);
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        dateText.setText(LGDateUtils.formatDatePicker(date, "EEEE - MMM dd,yyyy"));
        // No selection exists yet at this point, so the button always starts as "Mark All As
        // Present".
        setAttendanceButtonText();
        setupToolbar();
        //Setting Click listener
        setClicklistener();
        // This runs last because the request reads the date set above.
        selectedValue();
    }

    private void setClicklistener() {
        // The switch is set before its listener is attached, so checking it for auto-SMS
        // institutes does not reach the listener. That is why sendSms is assigned by hand next to
        // it.
        sendSmsSwitch.setChecked(false);
        if (LGConstants.selectedInstituteData.getAuto_sms_absent() == EGeneralStatus.YES.getCode()) {
            sendSms = EGeneralStatus.YES.getCode();
            sendSmsSwitch.setChecked(true);
        }
        //Setting Listener
        changeDate.setOnClickListener(this);
        add_attendance_btn.setOnClickListener(this);

        // Keeps sendSms in step with the switch and shows Yes or No as the switch's hint.
        sendSmsSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                sendSms = EGeneralStatus.YES.getCode();
                sendSmsSwitch.setHint(getResources().getString(R.string.yes));
            } else {
                sendSms = EGeneralStatus.NO.getCode();
                sendSmsSwitch.setHint(getResources().getString(R.string.no));
            }
        });
    }

    /**
     * Callback for the student listing. Only an unsuccessful response whose description equals
     * "Attendance Already Added", ignoring case, switches to the already-added state. Any other
     * response, including null or a different failure, shows the list and the button. With no
     * data, sortBy leaves the previous adapter in place.
     */
    public void setStudentResponse(UserResponse response) {
        if (response != null && !response.isSuccess() && response.getDescription().equalsIgnoreCase("Attendance Already Added")) {
            studentList.setVisibility(View.GONE);
            alreadyAddedText.setVisibility(View.VISIBLE);
            noStudent.setVisibility(View.GONE);
            add_attendance_btn.setVisibility(View.GONE);

        } else {
            alreadyAddedText.setVisibility(View.GONE);
            add_attendance_btn.setVisibility(View.VISIBLE);
            noStudent.setVisibility(View.GONE);
            studentList.setVisibility(View.VISIBLE);
            sortBy(response != null ? response.getData() : null);
        }
    }

    /**
     * Builds the listing request from the current date and the LGConstants selections, and hands
     * it to the API call together with this activity.
     */
    void selectedValue() {
        LGSelectionUtils.setSelectedValue(this);
        CommonApiCalls.listingAttenanceUsers(setStudentListRequest(), this);
    }

    private void setAttendanceButtonText() {
        // An empty selection means nobody is marked absent, which the label reports as all
        // present.
        if (selectedStudents == null || selectedStudents.size() == 0) {
            add_attendance_btn.setText("Mark All As Present");
        } else {
            add_attendance_btn.setText("Mark Attendance");
        }
    }

    /**
     * Asks for enabled student users of the selected division on the chosen day. fetch_user_id is
     * the logged-in user.
     */
    public GetAttendanceUser setStudentListRequest() {
        GetAttendanceUser getStudentListRequest = new GetAttendanceUser();
        getStudentListRequest.setGrade_id(LGConstants.selectedGradeData.getId());
        getStudentListRequest.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getStudentListRequest.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getStudentListRequest.setUser_status(EStatus.ENABLED.getCode());
        getStudentListRequest.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        getStudentListRequest.setDivision_id(LGConstants.selectedDivisionData.getId());
        getStudentListRequest.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        // Uses a 12-hour clock with an AM/PM marker. The add request uses the identical pattern,
        // so both name the same moment.
        getStudentListRequest.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, getStudentListRequest.toString());
        return getStudentListRequest;
    }

    private AddAttendance setAddAttendanceRequest() {
        Log.d(TAG, LGConstants.newActiveUser.toString());
        AddAttendance addAttendance = new AddAttendance();
        // The checked students are the absentees, so an empty list submits the whole class as
        // present.
        addAttendance.setAbsent_list(selectedStudents);
        addAttendance.setSend_sms(sendSms);
        addAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addAttendance.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        addAttendance.setGrade_id(LGConstants.selectedGradeData.getId());
        addAttendance.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addAttendance.setDivision_id(LGConstants.selectedDivisionData.getId());
        addAttendance.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        addAttendance.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        Log.d(TAG, addAttendance.toString());
        return addAttendance;
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked because the toolbar's own TextView shows the title
        // instead.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_Attendance_msg));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow is logged as an analytics event and then handled exactly like Back.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(AddAttendanceActivity.this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void SelectedStudents(SparseBooleanArray checkedItemPositions, List<UserMapping> listUserMapping) {
        // Rebuilds both lists from the adapter's checked positions. Each key of
        // checkedItemPositions indexes listUserMapping; for example, keys 0 and 3 add the user ids
        // of entries 0 and 3. If the mapping list is null or empty, the method returns inside the
        // loop with both lists cleared and the label left unchanged.
        selectedStudents.clear();
        selectedUserMappingList.clear();
        for (int index = 0; index < checkedItemPositions.size(); index++) {
            //item position
            int selectItemPostion = checkedItemPositions.keyAt(index);
            if (listUserMapping == null || listUserMapping.isEmpty())
                return;
            selectedStudents.add(listUserMapping.get(selectItemPostion).getUser_id());
            selectedUserMappingList.add(listUserMapping.get(selectItemPostion));
        }
        // The label is refreshed only after the loop completes, so an empty selection switches it
        // back to "Mark All As Present".
        setAttendanceButtonText();
        Log.d(TAG, TAG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeDate:
                // Both actions need a connection. Without one, the click does nothing.
                if (!LGTools.checkInternetStatus())
                    return;
                showDatePickerDialog();
                break;
            case R.id.add_attendance_btn:
                if (!LGTools.checkInternetStatus())
                    return ;
                showConfirmation();
                break;
        }
    }

    void showConfirmation() {
        // Repeats the connectivity check because this method can also be called without going
        // through onClick.
        if (!LGTools.checkInternetStatus())
            return;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Mark Attendance");
        //MessageBox UI Component
        LayoutInflater messageBoxInflater = getLayoutInflater();
        View dialogView = messageBoxInflater.inflate(R.layout.attendance_confirmation_screen, null);
        RecyclerView absenteesList = (RecyclerView) dialogView.findViewById(R.id.absenteesList);
        TextView absenteesConfirmationText = (TextView) dialogView.findViewById(R.id.absenteesConfirmationText);
        TextView allPresentText = (TextView) dialogView.findViewById(R.id.allPresent);
        Button btnCancel = (Button) dialogView.findViewById(R.id.cancelButton);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.confirmButton);
        dialogBuilder.setView(dialogView);
        // Chooses between an all-present message and a list of the absentees.
        if (selectedUserMappingList == null || selectedUserMappingList.isEmpty()) {
            allPresentText.setVisibility(View.VISIBLE);
            absenteesConfirmationText.setVisibility(View.GONE);
            absenteesList.setVisibility(View.GONE);
        } else {
            allPresentText.setVisibility(View.GONE);
            absenteesConfirmationText.setVisibility(View.VISIBLE);
            absenteesList.setVisibility(View.VISIBLE);
            setUserConformationList(absenteesList);
        }
        final AlertDialog alertDialog = dialogBuilder.create();
        //Button OnClick listener
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built when Confirm is pressed, so it carries the date, selection
                // and SMS flag as they stand at that moment.
                alertDialog.dismiss();
                AttendanceApiCalls.addAttendance(setAddAttendanceRequest(), AddAttendanceActivity.this);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        //Finally Show the AlertDialog UI
        alertDialog.show();
    }

    private void setUserConformationList(RecyclerView userListView) {
        userListView.setHasFixedSize(true);
        userListView.setLayoutManager(new LinearLayoutManager(this));
        UserAdapter adapter = new UserAdapter(this, selectedUserMappingList);
        userListView.setAdapter(adapter);
    }

    public void showDatePickerDialog() {
        // The picker always opens on today rather than on the chosen date, and setMaxDate blocks
        // future days.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, this, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Starts from the current instant and replaces only year, month and day, so the time of
        // day stays at now. The month is zero-based as the picker gives it, so 0 means January.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        date = mCalendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(date, "EEEE - MMM dd,yyyy"));
        // Shows the new date and then reloads the list for that day.
        selectedValue();
    }

    private void setAdapter(List<UserMapping> userMappingList) {
        // A new adapter is created on each call, which replaces whatever list was shown before.
        studentList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        studentList.setLayoutManager(layoutManager);
        selectedStudents.clear();
        selectedUserMappingList.clear();
        setAttendanceButtonText();
        AttendanceUserAdapter adapter = new AttendanceUserAdapter(this, userMappingList);
        studentList.setAdapter(adapter);
    }

    private void sortBy(List<UserMapping> userMappingList) {
        // Null or empty data returns without touching the adapter.
        if (userMappingList == null || userMappingList.isEmpty()) {
            return;
        }
        // The institute permission chooses the sort order: joining_date_sort set to YES sorts by
        // registration number, and anything else sorts by name from A to Z.
        if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode()) {
            setAdapter(LGSortingUtils.sortingByRegistrationNo(userMappingList));
        } else {
            setAdapter(LGSortingUtils.sortingByNameAToZ(userMappingList));
        }
    }
}
