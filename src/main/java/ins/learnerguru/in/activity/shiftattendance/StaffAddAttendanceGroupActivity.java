/*
 * Lists all enabled staff of the selected institute for one shift and date, grouped under
 * correspondent, principal, teaching and non-teaching headings, and submits that day's absentees.
 * init reads the date and shift from the intent, sets up the toolbar and the SMS switch, and
 * requests the staff list. The same request is sent again on every onResume and after a new date
 * is picked. setResponse takes the resulting response and shows each non-empty group in its own
 * RecyclerView, or shows the failure panel instead. The mark button sends the shared
 * LGConstants.attendanceUserList as the absent list, together with the sendSms choice, the date
 * and the shift.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.StudentListAdpter.AttendanceStudentListAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserCategory;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddStaffAttendance;
import ins.learnerguru.in.newpojo.request.GetAttendanceStaffUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserGroupByDesiginationData;
import ins.learnerguru.in.newpojo.response.UserGroupByDesiginationResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_add_shift_attendance_group_staff_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class StaffAddAttendanceGroupActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.correspondentHeading)
    TextView correspondentHeading;
    @ViewById(R.id.principalHeading)
    TextView principalHeading;
    @ViewById(R.id.teachingStaffHeading)
    TextView teachingStaffHeading;
    @ViewById(R.id.nonTeachingStaffHeading)
    TextView nonTeachingStaffHeading;

    @ViewById(R.id.correspondentLayout)
    LinearLayout correspondentLayout;
    @ViewById(R.id.principalLayout)
    LinearLayout principalLayout;
    @ViewById(R.id.teachingStaffLayout)
    LinearLayout teachingStaffLayout;
    @ViewById(R.id.nonTeachingStaffLayout)
    LinearLayout nonTeachingStaffLayout;

    @ViewById(R.id.correspondentList)
    RecyclerView correspondentList;
    @ViewById(R.id.principalList)
    RecyclerView principalList;
    @ViewById(R.id.teachingStaffList)
    RecyclerView teachingStaffList;
    @ViewById(R.id.nonTeachingStaffList)
    RecyclerView nonTeachingStaffList;

    @ViewById(R.id.add_attendance_btn)
    Button add_attendance_btn;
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

    @ViewById(R.id.sendSmsLayout)
    RelativeLayout sendSmsLayout;
    @ViewById(R.id.sendSmsSwitch)
    Switch sendSmsSwitch;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    DatePickerDialog datePickerDialog;
    // Selected day in epoch milliseconds. It is set in init and replaced by onDateSet, and both
    // requests format it.
    Long date;
    // Shift number from the intent extra, 0 when the extra is absent. It is sent with both the
    // listing request and the add request.
    int shiftNo;
    static final String TAG = StaffAddAttendanceGroupActivity.class.getName();
    // Code sent as send_sms. It starts at NO, follows the institute's auto-SMS setting in
    // setClicklistener, and then tracks the switch.
    int sendSms = EGeneralStatus.NO.getCode();

    // Runs once the annotated views are bound, so every @ViewById field is usable here.
    @AfterViews
    public void init() {

        lgAnalyticsTools.reportEvents(this, getString(R.string.user));

        // A missing or zero selectedDate extra falls back to the current time; for example,
        // launching with no extras lists and marks today.
        date = getIntent().getLongExtra("selectedDate", 0);
        if (date == 0) {
            date = System.currentTimeMillis();
        }

        shiftNo = getIntent().getIntExtra("selectedShift", 0);
        // Each marking starts with no absentees ticked.
        LGConstants.attendanceUserList.clear();

        // This text is replaced two calls later by setAttendanceButtonText, so the button ends up
        // showing Mark Attendance.
        add_attendance_btn.setText("Add Staff Attendance");

        // The header uses the long weekday form here, while onDateSet later writes the dd-MM-yyyy
        // form.
        dateText.setText(LGDateUtils.formatDatePicker(date, "EEEE - MMM dd,yyyy"));

        setupToolbar();

        setAttendanceButtonText();

        selectedValue();

        setClicklistener();
    }

    // Passes the request and this activity to the listing call. setResponse is the public method
    // that takes the resulting UserGroupByDesiginationResponse.
    private void selectedValue() {
        CommonApiCalls.listingShiftAttenanceStaff(getUserRequest(), this);
    }

    private void setClicklistener() {
        // The switch is set before the listener is attached, so these initial setChecked calls do
        // not run it. Both the switch and sendSms start at YES only when the institute's
        // auto_sms_absent equals the YES code.
        sendSmsSwitch.setChecked(false);
        if (LGConstants.selectedInstituteData.getAuto_sms_absent() == EGeneralStatus.YES.getCode()) {
            sendSms = EGeneralStatus.YES.getCode();
            sendSmsSwitch.setChecked(true);
        }
        changeDate.setOnClickListener(this);
        add_attendance_btn.setOnClickListener(this);
        // Keeps sendSms in step with the switch and shows yes or no as the switch hint.
        sendSmsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean onOff) {
                if (onOff) {
                    sendSms = EGeneralStatus.YES.getCode();
                    sendSmsSwitch.setHint(getResources().getString(R.string.yes));
                } else {
                    sendSms = EGeneralStatus.NO.getCode();
                    sendSmsSwitch.setHint(getResources().getString(R.string.no));
                }
            }
        });
    }

    // Grade, department and division ids are sent as 0. The request filters by institute, enabled
    // status, the staff user types, shift and date, and names the active user as the fetcher.
    public GetAttendanceStaffUser getUserRequest() {
        GetAttendanceStaffUser getAttendanceStaffUser = new GetAttendanceStaffUser();
        getAttendanceStaffUser.setGrade_id(0);
        getAttendanceStaffUser.setDepartment_id(0);
        getAttendanceStaffUser.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getAttendanceStaffUser.setUser_status(EStatus.ENABLED.getCode());
        getAttendanceStaffUser.setUser_type_id_list(getUserList());
        getAttendanceStaffUser.setDivision_id(0);
        getAttendanceStaffUser.setShift_no(shiftNo);
        getAttendanceStaffUser.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        // Uses a 12-hour clock with an AM/PM marker, the same format as the add request, so both
        // calls describe the same moment.
        getAttendanceStaffUser.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, getAttendanceStaffUser.toString());

        return getAttendanceStaffUser;
    }

    // Must hold the same user types as the list in setAddAttendanceRequest. If one list changes,
    // the other must change too, or the listed and submitted staff sets will differ.
    private List<Integer> getUserList() {
        List<Integer> integerList = new ArrayList<>();
        integerList.add(EUserType.USER_TYPE_MANAGER.getCode());
        integerList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        integerList.add(EUserType.USER_TYPE_STAFF.getCode());
        integerList.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        integerList.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        integerList.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        integerList.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        return integerList;
    }

    private void setAttendanceButtonText() {
        add_attendance_btn.setText("Mark Attendance");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list again each time the activity resumes, including right after the first
        // init.
        selectedValue();
    }

    private AddStaffAttendance setAddAttendanceRequest() {
        List<Integer> userList = new ArrayList<>();
        userList.add(EUserType.USER_TYPE_MANAGER.getCode());
        userList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        userList.add(EUserType.USER_TYPE_STAFF.getCode());
        userList.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        userList.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        userList.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        userList.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        Log.d(TAG, LGConstants.newActiveUser.toString());
        AddStaffAttendance addAttendanceStaff = new AddStaffAttendance();
        // The absent list is the static LGConstants.attendanceUserList, emptied in init and filled
        // by the adapter's ticks.
        addAttendanceStaff.setAbsent_list(LGConstants.attendanceUserList);
        addAttendanceStaff.setSend_sms(sendSms);
        addAttendanceStaff.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addAttendanceStaff.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addAttendanceStaff.setAttendance_date(LGDateUtils.formatDatePicker(date, "yyyy-MM-dd hh:mm:ss a"));
        addAttendanceStaff.setUser_type_id_list(userList);
        addAttendanceStaff.setShift_no(shiftNo);
        Log.d(TAG, addAttendanceStaff.toString());

        return addAttendanceStaff;
    }

    void setupToolbar() {
        // getSupportActionBar is non-null on the next lines because the toolbar was installed
        // here. The blank title leaves the custom title TextView as the only title shown.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle.setText("" + getString(R.string.staff));

        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeDate:
                // With no connection the tap does nothing; the date picker and the add call are
                // both gated this way.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showDatePickerDialog();
                break;
            case R.id.add_attendance_btn:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                ShiftAttendanceApiCalls.addStaffShiftAttendance(setAddAttendanceRequest(), this);
                break;
        }

    }

    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date, not the current selection, and setMaxDate blocks
        // future days.
        datePickerDialog = new DatePickerDialog(this, StaffAddAttendanceGroupActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are replaced, so the stored milliseconds keep the current time
        // of day. DatePicker months are 0-based, and Calendar expects the same.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        date = calendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(date, "dd-MM-yyyy"));

        // A new date changes the request, so the staff list is fetched again.
        selectedValue();
    }

    public void setResponse(UserGroupByDesiginationResponse userGroupByDesiginationResponse) {
        if (userGroupByDesiginationResponse != null && userGroupByDesiginationResponse.getData() != null && !userGroupByDesiginationResponse.getData().isEmpty() && !"Attendance Already Added".equalsIgnoreCase(userGroupByDesiginationResponse.getDescription())) {
            // Only the first data entry is used. Each of its four groups is shown when non-null
            // and non-empty, and hidden otherwise.
            UserGroupByDesiginationData userGroupByDesiginationData = userGroupByDesiginationResponse.getData().get(0);
            failure.setVisibility(View.GONE);
            add_attendance_btn.setVisibility(View.VISIBLE);
            sendSmsLayout.setVisibility(View.VISIBLE);
            if (userGroupByDesiginationData.getCorrespondent() != null && !userGroupByDesiginationData.getCorrespondent().isEmpty()) {
                correspondentHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.CORRESPONDENT.getCode()));
                correspondentLayout.setVisibility(View.VISIBLE);
                setAdapter(userGroupByDesiginationData.getCorrespondent(), correspondentList);
            } else {
                correspondentLayout.setVisibility(View.GONE);
            }

            if (userGroupByDesiginationData.getPrincipal() != null && !userGroupByDesiginationData.getPrincipal().isEmpty()) {
                principalLayout.setVisibility(View.VISIBLE);
                principalHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.PRINCIPAL.getCode()));
                setAdapter(userGroupByDesiginationData.getPrincipal(), principalList);
            } else {
                principalLayout.setVisibility(View.GONE);
            }

            if (userGroupByDesiginationData.getTeaching_staff() != null && !userGroupByDesiginationData.getTeaching_staff().isEmpty()) {
                teachingStaffHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.TEACHING_STAFF.getCode()));
                teachingStaffLayout.setVisibility(View.VISIBLE);
                setAdapter(userGroupByDesiginationData.getTeaching_staff(), teachingStaffList);
            } else {
                teachingStaffLayout.setVisibility(View.GONE);
            }

            if (userGroupByDesiginationData.getNon_teaching_staff() != null && !userGroupByDesiginationData.getNon_teaching_staff().isEmpty()) {
                nonTeachingStaffHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.NON_TEACHING_STAFF.getCode()));
                nonTeachingStaffLayout.setVisibility(View.VISIBLE);
                setAdapter(userGroupByDesiginationData.getNon_teaching_staff(), nonTeachingStaffList);
            } else {
                nonTeachingStaffLayout.setVisibility(View.GONE);
            }
        } else {
            // This branch hides the mark button and the SMS row, so nothing can be submitted while
            // the already-added message is shown.
            failure.setVisibility(View.VISIBLE);
            add_attendance_btn.setVisibility(View.GONE);
            sendSmsLayout.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, "Attendance Already Added", R.drawable.security_icon, this);
        }
    }

    private void setAdapter(List<UserMapping> userMapping, RecyclerView studentAttendanceList) {
        // Each call installs a new layout manager and adapter, so a refetch replaces the whole
        // group list rather than updating it.
        studentAttendanceList.setHasFixedSize(true);
        studentAttendanceList.setLayoutManager(new LinearLayoutManager(this));
        AttendanceStudentListAdapter attendanceListAdapter = new AttendanceStudentListAdapter(this, userMapping);

        studentAttendanceList.setAdapter(attendanceListAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back just finishes this activity, and the toolbar up arrow goes the same way through
        // onOptionsItemSelected.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow logs an analytics event and then behaves like back. Other menu items go to
        // the parent.
        if (itemId == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
