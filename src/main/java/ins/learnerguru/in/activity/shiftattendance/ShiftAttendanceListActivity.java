/*
 * Shows student attendance records for one date and one shift, picked with a date picker and two
 * tabs (forenoon and afternoon). Data loads only when a tab is selected or reselected. A date
 * change, a return to the screen and a successful update all select the first tab to force a
 * reload. Each load maps the tab position to a shift code and builds a request from the chosen
 * date, that shift and the globally selected institute, department, grade and division. It passes
 * the request and this activity to ShiftAttendanceApiCalls.getAttendance. setResponse then either
 * fills the sorted list or shows an empty-state panel, plus an add button for users allowed to add
 * attendance.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.AlertDialog;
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
import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.shiftattendance.attendance.ShiftAttendanceAdapter;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EShiftAttendance;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetShiftAttendance;
import ins.learnerguru.in.newpojo.response.GetAttendanceData;
import ins.learnerguru.in.newpojo.response.GetAttendanceResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSortingUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_shift_attendance_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class ShiftAttendanceListActivity extends BaseActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    static final String TAG = ShiftAttendanceListActivity.class.getCanonicalName();
    @Bean
    AnalyticsTools lgAnalyticsTools;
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
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    @ViewById(R.id.addAttendance)
    FloatingActionButton addAttendance;
    @ViewById(R.id.dateText)
    TextView dateText;

    // Epoch milliseconds of the date whose attendance is shown and sent as the request's
    // attendance date. init sets it to the current time and onDateSet replaces it, keeping the
    // time of day.
    private long publishedTime;
    // Shift code sent with each request. setTabFunction sets it from the selected tab before every
    // load, so the 0 default shows only if no tab position matches.
    int shiftNo = 0;

    // Order matters here. The tab listener is attached only after both tabs exist, so TabLayout's
    // automatic selection of the first added tab does not fetch anything. The explicit select of
    // tab 0 then reaches onTabReselected and performs the first load.
    @AfterViews
    public void init() {
        LGSelectionUtils.setSelectedValue(this);
        lgAnalyticsTools.reportEvents(this, getString(R.string.student_attendance));
        publishedTime = System.currentTimeMillis();

        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));

        setupToolbar();
        changeDate.setOnClickListener(this);
        addAttendance.setOnClickListener(this);

        // Stays hidden until a response shows there is no attendance yet and the user may add it.
        addAttendance.hide();

        creatingTabs();
        selectedTabs();

        TabLayout.Tab currenttab = tablayout.getTabAt(0);
        if (currenttab != null) {
            currenttab.select();
        }


    }

    // Keep these two tabs in this order, since setTabFunction maps position 0 to the forenoon code
    // and position 1 to the afternoon code.
    private void creatingTabs() {


        tablayout.addTab(tablayout.newTab().setText(EShiftAttendance.getDescriptiveName(EShiftAttendance.FORENOON.getCode()))); //0
        tablayout.addTab(tablayout.newTab().setText(EShiftAttendance.getDescriptiveName(EShiftAttendance.AFTERNOON.getCode()))); //1

    }

    private void selectedTabs() {

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                setTabFunction();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselection also reloads, which lets other methods refresh the data by selecting tab
            // 0 while it is already selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction();
            }
        });

    }

    // Derives the shift from the selected position and starts a fetch. A position outside 0 and 1,
    // such as -1 when nothing is selected, keeps the previous shiftNo. The list stays hidden until
    // setResponse decides what to show.
    void setTabFunction() {

        int index = tablayout.getSelectedTabPosition();
        switch (index) {
            case 0:
                shiftNo = EShiftAttendance.FORENOON.getCode();
                break;
            case 1:
                shiftNo = EShiftAttendance.AFTERNOON.getCode();
                break;
        }
        attendanceList.setVisibility(View.GONE);
        ShiftAttendanceApiCalls.getAttendance(getDiary(), this);
    }

    // Has the final say on the add button after setResponse has shown it: the button stays visible
    // only when the active user holds ADD_ATTENDANCE.
    private void setPermission() {
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_ATTENDANCE.getCode())) {
            addAttendance.show();
        } else {
            addAttendance.hide();
        }
    }


    // Builds the fetch request from publishedTime, shiftNo and the selections held in LGConstants,
    // always for the student user type. Those selected department, grade, division and institute
    // objects must be set before any tab is selected, or getId is called on null.
    private GetShiftAttendance getDiary() {
        GetShiftAttendance data = new GetShiftAttendance();
        data.setAttendance_date(publishedTime);
        data.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        data.setGrade_id(LGConstants.selectedGradeData.getId());
        data.setDivision_id(LGConstants.selectedDivisionData.getId());
        data.setInstitute_id(LGConstants.selectedInstituteData.getId());
        data.setUser_type_id(EUserType.USER_TYPE_STUDENT.getCode());
        data.setShift_no(shiftNo);
        Log.d(TAG, data.toString());
        return data;
    }


    // Selecting tab 0 here reloads the list each time the screen comes back to the front, such as
    // after the add-attendance screen closes. It also switches the view back to the forenoon tab.
    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        TabLayout.Tab currenttab = tablayout.getTabAt(0);
        if (currenttab != null) {
            currenttab.select();
        }
    }


    void setupToolbar() {

        // The action bar title is blanked so that only the custom title view shows the screen
        // name.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.student_attendance));

        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    // On success, selects tab 0 to reload. A null or unsuccessful response only shows a toast and
    // leaves the list as it is.
    public void setUpdateAttandanceResponse(LGResponse response) {
        if (response != null && response.isSuccess()) {
            TabLayout.Tab currenttab = tablayout.getTabAt(0);
            if (currenttab != null) {
                currenttab.select();
            }
        } else {
            LGTools.showToast(getResources().getString(R.string.unable_proceed));
        }
    }


    // A non-empty list means attendance exists for this date and shift, so adding is not offered.
    // Null, missing or empty data shows the empty-state panel instead. addAttendance.show is
    // followed by setPermission, which may hide the button again.
    public void setResponse(GetAttendanceResponse response) {

        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            addAttendance.hide();
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);
            sortBy(response.getData());
        } else {
            failure.setVisibility(View.VISIBLE);
            addAttendance.show();
            setPermission();
            attendanceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_attendance_available), R.drawable.security_icon, this);

        }
    }

    // Each load replaces the layout manager and adapter with new instances built around the sorted
    // list.
    private void setAdapter(List<GetAttendanceData> data) {
        attendanceList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        attendanceList.setLayoutManager(linearLayoutManager);
        ShiftAttendanceAdapter shiftAttendanceAdapter = new ShiftAttendanceAdapter(this, data);
        attendanceList.setAdapter(shiftAttendanceAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeDate:

                // Both actions do nothing when LGTools reports no connection.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showDatePickerDialog();
                break;
            case R.id.addAttendance:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showShiftAtendanceDialog();

                break;


        }
    }


    // Two-button chooser where the negative button carries the forenoon shift and the positive
    // button the afternoon shift. Each button rechecks connectivity and opens
    // AddShiftAttendanceActivity_ with the shift code in the selectedShift extra.
    public void showShiftAtendanceDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Attendance For");
        dialog.setNegativeButton(EShiftAttendance.getDescriptiveName(EShiftAttendance.FORENOON.getCode()), (dialog14, which) -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(ShiftAttendanceListActivity.this, AddShiftAttendanceActivity_.class);
            intent.putExtra("selectedShift", EShiftAttendance.FORENOON.getCode());
            startActivity(intent);

        });

        dialog.setPositiveButton(EShiftAttendance.getDescriptiveName(EShiftAttendance.AFTERNOON.getCode()), (dialog12, which) -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(ShiftAttendanceListActivity.this, AddShiftAttendanceActivity_.class);
            intent.putExtra("selectedShift", EShiftAttendance.AFTERNOON.getCode());
            startActivity(intent);

        });

        AlertDialog dialog12 = dialog.create();
        dialog12.show();
    }


    // Finishes directly instead of calling the superclass, so both the toolbar home action and the
    // back key simply close this screen.
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // Starts from the current moment and replaces only year, month and day, so the time of day is
    // kept. monthOfYear is zero-based like Calendar.MONTH, so a value of 0 stays January. After
    // the label is updated, selecting tab 0 reloads data for the new date.
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        TabLayout.Tab currenttab = tablayout.getTabAt(0);
        if (currenttab != null) {
            currenttab.select();
        }
    }


    // The picker always opens on today rather than on the date already chosen, and its maximum is
    // the current moment.
    public void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(
                this, this, yy, mm, dd);

        // No future dates
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }


    // The sort order comes from the institute permission. When joining_date_sort equals
    // EGeneralStatus.YES the list is sorted by registration number, otherwise by name from A to Z.
    // A null or empty list sets no adapter, though setResponse only passes non-empty lists.
    private void sortBy(List<GetAttendanceData> list) {
        if (list != null && !list.isEmpty()) {

            if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode()) {

                List<GetAttendanceData> sortedList = LGSortingUtils.sortingByRegistrationNoAttendance(list);
                setAdapter(sortedList);

            } else {

                List<GetAttendanceData> sortedList = LGSortingUtils.sortingByNameAToZAttendance(list);
                setAdapter(sortedList);

            }

        }
    }
}
