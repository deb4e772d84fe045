/*
 * Lists attendance still pending for one day and one shift, chosen with two tabs (forenoon and
 * afternoon) and a date picker. publishedTime holds the day, starting at now, and shiftNo holds
 * the shift code. setTabFunction and onDateSet update these fields, and callSubstitutesApi sends a
 * request covering the whole day of publishedTime for that shift. setResponse then shows the list
 * or an empty-state message. The request repeats on every resume with the values already held, so
 * the chosen tab and date are kept after leaving and returning.
 */
package ins.learnerguru.in.activity.shiftattendance;

import android.app.DatePickerDialog;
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

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.attendance.pendingattendance.PendingAttendanceAdapter;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EShiftAttendance;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetShiftPendingAttendance;
import ins.learnerguru.in.newpojo.response.PendingAttendanceResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * These annotations request a full-screen window with no title and an overlaying action bar,
 * applied before the layout is set.
 */
@EActivity(R.layout.activity_shift_pending_attendance_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class ShiftPendingAttendanceActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    static final String TAG = ShiftPendingAttendanceActivity.class.getName();
    // The chosen day as epoch milliseconds. Only its day is sent, because callSubstitutesApi
    // widens it to that day's start and end.
    private long publishedTime;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.pendingAttendanceList)
    RecyclerView pendingAttendanceList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Shift code sent with the request: 0 until a tab is selected, then the FORENOON or AFTERNOON
    // code.
    int shiftNo = 0;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(ShiftPendingAttendanceActivity.this, getString(R.string.pending_attendance));
        // Defaults to now, so the first request is for today.
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        creatingTabs();
        selectedTabs();
        // Selecting tab 0 fires the listener, which sets shiftNo and sends the first request.
        TabLayout.Tab reset = tablayout.getTabAt(0);
        if (reset != null) {
            reset.select();
        }
    }

    // Tab positions must match the cases in setTabFunction: position 0 is FORENOON, position 1 is
    // AFTERNOON.
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText(EShiftAttendance.getDescriptiveName(EShiftAttendance.FORENOON.getCode())));
        tablayout.addTab(tablayout.newTab().setText(EShiftAttendance.getDescriptiveName(EShiftAttendance.AFTERNOON.getCode())));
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


    void setTabFunction() {
        // Maps the tab position to a shift code; any other position keeps the previous shiftNo.
        switch (tablayout.getSelectedTabPosition()) {

            case 0:
                shiftNo = EShiftAttendance.FORENOON.getCode();
                break;
            case 1:
                shiftNo = EShiftAttendance.AFTERNOON.getCode();
                break;

        }
        // The list stays hidden until setResponse decides what to show.
        pendingAttendanceList.setVisibility(View.GONE);
        callSubstitutesApi();
    }

    // Builds and sends the pending-attendance request. The institute comes from
    // LGConstants.selectedInstituteData. Both bounds derive from the same publishedTime, so
    // exactly one day is covered; for example, 3 PM on a day becomes that day's start and end.
    private void callSubstitutesApi() {
        GetShiftPendingAttendance getPendingAttendance = new GetShiftPendingAttendance();
        getPendingAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getPendingAttendance.setShift_no(shiftNo);
        getPendingAttendance.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        getPendingAttendance.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        ShiftAttendanceApiCalls.getPendingAttendnace(getPendingAttendance, this);
    }

    @Override
    public void onResume() {
        // Also runs right after the first create, so a second request follows the one sent by
        // init's tab selection; later resumes reload with the shift and date already held.
        super.onResume();
        callSubstitutesApi();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pending_attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(PendingAttendanceResponse pendingAttendanceResponse) {
        // An absent response, absent data or an empty list all count as empty and show the
        // no-pending-attendance panel.
        if (pendingAttendanceResponse != null && pendingAttendanceResponse.getData() != null && !pendingAttendanceResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            pendingAttendanceList.setVisibility(View.VISIBLE);
            setAdapter(pendingAttendanceResponse);
        } else {
            failure.setVisibility(View.VISIBLE);
            pendingAttendanceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_pending_attendance_available), R.drawable.security_icon, this);
        }
    }

    private void setAdapter(PendingAttendanceResponse pendingAttendanceResponse) {
        // A new layout manager and adapter replace the previous ones on each response; the adapter
        // gets only the data list.
        pendingAttendanceList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShiftPendingAttendanceActivity.this);
        pendingAttendanceList.setLayoutManager(linearLayoutManager);
        PendingAttendanceAdapter pendingAttendanceAdapter = new PendingAttendanceAdapter(ShiftPendingAttendanceActivity.this, pendingAttendanceResponse.getData());
        pendingAttendanceList.setAdapter(pendingAttendanceAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly instead of running the superclass back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow reports the home-button event, not the screen's own event, before
                // closing.
                lgAnalyticsTools.reportEvents(ShiftPendingAttendanceActivity.this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day replace the current moment; getStartOfDay and getEndOfDay later
        // drop the leftover time of day. Months are zero-based on both sides, so December arrives
        // as 11 and is set as is.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        publishedTime = calendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));

        // The list reloads for the new day with the shift already selected.
        callSubstitutesApi();
    }

    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        // Opens on today; no maximum date is set here, so later days can be picked.
        DatePickerDialog dpd = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }
}
