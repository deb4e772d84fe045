/*
 * Shows one user's hourly attendance for today, yesterday or a chosen date. After the views are
 * bound, init reads the user from the intent, builds three tabs, attaches the tab listener,
 * selects the first tab and sets up the toolbar. Every tab selection or reselection runs
 * setTabFunction, which sets the startDate and endDate fields and sends a request built by
 * userHourlyAttendnace. Picking a date in the dialog updates the same fields and sends the request
 * again. setUserHourlyAttendanceResponse takes a response and shows either the attendance list or
 * the empty-state view.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.DatePickerDialog;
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
import ins.learnerguru.in.adapters.hourlyattendance.usersummary.UserHourlyAttendanceAdapter;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.UserHourlyAttendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserHourlyAttendanceResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Acts as its own click listener for the date row and as the callback of the date picker dialog.
 */
@EActivity(R.layout.activity_user_hourly_attendance)
public class UserHourlyAttendanceActivity extends BaseActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener  {

    private static final String TAG = UserHourlyAttendanceActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.attendanceList)
    RecyclerView attendanceList;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    /**
     * Read from the intent extra "userItem" and used for the user id of every request, so the
     * launching intent must carry it; without it this stays null and building the first request
     * fails.
     */
    UserMapping userMapping;

    @ViewById(R.id.changeDate)
    RelativeLayout dateLayout;

    @ViewById(R.id.dateText)
    TextView startDateTV;

    /**
     * Epoch milliseconds that userHourlyAttendnace turns into the request's date range; written by
     * the tab switch and onDateSet, and reset to 0 by setUserHourlyAttendanceResponse.
     */
    long endDate,startDate;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init(){
        userMapping = (UserMapping)getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this,getResources().getString(R.string.attendance_summary));
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab added fires no callback; the explicit select below then reaches onTabReselected and
        // sends the first request.
        creatingTabs();
        selectedTabs();
        TabLayout.Tab firstTab = tablayout.getTabAt(0);
        if (firstTab != null){
            firstTab.select();
        }
        setClickListeners();
        setupToolbar();
    }

    void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.attendance_summary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.attendance_summary));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selecting a tab that is already selected fires onTabReselected, so every resume returns
        // the screen to Today and fetches again, even right after the request sent from init on
        // first launch.
        TabLayout.Tab firstTab = tablayout.getTabAt(0);
        if (firstTab != null){
            firstTab.select();
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.changeDate){
            showDatePickerDialog();
        }
    }

    public void setUserHourlyAttendanceResponse(UserHourlyAttendanceResponse userHourlyAttendanceResponse) {
        // Both fields are cleared on every response, whether or not it holds data.
        startDate = 0;
        endDate = 0;
        // A null response, null data and an empty list all lead to the empty-state view.
        if (userHourlyAttendanceResponse != null && userHourlyAttendanceResponse.getData()!= null && !userHourlyAttendanceResponse.getData().isEmpty()){
            Log.d(TAG, userHourlyAttendanceResponse.getData().toString());
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are set for each response, replacing any earlier
            // rows.
            attendanceList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            attendanceList.setLayoutManager(layoutManager);
            UserHourlyAttendanceAdapter userSummaryAdapter =
                    new UserHourlyAttendanceAdapter(this,userHourlyAttendanceResponse.getData());
            attendanceList.setAdapter(userSummaryAdapter);
        }else {
            attendanceList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_attendance_available),R.drawable.security_icon,this);
        }
    }

    private void creatingTabs() {
        // Tab order fixes the positions 0, 1 and 2 that setTabFunction switches on.
        TabLayout.Tab tabs1 = tablayout.newTab().setText("Today");
        tablayout.addTab(tabs1);

        TabLayout.Tab tabs2 = tablayout.newTab().setText("Yesterday");
        tablayout.addTab(tabs2);

        TabLayout.Tab tabs3 = tablayout.newTab().setText("#Date On");
        tablayout.addTab(tabs3);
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

    void setTabFunction(){
        // The third tab shows the date row with today's text and asks for today until a date is
        // picked.
        switch (tablayout.getSelectedTabPosition()) {
            case 0:
                dateLayout.setVisibility(View.GONE);
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
            case 1:
                dateLayout.setVisibility(View.GONE);
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(),1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(),1);
                break;
            case 2:
                dateLayout.setVisibility(View.VISIBLE);
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(),"MMM dd,yyyy"));
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
                break;
        }
        // The list stays hidden until setUserHourlyAttendanceResponse shows it again.
        attendanceList.setVisibility(View.GONE);
        HourlyAttendanceApiCalls.getHourlyAttendnaceUser(userHourlyAttendnace(),this);
    }

    private UserHourlyAttendance userHourlyAttendnace(){
        UserHourlyAttendance userHourlyAttendance = new UserHourlyAttendance();
        // The institute id is read from the static LGConstants.newActiveUser each time a request
        // is built.
        userHourlyAttendance.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        userHourlyAttendance.setUser_id(userMapping.getUser_id());
        // The two timestamps pass through LGDateUtils.getStartOfDay and getEndOfDay before
        // formatting, which is why Today and Yesterday can store the same instant in both fields.
        userHourlyAttendance.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate),"yyyy-MM-dd hh:mm:ss a"));
        userHourlyAttendance.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate),"yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, userHourlyAttendance.toString());
        return userHourlyAttendance;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The calendar starts at the current moment and only year, month and day are replaced, so
        // the time of day is kept; choosing day 5 at 14:30 gives 14:30 on day 5 for both fields.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        startDate = calendar.getTimeInMillis();
        endDate = calendar.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate,"MMM dd,yyyy"));
        // Sent without changing the tab; this is reached only through the date row, which is
        // visible only on the third tab.
        HourlyAttendanceApiCalls.getHourlyAttendnaceUser(userHourlyAttendnace(),this);
    }

    public void showDatePickerDialog(){
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date and reports the choice back to onDateSet on this
        // activity.
        DatePickerDialog dialog = new DatePickerDialog(this,this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        Date date = new Date();
        long dateMillis = date.getTime();
        // Capping the picker at the current moment keeps future days from being chosen.
        dialog.getDatePicker().setMaxDate(dateMillis);
        dialog.show();
    }
}
