/*
 * Screen that takes an activity, worksheet or study guide item from the launching intent, shows it
 * in a card, and has the user pick a department, grade, subject and chapter to file it under
 * before it is sent to the server. init reads pageType (1 activity, 2 worksheet, 3 study guide)
 * and the item, then requests departments. Each list arrives in a set...Response method that fills
 * one spinner, and that spinner's selection requests the next level down. So the selected* fields
 * fill from the top, and lower ones are cleared when a higher level changes. Confirm checks the
 * network and all four choices, then posts the add request for the page type, and the matching add
 * response either stays on the screen or returns to the landing screen.
 */
package ins.learnerguru.in.activity;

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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.apicalls.ActivitiesApiCalls;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.apicalls.StudyGuideApiCalls;
import ins.learnerguru.in.apicalls.WorksheetApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.common.LGActivity;
import ins.learnerguru.in.newpojo.lgresponse.common.LGStudyGuide;
import ins.learnerguru.in.newpojo.lgresponse.common.LGWorksheet;
import ins.learnerguru.in.newpojo.request.AddActivities;
import ins.learnerguru.in.newpojo.request.AddStudyGuide;
import ins.learnerguru.in.newpojo.request.AddWorksheet;
import ins.learnerguru.in.newpojo.response.ChapterResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Chapter;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.DepartmentResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.utils.LGGetDefaultValues;
import ins.learnerguru.in.utils.LGSelectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Lets the user choose department, grade, subject and chapter to assign the selected item to.
 */
