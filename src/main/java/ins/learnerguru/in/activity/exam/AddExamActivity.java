/*
 * Collects an exam's name, description, category and session type from a form and submits them to
 * the server as an AddExam request. init runs once the views are bound: it reports an analytics
 * event, sets up the toolbar, attaches the save listener, fills the category spinner and starts
 * watching the radio group. The spinner and radio listeners keep examCategory and examSession
 * current. onClick checks both text fields, then addExam builds the request from the form plus the
 * user and selections held in LGConstants. setAddExamResponse handles the reply, closing the
 * screen on success and otherwise showing the server's description.
 */
package ins.learnerguru.in.activity.exam;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ExamSessionTypes;
import ins.learnerguru.in.enums.exam.EExamCategory;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.exam.AddExam;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_exam)
@Fullscreen
public class AddExamActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AddExamActivity.class.getName();

    /**
     * Sent as the exam type. It keeps 0 until the spinner listener first reports a selection.
     */
    int examCategory = 0;
    /**
     * Starts as the time-based code, so a save made without touching the radio group still sends a
     * valid session type.
     */
    int examSession = ExamSessionTypes.TIME_BASED.getCode();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.examCategorySpinner)
    Spinner examCategorySpinner;

    @ViewById(R.id.holderExamName)
    TextInputEditText holderExamName;

    @ViewById(R.id.examNameLayout)
    TextInputLayout examNameLayout;

    @ViewById(R.id.holderExamDescription)
    TextInputEditText holderExamDescription;

    @ViewById(R.id.examDescriptionLayout)
    TextInputLayout examDescriptionLayout;

    @ViewById(R.id.saveButton)
    Button saveButton;

    @ViewById(R.id.radioGroup)
    RadioGroup radioGroup;

    @ViewById(R.id.radioTimeBased)
    RadioButton radioTimeBased;

    @ViewById(R.id.radioSessionBased)
    RadioButton radioSessionBased;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_exam));
        setupToolbar();
        setClickListeners();
        // The spinner reports its initial selection once it is laid out, so examCategory normally
        // becomes the code at position 0 without any user action.
        getExamCategorySpinner(examCategorySpinner, this);
        onclickbuttonMethod();
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveButton:
                // These checks must run before addExam, which reads both fields with
                // getText().toString(). Only null or zero-length text is rejected, so a value of
                // spaces passes.
                if (holderExamName.getText() == null || holderExamName.getText().toString().isEmpty()) {
                    LGTools.showToast("Exam name can't be empty");
                    return;
                }

                if (holderExamDescription.getText() == null || holderExamDescription.getText().toString().isEmpty()) {
                    LGTools.showToast("Exam description can't be empty");
                    return;
                }

                ExamApiCalls.addExam(addExam(), this);
                break;
        }
    }

    public void onclickbuttonMethod() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            //finding the checked (selected) view in the RadioGroup and its position
            View rb_telestanmerkoa = radioGroup.findViewById(checkedId);
            // The session type is chosen by the checked button's position among the group's
            // children, not by its id. Index 0 gives time-based and 1 gives session-based. Any
            // other index, including -1 when the view is not a direct child, leaves examSession
            // unchanged.
            int index = radioGroup.indexOfChild(rb_telestanmerkoa);

            switch (index){
                case 0: // first button
                    examSession =ExamSessionTypes.TIME_BASED.getCode();
                    break;
                case 1: //secondbutton
                    examSession =ExamSessionTypes.SESSION_BASED.getCode();
                    break;

            }
        });
    }
    private AddExam addExam() {
        AddExam addExam = new AddExam();

        // The owner and the department, grade, division and institute come from static fields in
        // LGConstants, so those selections must already be set before this screen saves.
        addExam.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addExam.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        addExam.setGrade_id(LGConstants.selectedGradeData.getId());
        addExam.setDivision_id(LGConstants.selectedDivisionData.getId());
        addExam.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addExam.setExam_session(examSession);
        addExam.setExam_type(examCategory);
        addExam.setTitle(holderExamName.getText().toString());
        addExam.setDescription(holderExamDescription.getText().toString());

        return addExam;
    }

    /**
     * A null response shows nothing and keeps the screen open. Success shows a toast and then
     * closes the screen.
     */
    public void setAddExamResponse(LGResponse lgResponse) {
        if (lgResponse != null && lgResponse.isSuccess()) {
            LGTools.showToast(getResources().getString(R.string.added_sucessfully));
            finish();
        }else if (lgResponse != null)
            LGTools.showToast(lgResponse.getDescription());
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that only the custom title TextView shows text.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_exam));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void getExamCategorySpinner(Spinner examCategorySpinner, Activity act) {
        // Names and codes are kept in two parallel lists, and index i in one matches index i in
        // the other. For example, spinner position 1 shows the BOARD_EXAM name and yields its
        // code. Adding a category means appending to both lists in the same order.
        final List<String> examCtaSpinner = new ArrayList<>();
        examCtaSpinner.add(EExamCategory.OTHERS.getName());
        examCtaSpinner.add(EExamCategory.BOARD_EXAM.getName());
        final List<Integer> ExamCategory = new ArrayList<>();
        ExamCategory.add(EExamCategory.OTHERS.getCode());
        ExamCategory.add(EExamCategory.BOARD_EXAM.getCode());


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, examCtaSpinner);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        examCategorySpinner.setAdapter(dataAdapter);

        examCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the spinner's current position rather than the position argument. Both hold
                // the same value here, and that value indexes the code list.
                examCategory = ExamCategory.get(examCategorySpinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
