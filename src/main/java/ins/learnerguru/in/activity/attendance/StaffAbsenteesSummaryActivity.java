/*
 * Lists staff-side users reported absent for one day, chosen through three tabs: today, yesterday
 * or a picked date. Selecting a tab runs setTabFunction, which stores the day in startDate and
 * endDate and sends the request built by getFeesReceiptSummary; onDateSet does the same for a
 * picked date. The request goes to AttendanceApiCalls together with this activity.
 * setAbsenteesResponse then shows either an empty-state panel or a new UserAdapter. init and
 * onResume both select the first tab again, and that is what sends the first request and the
 * refresh on return.
 */
package ins.learnerguru.in.activity.attendance;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.AttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAbsenteesSummary;
import ins.learnerguru.in.newpojo.response.UserResponse;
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

@EActivity(R.layout.activity_staff_absentees_summary)
public class StaffAbsenteesSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = StaffAbsenteesSummaryActivity.class.getName();
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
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
    @ViewById(R.id.dateLayout)
    LinearLayout dateLayout;
    @ViewById(R.id.startDateTV)
    TextView startDateTV;
    /**
     * Day bounds for the next request, as epoch millis; getFeesReceiptSummary takes the start of
     * startDate's day and the end of endDate's day. Both are reset to 0 after each response, and
     * every request path sets them again before building.
     */
    long startDate;
    long endDate;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.staff_absentees_summary));
        // Tabs are added before the listener exists, so TabLayout's automatic selection of the
        // first tab added fires no listener and sends no request.
        creatingTabs();
        selectedTabs();
        // Selecting the first tab while it is already selected fires onTabReselected, which runs
        // setTabFunction and sends the first Today request.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null)
            tab.select();

        setClickListeners();
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.staff_absentees_summary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.staff_absentees_summary));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume repeats that reselection, which reloads the Today list and moves back to the
        // first tab even if another tab was chosen.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null)
            tab.select();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {

            case R.id.dateLayout:
                showDatePickerDialog();
                break;
            default:
                break;
        }
    }

    public void setAbsenteesResponse(UserResponse userResponse) {
        startDate = 0;
        endDate = 0;
        // A null response, null data and an empty list all show the "No Absentees Found" panel.
        if (userResponse == null || userResponse.getData() == null || userResponse.getData().isEmpty()) {

            attendanceList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, "No Absentees Found", R.drawable.security_icon, this);
        } else {
            Log.d(TAG, userResponse.getData().toString());

            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);

            // The layout manager and adapter are recreated on every non-empty response.
            attendanceList.setHasFixedSize(true);
            LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
            myLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            attendanceList.setLayoutManager(myLayoutManager);
            UserAdapter userAdapter = new UserAdapter(this, userResponse.getData());
            attendanceList.setAdapter(userAdapter);
        }
    }

    private void creatingTabs() {

        tablayout.addTab(tablayout.newTab().setText("Today"));
        tablayout.addTab(tablayout.newTab().setText("Yesterday"));
        tablayout.addTab(tablayout.newTab().setText("#Date On"));


    }

    private void selectedTabs() {

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting calls the same function, so tapping the current tab reloads it;
                // unselecting needs no work.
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

        // Positions follow the order in creatingTabs: 0 is Today, 1 is Yesterday and 2 is the
        // picked date.
        int position = tablayout.getSelectedTabPosition();
        switch (position) {
            case 0:
                dateLayout.setVisibility(View.GONE);
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;

            case 1:
                dateLayout.setVisibility(View.GONE);
                // Example: minusDays(now, 1) gives a moment on the previous day, and both bounds
                // use it, so the request covers that single day.
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                break;

            case 2:
                // The third tab shows the date row and defaults it to today, so a Today request is
                // sent until the user picks another date through dateLayout.
                dateLayout.setVisibility(View.VISIBLE);
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "MMM dd,yyyy"));
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();

                break;


        }

        // The list stays hidden while the request runs; setAbsenteesResponse either makes it
        // visible again or shows the failure panel.
        attendanceList.setVisibility(View.GONE);
        AttendanceApiCalls.getAbsenteesSummary(getFeesReceiptSummary(), this);

    }

    /**
     * Builds the absentees request from the seven staff user types, status YES, the selected
     * institute, and 12-hour AM/PM date strings derived from startDate and endDate.
     */
    private GetAbsenteesSummary getFeesReceiptSummary() {
        List<Integer> userTypeList = new ArrayList<>();
        userTypeList.add(EUserType.USER_TYPE_MANAGER.getCode());
        userTypeList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        userTypeList.add(EUserType.USER_TYPE_STAFF.getCode());
        userTypeList.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        userTypeList.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        userTypeList.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        userTypeList.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        GetAbsenteesSummary absenteesSummary = new GetAbsenteesSummary();
        absenteesSummary.setInstitute_id(LGConstants.selectedInstituteData.getId());
        absenteesSummary.setStatus(EGeneralStatus.YES.getCode());
        absenteesSummary.setUser_type_id_list(userTypeList);
        absenteesSummary.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        absenteesSummary.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, absenteesSummary.toString());
        return absenteesSummary;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // Keeps the current time of day and replaces the year, the zero-based month and the day;
        // both bounds get the same instant.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, dayOfMonth);
        startDate = c.getTimeInMillis();
        endDate = c.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));
        // Sends the request directly, without hiding the list first as setTabFunction does.
        AttendanceApiCalls.getAbsenteesSummary(getFeesReceiptSummary(), this);


    }

    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                this, mYear, mMonth, mDay);
        // Future dates cannot be picked, and the dialog opens on today.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }


}