@EActivity(R.layout.activity_selected_study_value)
@Fullscreen
public class AssignStudyValueActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used for logging code prints
     */
    private static final String TAG = AssignStudyValueActivity.class.getName();

    /**
     * References for View Elements
     */
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    /**
     * Starts the network check, the selection check and the submit in onClick.
     */
    @ViewById(R.id.confirmButton)
    Button confirmButton;

    /**
     * Filled by setGradeResponse; its selection requests the subject list.
     */
    @ViewById(R.id.gradeSpinner)
    Spinner gradeSpinner;
    /**
     * Container for the grade row, hidden by the department and grade handlers until a non-empty
     * grade list arrives.
     */
    @ViewById(R.id.gradeView)
    LinearLayout gradeView;

    /**
     * Holds only curriculum departments, in the order kept by the curriculumDepartments list in
     * setDepartmentResponse.
     */
    @ViewById(R.id.departmentSpinner)
    Spinner departmentSpinner;
    /**
     * Shown only when the department response holds at least one entry.
     */
    @ViewById(R.id.departmentView)
    LinearLayout departmentView;


    /**
     * Filled by setSubjectResponse; its selection requests the chapter list.
     */
    @ViewById(R.id.lgSubjectSpinner)
    Spinner lgSubjectSpinner;
    /**
     * Hidden whenever departments, grades or subjects reload, and shown again only for a non-empty
     * subject list.
     */
    @ViewById(R.id.lgSubjectView)
    LinearLayout lgSubjectView;

    /**
     * Last spinner in the chain; choosing here only sets selectedChapter and sends no request.
     */
    @ViewById(R.id.lgChapterSpinner)
    Spinner lgChapterSpinner;
    /**
     * Hidden by every list handler above it and by setChapterResponse until chapters arrive.
     */
    @ViewById(R.id.lgChapterView)
    LinearLayout lgChapterView;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    /**
     * Injected bean used to report the page-open and home-button events.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Shows the assign prompt with the item kind filled in by setHelpText.
     */
    @ViewById(R.id.helpText)
    TextView helpText;

    /**
     * Made visible by whichever profile method matches pageId, to show the item being assigned.
     */
    @ViewById(R.id.selectedCardView)
    CardView selectedCardView;
    @ViewById(R.id.selectedItemImage)
    ImageView selectedItemImage;
    @ViewById(R.id.selectedItemTitle)
    TextView selectedItemTitle;
    @ViewById(R.id.selectedItemSubTitle)
    TextView selectedItemSubTitle;

    /**
     * Current department; null until the spinner reports a selection. checkSelection refuses to
     * submit while it or any of the three below is null.
     */
    Departments selectedDepartment = null;
    /**
     * Cleared whenever a new department is chosen, so a grade from an earlier department cannot be
     * submitted.
     */
    Grades selectedGrade = null;
    /**
     * Cleared on a department or grade change, and left null when the chosen subject entry is
     * null.
     */
    SubjectGrade selectedSubjectGrade = null;
    /**
     * Cleared when the subject changes and whenever a new chapter list arrives, so it only ever
     * holds an entry from the list on screen.
     */
    Chapter selectedChapter = null;

    /**
     * Read from the intent; only the item matching pageId is used, and the other two may be null.
     */
    LGStudyGuide lgStudyGuide;
    LGActivity lgActivity;
    LGWorksheet lgWorksheet;


    /**
     * 1 = activity, 2 = worksheet, 3 = study guide. It stays 0 if the extra is missing, and then
     * no card is shown, the help text gets an empty kind, and confirm submits nothing.
     */
    int pageId = 0;

    /**
     * Only delegates to the superclass; this screen keeps no resources that need releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @AfterViews
    public void init() {
        // Records that the choose page was opened.
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_choose));

        // Getting Type of Page from Previous page to find which page is opened
        pageId = getIntent().getIntExtra("pageType", 0);

        // getSerializableExtra returns null for an absent key, so the two items not sent by the
        // caller end up null.
        lgActivity = (LGActivity) getIntent().getSerializableExtra("activityItem");
        lgWorksheet = (LGWorksheet) getIntent().getSerializableExtra("worksheetItem");
        lgStudyGuide = (LGStudyGuide) getIntent().getSerializableExtra("studyGuideItem");

        // Toolbar Initialisation
        setupToolbar();

        // To set help Text for the page
        setHelpText();

        // To set the Selected Profile for show
        setProfile();

        // call to get the department List from Server
        CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(), this);

        // Adding On click Listener to the Buttons
        confirmButton.setOnClickListener(this);
    }

    /**
     * To set the Profile to be displayed for the selected Item
     */
    public void setProfile() {
        // Values other than 1 to 3 leave the card in its layout state.
        switch (pageId) {
            case 1:
                setActivityProfile();
                break;
            case 2:
                setWorksheetProfile();
                break;
            case 3:
                setStudyguideProfile();
                break;
        }
    }

    /**
     * Builds the prompt by substituting the item kind for #REPLACE# in select_assign_help_text.
     */
    public void setHelpText() {
        // Stays empty for an unknown pageId, so the placeholder is replaced with nothing.
        String helpStr = "";
        switch (pageId) {
            case 1:
                helpStr = getString(R.string.pn_activities);
                break;
            case 2:
                helpStr = getString(R.string.pn_worksheet);
                break;
            case 3:
                // For study guides the wording follows the content type. For example, an AUDIO
                // type id selects the audios string, and any type that is not article, audio or
                // video falls back to study_guide.
                if (lgStudyGuide.getType_id() == LGContentType.ARTICLE.getCode()) {
                    helpStr = getString(R.string.documents);
                } else if (lgStudyGuide.getType_id() == LGContentType.AUDIO.getCode()) {
                    helpStr = getString(R.string.audios);
                } else if (lgStudyGuide.getType_id() == LGContentType.VIDEO.getCode()) {
                    helpStr = getString(R.string.videos);
                } else {
                    helpStr = getString(R.string.study_guide);
                }
                break;
        }
        // String.replace swaps every occurrence of the placeholder, not just the first.
        String str = getString(R.string.select_assign_help_text).replace("#REPLACE#", helpStr);

        // Converted from HTML so that markup in the string resource is rendered.
        helpText.setText(LGTools.fromHtml(str));
    }

    /**
     * Used to initialise the customised toolbar for the page
     */
    void setupToolbar() {
        // Installs the layout's toolbar as the action bar. With AppCompat, a tap on the toolbar
        // navigation icon is delivered as android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Blanks the built-in title because the custom toolBarTitle view shows it instead.
        getSupportActionBar().setTitle("");

        toolBarTitle.setText(getResources().getString(R.string.pn_choose));
        // The back arrow is supplied as the navigation icon directly, since home-as-up is switched
        // off above.
        this.toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar back arrow logs an event, then leaves the screen like the system back
            // key.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Simply finishes this activity, with no confirmation and nothing saved.
        this.finish();
    }

    /**
     * Starts from the "no department" state and hides every lower row, so a null or empty response
     * leaves only the noDepartment message visible.
     */
    public void setDepartmentResponse(DepartmentResponse departmentResponse) {

        TextView noDepartment = (TextView) findViewById(R.id.noDepartment);
        TextView selectDepartment = (TextView) findViewById(R.id.selectDepartment);

        noDepartment.setVisibility(View.VISIBLE);
        departmentSpinner.setVisibility(View.GONE);
        selectDepartment.setVisibility(View.GONE);

        gradeView.setVisibility(View.GONE);
        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);
        departmentView.setVisibility(View.GONE);

        // Guard: stop here when there is nothing to list; everything below assumes at least one
        // entry.
        if (departmentResponse == null || departmentResponse.getData() == null || departmentResponse.getData().size() == 0)
            return;

        {

            noDepartment.setVisibility(View.GONE);
            departmentSpinner.setVisibility(View.VISIBLE);
            selectDepartment.setVisibility(View.VISIBLE);
            departmentView.setVisibility(View.VISIBLE);
        }

        // Keeps only departments flagged as curriculum. For example, data [A yes, B no, C yes]
        // shows A and C, and spinner position 1 maps to C.
        List<String> list = new ArrayList<>();
        List<Integer> listId = new ArrayList<>();
        // Departments shown in the spinner, in spinner order
        List<Departments> curriculumDepartments = new ArrayList<>();
        for (int i = 0; i < departmentResponse.getData().size(); i++) {
            if (departmentResponse.getData().get(i).getIs_curriculum() == EGeneralStatus.YES.getCode()) {
                list.add(departmentResponse.getData().get(i) == null ? "" : departmentResponse.getData().get(i).getName());
                listId.add(departmentResponse.getData().get(i) == null ? 0 : departmentResponse.getData().get(i).getId());
                // Added in the same order as the spinner labels, so a spinner position can index
                // this list directly.
                curriculumDepartments.add(departmentResponse.getData().get(i));
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        departmentSpinner.setAdapter(adapter);
        // Android's Spinner reports position 0 once the adapter is set, so the first department is
        // picked and its grades are requested without a tap.
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Indexes the filtered list rather than the raw response, because positions in the
                // raw data would drift past any non-curriculum entries.
                selectedDepartment = curriculumDepartments.get(departmentSpinner.getSelectedItemPosition());

                // Lower choices are cleared before the grade request so checkSelection cannot
                // accept a grade or subject from the old department.
                selectedSubjectGrade = null;
                selectedGrade = null;
                CommonApiCalls.listingGrade(selectedDepartment.getId(), EStatus.ENABLED.getCode(), AssignStudyValueActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Resets the grade, subject and chapter rows to hidden first, so a null or empty list leaves
     * only the noGrade message.
     */
    public void setGradeResponse(GradeResponse gradeResponse) {

        TextView noGrade = (TextView) findViewById(R.id.noGrade);
        TextView selectGrade = (TextView) findViewById(R.id.selectGrade);

        noGrade.setVisibility(View.VISIBLE);
        gradeSpinner.setVisibility(View.GONE);
        selectGrade.setVisibility(View.GONE);

        gradeView.setVisibility(View.GONE);
        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);

        if (gradeResponse == null || gradeResponse.getData() == null || gradeResponse.getData().size() == 0)
            return;

        {

            noGrade.setVisibility(View.GONE);
            gradeSpinner.setVisibility(View.VISIBLE);
            selectGrade.setVisibility(View.VISIBLE);
            gradeView.setVisibility(View.VISIBLE);
        }

        List<String> list = new ArrayList<>();
        List<Integer> listId = new ArrayList<>();
        // No filtering here, so spinner positions equal indexes into gradeResponse's data.
        for (int i = 0; i < gradeResponse.getData().size(); i++) {
            list.add(gradeResponse.getData().get(i) == null ? "" : gradeResponse.getData().get(i).getName());
            listId.add(gradeResponse.getData().get(i) == null ? 0 : gradeResponse.getData().get(i).getId());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        gradeSpinner.setAdapter(adapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A null entry stops the chain here, with selectedSubjectGrade already cleared, so
                // no subjects are requested.
                selectedGrade = gradeResponse.getData().get(gradeSpinner.getSelectedItemPosition());

                selectedSubjectGrade = null;
                if (selectedGrade == null) {
                    return;
                }
                CommonApiCalls.listingSubjectGrade(selectedGrade.getId(), EStatus.ENABLED.getCode(), AssignStudyValueActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Same reset-then-fill pattern as the grade handler, one level lower. An empty list hides the
     * subject and chapter rows.
     */
    public void setSubjectResponse(SubjectGradeResponse subjectGradeResponse) {

        TextView noSubject = (TextView) findViewById(R.id.noSubject);
        TextView selectSubject = (TextView) findViewById(R.id.selectSubject);

        noSubject.setVisibility(View.VISIBLE);
        lgSubjectSpinner.setVisibility(View.GONE);
        selectSubject.setVisibility(View.GONE);

        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);

        if (subjectGradeResponse == null || subjectGradeResponse.getData() == null || subjectGradeResponse.getData().size() == 0)
            return;

        {

            noSubject.setVisibility(View.GONE);
            lgSubjectSpinner.setVisibility(View.VISIBLE);
            selectSubject.setVisibility(View.VISIBLE);

            lgSubjectView.setVisibility(View.VISIBLE);
        }

        List<String> list = new ArrayList<>();
        List<Integer> listId = new ArrayList<>();
        for (int i = 0; i < subjectGradeResponse.getData().size(); i++) {
            // Labels come from the nested subject object, while the id used later is the
            // subject-grade entry's subject_id.
            list.add(subjectGradeResponse.getData().get(i) == null ? "" : subjectGradeResponse.getData().get(i).getSubjects().getName());
            listId.add(subjectGradeResponse.getData().get(i) == null ? 0 : subjectGradeResponse.getData().get(i).getSubject_id());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        lgSubjectSpinner.setAdapter(adapter);
        // As with the other spinners, this fires for position 0 as soon as the adapter is set,
        // which starts the chapter request for the first subject.
        lgSubjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Requires selectedGrade to be set, since the chapter request uses the grade id;
                // a department change clears it, so a subject list arriving afterwards is ignored.
                if (selectedGrade == null)
                    return;
                // Positions match the response data one to one because this list is not filtered.
                selectedSubjectGrade = subjectGradeResponse.getData().get(lgSubjectSpinner.getSelectedItemPosition());
                selectedChapter = null;
                if (selectedSubjectGrade == null) {
                    return;
                }

                // Chapters are keyed by both the grade id and the subject id, so both selections
                // must be present at this point.
                CommonApiCalls.listingChapter(selectedGrade.getId(), selectedSubjectGrade.getSubject_id(), EStatus.ENABLED.getCode(), AssignStudyValueActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Clears selectedChapter on arrival, so a chapter from a previous subject cannot pass
     * checkSelection while the new list loads or is empty.
     */
    public void setChapterResponse(ChapterResponse chapterResponse) {

        TextView noChapter = (TextView) findViewById(R.id.noChapter);
        TextView selectChapter = (TextView) findViewById(R.id.selectChapter);

        noChapter.setVisibility(View.VISIBLE);
        lgChapterSpinner.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);
        selectChapter.setVisibility(View.GONE);
        selectedChapter = null;

        // A null or empty chapter list leaves only the noChapter message visible, and confirm then
        // fails at the chapter check.
        if (chapterResponse == null || chapterResponse.getData() == null || chapterResponse.getData().size() == 0)
            return;

        {
            noChapter.setVisibility(View.GONE);
            lgChapterView.setVisibility(View.VISIBLE);
            lgChapterSpinner.setVisibility(View.VISIBLE);
            selectChapter.setVisibility(View.VISIBLE);
        }

        List<String> list = new ArrayList<>();
        List<Integer> listId = new ArrayList<>();
        for (int i = 0; i < chapterResponse.getData().size(); i++) {
            list.add(chapterResponse.getData().get(i) == null ? "" : chapterResponse.getData().get(i).getTitle());
            listId.add(chapterResponse.getData().get(i) == null ? 0 : chapterResponse.getData().get(i).getSubject_id());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        lgChapterSpinner.setAdapter(adapter);
        // The first chapter is also auto-selected once the adapter is set, so a non-empty list
        // fills selectedChapter without a tap.
        lgChapterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // selectedChapter is cleared when the subject changes and when a chapter list arrives.
                selectedChapter = chapterResponse.getData().get(lgChapterSpinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // The network test comes first: when offline, a dialog is shown and neither validation nor
        // submit runs.
        if (v.getId() == R.id.confirmButton) {
            if (!LGTools.checkInternetStatus()) {
                LGSelectionUtils.alertNoNetwork(this, "Internet not available, Do you want to continue with previous selection").show();
                return;
            }

            // The submit only happens once all four levels are chosen; otherwise checkSelection
            // has already shown a toast.
            if (checkSelection())
                moveToNextPage();
        }
    }

    /**
     * Used to move to next page after completing checking and confirming all selection correct
     */
    private void moveToNextPage() {

        // Sends the add request that matches the page type; any other pageId sends nothing.
        switch (pageId) {
            case 1:
                ActivitiesApiCalls.addActivities(addActivities(), this);
                break;
            case 2:
                WorksheetApiCalls.addWorksheet(addWorksheet(), this);
                break;
            case 3:
                StudyGuideApiCalls.addStudyGuide(addStudyGuide(), this);
                break;
        }
    }

    /**
     * Fills the card with the activity's image, HTML-rendered title and difficulty text, which
     * LGGetDefaultValues writes into the subtitle view.
     */
    public void setActivityProfile() {
        selectedCardView.setVisibility(View.VISIBLE);

        String name = lgActivity.getTitle();

        setImageFromUrl(lgActivity.getImage_url(), selectedItemImage);
        selectedItemTitle.setText(LGTools.fromHtml(name));
        LGGetDefaultValues.getDifficultyLevelText(lgActivity.getDifficulty_type(), selectedItemSubTitle);
    }


    /**
     * Combines the source activity's fields with the four selections and the current user and
     * institute. reference_id carries the original item's id, and content type is fixed to
     * ARTICLE. This must only run after checkSelection, because each selected* field is
     * dereferenced.
     */
    private AddActivities addActivities() {
        AddActivities addActivities = new AddActivities();
        addActivities.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addActivities.setTitle(lgActivity.getTitle());
        addActivities.setNotes(lgActivity.getNotes());
        addActivities.setResult_notes(lgActivity.getResult_notes());
        addActivities.setReference_id(lgActivity.getId());
        addActivities.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addActivities.setDepartment_id(selectedDepartment.getId());
        addActivities.setGrade_id(selectedGrade.getId());
        addActivities.setSubject_id(selectedSubjectGrade.getSubject_id());
        addActivities.setChapter_id(selectedChapter.getId());
        addActivities.setImage_url(lgActivity.getImage_url());
        addActivities.setContent_url(lgActivity.getContent_url());
        addActivities.setContent_type(LGContentType.ARTICLE.getCode());
        addActivities.setDifficulty_type(lgActivity.getDifficulty_type());
        Log.d(TAG, "Add Activities" + addActivities.toString());
        return addActivities;
    }

    /**
     * Same card layout as the activity profile, using the worksheet's fields.
     */
    public void setWorksheetProfile() {
        selectedCardView.setVisibility(View.VISIBLE);

        String name = lgWorksheet.getTitle();

        setImageFromUrl(lgWorksheet.getImage_url(), selectedItemImage);
        selectedItemTitle.setText(LGTools.fromHtml(name));
        LGGetDefaultValues.getDifficultyLevelText(lgWorksheet.getDifficulty_type(), selectedItemSubTitle);
    }

    /**
     * Mirrors addActivities for worksheets but sends no result notes. It also needs all four
     * selections to be non-null.
     */
    private AddWorksheet addWorksheet() {
        AddWorksheet addWorksheet = new AddWorksheet();
        addWorksheet.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addWorksheet.setTitle(lgWorksheet.getTitle());
        addWorksheet.setNotes(lgWorksheet.getNotes());
        addWorksheet.setReference_id(lgWorksheet.getId());
        addWorksheet.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addWorksheet.setDepartment_id(selectedDepartment.getId());
        addWorksheet.setGrade_id(selectedGrade.getId());
        addWorksheet.setSubject_id(selectedSubjectGrade.getSubject_id());
        addWorksheet.setChapter_id(selectedChapter.getId());
        addWorksheet.setImage_url(lgWorksheet.getImage_url());
        addWorksheet.setContent_url(lgWorksheet.getContent_url());
        addWorksheet.setContent_type(LGContentType.ARTICLE.getCode());
        addWorksheet.setDifficulty_type(lgWorksheet.getDifficulty_type());
        Log.d(TAG, "Add Worksheet" + addWorksheet.toString());
        return addWorksheet;
    }

    /**
     * Study guides have no difficulty level, so the subtitle row is hidden instead of filled.
     */
    public void setStudyguideProfile() {
        selectedCardView.setVisibility(View.VISIBLE);

        String name = lgStudyGuide.getTitle();

        setImageFromUrl(lgStudyGuide.getImage_url(), selectedItemImage);
        selectedItemTitle.setText(LGTools.fromHtml(name));
        selectedItemSubTitle.setVisibility(View.GONE);
    }

    /**
     * Unlike the other two builders, the content URL comes from the guide's file_url, and the
     * content type is the guide's own type id rather than a fixed ARTICLE.
     */
    private AddStudyGuide addStudyGuide() {
        AddStudyGuide addStudyGuide = new AddStudyGuide();
        addStudyGuide.setAdded_by(LGConstants.newActiveUser.getUser_id());
        addStudyGuide.setTitle(lgStudyGuide.getTitle());
        addStudyGuide.setDescription(lgStudyGuide.getDescription());
        addStudyGuide.setReference_id(lgStudyGuide.getId());
        addStudyGuide.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addStudyGuide.setDepartment_id(selectedDepartment.getId());
        addStudyGuide.setGrade_id(selectedGrade.getId());
        addStudyGuide.setSubject_id(selectedSubjectGrade.getSubject_id());
        addStudyGuide.setChapter_id(selectedChapter.getId());
        addStudyGuide.setImage_url(lgStudyGuide.getImage_url());
        addStudyGuide.setContent_url(lgStudyGuide.getFile_url());
        addStudyGuide.setContent_type_id(lgStudyGuide.getType_id());
        Log.d(TAG, "Add Studyguide" + addStudyGuide.toString());
        return addStudyGuide;
    }


    /**
     * Checks that department, grade, subject and chapter have all been selected
     */

    private boolean checkSelection() {
        // Checks run top-down and stop at the first gap. For example, with a department and grade
        // chosen but no subject, only the subject toast appears.
        if (selectedDepartment == null) {
            LGTools.showToast("Please Select Valid Department");
            return false;
        }
        if (selectedGrade == null) {
            LGTools.showToast("Please Select Valid Grade");
            return false;
        }
        if (selectedSubjectGrade == null) {
            LGTools.showToast("Please Select Valid Subject");
            return false;
        }
        if (selectedChapter == null) {
            LGTools.showToast("Please Select Valid Chapter");
            return false;
        }
        return true;
    }

    /**
     * A null or failed result shows a toast and keeps the screen open with its choices, so the
     * user can confirm again. Success shows a toast and opens the landing screen.
     */
    public void setAddActivityResponse(LGResponse lgResponse) {
        if (lgResponse == null || !lgResponse.isSuccess()) {
            LGTools.showToast(getString(R.string.unable_proceed));
            return;
        }
        LGTools.showToast(getString(R.string.added_sucessfully));
        goToSelectedScreen(this, LandingActivity_.class);

    }

    /**
     * Same handling as the activity result, for worksheet submissions.
     */
    public void setAddWorksheetResponse(LGResponse lgResponse) {
        if (lgResponse == null || !lgResponse.isSuccess()) {
            LGTools.showToast(getString(R.string.unable_proceed));
            return;
        }
        LGTools.showToast(getString(R.string.added_sucessfully));
        goToSelectedScreen(this, LandingActivity_.class);
    }

    /**
     * Same handling again, for study guide submissions.
     */
    public void setAddStudyGuideResponse(LGResponse lgResponse) {
        if (lgResponse == null || !lgResponse.isSuccess()) {
            LGTools.showToast(getString(R.string.unable_proceed));
            return;
        }
        LGTools.showToast(getString(R.string.added_sucessfully));
        goToSelectedScreen(this, LandingActivity_.class);
    }
}
