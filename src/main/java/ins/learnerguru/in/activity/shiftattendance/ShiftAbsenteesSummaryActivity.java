/*
 * Shows the absent users for one day, for students when the launch extra "pageId" is 0 and for a
 * fixed set of staff user types otherwise. The three tabs pick today, yesterday or a date from a
 * picker. Selecting or reselecting a tab sets startDate and endDate, hides the list and sends a
 * request built from those fields to ShiftAttendanceApiCalls, passing this activity along.
 * setAbsenteesResponse then renders a response as a list or as a no-content panel, and zeroes both
 * dates. init needs the view fields already bound, since it uses the tab layout at once.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.shiftattendance.absenteessummary.ShiftAbsentUserAdapter;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAbsenteesSummary;
import ins.learnerguru.in.newpojo.response.ShiftAbsenteesResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_shift_absentees_summary)
public class ShiftAbsenteesSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = ShiftAbsenteesSummaryActivity.class.getName();


    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.attendanceList)
    RecyclerView attendanceList;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    // Change Date
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    /**
     * Epoch milliseconds of the day to query. Both are set before every request and reset to 0
     * whenever a response is rendered.
     */
    long startDate = 0, endDate = 0;
    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    /**
     * 0 selects the student page; any other value selects the staff page.
     */
    private int pageId;
    private String pageTitle;

    @ViewById(R.id.dateText)
    TextView startDateTV;

    @AfterViews
    public void init() {
        // A missing extra yields 0, so the screen falls back to the student page.
        pageId = getIntent().getIntExtra("pageId", 0);

        pageTitle = pageId == 0 ? getResources().getString(R.string.student_absentees_summary) : getResources().getString(R.string.staff_absentees_summary);

        lgAnalyticsTools.reportEvents(this, pageTitle);
        // The first tab added is auto-selected by TabLayout before the listener exists, so the
        // select() below counts as a reselect and fires the first request through onTabReselected.
        creatingTabs();
        selectedTabs();
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        setClickListeners();
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(pageTitle);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        changeDate.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, pageTitle);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selecting tab 0 again on each resume refetches Today and drops any date picked on the
        // third tab.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.changeDate) {
            showDatePickerDialog();
        }
    }

    /**
     * A null response, null data or an empty list shows the failure panel with "No Absentees
     * Found". Otherwise a fresh layout manager and adapter are attached on every call.
     */
    public void setAbsenteesResponse(ShiftAbsenteesResponse response) {
        startDate = 0;
        endDate = 0;
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            Log.d(TAG, response.getData().toString());
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);
            attendanceList.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            attendanceList.setLayoutManager(manager);
            ShiftAbsentUserAdapter shiftAdapter = new ShiftAbsentUserAdapter(this, response.getData());
            attendanceList.setAdapter(shiftAdapter);
        } else {
            attendanceList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, "No Absentees Found", R.drawable.security_icon, this);
        }
    }

    /**
     * The insertion order fixes the positions 0, 1 and 2 that setTabFunction switches on.
     */
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("Today"));
        tablayout.addTab(tablayout.newTab().setText("Yesterday"));
        tablayout.addTab(tablayout.newTab().setText("#Date On"));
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

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction();
            }
        });
    }

    /**
     * Maps the selected position to a day. For example, position 1 sets both fields to now minus
     * one day, and the request builder widens that to the start and end of yesterday. Position 2
     * also queries today at once and shows the date control, so a different day can be picked.
     */
    void setTabFunction() {
        int tabPosition = tablayout.getSelectedTabPosition();
        switch (tabPosition) {
            case 0:
                changeDate.setVisibility(View.GONE);
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
            case 1:
                changeDate.setVisibility(View.GONE);
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                break;
            case 2:
                changeDate.setVisibility(View.VISIBLE);
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "MMM dd,yyyy"));
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
        }
        // The list stays hidden until a response arrives and setAbsenteesResponse makes it visible
        // again.
        attendanceList.setVisibility(View.GONE);
        ShiftAttendanceApiCalls.getAbsenteesSummary(getFeesReceiptSummary(), this);
    }

    /**
     * Builds the request from pageId, startDate and endDate. LGConstants.selectedInstituteData
     * must be set before this screen runs. Because both fields hold the same day, the range spans
     * that whole day, formatted on a 12-hour clock with an AM/PM marker.
     */
    private GetAbsenteesSummary getFeesReceiptSummary() {
        List<Integer> userTypeList = new ArrayList<>();
        // The student page sends one user type code; the staff page sends seven.
        if (pageId == 0) {
            userTypeList.add(EUserType.USER_TYPE_STUDENT.getCode());
        } else {
            userTypeList.add(EUserType.USER_TYPE_MANAGER.getCode());
            userTypeList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
            userTypeList.add(EUserType.USER_TYPE_STAFF.getCode());
            userTypeList.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
            userTypeList.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
            userTypeList.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
            userTypeList.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        }

        GetAbsenteesSummary getAbsenteesSummary = new GetAbsenteesSummary();
        getAbsenteesSummary.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getAbsenteesSummary.setStatus(EGeneralStatus.YES.getCode());
        getAbsenteesSummary.setUser_type_id_list(userTypeList);
        getAbsenteesSummary.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        getAbsenteesSummary.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));

        Log.d(TAG, getAbsenteesSummary.toString());
        return getAbsenteesSummary;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current instant and replaces only the date, so the time of day stays.
        // The start-of-day and end-of-day normalisation in the request builder removes it. The
        // month is zero-based, as both DatePicker and Calendar.MONTH expect.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, dayOfMonth);
        startDate = calendar.getTimeInMillis();
        endDate = calendar.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));
        // The date control is visible only on the third tab, so this request always belongs to
        // that tab.
        ShiftAttendanceApiCalls.getAbsenteesSummary(getFeesReceiptSummary(), this);
    }

    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today, and setMaxDate below stops future dates from being chosen.
        DatePickerDialog datePicker = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMaxDate(new Date().getTime());
        datePicker.show();
    }
}
