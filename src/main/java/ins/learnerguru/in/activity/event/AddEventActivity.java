/*
 * Collects the details of a new event on one screen and sends them to the server through
 * EventApiCalls once they pass validation. Two epoch-millisecond fields, startDatePicker and
 * endDatePicker, hold the chosen range, and the date and time picker callbacks write into them.
 * The allDay and sameDay flags hold EGeneralStatus codes; the switches update them and show or
 * hide the matching rows. On save, checkText checks the picked values and addEvent then rewrites
 * the range from those flags before the request is built. sessionTimeVal holds the ESessionTime
 * code picked in the spinner.
 */
package ins.learnerguru.in.activity.event;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.EventApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ESessionTime;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddEvent;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_event)
@Fullscreen
public class AddEventActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Log tag for the request dump that addEvent writes.
     */
    private static final String TAG = AddEventActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.eventTitle)
    TextInputLayout eventTitle;
    @ViewById(R.id.holderEventTitle)
    TextInputEditText holderEventTitle;
    @ViewById(R.id.eventDescription)
    TextInputLayout eventDescription;
    @ViewById(R.id.holderEventDescription)
    TextInputEditText holderEventDescription;
    @ViewById(R.id.eventStartDate)
    LinearLayout eventStartDate;
    @ViewById(R.id.holderEventStartDate)
    TextView holderEventStartDate;
    @ViewById(R.id.eventFromTime)
    LinearLayout eventFromTime;
    @ViewById(R.id.eventEndSetting)
    LinearLayout eventEndSetting;
    @ViewById(R.id.holderEventFromTime)
    TextView holderEventFromTime;
    @ViewById(R.id.sessionSetting)
    LinearLayout sessionSetting;
    @ViewById(R.id.eventEndDate)
    LinearLayout eventEndDate;
    @ViewById(R.id.holderEventEndDate)
    TextView holderEventEndDate;
    @ViewById(R.id.allDaySwitch)
    Switch allDaySwitch;
    @ViewById(R.id.sameDaySwitch)
    Switch sameDaySwitch;
    @ViewById(R.id.sessionSpinner)
    Spinner sessionSpinner;
    @ViewById(R.id.sessionTime)
    LinearLayout sessionTime;
    @ViewById(R.id.saveButton)
    Button saveButton;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Start of the event in epoch milliseconds; written by init, onDateSet and onTimeSet, and read
     * by checkText and addEvent.
     */
    long startDatePicker;
    long endDatePicker;
    /**
     * Tells the shared onDateSet callback which date to update; onClick sets it before each date
     * dialog opens.
     */
    boolean isStartDate;
    /**
     * Begins on the code of the spinner's first entry, so the value matches what the spinner shows
     * before the user picks anything.
     */
    int sessionTimeVal = ESessionTime.THIRTY_MINUTES.getCode();

    /**
     * Both flags start as YES, as both switches start checked, and init sets the row visibility
     * from them.
     */
    int allDay = EGeneralStatus.YES.getCode();
    int sameDay = EGeneralStatus.YES.getCode();

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs once the views are bound and must run before any click, since the listeners, the
     * spinner and the default range are all set up here. Both ends of the range start at the
     * current moment, and the from-time label shows the start's hour and minute.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_event));
        setupToolbar();
        setClickListeners();
        startDatePicker = System.currentTimeMillis();
        holderEventStartDate.setText(LGDateUtils.formatDatePicker(startDatePicker, "EEEE - MMM dd,yyyy"));
        endDatePicker = System.currentTimeMillis();
        holderEventEndDate.setText(LGDateUtils.formatDatePicker(endDatePicker, "EEEE - MMM dd,yyyy"));
        holderEventFromTime.setText(LGDateUtils.formatDatePicker(startDatePicker, "hh:mm aaa"));
        // These three visibility rules match the ones in the switch listeners, so the screen looks
        // the same whether a flag comes from its default or from a toggle.
        sessionSetting.setVisibility(allDay == EGeneralStatus.YES.getCode() ? View.GONE : View.VISIBLE);
        sessionTime.setVisibility(sameDay == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE);
        eventEndDate.setVisibility(sameDay == EGeneralStatus.NO.getCode() ? View.VISIBLE : View.GONE);
        getSessionTime(sessionSpinner, AddEventActivity.this);
    }

    private void setClickListeners() {
        eventFromTime.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        eventStartDate.setOnClickListener(this);
        eventEndDate.setOnClickListener(this);
        // Each switch stores its state as an EGeneralStatus code, not a boolean, because addEvent
        // compares the flags against those codes.
        allDaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    allDay = EGeneralStatus.YES.getCode();
                    allDaySwitch.setHint(getResources().getString(R.string.yes));
                } else {
                    allDay = EGeneralStatus.NO.getCode();
                    allDaySwitch.setHint(getResources().getString(R.string.no));
                }
                sessionSetting.setVisibility(allDay == EGeneralStatus.YES.getCode() ? View.GONE : View.VISIBLE);
            }
        });
        sameDaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sameDay = EGeneralStatus.YES.getCode();
                    sameDaySwitch.setHint(getResources().getString(R.string.yes));
                } else {
                    sameDay = EGeneralStatus.NO.getCode();
                    sameDaySwitch.setHint(getResources().getString(R.string.no));
                }
                sessionTime.setVisibility(sameDay == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE);
                eventEndDate.setVisibility(sameDay == EGeneralStatus.NO.getCode() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Save builds and sends the request only when checkText passes; otherwise nothing is sent and
     * the validation message is left showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eventStartDate:
                isStartDate = true;
                showDatePickerDialog();
                break;
            case R.id.eventEndDate:
                isStartDate = false;
                showDatePickerDialog();
                break;
            case R.id.eventFromTime:
                showTimePickerDialog();
                break;
            case R.id.saveButton:
                if (checkText()) {
                    EventApiCalls.addEvent(addEvent(), this);
                }
                break;
        }
    }

    /**
     * Compares the range as picked, before addEvent overwrites it, so the order check runs even
     * when all-day or same-day will replace these values. The && stops at the first empty field,
     * so the description error only shows once the title has text.
     */
    private boolean checkText() {
        if (startDatePicker > endDatePicker) {
            LGTools.showToast(getResources().getString(R.string.check_dates));
            return false;
        }

        return LGValidationUtils.validateEmpty(holderEventTitle, eventTitle, getString(R.string.enter_event_name)) &&
                LGValidationUtils.validateEmpty(holderEventDescription, eventDescription, getString(R.string.enter_event_description));
    }

    /**
     * Later steps override earlier ones. With allDay YES the range runs from the start of the
     * picked start day to the end of the picked end day. sameDay YES then sets the end to the
     * start plus sessionTimeVal minutes, so with both YES the event starts at the start of the
     * picked day and lasts one session.
     * addMinutes is given the ESessionTime code directly, so that code is the minute count.
     */
    private AddEvent addEvent() {
        if (allDay == EGeneralStatus.YES.getCode()) {
            startDatePicker = LGDateUtils.getStartOfDay(startDatePicker);
            endDatePicker = LGDateUtils.getEndOfDay(endDatePicker);
        }
        if (sameDay == EGeneralStatus.YES.getCode()) {
            endDatePicker = LGDateUtils.addMinutes(startDatePicker, sessionTimeVal);
        }

        AddEvent addEvent = new AddEvent();
        // Reads the signed-in user and selected institute from static LGConstants state, which
        // must already be filled in when save is pressed.
        addEvent.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addEvent.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addEvent.setDescription(holderEventDescription.getText().toString());
        // The hh pattern with the a marker writes a 12-hour clock with an AM/PM suffix, so both
        // date strings carry that marker.
        addEvent.setEnd_date(LGDateUtils.formatDatePicker(endDatePicker, "yyyy-MM-dd hh:mm:ss a"));
        addEvent.setEvent_registration_enable(0);
        addEvent.setStart_date(LGDateUtils.formatDatePicker(startDatePicker, "yyyy-MM-dd hh:mm:ss a"));
        addEvent.setStatus(EGeneralStatus.YES.getCode());
        addEvent.setTitle(holderEventTitle.getText().toString());
        Log.d(TAG, addEvent.toString());
        return addEvent;
    }

    /**
     * Starts from the picked start and replaces only the hour and minute; its date, seconds and
     * milliseconds stay. The label is refreshed here; in same-day mode the end follows the new
     * start, and otherwise the end is left as it was.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDatePicker);

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        startDatePicker = calendar.getTimeInMillis();
        if (sameDay == EGeneralStatus.YES.getCode()) {
            endDatePicker = startDatePicker;
        }
        holderEventFromTime.setText(LGDateUtils.formatDatePicker(startDatePicker, "hh:mm aaa"));
    }

    /**
     * DatePicker gives a zero-based month, the same base as Calendar.MONTH, so it is passed on
     * unchanged. The time of day comes from the picked start or end that the date replaces.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(isStartDate ? startDatePicker : endDatePicker);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (isStartDate) {
            startDatePicker = calendar.getTimeInMillis();
            // getStartOfDay is applied only to the label text; the stored millisecond value keeps
            // its time of day.
            holderEventStartDate.setText(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDatePicker), "EEEE - MMM dd,yyyy"));
            // In same-day mode the end follows the new start date, so the start-after-end check
            // does not fail after only the start is moved.
            if (sameDay == EGeneralStatus.YES.getCode()) {
                endDatePicker = calendar.getTimeInMillis();
                holderEventEndDate.setText(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDatePicker), "EEEE - MMM dd,yyyy"));
            }
        } else {
            endDatePicker = calendar.getTimeInMillis();
            holderEventEndDate.setText(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDatePicker), "EEEE - MMM dd,yyyy"));
        }
    }

    /**
     * Opens at the hour and minute of the current start; false selects the 12-hour picker layout.
     */
    public void showTimePickerDialog() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(startDatePicker));
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog dialog = new TimePickerDialog(this, this, hour, minute, false);
        dialog.show();
    }

    /**
     * Always opens at today's date, not at the start or end already chosen.
     */
    public void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
        dialog.show();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_event));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * The toolbar's up arrow reports an analytics event before closing the screen; other items
     * fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The two lists are matched by index, the display names in value and the codes in
     * sessionTimeCodes, so any new session length must go into both at the same position.
     */
    public void getSessionTime(Spinner spinner, Activity activity) {
        final List<String> value = new ArrayList<String>();
        value.add(ESessionTime.getDescriptiveName(ESessionTime.THIRTY_MINUTES.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.ONE_HOUR.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.ONE_HALF_HOUR.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.TWO_HOURS.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.TWO_HALF_HOURS.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.THREE_HOURS.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.THREE_HALF_HOURS.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.FOUR_HOURS.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.FOUR_HALF_HOURS.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.FIVE_HOURS.getCode()));
        value.add(ESessionTime.getDescriptiveName(ESessionTime.SIX_HOURS.getCode()));

        final List<Integer> sessionTimeCodes = new ArrayList<Integer>();
        sessionTimeCodes.add(ESessionTime.THIRTY_MINUTES.getCode());
        sessionTimeCodes.add(ESessionTime.ONE_HOUR.getCode());
        sessionTimeCodes.add(ESessionTime.ONE_HALF_HOUR.getCode());
        sessionTimeCodes.add(ESessionTime.TWO_HOURS.getCode());
        sessionTimeCodes.add(ESessionTime.TWO_HALF_HOURS.getCode());
        sessionTimeCodes.add(ESessionTime.THREE_HOURS.getCode());
        sessionTimeCodes.add(ESessionTime.THREE_HALF_HOURS.getCode());
        sessionTimeCodes.add(ESessionTime.FOUR_HOURS.getCode());
        sessionTimeCodes.add(ESessionTime.FOUR_HALF_HOURS.getCode());
        sessionTimeCodes.add(ESessionTime.FIVE_HOURS.getCode());
        sessionTimeCodes.add(ESessionTime.SIX_HOURS.getCode());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, value);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Reads the spinner's current position instead of the position argument, then
                // looks up the code at that index.
                sessionTimeVal = sessionTimeCodes.get(spinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

    }
}
