/*
 * Adds one subject to the exam held in LGConstants.selectedExam and sends it to the server. init
 * runs once the views are bound: it wires the listeners, shows either the forenoon/afternoon radio
 * group or the start and end time rows depending on the exam's session type, and requests the
 * subjects of the exam's grade, which setSubjectResponse puts into the spinner. setSubjectGrade
 * stores the chosen subject, and the date and time pickers keep startDateLong and endDateLong in
 * step through onDateSet and onTimeSet. Save runs checkValues, then addExamSubject builds the
 * request for ExamApiCalls, and setAddExamSubjectResponse closes the screen on success.
 */
package ins.learnerguru.in.activity.exam;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ExamSessionTypes;
import ins.learnerguru.in.enums.ExamSubjectSessionTypes;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.exam.AddExamSubject;
import ins.learnerguru.in.newpojo.response.CommonResponse.Exam;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.ExamSubjectResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSpinnerSelectionUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_exam_subject)
@Fullscreen
public class AddExamSubjectActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private static final String TAG = AddExamSubjectActivity.class.getName();
    /**
     * Epoch milliseconds of the exam start and end. Zero means not set yet; endDateLong becomes
     * non-zero only once a time is picked, and onDateSet relies on that.
     */
    long startDateLong, endDateLong;
    @ViewById(R.id.dateOfExam)
    TextView dateOfExam;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.subjectSpinner)
    Spinner subjectSpinner;
    @ViewById(R.id.startTimeLayout)
    LinearLayout startTimeLayout;
    @ViewById(R.id.startTime)
    TextView startTime;
    @ViewById(R.id.endTimeLayout)
    LinearLayout endTimeLayout;
    @ViewById(R.id.endTime)
    TextView endTime;
    @ViewById(R.id.passMark)
    EditText passMark;
    @ViewById(R.id.maxMark)
    EditText maxMark;
    @ViewById(R.id.passMarkLayout)
    LinearLayout passMarkLayout;
    @ViewById(R.id.maxMarkLayout)
    LinearLayout maxMarkLayout;
    @ViewById(R.id.saveButton)
    Button saveButton;
    @ViewById(R.id.radioGroup)
    RadioGroup radioGroup;
    @ViewById(R.id.radioTimeBased)
    RadioButton radioTimeBased;
    @ViewById(R.id.radioSessionBased)
    RadioButton radioSessionBased;
    @ViewById(R.id.radioIsMarkBased)
    RadioGroup radioIsMarkBased;
    @ViewById(R.id.radioMarkBased)
    RadioButton radioMarkBased;
    @ViewById(R.id.radioGradeBased)
    RadioButton radioGradeBased;
    /**
     * isStartDate tells onTimeSet which end the open time dialog edits. isDatePicked and
     * isStartTimePicked block saving a time-based exam until both are true.
     */
    boolean isStartDate, isDatePicked, isStartTimePicked;
    SubjectGrade subjectGrade;
    Exam exam;
    /**
     * Starts at forenoon to match the first radio child, so an untouched group still sends a
     * session.
     */
    int examSession = ExamSubjectSessionTypes.FORENOON.getCode();
    ExamSubjectResponse examSubjectResponse;

    /**
     * Starts as mark-based, so pass and maximum marks are required until the grade-based option is
     * checked.
     */
    int isGradeBased = EGeneralStatus.NO.getCode();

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
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_exam));
        // Read from shared static state; every later step reads exam, so it must be set before
        // this screen opens.
        exam = LGConstants.selectedExam;
        examSubjectResponse = (ExamSubjectResponse) getIntent().getSerializableExtra("examSubjectResponse");
        setupToolbar();
        setClickListeners();
        onclickbuttonMethod();
        setIsMarkbasedRadioButton();
        // Session-based exams pick forenoon or afternoon instead of clock times, so the time rows
        // are hidden for them; time-based exams get the reverse.
        if (exam.getExam_session() == ExamSessionTypes.SESSION_BASED.getCode()) {
            radioGroup.setVisibility(View.VISIBLE);
            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);
        }
        // Requests the subjects of the exam's grade. The spinner stays empty, and saving stays
        // blocked, until setSubjectResponse receives this list.
        CommonApiCalls.listingSubjectGrade(exam.getGrade_id(), EGeneralStatus.YES.getCode(), this);

    }


    /**
     * Closes the screen when there is no subject data; a null response shows a general message.
     */
    public void setSubjectResponse(SubjectGradeResponse subjectResponse) {
        if (subjectResponse != null && subjectResponse.getData() != null && !subjectResponse.getData().isEmpty()) {
            List<SubjectGrade> subjectGradeList = subjectResponse.getData();
            if (subjectGradeList != null && !subjectGradeList.isEmpty()) {
                // Fills subjectSpinner from the list; until subjectGrade is set, checkValues
                // refuses to save.
                LGSpinnerSelectionUtils.getSelectedSubject(subjectSpinner, this, subjectGradeList);
            } else {
                LGTools.showToast("All subjects already added");
                finish();
            }
        } else {
            LGTools.showToast(subjectResponse != null ? subjectResponse.getDescription() : getString(R.string.unable_proceed));
            finish();
        }
    }


    public void onclickbuttonMethod() {
        // Maps the checked button by its position in the group, not by its id: position 0 is
        // forenoon and 1 is afternoon. Any other position leaves examSession unchanged, so
        // reordering the layout's children changes the meaning.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View radioButton = radioGroup.findViewById(checkedId);
            int index = radioGroup.indexOfChild(radioButton);
            switch (index) {
                case 0:
                    examSession = ExamSubjectSessionTypes.FORENOON.getCode();
                    break;
                case 1:
                    examSession = ExamSubjectSessionTypes.AFTERNOON.getCode();
                    break;
            }


        });
    }

    public void setIsMarkbasedRadioButton() {
        // Also maps by position: 0 is mark-based and shows the mark fields, 1 is grade-based and
        // hides them. While hidden, the marks are skipped by checkValues and sent as 0.
        radioIsMarkBased.setOnCheckedChangeListener((group, checkedId) -> {
            View radioButton = radioIsMarkBased.findViewById(checkedId);
            int index = radioIsMarkBased.indexOfChild(radioButton);
            switch (index) {
                case 0:
                    isGradeBased = EGeneralStatus.NO.getCode();
                    passMarkLayout.setVisibility(View.VISIBLE);
                    maxMarkLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    isGradeBased = EGeneralStatus.YES.getCode();
                    passMarkLayout.setVisibility(View.GONE);
                    maxMarkLayout.setVisibility(View.GONE);
                    break;
            }


        });
    }

    /**
     * The date field and both time rows share onClick with the save button and are told apart by
     * view id.
     */
    private void setClickListeners() {
        saveButton.setOnClickListener(this);
        dateOfExam.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:

                // Nothing is sent unless every check passes; the request goes out with this
                // activity as the receiver of the reply.
                if (checkValues()) {
                    AddExamSubject addExamSubject = addExamSubject();

                    ExamApiCalls.addExamSubject(addExamSubject, this);
                }
                break;
            case R.id.dateOfExam:
                showDatePickerDialog();
                break;
            case R.id.startTimeLayout:
                // Set before the dialog opens so onTimeSet knows whether the picked time is the
                // start or the end.
                isStartDate = true;
                showTimePickerDialog();
                break;
            case R.id.endTimeLayout:
                isStartDate = false;
                showTimePickerDialog();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Example: pass 40 and max 100
     * passes; pass 100 and max 100 fails the last check. Session-based exams skip both time
     * checks.
     */
    private boolean checkValues() {
        if (subjectGrade == null) {
            LGTools.showToast("Select a subject");
            return false;
        }
        // Only time-based exams need the date and start time, and the end must come after the start.
        if (exam.getExam_session() == ExamSessionTypes.TIME_BASED.getCode() && (!isDatePicked || !isStartTimePicked)) {
            LGTools.showToast("Select the exam date and start time");
            return false;
        }
        // Because a start pick puts the end 30 minutes later, a start alone passes. An end picked
        // before it fails here, e.g. start 10:00 and end 09:30.
        if (exam.getExam_session() == ExamSessionTypes.TIME_BASED.getCode() && startDateLong >= endDateLong) {
            LGTools.showToast("End time must be greater than start date");
            return false;
        }
        // The isEmpty test short-circuits, so empty text never reaches parseInt.
        if (isGradeBased == EGeneralStatus.NO.getCode() && (passMark.getText().toString().isEmpty() || Integer.parseInt(passMark.getText().toString()) == 0)) {
            LGTools.showToast("Pass mark cant be zero or empty");
            return false;
        }
        if (isGradeBased == EGeneralStatus.NO.getCode() && (maxMark.getText().toString().isEmpty() || Integer.parseInt(maxMark.getText().toString()) == 0)) {
            LGTools.showToast("Maximum mark cant be zero or empty");
            return false;
        }
        // Reached only when both marks are non-empty and non-zero.
        if (isGradeBased == EGeneralStatus.NO.getCode() && Integer.parseInt(passMark.getText().toString()) >= Integer.parseInt(maxMark.getText().toString())) {
            LGTools.showToast("Pass mark cant be equal or greater than maximum mark");
            return false;
        }
        return true;
    }

    /**
     * A null selection cannot be saved, so the screen closes instead.
     */
    public void setSubjectGrade(SubjectGrade selectedObject) {
        if (selectedObject == null) {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        } else {
            subjectGrade = selectedObject;
        }
    }

    /**
     * Copies the ids from the exam and the chosen subject. The start and end are formatted from
     * startDateLong and endDateLong for every exam type, in a 12-hour form with an AM/PM marker.
     */
    private AddExamSubject addExamSubject() {
        AddExamSubject addExamSubject = new AddExamSubject();
        addExamSubject.setExam_id(exam.getId());
        addExamSubject.setGrade_id(exam.getGrade_id());
        addExamSubject.setSubject_id(subjectGrade.getSubject_id());
        addExamSubject.setEnd_time(LGDateUtils.formatDatePicker(endDateLong, "yyyy-MM-dd hh:mm:ss a"));
        addExamSubject.setStart_time(LGDateUtils.formatDatePicker(startDateLong, "yyyy-MM-dd hh:mm:ss a"));
        addExamSubject.setSubject_name(subjectGrade.getSubjects().getName());
        addExamSubject.setSubject_code(subjectGrade.getSubject_code());
        // Reads the active user from shared static state, which must already be set.
        addExamSubject.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addExamSubject.setDepartment_id(exam.getDepartment_id());
        addExamSubject.setDivision_id(exam.getDivision_id());
        addExamSubject.setInstitute_id(exam.getInstitute_id());
        addExamSubject.setIs_grade_based(isGradeBased);
        // Grade-based subjects send 0 for both marks, since their fields are hidden and unchecked.
        if (isGradeBased == EGeneralStatus.YES.getCode()) {
            addExamSubject.setMax_mark(0);
            addExamSubject.setMin_mark(0);
        } else {
            addExamSubject.setMax_mark(Float.parseFloat(maxMark.getText().toString()));
            addExamSubject.setMin_mark(Float.parseFloat(passMark.getText().toString()));
        }
        // The session name is sent only for session-based exams; time-based requests leave it
        // unset.
        if (exam.getExam_session() == ExamSessionTypes.SESSION_BASED.getCode()) {
            addExamSubject.setExam_subject_session(ExamSubjectSessionTypes.getDescriptiveName(examSession));
        }
        return addExamSubject;
    }

    /**
     * A null response shows a general message.
     */
    public void setAddExamSubjectResponse(LGResponse addExamSubjectResponse) {
        // On failure the screen stays open with its input intact, so the user can save again.
        if (addExamSubjectResponse != null && addExamSubjectResponse.isSuccess()) {
            LGTools.showToast(getResources().getString(R.string.added_sucessfully));
            finish();
        } else {
            LGTools.showToast(addExamSubjectResponse != null ? addExamSubjectResponse.getDescription() : getString(R.string.unable_proceed));
        }
    }


    /**
     * The action bar title is cleared and the exam title goes into the custom title view instead.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(exam.getTitle());
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                // The home arrow goes through onBackPressed, which here only finishes the screen.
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


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Until a time is set, the picked date keeps the present hour, minute and seconds; times
        // already picked keep their time of day and move to the new date together.
        Calendar c = Calendar.getInstance();
        if (endDateLong != 0) {
            c.setTimeInMillis(startDateLong);
        }
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (endDateLong != 0) {
            // Shifts the end by the same amount the start moved. Example: start 10:00 and end
            // 10:30 on the 5th; picking the 7th moves the start to 10:00 on the 7th, and the end
            // gains two days, to 10:30 on the 7th.
            endDateLong += c.getTimeInMillis() - startDateLong;
        }
        // With no time picked yet, this is the chosen date at the present time of day.
        startDateLong = c.getTimeInMillis();
        isDatePicked = true;
        Log.d(TAG, String.valueOf(startDateLong));
        dateOfExam.setText(LGDateUtils.formatDatePicker(startDateLong, "dd-MM-yyyy"));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar c = Calendar.getInstance();
        // The picked hour and minute go onto the day held in startDateLong, so a date picked first
        // keeps both times on the exam day.
        c.setTime(new Date(startDateLong));
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        if (isStartDate) {
            startDateLong = c.getTimeInMillis();
            isStartTimePicked = true;
            // A new start time moves the end time to 30 minutes later
            c.add(Calendar.MINUTE, 30);
            endDateLong = c.getTimeInMillis();
        } else {
            // An end pick changes only the end; a later start pick replaces it again.
            endDateLong = c.getTimeInMillis();
        }
        // Both labels are refreshed on every pick, because a start pick also moves the end.
        startTime.setText(LGDateUtils.formatDatePicker(startDateLong, "hh:mm aaa"));
        endTime.setText(LGDateUtils.formatDatePicker(endDateLong, "hh:mm aaa"));
    }

    public void showDatePickerDialog() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(
                AddExamSubjectActivity.this,
                AddExamSubjectActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be chosen; today itself remains selectable.
        dpd.getDatePicker().setMinDate(new Date().getTime());
        dpd.show();
    }

    public void showTimePickerDialog() {
        Calendar c = Calendar.getInstance();
        // Opens in 12-hour mode at the present time, not at a time picked earlier.
        TimePickerDialog timePickerDialog = new TimePickerDialog(AddExamSubjectActivity.this,
                AddExamSubjectActivity.this,
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

}
