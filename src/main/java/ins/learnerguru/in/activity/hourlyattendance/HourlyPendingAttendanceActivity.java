/*
 * Shows, for the selected institute, the hourly attendance still pending on one day, starting with
 * today. init() sets the day, the toolbar and the date-row listener. Each onResume and each date
 * pick then sends a request spanning that day's start to its end. setResponse either fills the
 * list with a new adapter or shows the empty panel. publishedTime is the state shared by these
 * steps, so a resume refetches whichever day was last chosen.
 */
package ins.learnerguru.in.activity.hourlyattendance;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.hourlyattendance.pendingattendance.HourlyPendingAttendanceAdapter;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetPendingAttendance;
import ins.learnerguru.in.newpojo.response.HourlyPendingAttendanceResponse;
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
 * Hourly attendance still pending for the institute on one chosen day (today first), one row per
 * class and subject; the hourly counterpart of PendingAttendanceActivity.
 */
@EActivity(R.layout.activity_pending_attendance_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class HourlyPendingAttendanceActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.pendingAttendanceList)
    RecyclerView pendingAttendanceList;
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
    // Selected day in epoch milliseconds.
    private long publishedTime;

    // Runs once the views are bound, which happens during onCreate and so before onResume; the
    // first fetch therefore already sees today's publishedTime.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pending_attendance));
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back to this screen reloads the day last picked
        // rather than resetting to today.
        getPendingAttendance();
    }

    private void getPendingAttendance() {
        GetPendingAttendance request = new GetPendingAttendance();
        // Reads the shared LGConstants.selectedInstituteData, which must be set before this screen
        // opens, or getId throws here.
        request.setInstitute_id(LGConstants.selectedInstituteData.getId());
        // The range runs from getStartOfDay to getEndOfDay of the selected moment. The pattern
        // uses a 12-hour hour with an AM/PM marker, so a time such as 13:30 is written as 01:30:00
        // PM.
        request.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        request.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        HourlyAttendanceApiCalls.getHourlyPendingAttendnace(request, this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // Non-null because the toolbar was just installed as the action bar; the empty title
        // leaves the custom title view as the only title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pending_attendance));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(HourlyPendingAttendanceResponse response) {
        // A null response, null data and an empty list all take the same path: the failure panel,
        // with its message and icon, replaces the list.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            pendingAttendanceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_pending_attendance_available), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            pendingAttendanceList.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are attached on every non-empty response,
            // replacing whatever list was shown before.
            pendingAttendanceList.setLayoutManager(new LinearLayoutManager(this));
            pendingAttendanceList.setAdapter(new HourlyPendingAttendanceAdapter(this, response.getData()));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the date row is handled; any other click does nothing.
        switch (view.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current moment and overwrites only year, month and day, so the time of
        // day stays the current one. DatePicker months are zero-based like Calendar.MONTH, so they
        // are set without adjustment.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        getPendingAttendance();
    }

    public void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today's date every time, whatever day publishedTime currently holds.
        new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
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
        // Finishes directly rather than going through super.onBackPressed.
        finish();
    }
}
