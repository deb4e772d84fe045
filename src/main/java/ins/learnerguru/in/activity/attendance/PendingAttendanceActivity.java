/*
 * Shows the pending-attendance list for the selected institute on one chosen day. publishedTime
 * holds that day as epoch millis: init sets it to now, shows it in dateText and sends the first
 * request, and onDateSet replaces it and sends the request again. callSubstitutesApi turns
 * publishedTime into start and end strings and hands the request, together with this activity, to
 * AttendanceApiCalls. setResponse then shows either the empty-state panel or a freshly built list.
 * onResume sends the request again, so returning to the screen reloads the day currently held.
 */
package ins.learnerguru.in.activity.attendance;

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
import ins.learnerguru.in.adapters.attendance.pendingattendance.PendingAttendanceAdapter;
import ins.learnerguru.in.apicalls.AttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetPendingAttendance;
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
 * The layout, full-screen mode and window features named here are applied by the
 * PendingAttendanceActivity_ subclass, so the screen has to be started through that class for the
 * annotated fields to be filled.
 */
@EActivity(R.layout.activity_pending_attendance_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class PendingAttendanceActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    static final String TAG = PendingAttendanceActivity.class.getName();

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
    // Selected day as epoch millis. The request only uses it through getStartOfDay and
    // getEndOfDay, so its time of day does not reach the request directly.
    private long publishedTime;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pending_attendance));
        // Defaults the screen to today; this has to be set before callSubstitutesApi below, which
        // reads it.
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        callSubstitutesApi();
    }

    private void callSubstitutesApi() {
        GetPendingAttendance getPendingAttendance = new GetPendingAttendance();
        getPendingAttendance.setInstitute_id(LGConstants.selectedInstituteData.getId());
        // Both bounds use a 12-hour clock with an AM/PM marker ("hh ... a"), so midnight is
        // written as 12:00:00 followed by the AM marker rather than 00:00:00.
        getPendingAttendance.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        getPendingAttendance.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        // Passes this activity along with the request; the call returns nothing here, so the list
        // changes only when setResponse is invoked.
        AttendanceApiCalls.getPendingAttendnace(getPendingAttendance, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after init on the first start, so every resume queries again the
        // day held in publishedTime.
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

        // A null response, null data and an empty list all lead to the same empty-state panel;
        // only a non-empty list reaches setAdapter.
        if (pendingAttendanceResponse == null || pendingAttendanceResponse.getData() == null || pendingAttendanceResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            pendingAttendanceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_pending_attendance_available), R.drawable.security_icon, this);

        } else {
            failure.setVisibility(View.GONE);
            pendingAttendanceList.setVisibility(View.VISIBLE);
            setAdapter(pendingAttendanceResponse);
        }
    }

    // A new layout manager and adapter are built on every response instead of updating an existing
    // adapter, so the list always shows exactly the latest data.
    private void setAdapter(PendingAttendanceResponse pendingAttendanceResponse) {
        pendingAttendanceList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PendingAttendanceActivity.this);
        pendingAttendanceList.setLayoutManager(linearLayoutManager);
        PendingAttendanceAdapter pendingAttendanceAdapter = new PendingAttendanceAdapter(PendingAttendanceActivity.this, pendingAttendanceResponse.getData());
        pendingAttendanceList.setAdapter(pendingAttendanceAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of calling the superclass back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow reports an analytics event, then follows the same path as
                // the back button.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.getInstance starts at the current moment, so only year, month and day are
        // replaced and the current time of day stays. The month is zero-based as the picker
        // delivers it, for example 0 for January.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // Refreshes both the label and the list for the newly chosen day.
        callSubstitutesApi();
    }

    public void showDatePickerDialog() {
        // The dialog always opens on today's date, not on the day held in publishedTime.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                this, mYear, mMonth, mDay);

        datePickerDialog.show();
    }
}
