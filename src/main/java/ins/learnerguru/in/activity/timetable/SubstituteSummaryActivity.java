/*
 * Lists substitutes for the user mapping passed in the intent, over a date range chosen by tab:
 * today, yesterday, this or previous week, this or previous month, or a single picked date. init
 * builds seven tabs and a selection listener, then selects the first tab; onResume selects it
 * again. Every selection and reselection runs setTabFunction, which sets startDate and endDate,
 * and getSubstituteTimetableSummary turns them into a request from start of day to end of day.
 * setResponse then shows the list or the failure panel and zeroes both dates. The date row is
 * visible only on the last tab, where onDateSet narrows the range to the picked day before
 * requesting again.
 */
package ins.learnerguru.in.activity.timetable;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.timeTable.summary.SubstitutesAdapter;
import ins.learnerguru.in.apicalls.TimeTableApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetSubstituteSummary;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.SubstitutesResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_substitute_summary)
public class SubstituteSummaryActivity extends BaseActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    private static final String TAG = SubstituteSummaryActivity.class.getCanonicalName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.substitutesList)
    RecyclerView substitutesList;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    /**
     * The date row that opens the picker; shown only while the "#Date On" tab is selected.
     */
    @ViewById(R.id.changeDate)
    RelativeLayout dateLayout;
    @ViewById(R.id.dateText)
    TextView startDateTV;
    UserMapping userMapping;
    /**
     * Range bounds in epoch milliseconds, set by setTabFunction or onDateSet immediately before
     * each request and reset to 0 by setResponse.
     */
    long startDate, endDate;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this,
                getResources().getString(R.string.substitutes_summary));
        userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.substitutes_summary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,
                        getString(R.string.substitutes_summary));
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reselecting the first tab on every resume resends the "Today" request, so the screen returns
     * to today's range each time it comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onClick(View v) {
        // The picker opens only when the internet check passes; offline, the tap is ignored.
        switch (v.getId()) {
            case R.id.changeDate:
                if (!LGTools.checkInternetStatus()) return;
                showDatePickerDialog();
                break;
        }
    }

    public void setResponse(SubstitutesResponse response) {
        // Dates are cleared after each response so a stale range cannot carry over.
        startDate = 0;
        endDate = 0;
        // The dates are already zeroed at this point, so the tab or picker must set them again
        // before the next request.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            Log.d(TAG, response.getData().toString());
            failure.setVisibility(View.GONE);
            substitutesList.setVisibility(View.VISIBLE);
            substitutesList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Add the divider only once; responses arrive on every tab change
            if (substitutesList.getItemDecorationCount() == 0) {
                substitutesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            // A new layout manager and a new adapter are set on each response, which replaces the
            // previous tab's rows.
            substitutesList.setLayoutManager(linearLayoutManager);
            SubstitutesAdapter substitutesAdapter = new SubstitutesAdapter(this, response.getData());
            substitutesList.setAdapter(substitutesAdapter);
        } else {
            // Null data and an empty list both hide the list and show the no-substitutes message.
            substitutesList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().
                    getString(R.string.no_substitutes_message_available), R.drawable.security_icon, this);
        }
    }

    /**
     * Tab order sets the positions 0 to 6 that setTabFunction switches on; reordering or adding
     * tabs requires the same change to that switch.
     */
    private void creatingTabs() {

        tablayout.addTab(tablayout.newTab().setText("Today"));
        tablayout.addTab(tablayout.newTab().setText("Yesterday"));
        tablayout.addTab(tablayout.newTab().setText("This Week"));
        tablayout.addTab(tablayout.newTab().setText("Previous Week"));
        tablayout.addTab(tablayout.newTab().setText("This Month"));
        tablayout.addTab(tablayout.newTab().setText("Previous Month"));
        tablayout.addTab(tablayout.newTab().setText("#Date On"));
    }

    private void selectedTabs() {
        // Selection and reselection both refetch; tapping the current tab again sends the same
        // request again. Unselection does nothing.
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
        // Offline, it returns before touching the dates, the date row or the list, so the previous
        // tab's results stay on screen.
        if (!LGTools.checkInternetStatus()) return;
        switch (tablayout.getSelectedTabPosition()) {
            case 0:
                dateLayout.setVisibility(View.GONE);
                startDate = System.currentTimeMillis();
                // Both bounds are the current instant; getSubstituteTimetableSummary widens them
                // to the whole day.
                endDate = System.currentTimeMillis();
                break;
            case 1:
                dateLayout.setVisibility(View.GONE);
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                break;
            case 2:
                dateLayout.setVisibility(View.GONE);
                endDate = LGDateUtils.getMaximumWeek(System.currentTimeMillis());
                startDate = LGDateUtils.getMinimumWeek(System.currentTimeMillis());
                break;
            case 3:
                dateLayout.setVisibility(View.GONE);
                // One week back gives an instant in the previous week, and its week bounds form
                // the range. The same method is used in the previous-month case with minusMonth.
                endDate = LGDateUtils.getMaximumWeek(LGDateUtils.minusDays(System.
                        currentTimeMillis(), 7));
                startDate = LGDateUtils.getMinimumWeek(LGDateUtils.minusDays(System.
                        currentTimeMillis(), 7));
                break;
            case 4:
                dateLayout.setVisibility(View.GONE);
                endDate = LGDateUtils.getMaximumMonth(System.currentTimeMillis());
                startDate = LGDateUtils.getMinimumMonth(System.currentTimeMillis());
                break;
            case 5:
                dateLayout.setVisibility(View.GONE);
                endDate = LGDateUtils.getMaximumMonth(LGDateUtils.minusMonth(System.
                        currentTimeMillis(), 1));
                startDate = LGDateUtils.getMinimumMonth(LGDateUtils.minusMonth(System.
                        currentTimeMillis(), 1));
                break;
            case 6:
                // Only this tab shows the date row, so the picker can be opened only here.
                dateLayout.setVisibility(View.VISIBLE);
                // For "#Date On" the label and the requested range both start at today until a
                // date is picked.
                startDate = System.currentTimeMillis();
                endDate = startDate;
                startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));
                break;
        }
        // The list stays hidden until setResponse receives non-empty data.
        substitutesList.setVisibility(View.GONE);
        TimeTableApiCalls.getSubstitutesSummary(getSubstituteTimetableSummary(), this);
    }

    private GetSubstituteSummary getSubstituteTimetableSummary() {
        // Needs userMapping to be non-null. The "hh ... a" pattern is a 12-hour clock with an
        // AM/PM marker, so a midnight instant prints its hour as 12 followed by AM.
        GetSubstituteSummary getSubstitutes = new GetSubstituteSummary();
        getSubstitutes.setUser_id(userMapping.getUser_id());
        getSubstitutes.setInstitute_id(userMapping.getInstitute_id());
        getSubstitutes.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        getSubstitutes.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));
        return getSubstitutes;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        startDate = calendar.getTimeInMillis();
        endDate = calendar.getTimeInMillis();
        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));
        TimeTableApiCalls.getSubstitutesSummary(getSubstituteTimetableSummary(), this);
    }

    public void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
        // The maximum date is the current time, so future days cannot be picked; the picker opens
        // on today.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
}
