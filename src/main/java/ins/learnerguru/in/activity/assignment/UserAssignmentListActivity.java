/*
 * Shows one user's assignments for a chosen day. The user comes from the Serializable extra
 * "userItem". publishedTime holds the chosen day in epoch milliseconds and starts at the current
 * time. callAssignmentApi builds a GetAssignment from both values and passes it, with this
 * activity, to AssignmentApiCalls.getUserAssignment. The public setResponse method switches
 * between the list and the empty-state panel. A fetch runs from init, on every onResume and after
 * every date pick.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.DatePickerDialog;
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

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.assignment.AssignmentAdapter;
import ins.learnerguru.in.apicalls.AssignmentApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAssignment;
import ins.learnerguru.in.newpojo.response.AssignmentResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_user_assignment_list)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@Fullscreen
public class UserAssignmentListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener{


    // Tag for the request log in getAssignment.
    static final String TAG = UserAssignmentListActivity.class.getCanonicalName();


    @ViewById(R.id.assignmentList)
    RecyclerView assignmentList;
    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.dateText)
    TextView dateText;

    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Epoch milliseconds of the selected day. Picking a date replaces only year, month and day, so
    // the time of day stays that of the moment the Calendar was created.
    private long publishedTime;

    // Null until init reads the extra. getAssignment dereferences it, so launching without
    // "userItem" fails on the first fetch.
    UserMapping userMapping=null;

    // The date label and the first request both use publishedTime, so it must be set before them.
    // init runs inside onCreate and onResume follows it, so opening the screen sends the request
    // twice.
    @AfterViews
    public void init(){
        userMapping  =(UserMapping)getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.assignment));
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime,"EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        callAssignmentApi();

    }

    private void callAssignmentApi() {
        AssignmentApiCalls.getUserAssignment(getAssignment(),this);

    }

    // The request carries the YES status code, the user's id and publishedTime. The whole request
    // is logged for debugging.
    private GetAssignment getAssignment(){
        GetAssignment getAssignment = new GetAssignment();
        getAssignment.setStatus_id(EGeneralStatus.YES.getCode());
        getAssignment.setUser_id(userMapping.getUser_id());
        getAssignment.setAssignment_date(publishedTime);

        Log.d(TAG,getAssignment.toString());

        return getAssignment;
    }

    void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getResources().getString(R.string.assignment));

    }

    // A null response, null data and an empty list all lead to the same empty-state panel with the
    // no-assignment message. Only a non-empty list shows the RecyclerView.
    public void setResponse(AssignmentResponse assignmentResponse){
        if(assignmentResponse!=null && assignmentResponse.getData()!=null && !assignmentResponse.getData().isEmpty()){
            failure.setVisibility(View.GONE);
            assignmentList.setVisibility(View.VISIBLE);
            setAdapter(assignmentResponse);
        }else {
            failure.setVisibility(View.VISIBLE);
            assignmentList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_assignment_available), R.drawable.security_icon, this);
        }
    }


    // Builds a new layout manager and adapter on every response, replacing the previous list.
    private void setAdapter(AssignmentResponse assignmentResponse){
        assignmentList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        assignmentList.setLayoutManager(layoutManager);
        AssignmentAdapter assignmentListAdapter = new AssignmentAdapter(this, assignmentResponse.getData());
        assignmentList.setAdapter(assignmentListAdapter);
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.changeDate){
            showDatePickerDialog();

        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    // Fetches again each time the screen returns to the foreground, using the last selected date.
    @Override
    public void onResume() {
        super.onResume();
        callAssignmentApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // DatePicker months are zero-based like Calendar.MONTH, so the value is set without
    // adjustment. Hour and minute stay those of now: a day picked at 14:30 gives that day at
    // 14:30.
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        callAssignmentApi();
    }

    // The dialog always opens on today, not on the previously picked day. The max date is now, so
    // future days cannot be chosen.
    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
}
