/*
 * Shows the substitutes for one chosen date as a scrolling list, or a no-content panel when there
 * are none. init() reports the screen to analytics, sets the date to now, prepares the toolbar and
 * the date control, and requests data; onResume requests again each time the screen returns. Every
 * request is built from publishedTime plus the selected institute and the active user in
 * LGConstants, and the result comes back through setResponse. Picking a date updates publishedTime
 * and the date label before the next request, so the label and the request always agree.
 */
package ins.learnerguru.in.activity.timetable;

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
import ins.learnerguru.in.adapters.timeTable.summary.SubstitutesAdapter;
import ins.learnerguru.in.apicalls.TimeTableApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetSubstitutes;
import ins.learnerguru.in.newpojo.response.SubstitutesResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_substitutes_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class SubstitutesListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    static final String TAG = SubstitutesListActivity.class.getName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.substitutesList)
    RecyclerView substitutesList;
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
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Moment whose date is requested. It starts at the current time and changes only in onDateSet.
    private long publishedTime;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(SubstitutesListActivity.this, getString(R.string.substitutes));

        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();

        changeDate.setOnClickListener(SubstitutesListActivity.this);

        callSubstitutesApi();


    }

    // Reads LGConstants.selectedInstituteData and newActiveUser, so both must be set before this
    // screen starts. The date sent is publishedTime in milliseconds, including its time of day.
    private void callSubstitutesApi() {
        GetSubstitutes getSubstitutes = new GetSubstitutes();
        getSubstitutes.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getSubstitutes.setSubstitute_date(publishedTime);
        getSubstitutes.setUser_id(LGConstants.newActiveUser.getUser_id());
        getSubstitutes.setUser_type(LGConstants.newActiveUser.getUser_type_id());
        TimeTableApiCalls.getSubstitutes(getSubstitutes, SubstitutesListActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        callSubstitutesApi();

    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        // The action-bar title is blanked because the visible title is written into toolBarTitle
        // instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.substitutes));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    public void setResponse(SubstitutesResponse substitutesResponse) {
        // A null response, null data and an empty list all take the same path to the no-content
        // panel.
        if (substitutesResponse != null && substitutesResponse.getData() != null && !substitutesResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            substitutesList.setVisibility(View.VISIBLE);
            setAdapter(substitutesResponse);
        } else {
            failure.setVisibility(View.VISIBLE);
            substitutesList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_substitutes_message_available), R.drawable.security_icon, SubstitutesListActivity.this);
        }
    }

    private void setAdapter(SubstitutesResponse substitutesResponse) {
        // A new layout manager and adapter replace the old ones on every response, so no rows from
        // an earlier date stay in the list.
        substitutesList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SubstitutesListActivity.this);
        substitutesList.setLayoutManager(layoutManager);
        SubstitutesAdapter substituteSummary = new SubstitutesAdapter(SubstitutesListActivity.this, substitutesResponse.getData());
        substitutesList.setAdapter(substituteSummary);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeDate:
                // With no connection the tap is ignored and no dialog opens.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                showDatePickerDialog();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Only closes this activity. The Up button in onOptionsItemSelected also ends up here,
        // after reporting its analytics event.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The Calendar starts at the current moment and only the date fields are replaced, so the
        // time of day stays as now; confirming at 14:30 gives the chosen day at 14:30. The
        // picker's month is zero-based, as Calendar.MONTH expects, so 0 is January and 11 is
        // December.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        callSubstitutesApi();
    }

    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        // Always opens on today's date rather than on publishedTime. This activity is the
        // listener, so the choice comes back through onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }
}
