/*
 * Shows an institute's academic calendar for one chosen day in a list, with a header naming that
 * day and a fallback message when nothing comes back. publishedTime holds the selected instant:
 * init sets it to now, onDateSet replaces it, and callCalendarApi sends it with the selected
 * institute id, passing this fragment along with the request. setResponse then either fills the
 * RecyclerView through a new CalendarAdapter or hides the list and shows the failure panel. Views
 * are bound and init has run before onResume, so every resume refetches for whatever date is
 * currently held.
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
import ins.learnerguru.in.adapters.viewcalendar.CalendarAdapter;
import ins.learnerguru.in.apicalls.CalendarApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CalendarResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_academic_calender)
public class AcademicCalenderFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = AcademicCalenderFragment.class.getName();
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
     * Selected day as epoch milliseconds, shared by the header text and each calendar request. It
     * is set to the current time in init and to the picked date in onDateSet, where the current
     * time of day is kept.
     */
    private long publishedTime;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        Log.d(TAG, "Init called");
        // Reports a screen event named by a string resource; lgAnalyticsTools is injected in
        // onCreate, before the views are bound, so it is ready here.
        lgAnalyticsTools.reportEvents(getActivity(), getResources().getString(R.string.home));
        publishedTime = System.currentTimeMillis();
        // The header is formatted with the same pattern as in onDateSet, so the label looks the
        // same after a date change.
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // Only changeDate gets this listener, which is why onClick checks that single id.
        changeDate.setOnClickListener(this);
    }

    public void setResponse(final CalendarResponse response) {
        // A null response, null data or an empty list all take the failure branch, so the user
        // sees the no-calendar message instead of an empty list.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            calendarList.setVisibility(View.VISIBLE);
            setAdapter(response);
        } else {
            failure.setVisibility(View.VISIBLE);
            calendarList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_calendar_message_available),
                    R.drawable.security_icon, getActivity());
        }

    }

    /**
     * Builds a fresh layout manager and adapter on every response instead of updating the old
     * adapter, so each fetch fully replaces the list contents. The adapter also receives this
     * fragment.
     */
    private void setAdapter(CalendarResponse response) {
        calendarList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        calendarList.setLayoutManager(layoutManager);
        CalendarAdapter adapter = new CalendarAdapter(this, response.getData());
        calendarList.setAdapter(adapter);
    }

    /**
     * Refetches the calendar for the current date only on success, so the list reflects the
     * change; a failed or null response leaves the list as it was and shows a message.
     */
    public void setSetHolidayResponse(LGResponse response) {
        if (response != null && response.isSuccess()) {
            callCalendarApi();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    /**
     * Only reports the outcome as a toast; unlike setSetHolidayResponse it does not refetch, so
     * the list stays as shown.
     */
    public void notifyHoliday(LGResponse response) {
        if (response != null && response.isSuccess()) {
            LGTools.showToast(getString(R.string.holiday_notified_sucessfully));
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    /**
     * Joins the first and last name of the global LGConstants.newActiveUser; that user and its
     * users object must be set before this is called.
     */
    public String getName() {
        return LGValidationUtils.joinName(LGConstants.newActiveUser.getUsers().getF_name(), LGConstants.newActiveUser.getUsers().getL_name());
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
     * DatePickerDialog gives a zero-based month, the same base Calendar.MONTH uses, so it is set
     * as is. Hour, minute and second stay those of the moment the callback runs, so picking the
     * 5th at 14:30 yields the 5th at 14:30 local time. The header is redrawn and the calendar
     * refetched for that instant.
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
     * The dialog opens on today's date each time, not on the held publishedTime; the pick comes
     * back through onDateSet because this fragment is the listener.
     */
    public void showDatePickerDialog() {
        DatePickerDialog datePickerDialog;
        final Calendar c = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(getActivity(), AcademicCalenderFragment.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * LGConstants.selectedInstituteData must be set before any fetch, including the first one from
     * onResume; publishedTime is sent as raw milliseconds.
     */
    private void callCalendarApi() {
        CalendarApiCalls.getCalendar(LGConstants.selectedInstituteData.getId(), publishedTime, AcademicCalenderFragment.this);
    }

    /**
     * Refetches on each resume, so returning to this screen reloads the list for the held date;
     * after the view is recreated, init has already reset that date to now.
     */
    @Override
    public void onResume() {
        super.onResume();
        callCalendarApi();
    }
}
