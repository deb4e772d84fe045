/*
 * Records one shift's attendance for the institute, department, grade and division held in
 * LGConstants, on a chosen date. init reads the shift and date from the launching intent, and
 * selectedValue asks the server for the student list. setStudentResponse either shows the
 * already-added state or clears the selection and hands the list to sortBy, which fills the
 * RecyclerView. Students ticked in the list come back through SelectedStudents and are sent as the
 * absent list when the confirmation dialog's confirm button posts an AddShiftAttendance request.
 * Picking a new date re-fetches the list, and date, shiftNo, sendSms and both selection lists are
 * shared by these steps.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.util.Log;
import android.util.SparseBooleanArray;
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
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.libraries.tools.SelectedStudentsCaller;
import ins.learnerguru.in.newpojo.request.AddShiftAttendance;
import ins.learnerguru.in.newpojo.request.GetShiftAttendanceUser;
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

@Fullscreen
@EActivity(R.layout.activity_add_attendance)
public class AddShiftAttendanceActivity  extends BaseActivity implements View.OnClickListener, SelectedStudentsCaller, DatePickerDialog.OnDateSetListener {

    private static final String TAG = AddShiftAttendanceActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.studentList)
    RecyclerView studentList;
    @ViewById(R.id.add_attendance_btn)
    Button add_attendance_btn;
    @ViewById(R.id.sendSmsSwitch)
    Switch sendSmsSwitch;
    @ViewById(R.id.alreadyAddedText)
    TextView alreadyAddedText;
    @ViewById(R.id.noStudent)
    TextView noStudent;


    DatePickerDialog datePickerDialog;

    /**
     * Epoch milliseconds; used both for the on-screen text and for the formatted date in every
     * request.
     */
    Long date;
    /**
     * Starts as NO and is replaced in setClicklistener from the institute setting and afterwards
     * by the switch.
     */
    int sendSms = EGeneralStatus.NO.getCode();
    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * User ids of ticked students, sent as the absent list; kept in step with
     * selectedUserMappingList, which holds the same students for the confirmation dialog.
     */
    List<Integer> selectedStudents = new ArrayList<>();
    List<UserMapping> selectedUserMappingList = new ArrayList<>();

    /**
     * Read from the "selectedShift" intent extra, defaulting to 0 when absent.
     */
    int shiftNo;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init also calls selectedValue, so on first start the list is requested twice; on return
        // from another screen this refreshes it.
        selectedValue();
    }

    @AfterViews
    public void init()
    {
        lgAnalyticsTools.reportEvents(this,getString(R.string.pn_add_Attendance_msg));
        shiftNo = getIntent().getIntExtra("selectedShift",0);
        date= getIntent().getLongExtra("selectedDate",0);
        // A missing "selectedDate" extra reads as 0, so the screen falls back to the current time.
        if(date==0) {
            date = System.currentTimeMillis();
        }
        dateText.setText(LGDateUtils.formatDatePicker(date,"EEEE - MMM dd,yyyy"));

        setAttendanceButtonText();
        setupToolbar();
        setClicklistener();
        selectedValue();
    }

    private void setClicklistener()
    {
        sendSmsSwitch.setChecked(false);
        // The switch starts from the institute's auto-SMS-for-absentees setting; sendSms is set
        // here directly because the change listener is attached only afterwards and does not fire
        // for this setChecked.
        if (LGConstants.selectedInstituteData.getAuto_sms_absent() == EGeneralStatus.YES.getCode())
        {
            sendSms = EGeneralStatus.YES.getCode();
            sendSmsSwitch.setChecked(true);
        }

        changeDate.setOnClickListener(this);
        add_attendance_btn.setOnClickListener(this);
        // Each toggle keeps sendSms and the hint in step; the flag is read when the request is
        // built at confirm time.
        sendSmsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sendSms = EGeneralStatus.YES.getCode();
                sendSmsSwitch.setHint(getResources().getString(R.string.yes));
            } else {
                sendSms = EGeneralStatus.NO.getCode();
                sendSmsSwitch.setHint(getResources().getString(R.string.no));
            }
        });
    }

    void selectedValue()
    {
        LGSelectionUtils.setSelectedValue(this);
        // The request is built from the current date and shiftNo, so this must run again after
        // either changes.
        CommonApiCalls.listingShiftAttenanceUsers(setStudentListRequest(),this);
    }

    public void setStudentResponse(UserResponse userResponse)
    {
        // Only a failed response whose description equals "Attendance Already Added", ignoring
        // case, hides the list and button; any other response, failed or not, takes the else
        // branch.
        if (userResponse != null && !userResponse.isSuccess() && userResponse.getDescription().equalsIgnoreCase("Attendance Already Added")) {
            studentList.setVisibility(View.GONE);
            alreadyAddedText.setVisibility(View.VISIBLE);
            noStudent.setVisibility(View.GONE);
            add_attendance_btn.setVisibility(View.GONE);
        } else {
            alreadyAddedText.setVisibility(View.GONE);
            add_attendance_btn.setVisibility(View.VISIBLE);
            noStudent.setVisibility(View.GONE);
            studentList.setVisibility(View.VISIBLE);
            // The new list replaces the old one, so earlier ticks are dropped and the button text
            // resets to the all-present wording.
            selectedStudents.clear();
            selectedUserMappingList.clear();
            setAttendanceButtonText();
            // A null response reaches sortBy as a null list, which hides the list and shows the
            // no-student message.
            sortBy(userResponse != null ? userResponse.getData() : null);
        }
    }

    private void setAttendanceButtonText()
    {
        // An empty selection means nobody is absent, so the button offers to mark everyone
        // present.
        if(selectedStudents==null || selectedStudents.size()==0  ) {
            add_attendance_btn.setText("Mark All As Present");
        }else{
            add_attendance_btn.setText("Mark Attendance");
        }
    }

    /**
     * Asks for enabled student users of the selected grade, department, division and institute for
     * this shift and date.
     */
    public GetShiftAttendanceUser setStudentListRequest()
    {
        GetShiftAttendanceUser shiftAttendanceUser= new GetShiftAttendanceUser();
        shiftAttendanceUser.setGrade_id(LGConstants.selectedGradeData.getId());
        shiftAttendanceUser.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        shiftAttendanceUser.setInstitute_id(LGConstants.selectedInstituteData.getId());
        shiftAttendanceUser.setUser_status(EStatus.ENABLED.getCode());
        shiftAttendanceUser.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        shiftAttendanceUser.setDivision_id(LGConstants.selectedDivisionData.getId());
        shiftAttendanceUser.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        shiftAttendanceUser.setShift_no(shiftNo);
        // The pattern uses a 12-hour clock with an AM/PM marker, so the time of day in date is
        // sent too.
        shiftAttendanceUser.setAttendance_date(LGDateUtils.formatDatePicker(date,"yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG,shiftAttendanceUser.toString());
        return shiftAttendanceUser;
    }

    private AddShiftAttendance setAddAttendanceRequest()
    {
        Log.d(TAG,LGConstants.newActiveUser.toString());
        AddShiftAttendance addShiftAttendance = new AddShiftAttendance();
        // The ticked students are the absentees; an empty list records all students as present.
        addShiftAttendance.setAbsent_list(selectedStudents);
        addShiftAttendance.setSend_sms(sendSms);
        addShiftAttendance.setShift_no(shiftNo);
        addShiftAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addShiftAttendance.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        addShiftAttendance.setGrade_id(LGConstants.selectedGradeData.getId());
        addShiftAttendance.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addShiftAttendance.setDivision_id(LGConstants.selectedDivisionData.getId());
        addShiftAttendance.setAttendance_date(LGDateUtils.formatDatePicker(date,"yyyy-MM-dd hh:mm:ss a"));
        addShiftAttendance.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        Log.d(TAG,addShiftAttendance.toString());
        return addShiftAttendance;
    }

    void setupToolbar()
    {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_Attendance_msg));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once without asking, so any ticks not yet confirmed are lost.
        AddShiftAttendanceActivity.this.finish();
    }

    /**
     * Each key in the array is taken as a position in studentDatumList, and the boolean values are
     * not read; for keys 0 and 3 the lists get the user ids and mappings of items 0 and 3.
     */
    @Override
    public void SelectedStudents(SparseBooleanArray sparseBooleanArray, List<UserMapping> studentDatumList) {
        selectedStudents.clear();
        selectedUserMappingList.clear();

        for(int i = 0; i < sparseBooleanArray.size(); i++)
        {
            int key = sparseBooleanArray.keyAt(i);
            // With a null or empty list the method returns after clearing the selection, without
            // updating the button text.
            if ( studentDatumList == null || studentDatumList.isEmpty()) {
                return;
            }
            selectedStudents.add(studentDatumList.get(key).getUser_id());
            selectedUserMappingList.add(studentDatumList.get(key));
        }
        setAttendanceButtonText();
        Log.d(TAG, TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.add_attendance_btn:
                // Both actions need a connection; showConfirmation checks again on its own.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showConfirmation();
                break;
            case R.id.changeDate:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showDatePickerDialog();
                break;
        }
    }

    void showConfirmation()
    {
        if (!LGTools.checkInternetStatus()) {
            return;
        }
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Mark Attendance");
        View view = getLayoutInflater().inflate(R.layout.attendance_confirmation_screen, null);

        RecyclerView absenteesList = view.findViewById(R.id.absenteesList);
        TextView absenteesConfirmationText = view.findViewById(R.id.absenteesConfirmationText);
        TextView allPresent = view.findViewById(R.id.allPresent);
        Button cancelButton = view.findViewById(R.id.cancelButton);
        Button confirmButton = view.findViewById(R.id.confirmButton);
        alertDialog.setView(view);

        // No absentees shows the all-present message instead of a list.
        if ( selectedUserMappingList == null || selectedUserMappingList.isEmpty()) {
            allPresent.setVisibility(View.VISIBLE);
            absenteesConfirmationText.setVisibility(View.GONE);
            absenteesList.setVisibility(View.GONE);
        } else {
            allPresent.setVisibility(View.GONE);
            absenteesConfirmationText.setVisibility(View.VISIBLE);
            absenteesList.setVisibility(View.VISIBLE);
            setUserConformationList(absenteesList);
        }

        final AlertDialog dialog = alertDialog.create();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses the dialog and submits the request once.
                dialog.dismiss();
                // The request is built here, so it reflects the selection and SMS switch at the
                // moment of confirming.
                ShiftAttendanceApiCalls.addAttendance(setAddAttendanceRequest(),AddShiftAttendanceActivity.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void setUserConformationList(RecyclerView absenteesList)
    {
        absenteesList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        absenteesList.setLayoutManager(linearLayoutManager);
        UserAdapter userAdapter = new UserAdapter(this, selectedUserMappingList);
        absenteesList.setAdapter(userAdapter);
    }

    /**
     * The picker opens on today rather than on the stored date, and setMaxDate below blocks future
     * days.
     */
    public void showDatePickerDialog() {
        Calendar now = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this,this,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH)// Inital day selection
        );

        // set max date  in date picker
        Date date = new Date();
        // This local Date shadows the field, so the stored date is not changed here.
        datePickerDialog.getDatePicker().setMaxDate(date.getTime());
        datePickerDialog.show();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getInstance keeps the current time of day and only the day is replaced, so that time
        // shows up in the request's formatted date; month comes 0-based from the picker, matching
        // Calendar.MONTH.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, dayOfMonth);
        date = cal.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(date,"EEEE - MMM dd,yyyy"));
        // A new date needs its own list, since attendance may already exist for it.
        selectedValue();
    }

    private void setAdapter(List<UserMapping> studentDatumList)
    {
        studentList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        studentList.setLayoutManager(layoutManager);
        // A new adapter is made on each load and gets this activity, which implements
        // SelectedStudentsCaller.
        AttendanceUserAdapter attendanceUserAdapter = new AttendanceUserAdapter(this, studentDatumList);
        studentList.setAdapter(attendanceUserAdapter);
    }

    private void sortBy(List<UserMapping> studentDatumList)
    {
        // Null or empty data hides the list and submit button, so nothing can be submitted with no
        // students.
        if ( studentDatumList == null || studentDatumList.isEmpty()) {
            studentList.setVisibility(View.GONE);
            add_attendance_btn.setVisibility(View.GONE);
            noStudent.setVisibility(View.VISIBLE);
            return ;
        }
        // When the institute permission's joining-date sort is YES the list is ordered by
        // registration number, otherwise by name A to Z.
        if(LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort()== EGeneralStatus.YES
                .getCode())
            setAdapter(LGSortingUtils.sortingByRegistrationNo(studentDatumList));
        else
            setAdapter(LGSortingUtils.sortingByNameAToZ(studentDatumList));
    }

}
