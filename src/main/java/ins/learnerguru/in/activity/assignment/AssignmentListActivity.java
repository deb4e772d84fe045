/*
 * Lists the assignments for one chosen day, fetched from the server and shown in a RecyclerView
 * or, when nothing comes back, a no-content panel. publishedTime holds the selected day in
 * milliseconds; it starts at the current time, changes through the date picker, and feeds every
 * request built by callAssignmentApi. That method picks the institute-wide request or the per-user
 * request by permission, and setResponse takes the result and switches between the list and the
 * failure panel. Requests are sent from init, again on every onResume, and after each date change.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.DatePickerDialog;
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

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.assignment.AssignmentAdapter;
import ins.learnerguru.in.apicalls.AssignmentApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAdminAssignment;
import ins.learnerguru.in.newpojo.request.GetAssignment;
import ins.learnerguru.in.newpojo.response.AssignmentResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_assignment_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AssignmentListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    static final String TAG = AssignmentListActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.assignmentList)
    RecyclerView assignmentList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;
    @ViewById(R.id.dateText)
    TextView dateText;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Selected day as epoch milliseconds; after a pick it keeps the current clock time of day,
    // since only year, month and day are overwritten.
    private long publishedTime;

    @AfterViews
    public void init() {
        // Also repeated in onResume, so the selection shown is refreshed when the user comes back
        // to this screen.
        LGSelectionUtils.setSelectedValue(this);
        lgAnalyticsTools.reportEvents(this, getString(R.string.assignment));
        publishedTime = System.currentTimeMillis();
        // The pattern yields the full weekday name, a dash, the short month, the two-digit day and
        // the year with no space after the comma.
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime,"EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        callAssignmentApi();

    }

    private void callAssignmentApi() {
        // Users holding the view-all permission get the institute-wide request and the selection
        // strip hidden; everyone else sees the strip and only their own assignments.
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_ASSIGNMENT.getCode())) {
            selectedValue.setVisibility(View.GONE);
            AssignmentApiCalls.getAdminAssignment(getAdminAssignment(), this);
        } else {
            selectedValue.setVisibility(View.VISIBLE);
            AssignmentApiCalls.getAssignment(getAssignment(), this);
        }
    }

    private GetAssignment getAssignment() {
        GetAssignment getAssignment = new GetAssignment();
        getAssignment.setStatus_id(EGeneralStatus.YES.getCode());
        getAssignment.setUser_id(LGConstants.newActiveUser.getUser_id());
        getAssignment.setAssignment_date(publishedTime);
        Log.d(TAG, getAssignment.toString());
        return getAssignment;
    }

    private GetAdminAssignment getAdminAssignment() {
        GetAdminAssignment getAdminAssignment = new GetAdminAssignment();
        getAdminAssignment.setAssignment_date(publishedTime);
        getAdminAssignment.setStatus_id(EGeneralStatus.YES.getCode());
        // Zero is sent for user, division, grade and department while the institute comes from the
        // selected institute, so LGConstants.selectedInstituteData must be set before this runs.
        getAdminAssignment.setUser_id(0);
        getAdminAssignment.setDivision_id(0);
        getAdminAssignment.setGrade_id(0);
        getAdminAssignment.setDepartment_id(0);
        getAdminAssignment.setInstitute_id(LGConstants.selectedInstituteData.getId());
        Log.d(TAG, getAdminAssignment.toString());
        return getAdminAssignment;
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.assignment));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Public so a caller outside this class can hand back the response; null, null data and an
    // empty list all lead to the failure panel.
    public void setResponse(AssignmentResponse assignmentResponse) {
        if (assignmentResponse != null && assignmentResponse.getData() != null && !assignmentResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            assignmentList.setVisibility(View.VISIBLE);
            setAdapter(assignmentResponse);

        } else {
            failure.setVisibility(View.VISIBLE);
            assignmentList.setVisibility(View.GONE);
            // Shows the no-assignment message with its icon inside the failure panel.
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_assignment_available),R.drawable.security_icon,this);
        }
    }

    private void setAdapter(AssignmentResponse assignmentResponse) {

        // A new layout manager and adapter replace the previous ones on every response, so the
        // list always reflects only the latest request.
        assignmentList.setHasFixedSize(true);
        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        assignmentList.setLayoutManager(lLayout);
        AssignmentAdapter assignmentAdapter = new AssignmentAdapter(this,assignmentResponse.getData());
        assignmentList.setAdapter(assignmentAdapter);

    }

    @Override
    public void onClick(View view) {

        // Only the date row is routed here; clicks from any other view are ignored.
        switch (view.getId()) {

            case R.id.changeDate:
                showDatePickerDialog();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        // onResume also follows the first creation, so a fresh launch sends the request once from
        // init and once from here.
        callAssignmentApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePicker months are zero-based, as are Calendar.MONTH values, so month passes through
        // unchanged; for example month 0 sets January.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // The new day is shown first and then requested, so the header and the list agree.
        callAssignmentApi();
    }

    public void showDatePickerDialog() {

        // The dialog always opens on today, not on the day currently held in publishedTime.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpDialog = new DatePickerDialog(this, AssignmentListActivity.this, year, month, day);
        // Caps the picker at the current moment, so no future day can be picked.
        dpDialog.getDatePicker().setMaxDate(new Date().getTime());
        dpDialog.show();
    }

}
