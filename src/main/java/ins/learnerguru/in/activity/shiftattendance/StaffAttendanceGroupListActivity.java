/*
 * Shows one date's staff attendance for one shift, split into correspondent, principal,
 * teaching-staff and non-teaching-staff sections, each in its own RecyclerView. init() sets the
 * date to now, builds two shift tabs, selects the first and asks for the list. Tab selection, a
 * picked date, onResume and a successful update response each repeat the request. Every repeat
 * uses the current publishedTime and shiftNo. The reply goes to setResponse, which fills the
 * sections or shows the failure view and decides whether the add button shows. The button opens
 * StaffAddAttendanceGroupActivity_ with the chosen date and shift as extras.
 */
package ins.learnerguru.in.activity.shiftattendance;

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
import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.shiftattendance.attendance.ShiftAttendanceAdapter;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EShiftAttendance;
import ins.learnerguru.in.enums.EUserCategory;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetStaffAttendance;
import ins.learnerguru.in.newpojo.response.GetAttendanceData;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.StaffAttendanceData;
import ins.learnerguru.in.newpojo.response.StaffAttendanceGroupResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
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

@EActivity(R.layout.activity_attendance_group_staff_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class StaffAttendanceGroupListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    // Used as the log tag when the outgoing request is printed in getDiary.
    static final String TAG = StaffAttendanceGroupListActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.correspondentLayout)
    LinearLayout correspondentLayout;

    @ViewById(R.id.correspondentHeading)
    TextView correspondentHeading;

    @ViewById(R.id.correspondentList)
    RecyclerView correspondentList;

    @ViewById(R.id.principalLayout)
    LinearLayout principalLayout;

    @ViewById(R.id.principalHeading)
    TextView principalHeading;

    @ViewById(R.id.principalList)
    RecyclerView principalList;

    @ViewById(R.id.teachingStaffLayout)
    LinearLayout teachingStaffLayout;

    @ViewById(R.id.teachingStaffHeading)
    TextView teachingStaffHeading;

    @ViewById(R.id.teachingStaffList)
    RecyclerView teachingStaffList;

    @ViewById(R.id.nonTeachingStaffLayout)
    LinearLayout nonTeachingStaffLayout;

    @ViewById(R.id.nonTeachingStaffHeading)
    TextView nonTeachingStaffHeading;

    @ViewById(R.id.nonTeachingStaffList)
    RecyclerView nonTeachingStaffList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    // Its visibility is decided in setResponse, partly through setPermission.
    @ViewById(R.id.addAttendance)
    FloatingActionButton addAttendance;

    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;

    @ViewById(R.id.dateText)
    TextView dateText;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.userLayout)
    LinearLayout userLayout;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    ///////////////////////////////////////////////////////////////////////////
    // Variables
    ///////////////////////////////////////////////////////////////////////////

    private long publishedTime;
    // Holds the shift code sent with each request; it stays 0 until setTabFunction maps a tab
    // position to a shift code.
    int shiftNo=0;

    ///////////////////////////////////////////////////////////////////////////
    // Init
    ///////////////////////////////////////////////////////////////////////////
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.staff_attendance));
        // The full current timestamp, time of day included, becomes the attendance date until the
        // user picks another day.
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        addAttendance.setOnClickListener(this);
        creatingTabs();
        selectedTabs();
        // Selecting or reselecting goes through the listener added just above, so setTabFunction
        // sets shiftNo to the forenoon code before the request below.
        TabLayout.Tab firstTab = tablayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
        callApi();
    }

    private void callApi() {
        // A new request object is built from the current date and shift on every call; passing
        // this activity lets the call report back to it.
        ShiftAttendanceApiCalls.groupShiftAttendanceStaffUserList(getDiary(),StaffAttendanceGroupListActivity.this);
    }

    private void creatingTabs() {
        // Tab order matters: index 0 is forenoon and index 1 is afternoon, the positions
        // setTabFunction maps back to shift codes.
        tablayout.addTab(tablayout.newTab().setText(EShiftAttendance.getDescriptiveName(EShiftAttendance.FORENOON.getCode())));
        tablayout.addTab(tablayout.newTab().setText(EShiftAttendance.getDescriptiveName(EShiftAttendance.AFTERNOON.getCode())));
    }

    private void selectedTabs() {
        // Only selection and reselection reload; unselecting a tab does nothing because the newly
        // selected tab triggers its own reload.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction();
            }
        });
    }

    void setTabFunction() {
        // A position other than 0 or 1, such as -1 when no tab is selected, leaves shiftNo
        // unchanged.
        switch (tablayout.getSelectedTabPosition()) {
            case 0:
                shiftNo = EShiftAttendance.FORENOON.getCode();
                break;
            case 1:
                shiftNo = EShiftAttendance.AFTERNOON.getCode();
                break;
        }
        // The user section is hidden while the new shift loads; setResponse shows it again only if
        // some group has entries.
        userLayout.setVisibility(View.GONE);
        callApi();
    }

    private void setPermission() {
        // Needs LGConstants.newActiveUser set; the user's ADD_STAFF_ATTENDANCE permission alone
        // decides whether the button shows.
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_STAFF_ATTENDANCE.getCode()))
            addAttendance.show();
        else
            addAttendance.hide();
    }

    // Builds the list request: the seven staff user-type codes, the selected date and shift, and a
    // user status of YES. It also adds the department, grade, division and institute ids, read
    // from the LGConstants selections, which must all be non-null here.
    private GetStaffAttendance getDiary() {
        List<Integer> user_type_id = new ArrayList<>();
        user_type_id.add(EUserType.USER_TYPE_MANAGER.getCode());
        user_type_id.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        user_type_id.add(EUserType.USER_TYPE_STAFF.getCode());
        user_type_id.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        user_type_id.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        user_type_id.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        user_type_id.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        GetStaffAttendance getStaffAttendance = new GetStaffAttendance();
        getStaffAttendance.setAttendance_date(publishedTime);
        getStaffAttendance.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getStaffAttendance.setGrade_id(LGConstants.selectedGradeData.getId());
        getStaffAttendance.setDivision_id(LGConstants.selectedDivisionData.getId());
        getStaffAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getStaffAttendance.setUser_type_id_list(user_type_id);
        getStaffAttendance.setShift_no(shiftNo);
        getStaffAttendance.setUser_status(EGeneralStatus.YES.getCode());
        Log.d(TAG,getStaffAttendance.toString());
        return getStaffAttendance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add screen, so new
        // entries appear without a manual refresh.
        callApi();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.staff_attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setUpdateAttandanceResponse(LGResponse response) {
        // A null response or one without success shows a toast and keeps the current list; success
        // reloads it.
        if (response != null && response.isSuccess()) {
            callApi();
        } else {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
        }
    }

    public void setResponse(StaffAttendanceGroupResponse staffAttendanceGroupResponse) {
        // The failure view shows for a null response, null data or an empty data list.
        if (staffAttendanceGroupResponse == null || staffAttendanceGroupResponse.getData() == null || staffAttendanceGroupResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            // setPermission() runs after this show(), so the permission check decides the
            // button's final visibility.
            addAttendance.show();
            setPermission();
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_attendance_available), R.drawable.security_icon, this);
        } else {
            // Only the first element of the data list is used; any further elements are ignored.
            StaffAttendanceData staffAttendanceData = staffAttendanceGroupResponse.getData().get(0);
            // Attendance already present in any group hides the add button and shows the user
            // section; otherwise the permission check decides the button and the failure view is
            // shown.
            if (showFab(staffAttendanceGroupResponse)) {
                addAttendance.hide();
                failure.setVisibility(View.GONE);
                userLayout.setVisibility(View.VISIBLE);
            } else {
                setPermission();
                userLayout.setVisibility(View.GONE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_attendance_available), R.drawable.security_icon, this);
                failure.setVisibility(View.VISIBLE);
            }
            // Each section shows only when its list is non-null and non-empty; for example three
            // teaching-staff entries and nothing else leave only the teaching section visible, and
            // the other three are hidden.
            if(staffAttendanceData.getCorrespondent()!=null && !staffAttendanceData.getCorrespondent().isEmpty()){
                correspondentHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.CORRESPONDENT.getCode()));
                correspondentLayout.setVisibility(View.VISIBLE);
                setAdapter(staffAttendanceData.getCorrespondent(),correspondentList);
            }else {
                correspondentLayout.setVisibility(View.GONE);
            }
            if(staffAttendanceData.getPrincipal()!=null && !staffAttendanceData.getPrincipal().isEmpty()){
                principalLayout.setVisibility(View.VISIBLE);
                principalHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.PRINCIPAL.getCode()));
                setAdapter(staffAttendanceData.getPrincipal(),principalList);
            }else {
                principalLayout.setVisibility(View.GONE);
            }
            if(staffAttendanceData.getTeaching_staff()!=null && !staffAttendanceData.getTeaching_staff().isEmpty()){
                teachingStaffHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.TEACHING_STAFF.getCode()));
                teachingStaffLayout.setVisibility(View.VISIBLE);
                setAdapter(staffAttendanceData.getTeaching_staff(),teachingStaffList);
            }else {
                teachingStaffLayout.setVisibility(View.GONE);
            }
            if(staffAttendanceData.getNon_teaching_staff()!=null && !staffAttendanceData.getNon_teaching_staff().isEmpty()){
                nonTeachingStaffHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.NON_TEACHING_STAFF.getCode()));
                nonTeachingStaffLayout.setVisibility(View.VISIBLE);
                setAdapter(staffAttendanceData.getNon_teaching_staff(),nonTeachingStaffList);
            }else {
                nonTeachingStaffLayout.setVisibility(View.GONE);
            }
        }

    }

    // Checks the four groups in a fixed order and returns true at the first non-empty one, or
    // false when all four are null or empty. Its caller has already checked that the data list is
    // non-null and non-empty, so get(0) cannot fail.
    private boolean showFab(StaffAttendanceGroupResponse staffAttendanceGroupResponse) {
        List<StaffAttendanceData> getAttendanceData = staffAttendanceGroupResponse.getData();
        StaffAttendanceData data = getAttendanceData.get(0);
        if (data.getCorrespondent() != null && !data.getCorrespondent().isEmpty()){
            return true;
        }
        if (data.getPrincipal() != null && !data.getPrincipal().isEmpty()){
            return true;
        }
        if (data.getTeaching_staff() != null && !data.getTeaching_staff().isEmpty()){
            return true;
        }
        if (data.getNon_teaching_staff() != null && !data.getNon_teaching_staff().isEmpty()){
            return true;
        }
        return false;
    }

    private void setAdapter(List<GetAttendanceData> data,RecyclerView recyclerView) {
        // A new layout manager and adapter are set on each response, replacing whatever the list
        // showed for the previous date or shift.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShiftAttendanceAdapter mAdapter = new ShiftAttendanceAdapter(this, data);
        recyclerView.setAdapter(mAdapter);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Click Listener
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addAttendance:
                Intent intent = new Intent(this, StaffAddAttendanceGroupActivity_.class);
                // The date goes as epoch milliseconds and the shift as its code, under these two
                // keys.
                intent.putExtra("selectedDate", publishedTime);
                intent.putExtra("selectedShift", shiftNo);
                startActivity(intent);
                break;
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of taking the default back handling.
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Menu Item
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow reports an analytics event and then closes the screen
                // through onBackPressed.
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Date Picker
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Only year, month and day are replaced on a Calendar for now, so the time of day at the
        // moment of picking is kept; the month is zero-based, as DatePicker passes it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        publishedTime = calendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // Reloads for the new date; the selected shift stays as it was.
        callApi();
    }

    public void showDatePickerDialog() {
        // The dialog always opens on today's date, not on the date currently shown.
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, yy, mm, dd);
        // Capping the picker at the current time stops future dates from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }
}
