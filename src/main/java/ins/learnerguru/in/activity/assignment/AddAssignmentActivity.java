/*
 * Lets the user compose a homework or classwork message and send it as an assignment. The
 * recipient scope comes from shared state. LGConstants holds the chosen institute, department,
 * grade, division and house, the AddAssignment request object and the active user. The shared
 * preference "SelectedUsersView" names the targeted level. init copies the ids and starts in
 * homework mode with the submission time set to now. The date and time pickers each rewrite part
 * of one timestamp, and the send button validates the input, builds the request and posts it.
 * setAddAssignmentResponse then either routes the user onward and finishes, or shows a toast and
 * stays.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.AssignmentApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EAssignmentType;
import ins.learnerguru.in.enums.ESendType;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddAssignment;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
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

@Fullscreen
@EActivity(R.layout.activity_add_assignment_msg)
public class AddAssignmentActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private static final String TAG = AddAssignmentActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.selectedText)
    TextView selectedText;
    @ViewById(R.id.sendButton)
    Button sendButton;
    @ViewById(R.id.classWorkButton)
    Button classWorkButton;
    @ViewById(R.id.homeWorkButton)
    Button homeWorkButton;
    @ViewById(R.id.submissionLayout)
    LinearLayout submissionLayout;
    @ViewById(R.id.usernameText)
    TextView usernameText;
    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;
    @ViewById(R.id.message_field)
    EditText message_field;
    /**
     * Code taken from EAssignmentType; setButtonValue always sets it, and init starts it as
     * homework.
     */
    int assignmentType;
    /**
     * Each id defaults to 0, and init keeps it at 0 when the matching LGConstants selection is
     * null; a 0 is then sent as-is in the request.
     */
    int departmentId = 0;
    int gradeId = 0;
    int lgDivisionId = 0;
    int houseId = 0;
    @ViewById(R.id.submissionDateLayout)
    LinearLayout submissionDateLayout;
    @ViewById(R.id.submissionTimeLayout)
    LinearLayout submissionTimeLayout;
    @ViewById(R.id.submissionTimeTV)
    TextView submissionTimeTV;
    @ViewById(R.id.submissionDateTV)
    TextView submissionDateTV;
    /**
     * Submission moment in epoch milliseconds. It starts at the current time, onDateSet replaces
     * its date, and onTimeSet replaces its hour and minute.
     */
    private long submissionDate;
    @Bean
    AnalyticsTools lgAnalyticsTools;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters here: submissionDate is set before setButtonValue(true, false) formats it into
     * the labels. LGConstants.addAssignment must be non-null because its display message is read
     * at the end.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.pn_add_Assignment_msg));
        submissionDate = System.currentTimeMillis();
        setupToolbar();
        setClickListeners();
        setButtonValue(true, false);
        departmentId = LGConstants.diaryDepartment == null ? 0 : LGConstants.diaryDepartment.getId();
        gradeId = LGConstants.diaryGrade == null ? 0 : LGConstants.diaryGrade.getId();
        lgDivisionId = LGConstants.diaryDivision == null ? 0 : LGConstants.diaryDivision.getId();
        houseId = LGConstants.diaryHouse == null ? 0 : LGConstants.diaryHouse.getId();
        selectedText.setText("Recipient : " + LGConstants.addAssignment.getDisplayMessage());
    }

    private void setClickListeners() {
        sendButton.setOnClickListener(this);
        classWorkButton.setOnClickListener(this);
        homeWorkButton.setOnClickListener(this);
        submissionDateLayout.setOnClickListener(this);
        submissionTimeLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the first argument is read. true selects homework: the homework button gets the grey
     * highlight, and the submission panel is shown and refreshed from submissionDate. false
     * selects classwork and hides the panel. The submission date is still put into the request in
     * both modes.
     */
    private void setButtonValue(boolean homeWork, boolean classWork) {
        if (homeWork) {
            classWorkButton.setBackground(new ColorDrawable(getResources().getColor(R.color.White)));
            homeWorkButton.setBackground(new ColorDrawable(getResources().getColor(R.color.light_grey_colour)));
            submissionLayout.setVisibility(View.VISIBLE);
            submissionDateTV.setText(LGDateUtils.formatDatePicker(submissionDate, "dd-MM-yyyy"));
            submissionTimeTV.setText(LGDateUtils.formatDatePicker(submissionDate, "hh:mm aaa"));
            assignmentType = EAssignmentType.HOMEWORK.getCode();
            return;
        } else {
            classWorkButton.setBackground(new ColorDrawable(getResources().getColor(R.color.light_grey_colour)));
            homeWorkButton.setBackground(new ColorDrawable(getResources().getColor(R.color.White)));
            submissionLayout.setVisibility(View.GONE);
            assignmentType = EAssignmentType.CLASSWORK.getCode();
            return;
        }
    }

    /**
     * A null or unsuccessful response shows a toast and keeps the screen open. On success the user
     * is routed by their user type, then this screen finishes.
     */
    public void setAddAssignmentResponse(LGResponse lgResponse) {
        if (lgResponse != null && lgResponse.isSuccess()) {
            LGNewLoginCheckUtils.checkAndMoveToPage(LGConstants.newActiveUser.getUser_type_id(), this);
            finish();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
            return;
        }
    }

    /**
     * Send proceeds only when LGValidationUtils accepts the message field and the recipient list
     * is non-empty. That list is empty when the preference matches none of the four levels, and
     * the user is then asked to select one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendButton:
                if (LGValidationUtils.checkValue(message_field)) {
                    if (setToIDValues() != null && !setToIDValues().isEmpty()) {
                        AssignmentApiCalls.addAssignment(setAddAssignmentRequest(), this);
                    } else
                        LGTools.showToast("Please Select User");
                }
                break;
            case R.id.classWorkButton:
                setButtonValue(false, true);
                break;
            case R.id.homeWorkButton:
                setButtonValue(true, false);
                break;

            case R.id.submissionDateLayout:
                showDatePickerDialog();
                break;
            case R.id.submissionTimeLayout:
                showTimePickerDialog();
                break;
        }
    }

    /**
     * Fills the shared LGConstants.addAssignment object in place and returns that same object, so
     * the values set here remain on it after sending. Content is empty and content type 0. Both
     * timestamps use a pattern with hh and a, that is, a 12-hour clock with an AM/PM marker.
     */
    private AddAssignment setAddAssignmentRequest() {
        Log.d(TAG, LGConstants.newActiveUser.toString());
        AddAssignment LGAddAssignment = LGConstants.addAssignment;
        LGAddAssignment.setMessage(message_field.getText().toString());
        LGAddAssignment.setFrom_user_id(LGConstants.newActiveUser.getUser_id());
        LGAddAssignment.setSent_type_id(setSentTypeValues());
        LGAddAssignment.setContent("");
        LGAddAssignment.setContent_type(0);
        LGAddAssignment.setAssignment_type(assignmentType);
        LGAddAssignment.setGrade_id(gradeId);
        LGAddAssignment.setDepartment_id(departmentId);
        LGAddAssignment.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        LGAddAssignment.setSubmission_date(LGDateUtils.formatDatePicker(submissionDate, "yyyy-MM-dd hh:mm:ss a"));
        LGAddAssignment.setDivision_id(lgDivisionId);
        LGAddAssignment.setDate_created(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss a"));
        LGAddAssignment.setTo_id(setToIDValues());
        Log.d(TAG, LGAddAssignment.toString());
        Log.d(TAG, "" + submissionDate);
        return LGAddAssignment;
    }

    /**
     * Builds a one-element list holding the id at the level named by "SelectedUsersView". The
     * institute case reads LGConstants.selectedInstituteData, which must then be non-null. No
     * match yields an empty list.
     */
    private List<Integer> setToIDValues() {
        List<Integer> toIDList = new ArrayList<>();
        if (ESendTypeName.INSTITUTE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            toIDList.add(LGConstants.selectedInstituteData.getId());
        } else if (ESendTypeName.DEPARTMENT.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            toIDList.add(departmentId);
        } else if (ESendTypeName.GRADE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            toIDList.add(gradeId);
        } else if (ESendTypeName.DIVISION.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            toIDList.add(lgDivisionId);
        }
        return toIDList;

    }

    /**
     * Maps the same preference through the same four checks to an ESendType code, so the sent type
     * agrees with the id list; no match returns 0.
     */
    private int setSentTypeValues() {
        if (ESendTypeName.INSTITUTE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.INSTITUTE.getCode();
        } else if (ESendTypeName.DEPARTMENT.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.DEPARTMENT.getCode();
        } else if (ESendTypeName.GRADE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.GRADE.getCode();
        }
        if (ESendTypeName.DIVISION.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.DIVISION.getCode();
        }
        return 0;
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_Assignment_msg));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * Home reports an analytics event and then finishes through onBackPressed; other items go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Keeps the time of day already in submissionDate and replaces year, month and day. month is
     * zero-based, as both Calendar and DatePicker use. Both labels are refreshed because either
     * part can move the shown value.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(submissionDate);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, dayOfMonth);
        submissionDate = cal.getTimeInMillis();
        Log.d(TAG, "" + submissionDate);
        submissionDateTV.setText(LGDateUtils.formatDatePicker(submissionDate, "dd-MM-yyyy"));
        submissionTimeTV.setText(LGDateUtils.formatDatePicker(submissionDate, "hh:mm aaa"));
    }

    /**
     * Keeps the date and replaces hour and minute; seconds and milliseconds stay from the earlier
     * value. For example, 10:15:42 changed to 16:05 becomes 16:05:42.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(submissionDate);
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        submissionDate = cal.getTimeInMillis();
        submissionDateTV.setText(LGDateUtils.formatDatePicker(submissionDate, "dd-MM-yyyy"));
        submissionTimeTV.setText(LGDateUtils.formatDatePicker(submissionDate, "hh:mm aaa"));
    }

    /**
     * The dialog opens on today's date rather than the stored submissionDate. Its minimum date is
     * the current moment, so earlier days cannot be chosen.
     */
    public void showDatePickerDialog() {
        final Calendar cal = Calendar.getInstance();
        int year, month, day;
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Opens at the current hour and minute in 12-hour mode (false for the 24-hour view), with no
     * lower bound on the chosen time.
     */
    public void showTimePickerDialog() {
        final Calendar cal = Calendar.getInstance();
        int hour, min;
        hour = cal.get(Calendar.HOUR_OF_DAY);
        min = cal.get(Calendar.MINUTE);
        new TimePickerDialog(this, this, hour, min, false).show();
    }
}
