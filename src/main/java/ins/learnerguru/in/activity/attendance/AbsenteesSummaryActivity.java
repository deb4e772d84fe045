/*
 * Shows the students marked absent for a chosen day. The day is picked with three tabs: today,
 * yesterday, or any past date from a picker. Selecting or reselecting a tab, or confirming a date,
 * fills startDate and endDate and sends an absentees request through AttendanceApiCalls. The
 * request is built by getFeesReceiptSummary. The reply comes back through setAbsenteesResponse,
 * which shows either the absentees list or a "No Absentees Found" panel. startDate and endDate are
 * the state shared between the tab handler, the date picker and the request builder.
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

/**
 * The layout named here must contain every view id bound below.
 */
@EActivity(R.layout.activity_absentees_summary)
public class AbsenteesSummaryActivity extends BaseActivity implements  View.OnClickListener,DatePickerDialog.OnDateSetListener {

    private static final String TAG = AbsenteesSummaryActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.attendanceList)
    RecyclerView attendanceList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    @ViewById(R.id.dateLayout)
    LinearLayout dateLayout;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.startDateTV)
    TextView startDateTV;

    /**
     * Epoch milliseconds for the chosen day. Every path sets both to the same instant, and the
     * request builder widens them to the start and end of that day.
     */
    long startDate,endDate;

    /**
     * Runs once the views are bound. Tabs are created before the listener is attached, so adding
     * them does not start a fetch.
     */
    @AfterViews
    public void init(){
        lgAnalyticsTools.reportEvents(AbsenteesSummaryActivity.this,getResources().getString(R.string.student_absentees_summary));
        creatingTabs();
        selectedTabs();
        // Tab 0 is already selected once it is added, so this select() arrives as onTabReselected,
        // which still calls setTabFunction and starts the first fetch.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if(tab !=null)
            tab.select();
        setClickListeners();
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar() returns this toolbar. The
        // empty built-in title leaves toolBarTitle as the only visible title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.student_absentees_summary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        // Only dateLayout is registered, and it is visible only on the "#Date On" tab.
        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow logs the same screen event as init and then behaves like the back
                // button.
                lgAnalyticsTools.reportEvents(AbsenteesSummaryActivity.this,getResources().getString(R.string.student_absentees_summary));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground jumps back to "Today" and fetches again, because
        // reselecting tab 0 also runs setTabFunction. A picked date is not kept.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if(tab !=null)
            tab.select();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // This is the only case, so there is no fall-through even without a break.
            case R.id.dateLayout:
                showDatePickerDialog();
        }
    }

    /**
     * Callback for the absentees request. A null response, null data or empty data all lead to the
     * same no-content panel.
     */
    public void setAbsenteesResponse(UserResponse absentees) {
        // Clears the range after each reply. A later request always sets the range again first,
        // through setTabFunction or onDateSet.
        startDate =0;
        endDate =0;
        if(absentees ==null || absentees.getData()==null || absentees.getData().isEmpty()) {
            attendanceList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent,noContentImage,"No Absentees Found",R.drawable.security_icon,this);
        }else {
            Log.d(TAG,absentees.getData().toString());
            failure.setVisibility(View.GONE);
            attendanceList.setVisibility(View.VISIBLE);
            // A new LinearLayoutManager and UserAdapter are created on every reply, which replaces
            // whatever list was shown before.
            attendanceList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            attendanceList.setLayoutManager(layoutManager);
            UserAdapter adapter = new UserAdapter(this,absentees.getData());
            attendanceList.setAdapter(adapter);
        }
    }

    /**
     * The tab order is tied to the positions 0, 1 and 2 that setTabFunction switches on.
     * Reordering these tabs changes which day each tab asks for.
     */
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("Today"));
        tablayout.addTab(tablayout.newTab().setText("Yesterday"));
        tablayout.addTab(tablayout.newTab().setText("#Date On"));
    }

    private void selectedTabs() {
        tablayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {


                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        setTabFunction();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    // Reselect also fetches, so tapping the current tab refreshes the list. init
                    // and onResume rely on this path.
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        setTabFunction();
                    }
                }
        );
    }

    /**
     * Sets the range for the selected tab, hides the list until the reply comes, and sends the
     * request.
     */
    void setTabFunction()
    {
        switch (tablayout.getSelectedTabPosition()) {
            case 0: {
                dateLayout.setVisibility(View.GONE);
                // Start and end share one instant. The day bounds are applied later, in
                // getFeesReceiptSummary.
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
            }
            break;
            case 1: {
                dateLayout.setVisibility(View.GONE);
                // Yesterday is the current time minus one day, used for both bounds.
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
            }
            break;
            case 2: {
                // Shows the date row labelled with today's date and fetches today's absentees.
                // Tapping the row lets the user choose another day.
                dateLayout.setVisibility(View.VISIBLE);
                startDateTV.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(),"MMM dd,yyyy"));
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();
            }
            break;
        }
        // Hides the old results so they are not left on screen while the new request is running.
        attendanceList.setVisibility(View.GONE);
        AttendanceApiCalls.getAbsenteesSummary(getFeesReceiptSummary(), this);
    }


    /**
     * Builds the request for the current institute. The user-type list holds only the student
     * code, and the status is EGeneralStatus.YES.
     */
    private GetAbsenteesSummary getFeesReceiptSummary() {
        List<Integer> codes = new ArrayList<Integer>();
        codes.add(EUserType.USER_TYPE_STUDENT.getCode());

        GetAbsenteesSummary getAbsenteesSummary = new GetAbsenteesSummary();
        // Needs LGConstants.selectedInstituteData to be set before this screen opens.
        getAbsenteesSummary.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getAbsenteesSummary.setStatus(EGeneralStatus.YES.getCode());
        getAbsenteesSummary.setUser_type_id_list(codes);
        // The pattern uses "hh" and "a", which is a 12-hour clock with an AM/PM marker.
        getAbsenteesSummary.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate),"yyyy-MM-dd hh:mm:ss a"));
        getAbsenteesSummary.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate),"yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG,getAbsenteesSummary.toString());
        return getAbsenteesSummary;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        Calendar myCalendar = Calendar.getInstance();
        // Only year, month and day are replaced. The time of day stays at now, and getStartOfDay
        // and getEndOfDay in the request builder widen it to a full day.
        myCalendar.set(Calendar.YEAR,year);
        myCalendar.set(Calendar.MONTH,month);
        myCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        startDate = myCalendar.getTimeInMillis();
        endDate = myCalendar.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate,"MMM dd,yyyy"));
        // Fetches directly without changing the selected tab, so the "#Date On" tab stays active.
        AttendanceApiCalls.getAbsenteesSummary(getFeesReceiptSummary(), this);
    }
    public void showDatePickerDialog() {
        // The dialog opens on today, and a chosen date comes back to onDateSet on this activity.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(this, this,
                mYear, mMonth, mDay);
        // Dates after the current moment cannot be picked.
        mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        mDatePicker.show();
    }

}
