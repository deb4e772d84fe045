/*
 * Lets the user choose department, grade, subject and chapter through cascading spinners, then
 * opens a study screen picked by the "pageId" extra. init reports an analytics event and reads
 * pageId. For student users it hides the department and grade rows, takes both values from
 * LGConstants and asks CommonApiCalls for subjects straight away; other users start from the
 * department list. Each set...Response method fills one spinner, and picking an item there asks
 * CommonApiCalls for the next level's list. The confirm button checks the network and that all
 * four choices are made, copies them into LGConstants and moves on.
 */
package ins.learnerguru.in.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.activities.ActivitiesActivity_;
import ins.learnerguru.in.activity.studyguide.StudyGuideActivity_;
import ins.learnerguru.in.activity.worksheet.WorksheetActivity_;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.ChapterResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Chapter;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.DepartmentResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_selected_study_value)
public class SelectedStudyValueActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "pageId" intent extra; values 1 to 5 choose a destination in moveToNextPage,
     * while any other value, including the default 0, makes confirm store the choices but open
     * nothing.
     */
    int pageId=0;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.helpText)
    TextView helpText;

    @ViewById(R.id.confirmButton)
    Button confirmButton;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.departmentSpinner)
    Spinner departmentSpinner;
    @ViewById(R.id.gradeSpinner)
    Spinner gradeSpinner;
    @ViewById(R.id.lgSubjectSpinner)
    Spinner lgSubjectSpinner;
    @ViewById(R.id.lgChapterSpinner)
    Spinner lgChapterSpinner;

    @ViewById(R.id.departmentView)
    LinearLayout departmentView;
    @ViewById(R.id.gradeView)
    LinearLayout gradeView;
    @ViewById(R.id.lgSubjectView)
    LinearLayout lgSubjectView;
    @ViewById(R.id.lgChapterView)
    LinearLayout lgChapterView;

    /**
     * A null value means that level is not chosen yet; checkSelection needs all four to be
     * non-null. Picking a department clears grade and subject, and picking a grade clears subject.
     */
    Departments selectedDepartment= null;
    Grades selectedGrade= null;
    SubjectGrade selectedSubjectGrade=null;
    Chapter selectedChapter=null;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init(){
        lgAnalyticsTools.reportEvents(this,getString(R.string.pn_choose));

        pageId=getIntent().getIntExtra("pageId",0);

        setupToolbar();
        helpText.setVisibility(View.GONE);

        // For students the grade comes from LGConstants.selectedGradeData and is dereferenced on
        // the next request, so that value must be set before this screen opens.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()){
            departmentView.setVisibility(View.GONE);
            gradeView.setVisibility(View.GONE);
            selectedDepartment= LGConstants.selectedDepartmentData;
            selectedGrade= LGConstants.selectedGradeData;

            CommonApiCalls.listingSubjectGrade(selectedGrade.getId(), EGeneralStatus.YES.getCode(),this);
        }else {
            // Non-students start at the top of the cascade; the department list is requested for
            // the user's institute and user type.
            CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(),this);
        }

        // Only the confirm button is routed to onClick; the spinners use their own listeners.
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The action bar title is emptied and the screen name shown in the custom toolbar TextView
     * instead.
     */
    void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_choose));
        // Taps on this icon arrive as android.R.id.home in onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen; no selection is saved and no result is set.
        finish();
    }

    /**
     * Starts from the "no departments" state and hides the grade, subject and chapter rows, so
     * lower levels only show once a department pick fills them.
     */
    public void setDepartmentResponse(DepartmentResponse departmentResponse){

        TextView noDepartmentText=findViewById(R.id.noDepartment);
        TextView selectDepartmentText=findViewById(R.id.selectDepartment);
        noDepartmentText.setVisibility(View.VISIBLE);
        departmentSpinner.setVisibility(View.GONE);
        selectDepartmentText.setVisibility(View.GONE);
        gradeView.setVisibility(View.GONE);
        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);
        departmentView.setVisibility(View.GONE);

        // An empty or null response leaves only the no-department text visible.
        if (departmentResponse==null || departmentResponse.getData()==null || departmentResponse.getData().size()==0){

        }else {
            noDepartmentText.setVisibility(View.GONE);
            departmentSpinner.setVisibility(View.VISIBLE);
            selectDepartmentText.setVisibility(View.VISIBLE);
            departmentView.setVisibility(View.VISIBLE);

            List<String> spinnerList = new ArrayList<>();
            final List<Integer> spinnerListID = new ArrayList<>();
            // Departments shown in the spinner, in spinner order
            final List<Departments> spinnerDepartments = new ArrayList<>();
            for (int i = 0; i < departmentResponse.getData().size(); i++) {
                // Only departments whose is_curriculum equals the YES code are listed. For
                // example, data [A yes, B no, C yes] shows A and C, and spinner position 1 must
                // map to C, which is why spinnerDepartments is kept instead of indexing the
                // response.
                if (departmentResponse.getData().get(i).getIs_curriculum()==EGeneralStatus.YES.getCode()){
                    spinnerList.add(departmentResponse.getData().get(i) == null ? "" : departmentResponse.getData().get(i).getName());
                    spinnerListID.add(departmentResponse.getData().get(i) == null ? 0 : departmentResponse.getData().get(i).getId());
                    spinnerDepartments.add(departmentResponse.getData().get(i));
                }
            }

            ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerList);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAdapter.notifyDataSetChanged();
            departmentSpinner.setAdapter(spinnerAdapter);

            // Once an adapter is set, a Spinner reports its first item as selected, so the first
            // department is picked and its grades requested without the user touching it.
            departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // getSelectedItemPosition gives the same index as i, and it indexes the
                    // filtered list in spinner order.
                    selectedDepartment = spinnerDepartments.get(departmentSpinner.getSelectedItemPosition());
                    // Clearing the lower choices makes confirm fail until a fresh grade and
                    // subject are picked from the new lists.
                    selectedSubjectGrade=null;
                    selectedGrade=null;
                    CommonApiCalls.listingGrade(selectedDepartment.getId(), EStatus.ENABLED.getCode(),SelectedStudyValueActivity.this);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
    }

    /**
     * Resets the grade row to its "no grades" state and hides the subject and chapter rows before
     * filling it.
     */
    public void setGradeResponse(GradeResponse gradeResponse){

        TextView noGradeText=findViewById(R.id.noGrade);
        TextView selectGradeText=findViewById(R.id.selectGrade);
        noGradeText.setVisibility(View.VISIBLE);
        gradeSpinner.setVisibility(View.GONE);
        selectGradeText.setVisibility(View.GONE);
        gradeView.setVisibility(View.GONE);
        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);

        if (gradeResponse==null || gradeResponse.getData()==null || gradeResponse.getData().size()==0){

        }else {
            noGradeText.setVisibility(View.GONE);
            gradeSpinner.setVisibility(View.VISIBLE);
            selectGradeText.setVisibility(View.VISIBLE);
            gradeView.setVisibility(View.VISIBLE);

            List<String> spinnerList = new ArrayList<>();
            final List<Integer> spinnerListID = new ArrayList<>();
            // Grades are not filtered, so spinner position equals the index in gradeResponse data.
            for (int i = 0; i < gradeResponse.getData().size(); i++) {
                spinnerList.add(gradeResponse.getData().get(i) == null ? "" : gradeResponse.getData().get(i).getName());
                spinnerListID.add(gradeResponse.getData().get(i) == null ? 0 : gradeResponse.getData().get(i).getId());
            }

            ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerList);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAdapter.notifyDataSetChanged();
            gradeSpinner.setAdapter(spinnerAdapter);

            gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Indexes the response data directly, which works because the spinner holds
                    // exactly one entry per data item, in the same order.
                    selectedGrade = gradeResponse.getData().get(gradeSpinner.getSelectedItemPosition());
                    selectedSubjectGrade=null;
                    if (selectedGrade == null) {
                        return;
                    }

                    CommonApiCalls.listingSubjectGrade(selectedGrade.getId(), EStatus.ENABLED.getCode(), SelectedStudyValueActivity.this);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Same reset-then-fill pattern one level down; it hides only the subject and chapter rows.
     */
    public void setSubjectResponse(SubjectGradeResponse subjectGradeResponse){

        TextView noSubjectText=findViewById(R.id.noSubject);
        TextView selectSubjectText=findViewById(R.id.selectSubject);
        noSubjectText.setVisibility(View.VISIBLE);
        lgSubjectSpinner.setVisibility(View.GONE);
        selectSubjectText.setVisibility(View.GONE);
        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);

        if (subjectGradeResponse==null || subjectGradeResponse.getData()==null || subjectGradeResponse.getData().size()==0){

        }else {
            noSubjectText.setVisibility(View.GONE);
            lgSubjectSpinner.setVisibility(View.VISIBLE);
            selectSubjectText.setVisibility(View.VISIBLE);
            lgSubjectView.setVisibility(View.VISIBLE);

            List<String> spinnerList = new ArrayList<>();
            final List<Integer> spinnerListID = new ArrayList<>();
            for (int i = 0; i < subjectGradeResponse.getData().size(); i++) {
                // The label comes from the nested subject's name, while the stored selection is
                // the whole SubjectGrade item.
                spinnerList.add(subjectGradeResponse.getData().get(i) == null ? "" : subjectGradeResponse.getData().get(i).getSubjects().getName());
                spinnerListID.add(subjectGradeResponse.getData().get(i) == null ? 0 : subjectGradeResponse.getData().get(i).getSubject_id());
            }

            ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerList);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAdapter.notifyDataSetChanged();
            lgSubjectSpinner.setAdapter(spinnerAdapter);

            lgSubjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    selectedSubjectGrade = subjectGradeResponse.getData().get(lgSubjectSpinner.getSelectedItemPosition());
                    selectedChapter=null;
                    if (selectedGrade == null || selectedSubjectGrade == null) {
                        return;
                    }

                    // The chapter request needs both the selected grade id and this subject id.
                    // For students that grade is the one copied from LGConstants in init;
                    // otherwise it comes from the grade spinner.
                    CommonApiCalls.listingChapter(selectedGrade.getId(),selectedSubjectGrade.getSubject_id(), EStatus.ENABLED.getCode(), SelectedStudyValueActivity.this);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * The parameter is final because the selection listener below captures it and indexes its
     * data.
     */
    public void setChapterResponse(final ChapterResponse chapterResponse){

        TextView noChapterText=findViewById(R.id.noChapter);
        TextView selectChapterText=findViewById(R.id.selectChapter);
        noChapterText.setVisibility(View.VISIBLE);
        lgChapterSpinner.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);
        selectChapterText.setVisibility(View.GONE);

        if (chapterResponse==null || chapterResponse.getData()==null || chapterResponse.getData().size()==0){
            selectedChapter=null;

        }else {
            noChapterText.setVisibility(View.GONE);
            lgChapterView.setVisibility(View.VISIBLE);
            lgChapterSpinner.setVisibility(View.VISIBLE);
            selectChapterText.setVisibility(View.VISIBLE);

            List<String> spinnerList = new ArrayList<>();
            final List<Integer> spinnerListID = new ArrayList<>();
            for (int i = 0; i < chapterResponse.getData().size(); i++) {
                spinnerList.add(chapterResponse.getData().get(i) == null ? "" : chapterResponse.getData().get(i).getTitle());
                spinnerListID.add(chapterResponse.getData().get(i) == null ? 0 : chapterResponse.getData().get(i).getSubject_id());
            }

            ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerList);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAdapter.notifyDataSetChanged();
            lgChapterSpinner.setAdapter(spinnerAdapter);

            lgChapterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The last level only records the choice and makes no further request.
                    selectedChapter = chapterResponse.getData().get(lgChapterSpinner.getSelectedItemPosition());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.confirmButton:

                // When offline, a dialog is shown and the click ends here, so nothing is copied
                // into LGConstants.
                if (!LGTools.checkInternetStatus()) {
                    LGSelectionUtils.alertNoNetwork(this,"Internet not available, Do you want to continue with previous selection").show();
                    return;
                }

                if (checkSelection()) {
                    // The choices are stored in the selectedStudy... fields of LGConstants, which
                    // are separate from the selectedDepartmentData and selectedGradeData that init
                    // reads for students.
                    LGConstants.selectedStudyDepartmentData=selectedDepartment;
                    LGConstants.selectedStudyGradeData=selectedGrade;
                    LGConstants.selectedStudySubjectData=selectedSubjectGrade;
                    LGConstants.selectedStudyChapterData=selectedChapter;

                    moveToNextPage();
                }

                break;

        }
    }

    /**
     * Pages 1 and 2 open ActivitiesActivity_ and WorksheetActivity_ through goToSelectedScreen.
     * Pages 3 to 5 all open StudyGuideActivity_ and differ only in the "contentPageId" extra (10,
     * 20 or 30); for example, pageId 4 sends 20. This screen is not finished here, so back returns
     * to it.
     */
    private void moveToNextPage(){
        switch (pageId){
            case 1:
                goToSelectedScreen(this, ActivitiesActivity_.class);
                break;
            case 2:
                goToSelectedScreen(this, WorksheetActivity_.class);
                break;
            case 3:
                Intent returnIntent=new Intent(SelectedStudyValueActivity.this,StudyGuideActivity_.class);
                returnIntent.putExtra("contentPageId",10);
                startActivity(returnIntent);
                break;
            case 4:
                Intent intent=new Intent(SelectedStudyValueActivity.this,StudyGuideActivity_.class);
                intent.putExtra("contentPageId",20);
                startActivity(intent);
                break;
            case 5:
                Intent intent1=new Intent(SelectedStudyValueActivity.this,StudyGuideActivity_.class);
                intent1.putExtra("contentPageId",30);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Checks run in cascade order and stop at the first missing level, so only one toast shows.
     * For example, with department and grade chosen but an empty subject list, the user sees
     * "Please Select Valid Subject".
     */
    private boolean checkSelection(){
        if (selectedDepartment==null){
            LGTools.showToast("Please Select Valid Department");
            return false;
        }
        if (selectedGrade==null){
            LGTools.showToast("Please Select Valid Grade");
            return false;
        }
        if (selectedSubjectGrade==null){
            LGTools.showToast("Please Select Valid Subject");
            return false;
        }
        if (selectedChapter==null){
            LGTools.showToast("Please Select Valid Chapter");
            return false;
        }

        return true;
    }

}
