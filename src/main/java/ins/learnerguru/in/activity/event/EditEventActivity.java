/*
 * Edits an existing event passed under "EventItem". It fills the title, dates and description from
 * the event, lets the user pick new start and end dates, and on save sends an update and then
 * restarts the task at the landing screen. Dates are held as epoch milliseconds in startDatePicker
 * and endDatePicker. The isStartDate flag, set in onClick, tells onDateSet which of the two a
 * picked date replaces, and both values are cut to the start or end of their day only when they
 * are shown or sent.
 */
package ins.learnerguru.in.activity.event;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.apicalls.EventApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.UpdateEvent;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_event)
@Fullscreen
public class EditEventActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = EditEventActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.eventTitle)
    TextInputLayout eventTitle;

    @ViewById(R.id.eventStartDate)
    LinearLayout eventStartDate;

    @ViewById(R.id.eventEndDate)
    LinearLayout eventEndDate;

    @ViewById(R.id.eventDescription)
    TextInputLayout eventDescription;

    @ViewById(R.id.saveButton)
    Button saveButton;
    @ViewById(R.id.holderEventTitle)
    TextInputEditText holderEventTitle;

    @ViewById(R.id.holderEventStartDate)
    TextView holderEventStartDate;

    @ViewById(R.id.holderEventEndDate)
    TextView holderEventEndDate;

    @ViewById(R.id.holderEventDescription)
    TextInputEditText holderEventDescription;


    /**
     * Epoch milliseconds for the chosen dates. They are parsed from the event in init and replaced
     * by each picker selection.
     */
    long startDatePicker, endDatePicker;
    /**
     * Set just before the picker opens. Only one dialog is shown at a time, so the flag still
     * matches when onDateSet runs.
     */
    boolean isStartDate;
    Event event;
    @Bean
    AnalyticsTools lgAnalyticsTools;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dates are parsed with a 12-hour pattern that includes an AM/PM marker, the same pattern
     * updateEventRequest uses to send them back. The description goes through fromHtml, so any
     * markup is shown as styled text. The description field is then disabled, yet checkText still
     * requires it to be non-empty; updateEventRequest sends the stored description back.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_event));
        event = (Event) getIntent().getSerializableExtra("EventItem");
        setupToolbar();
        setClickListeners();
        startDatePicker = LGDateUtils.getDateInLong(event.getStart_date(), "yyyy-MM-dd hh:mm:ss a");
        holderEventStartDate.setText(LGDateUtils.formatDatePicker(startDatePicker, "EEEE - MMM dd,yyyy"));
        endDatePicker = LGDateUtils.getDateInLong(event.getEnd_date(), "yyyy-MM-dd hh:mm:ss a");
        holderEventEndDate.setText(LGDateUtils.formatDatePicker(endDatePicker, "EEEE - MMM dd,yyyy"));
        holderEventTitle.setText(event.getTitle());
        holderEventDescription.setText(LGTools.fromHtml(event.getDescription()));
        eventDescription.setEnabled(false);
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
        eventStartDate.setOnClickListener(this);
        eventEndDate.setOnClickListener(this);
    }


    /**
     * The save button only sends the request when both text fields pass validation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                if (checkText()) {
                    EventApiCalls.updateEvent(updateEventRequest(), this);
                }
                break;
            case R.id.eventStartDate:
                isStartDate = true;
                showDatePickerDialog();
                break;
            case R.id.eventEndDate:
                isStartDate = false;
                showDatePickerDialog();
                break;
        }
    }

    /**
     * On success the NEW_TASK and CLEAR_TASK flags empty the back stack, so the landing screen
     * becomes the only activity and Back cannot return to this form.
     */
    public void setUpdateEventResponse(LGResponse response) {
        if (response != null && response.isSuccess()) {
            Intent intent = new Intent(this, LandingActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }


    /**
     * The && stops at the first failure, so an empty title shows only its own error and the
     * description is not checked.
     */
    private boolean checkText() {
        return LGValidationUtils.validateEmpty(holderEventTitle, eventTitle,
                getString(R.string.enter_event_name))
                && LGValidationUtils.validateEmpty(holderEventDescription, eventDescription,
                getString(R.string.enter_event_description));
    }

    /**
     * The start is sent as the start of its day and the end as the end of its day; for example, a
     * start picked on 5 March at 3:40 PM is sent as the start of 5 March. The description, which
     * the form cannot change, is sent as it was stored, markup included, and no content list is set.
     */
    private UpdateEvent updateEventRequest() {
        UpdateEvent request = new UpdateEvent();
        request.setEvent_id(event.getId());
        request.setUser_id(LGConstants.newActiveUser.getUser_id());
        request.setTitle(holderEventTitle.getText().toString());
        request.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDatePicker), "yyyy-MM-dd hh:mm:ss a"));
        request.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDatePicker), "yyyy-MM-dd hh:mm:ss a"));
        request.setDescription(event.getDescription());
        Log.d(TAG, request.toString());
        return request;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Calendar.getInstance begins at the current moment, so only the date changes and the time
        // of day stays at now; the picker's month is zero-based, which matches Calendar.MONTH.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        if (isStartDate) {
            startDatePicker = calendar.getTimeInMillis();
            holderEventStartDate.setText(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDatePicker), "EEEE - MMM dd,yyyy"));
        } else {
            endDatePicker = calendar.getTimeInMillis();
            holderEventEndDate.setText(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDatePicker), "EEEE - MMM dd,yyyy"));
        }


    }

    /**
     * The dialog always opens at today's date, not at the start or end date currently stored.
     */
    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_event));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow reports an analytics event and then closes the screen without saving.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only finishes this screen; any edits made are dropped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
