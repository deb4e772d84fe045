/*
 * Lets a user compose a daily happening from a title, a description, a start time picked in a time
 * dialog, a duration from a fixed list and an icon from a server-supplied list. init reports an
 * analytics event, sets up the toolbar and click listeners, asks DailyHappeningApiCalls for the
 * icons, seeds the start time with the current moment and fills the duration spinner. Spinner
 * listeners and onTimeSet keep the fields imageUrl, sessionTimeVal and startDatePicker current.
 * The save button turns those fields and the two text inputs into an AddDailyHappening request,
 * and an empty icon response closes the screen instead.
 */
package ins.learnerguru.in.activity.dailyhappenings;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.DailyHappeningApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EHappeningTime;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddDailyHappening;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappeningIcon;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.newpojo.response.DailyHappeningIconResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_add_daily_happening)
public class AddDailyHappeningsActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    private static final String TAG = AddDailyHappeningsActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.dailyHappeningTitle)
    TextInputLayout dailyHappeningTitle;
    @ViewById(R.id.holderDailyHappeningTitle)
    TextInputEditText holderDailyHappeningTitle;

    @ViewById(R.id.dailyHappeningDescription)
    TextInputLayout dailyHappeningDescription;
    @ViewById(R.id.holderDailyHappeningDescription)
    TextInputEditText holderDailyHappeningDescription;

    @ViewById(R.id.dailyHappeningFromTime)
    LinearLayout dailyHappeningFromTime;
    @ViewById(R.id.holderDailyHappeningFromTime)
    TextView holderDailyHappeningFromTime;

    @ViewById(R.id.sessionSpinner)
    Spinner sessionSpinner;
    @ViewById(R.id.sessionTime)
    LinearLayout sessionTime;

    @ViewById(R.id.saveButton)
    Button saveButton;

    @ViewById(R.id.dailyHappeningicon)
    ImageView dailyHappeningicon;

    @ViewById(R.id.dailyHappeningIconList)
    Spinner dailyHappeningIconList;


    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * URL of the icon chosen in dailyHappeningIconList. It stays null until the icon spinner
     * reports a selection and is copied unchanged into the request.
     */
    String imageUrl;
    /**
     * Duration code that addDailyHappening adds to the start time to get the end time. It starts
     * at the THIRTY_MINUTES code until the duration spinner reports a selection, which then
     * replaces it with the code at the same position.
     */
    int sessionTimeVal = EHappeningTime.THIRTY_MINUTES.getCode();

    boolean isStartTime;
    /**
     * Start of the happening in epoch milliseconds. init sets it to the current time and onTimeSet
     * overwrites it, so it always holds a full date and time, not just the hour and minute.
     */
    long startDatePicker;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @AfterViews
    public void init() {
        // The analytics event is sent on every view setup, before any data is requested.
        lgAnalyticsTools.reportEvents(AddDailyHappeningsActivity.this, getString(R.string.pn_add_dailyHappening));

        setupToolbar();
        setClickListeners();
        // Requests the icon list. The response is handled by setDailyHappeningsIconResponse, which
        // either fills the icon spinner or closes the screen.
        DailyHappeningApiCalls.getDailyHappeningIcons(this);
        startDatePicker = System.currentTimeMillis();
        // Shows the seeded start time in 12-hour form with an AM/PM marker, so the label matches
        // startDatePicker even if the user never opens the time dialog.
        holderDailyHappeningFromTime.setText(LGDateUtils.formatDatePicker(startDatePicker, "hh:mm aaa"));

        // Passes the activity's own spinner. The method's parameter therefore refers to the same
        // view as the field it shadows.
        getSessionTime(sessionSpinner, AddDailyHappeningsActivity.this);

    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
        dailyHappeningFromTime.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Two paths. Tapping the start-time row opens the time dialog, whose result arrives in
        // onTimeSet. Save sends a request only when checkText passes.
        switch (view.getId()) {
            case R.id.dailyHappeningFromTime:
                isStartTime = true;
                showTimePickerDialog();
                break;
            case R.id.saveButton:
                if (checkText()) {
                    DailyHappeningApiCalls.addDailyHappening(addDailyHappening(), AddDailyHappeningsActivity.this);
                }
                break;
        }
    }

    private boolean checkText() {
        // Both fields must be non-empty. The && stops at the first failure, so the description is
        // only checked, and its error only shown, once the title passes.
        return LGValidationUtils.validateEmpty(holderDailyHappeningTitle, dailyHappeningTitle, getString(R.string.enter_dailyHappening_name)) &&
                LGValidationUtils.validateEmpty(holderDailyHappeningDescription, dailyHappeningDescription, getString(R.string.enter_dailyHappening_description));
    }

    public void setDailyHappeningsIconResponse(DailyHappeningIconResponse dailyHappeningIconResponse) {
        // A null response, null data or an empty list all count as failure. The screen is finished
        // because no icon could be chosen, so a complete request could never be built.
        if (dailyHappeningIconResponse == null || dailyHappeningIconResponse.getData() == null || dailyHappeningIconResponse.getData().isEmpty()) {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        } else {
            setDailyHappeningSpinner(dailyHappeningIconResponse);
        }
    }

    public void setDailyHappeningSpinner(final DailyHappeningIconResponse dailyHappeningIconResponse) {
        // Repeats the emptiness check, so this method can also be called directly without crashing
        // on a missing list.
        if (dailyHappeningIconResponse != null && dailyHappeningIconResponse.getData() != null && dailyHappeningIconResponse.getData().size() != 0) {

            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < dailyHappeningIconResponse.getData().size(); i++) {
                // The label list is kept in the same order as the response data, one entry per
                // item, with an empty label for a null item. A spinner position can then index
                // straight back into getData().
                stringList.add(dailyHappeningIconResponse.getData().get(i) == null ? "" : dailyHappeningIconResponse.getData().get(i).getName());
            }

            ArrayAdapter<String> dataAdapter;
            dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stringList);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            dataAdapter.notifyDataSetChanged();

            dailyHappeningIconList.setAdapter(dataAdapter);

            // A Spinner selects its first entry once an adapter is set. This listener therefore
            // fires without any user action and fills imageUrl with the first icon.
            dailyHappeningIconList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Reads the position from the spinner and uses it as an index into the
                    // captured response list. This works only because the labels were added in the
                    // same order.
                    DailyHappeningIcon selectedIcon = dailyHappeningIconResponse.getData().get(dailyHappeningIconList.getSelectedItemPosition());
                    if (selectedIcon == null) {
                        imageUrl = null;
                        dailyHappeningicon.setImageDrawable(null);
                        return;
                    }
                    imageUrl = selectedIcon.getImage_url();

                    setImageFromUrl(imageUrl, dailyHappeningicon);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }


    /**
     * Builds the request from the current field values. The end time is derived, not entered. Both
     * times are formatted with a date, a 12-hour clock with seconds and an AM/PM marker, and
     * status is always the YES code.
     */
    private AddDailyHappening addDailyHappening() {
        // The end time is startDatePicker shifted by sessionTimeVal through
        // LGDateUtils.addMinutes. For example, a 14:30 start with a code meaning 30 minutes gives
        // 15:00.
        long endTime = LGDateUtils.addMinutes(startDatePicker, sessionTimeVal);
        final AddDailyHappening addDailyHappening = new AddDailyHappening();
        // Reads the shared LGConstants state. A user and an institute must already be selected
        // before save is pressed.
        addDailyHappening.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addDailyHappening.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addDailyHappening.setDescription(holderDailyHappeningDescription.getText().toString());
        addDailyHappening.setTo_time(LGDateUtils.formatDatePicker(endTime, "yyyy-MM-dd hh:mm:ss a"));
        addDailyHappening.setFrom_time(LGDateUtils.formatDatePicker(startDatePicker, "yyyy-MM-dd hh:mm:ss a"));
        addDailyHappening.setStatus(EGeneralStatus.YES.getCode());
        addDailyHappening.setImage_url(imageUrl);
        addDailyHappening.setTitle(holderDailyHappeningTitle.getText().toString());
        Log.d(TAG, addDailyHappening.toString());


        return addDailyHappening;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Starts from the current instant, so the date is always today, and the seconds and
        // milliseconds are cleared. For example, picking 2:30 PM at 10:15:42 gives today
        // 14:30:00.
        Calendar datetime = Calendar.getInstance();
        // HOUR_OF_DAY takes the picker's 0–23 value even though the dialog shows a 12-hour clock.
        datetime.set(Calendar.HOUR_OF_DAY, hour);
        datetime.set(Calendar.MINUTE, minute);
        datetime.set(Calendar.SECOND, 0);
        datetime.set(Calendar.MILLISECOND, 0);
        startDatePicker = datetime.getTimeInMillis();
        holderDailyHappeningFromTime.setText(LGDateUtils.formatDatePicker(startDatePicker, "hh:mm aaa"));
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_dailyHappening));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.dailyHappening_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Fills the given spinner with sixteen duration labels and keeps a parallel list of codes in
     * the same order. The listener maps a selected position to its code and stores it in
     * sessionTimeVal.
     */
    public void getSessionTime(Spinner sessionSpinner, Activity addDailyHappeningsActivity) {
        List<String> stringList = new ArrayList<>();
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.FIVE_MINUTES.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.TEN_MINUTES.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.FIFTEEN_MINUTES.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.TWENTY_MINUTES.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.THIRTY_MINUTES.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.FOURTY_FIVE_MINUTES.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.ONE_HOUR.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.ONE_HALF_HOUR.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.TWO_HOURS.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.TWO_HALF_HOURS.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.THREE_HOURS.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.THREE_HALF_HOURS.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.FOUR_HOURS.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.FOUR_HALF_HOURS.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.FIVE_HOURS.getCode()));
        stringList.add(EHappeningTime.getDescriptiveName(EHappeningTime.SIX_HOURS.getCode()));


        // Must stay index-aligned with stringList above. Adding, removing or reordering an entry
        // in only one list makes the spinner store the wrong duration.
        final List<Integer> happeningTimeCodes = new ArrayList<>();
        happeningTimeCodes.add(EHappeningTime.FIVE_MINUTES.getCode());
        happeningTimeCodes.add(EHappeningTime.TEN_MINUTES.getCode());
        happeningTimeCodes.add(EHappeningTime.FIFTEEN_MINUTES.getCode());
        happeningTimeCodes.add(EHappeningTime.TWENTY_MINUTES.getCode());
        happeningTimeCodes.add(EHappeningTime.THIRTY_MINUTES.getCode());
        happeningTimeCodes.add(EHappeningTime.FOURTY_FIVE_MINUTES.getCode());
        happeningTimeCodes.add(EHappeningTime.ONE_HOUR.getCode());
        happeningTimeCodes.add(EHappeningTime.ONE_HALF_HOUR.getCode());
        happeningTimeCodes.add(EHappeningTime.TWO_HOURS.getCode());
        happeningTimeCodes.add(EHappeningTime.TWO_HALF_HOURS.getCode());
        happeningTimeCodes.add(EHappeningTime.THREE_HOURS.getCode());
        happeningTimeCodes.add(EHappeningTime.THREE_HALF_HOURS.getCode());
        happeningTimeCodes.add(EHappeningTime.FOUR_HOURS.getCode());
        happeningTimeCodes.add(EHappeningTime.FOUR_HALF_HOURS.getCode());
        happeningTimeCodes.add(EHappeningTime.FIVE_HOURS.getCode());
        happeningTimeCodes.add(EHappeningTime.SIX_HOURS.getCode());


        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<>(addDailyHappeningsActivity, android.R.layout.simple_spinner_item, stringList);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dataAdapter.notifyDataSetChanged();

        sessionSpinner.setAdapter(dataAdapter);

        sessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the spinner's current position, the same value as position, to pick the
                // matching code. Like the icon spinner, it fires once on setup with the first
                // entry.
                sessionTimeVal = happeningTimeCodes.get(sessionSpinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    public void showTimePickerDialog() {
        Calendar cal = Calendar.getInstance();
        // Opens at the current hour and minute in 12-hour mode (false). The activity itself is the
        // listener, so the chosen time arrives in onTimeSet.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, this, cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    public void addGalleryData(String id) {
        EventGallery eventGallery = new EventGallery();
        eventGallery.setContent_type_id(0);
        eventGallery.setId(0);
        eventGallery.setContent_url("https://www.school-portal.example/cdn/college/" + LGConstants.selectedInstituteData.getId() + "/dailyhappenings/" + id);

    }

}
