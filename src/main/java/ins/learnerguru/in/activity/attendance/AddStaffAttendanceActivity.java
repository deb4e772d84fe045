/*
 * Screen for recording one day's staff attendance. It loads staff of seven user types for the
 * chosen date, collects those ticked as absent through the SelectedStudents callback, and sends
 * them with an SMS flag after the user confirms in a dialog. The field date drives both requests,
 * so picking a new date reloads the list through selectedValue. Selected ids and their UserMapping
 * rows are kept in two parallel lists that are cleared and rebuilt together on every callback.
 * Institute, grade, department, division and user all come from static state in LGConstants, which
 * must be filled before this screen opens.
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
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
import ins.learnerguru.in.newpojo.request.AddStaffAttendance;
import ins.learnerguru.in.newpojo.request.GetAttendanceStaffUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_staff_attendance)
@Fullscreen
public class AddStaffAttendanceActivity extends BaseActivity implements View.OnClickListener,SelectedStudentsCaller, DatePickerDialog.OnDateSetListener {
    /**
     * Attendance day as epoch milliseconds; taken from the selectedDate extra, or the current time
     * when that extra is missing or 0, and replaced by onDateSet.
     */
    Long date;
    /**
     * User ids of the staff marked absent; sent as the absent list, so an empty list means nobody
     * is absent.
     */
    List<Integer> selectedStaff = new ArrayList<>();
    /**
     * UserMapping rows in the same order as selectedStaff, shown in the confirmation dialog.
     */
    List<UserMapping> selectedUserMappingList = new ArrayList<>();
    private static final String TAG = AddStaffAttendanceActivity.class.getName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.sendSmsSwitch)
    Switch sendSmsSwitch;
    @ViewById(R.id.studentList)
    RecyclerView studentList;
    @ViewById(R.id.add_attendance_btn)
    Button add_attendance_btn;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * SMS flag sent with the attendance, holding an EGeneralStatus code; starts at NO and is
     * raised by the institute's auto-SMS setting or by the switch.
     */
    int sendSms = EGeneralStatus.NO.getCode();
    DatePickerDialog datePickerDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // On first start this runs after init, which has already requested the list once, so the
        // list is requested twice.
        super.onResume();
        selectedValue();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_Attendance_msg));
        // 0 is the default when the extra is absent, so a launch without it falls through to the
        // current time.
        date = getIntent().getLongExtra("selectedDate",0);
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        add_attendance_btn.setText("Add Staff Attendance");
        // Long weekday form here; onDateSet later shows the shorter dd-MM-yyyy form.
        dateText.setText(LGDateUtils.formatDatePicker(date, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        // No selection exists yet, so this replaces the text set just above with Mark All As
        // Present.
        setAttendanceButtonText();
        setClicklistener();
        selectedValue();
    }

    private void setClicklistener() {
        // Unchecked by default and switched on only when the institute has auto SMS for absentees
        // enabled. This runs before the listener is attached, so this initial state does not set
        // the hint.
        sendSmsSwitch.setChecked(false);
        if (LGConstants.selectedInstituteData.getAuto_sms_absent() == EGeneralStatus.YES.getCode()) {
            sendSms = EGeneralStatus.YES.getCode();
            sendSmsSwitch.setChecked(true);
        }

        changeDate.setOnClickListener(this);
        add_attendance_btn.setOnClickListener(this);
        // Keeps sendSms in step with the switch and shows yes or no as its hint.
        sendSmsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sendSms = EGeneralStatus.YES.getCode();
                    sendSmsSwitch.setHint(getResources().getString(R.string.yes));
                } else {
                    sendSms = EGeneralStatus.NO.getCode();
                    sendSmsSwitch.setHint(getResources().getString(R.string.no));
                }
            }
        });

    }

    /**
     * Requests the staff list for the current date, passing this activity, which implements
     * SelectedStudentsCaller.
     */
    void selectedValue() {
        // The reloaded list shows no ticks, so the absent selections of the old list are dropped.
        selectedStaff.clear();
        selectedUserMappingList.clear();
        setAttendanceButtonText();
        CommonApiCalls.listingAttenanceStaff(setStaffListRequest(), AddStaffAttendanceActivity.this);
    }

    /**
     * Builds the list request: the seven staff user types, enabled users only, scoped by the
     * selected institute, grade, department and division and fetched for the active user, with the
     * date on a 12-hour clock plus an AM/PM marker.
     */
    public GetAttendanceStaffUser setStaffListRequest() {
        GetAttendanceStaffUser staffList = new GetAttendanceStaffUser();
        List<Integer> userTypeIdList = new ArrayList<>();
        userTypeIdList.add(EUserType.USER_TYPE_MANAGER.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_STAFF.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        staffList.setGrade_id(LGConstants.selectedGradeData.getId());
        staffList.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        staffList.setInstitute_id(LGConstants.selectedInstituteData.getId());
        staffList.setUser_status(EStatus.ENABLED.getCode());
        staffList.setUser_type_id_list(userTypeIdList);
        staffList.setDivision_id(LGConstants.selectedDivisionData.getId());
        staffList.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        staffList.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, staffList.toString());
        return staffList;
    }

    /**
     * Builds the save request from the current absent ids, SMS flag and date, using the same seven
     * user types as the list request.
     */
    private AddStaffAttendance setAddAttendanceRequest() {
        AddStaffAttendance addAttendance = new AddStaffAttendance();
        List<Integer> userTypeIdList = new ArrayList<>();
        userTypeIdList.add(EUserType.USER_TYPE_MANAGER.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_STAFF.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_ASSISTANT.getCode());

        Log.d(TAG, LGConstants.newActiveUser.toString());
        addAttendance.setAbsent_list(selectedStaff);
        addAttendance.setSend_sms(sendSms);
        addAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addAttendance.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addAttendance.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        addAttendance.setUser_type_id_list(userTypeIdList);
        Log.d(TAG, addAttendance.toString());
        return addAttendance;
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        // The toolbar was just set as the action bar, so getSupportActionBar returns it here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_Attendance_msg));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back and the home arrow both just close this screen.
        finish();
    }

    @Override
    public void SelectedStudents(SparseBooleanArray checkedItems, List<UserMapping> userMappingList) {
        selectedStaff.clear();
        selectedUserMappingList.clear();
        for (int i = 0; i < checkedItems.size(); i++) {
            int key = checkedItems.keyAt(i);
            if (userMappingList == null || userMappingList.isEmpty()) {
                return;
            }
            selectedStaff.add(userMappingList.get(key).getUser_id());
            selectedUserMappingList.add(userMappingList.get(key));
        }
        setAttendanceButtonText();
        Log.d(TAG, TAG);
    }

    private void setAttendanceButtonText() {
        // With nobody selected, confirming sends an empty absent list, so the label reads Mark All
        // As Present.
        if (selectedStaff == null || selectedStaff.size() == 0) {
            add_attendance_btn.setText("Mark All As Present");
        } else {
            add_attendance_btn.setText("Mark Attendance");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeDate:
                // Both actions need the network; when offline the click is dropped.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showDatePickerDialog();
                break;
            case R.id.add_attendance_btn:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showConfirmation();
                break;
        }
    }

    void showConfirmation() {
        // Repeats the connectivity check so callers other than onClick also stop when offline.
        if (!LGTools.checkInternetStatus()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Mark Attendance");
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the dialog supplies the container.
        View v = inflater.inflate(R.layout.attendance_confirmation_screen, null);
        RecyclerView absenteesList = v.findViewById(R.id.absenteesList);
        TextView absenteesConfirmationText = v.findViewById(R.id.absenteesConfirmationText);
        TextView allPresent = v.findViewById(R.id.allPresent);
        Button cancelButton = v.findViewById(R.id.cancelButton);
        Button confirmButton = v.findViewById(R.id.confirmButton);
        builder.setView(v);

        // Shows the absentee list when any staff are selected, otherwise the all-present message.
        if (selectedUserMappingList != null && !selectedUserMappingList.isEmpty()) {
            allPresent.setVisibility(View.GONE);
            absenteesConfirmationText.setVisibility(View.VISIBLE);
            absenteesList.setVisibility(View.VISIBLE);
            setUserConformationList(absenteesList);
        } else {
            allPresent.setVisibility(View.VISIBLE);
            absenteesConfirmationText.setVisibility(View.GONE);
            absenteesList.setVisibility(View.GONE);
        }
        AlertDialog dialog = builder.create();
        // The request is built at tap time, so it uses the selection and SMS flag as they are
        // then; the dialog closes so the request is sent once.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                AttendanceApiCalls.addStaffAttendance(setAddAttendanceRequest(), AddStaffAttendanceActivity.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void setUserConformationList(RecyclerView list) {
        // The adapter reads selectedUserMappingList itself.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new UserAdapter(this, selectedUserMappingList));
    }

    public void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        // The picker always opens on today rather than on the stored date, and the max date blocks
        // future days.
        datePickerDialog = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from now and replaces only year, month and day, so the stored time keeps the
        // current time of day; picking the 5th at 14:30 gives the 5th at 14:30.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        date = calendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(date, "dd-MM-yyyy"));
        // Reloads the staff list for the new date; selectedValue drops the absent selections.
        selectedValue();
    }
}
