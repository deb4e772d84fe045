/*
 * Lists the daily activities posted for one chosen day, with a header naming the day and a
 * fallback message when nothing comes back. publishedTime is the shared selected instant: init
 * sets it to now, onDateSet replaces it, and getActivities turns it into a GetDailyActivity
 * request with the active user id, the selected institute id and a formatted date. callCalendarApi
 * sends that request along with this fragment, and setResponse fills the list through
 * DailyActivityAdapter or shows the failure panel. Because onResume also fetches, the list reloads
 * for the held date on every resume.
 */
package ins.learnerguru.in.fragments.calender;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.dailyhappening.DailyActivityAdapter;
import ins.learnerguru.in.apicalls.DailyHappeningApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetDailyActivity;
import ins.learnerguru.in.newpojo.response.DailyActivityResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_daily_hapennings)
public class DailyActivityFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = DailyActivityFragment.class.getName();
    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.calendarList)
    RecyclerView calendarList;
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
    /**
     * Selected day in epoch milliseconds. getActivities reads it only when a fetch starts, so
     * changing it alone does not refetch.
     */
    private long publishedTime;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        Log.d(TAG, "Init called");
        // Logs the screen under the daily-activity string; the bean is injected in onCreate,
        // before the views are bound.
        lgAnalyticsTools.reportEvents(getActivity(), getResources().getString(R.string.daily_activity));
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // The single click listener, matched by id in onClick.
        changeDate.setOnClickListener(this);
    }

    public void setResponse(final DailyActivityResponse response) {
        // A null response, null data or an empty list all hide the list and show the
        // no-daily-happening message.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            calendarList.setVisibility(View.VISIBLE);
            setAdapter(response);
        } else {
            failure.setVisibility(View.VISIBLE);
            calendarList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_dailyHappening_available),
                    R.drawable.security_icon, getActivity());
        }

    }

    /**
     * Replaces the layout manager and adapter on every response, so each fetch fully replaces what
     * is shown; the adapter is handed this fragment.
     */
    private void setAdapter(DailyActivityResponse response) {
        calendarList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        calendarList.setLayoutManager(layoutManager);
        DailyActivityAdapter adapter = new DailyActivityAdapter(this, response.getData());
        calendarList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }

    /**
     * The picked year, zero-based month and day overwrite a Calendar holding the current moment,
     * so the time of day survives here; getActivities later passes the instant through
     * LGDateUtils.getStartOfDay before formatting it.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        callCalendarApi();
    }

    /**
     * Always opens on today, not on the held date; the chosen date returns through onDateSet.
     */
    public void showDatePickerDialog() {
        DatePickerDialog datePickerDialog;
        final Calendar c = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(getActivity(), DailyActivityFragment.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * The request is rebuilt on each call, so it always carries the latest publishedTime.
     */
    private void callCalendarApi() {
        DailyHappeningApiCalls.getDailyActivities(getActivities(), DailyActivityFragment.this);
    }

    /**
     * Needs LGConstants.newActiveUser and selectedInstituteData to be set before any fetch,
     * including the first one from onResume.
     */
    private GetDailyActivity getActivities() {
        GetDailyActivity activity = new GetDailyActivity();
        activity.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        activity.setInstitute_id(LGConstants.selectedInstituteData.getId());
        // The date goes as text in the pattern yyyy-MM-dd hh:mm:ss a, whose hh and a letters give
        // a 12-hour hour with an AM/PM marker.
        activity.setPublishing_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(publishedTime), "yyyy-MM-dd hh:mm:ss a"));
        return activity;
    }

    /**
     * Fetches on every resume; after the view is recreated, init has already reset publishedTime
     * to now.
     */
    @Override
    public void onResume() {
        super.onResume();
        callCalendarApi();
    }
}
