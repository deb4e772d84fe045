/*
 * Screen for adding one skill to a user, who is passed in the intent as a UserMapping. init reads
 * that user, requests the institute's skill list, and fills the proficiency spinner from local
 * values. When setSkillsMasterResponse gets data, the skill spinner is filled. Each spinner's
 * listener writes its choice into the shared fields skillsMaster and proficiencyLevel. Tapping
 * save reads those fields to build an AddSkills request and send it. Both spinners must have
 * reported a selection before save gives a complete request.
 */
package ins.learnerguru.in.activity.skills;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.SkillsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ESkillLevel;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddSkills;
import ins.learnerguru.in.newpojo.response.CommonResponse.Skills;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.SkillsMasterResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * The layout and fullscreen window come from these annotations, and the views and analytics bean
 * are filled in before init runs.
 */
@EActivity(R.layout.activity_add_skill)
@Fullscreen
public class AddSkillsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Log tag, used to print each outgoing request.
     */
    private static final String TAG = AddSkillsActivity.class.getCanonicalName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.skillMasterSpinner)
    Spinner skillMasterSpinner;

    @ViewById(R.id.proficiencySpinner)
    Spinner proficiencySpinner;

    @ViewById(R.id.saveButton)
    Button saveButton;

    Skills skills;
    /**
     * Holds the entry chosen in the skill spinner; it stays null until a skill list has arrived
     * and a selection is reported.
     */
    SkillsMaster skillsMaster;
    /**
     * Holds the ESkillLevel code of the chosen level; it is 0 until the proficiency spinner
     * reports a selection.
     */
    int proficiencyLevel = 0;

    /**
     * The user who gets the skill, read from the "UserMappingItem" extra; it supplies both user_id
     * and user_type_id for the request.
     */
    UserMapping userMapping = null;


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
        // The extra must hold a UserMapping, or the cast fails; a missing extra leaves the field
        // null.
        userMapping = (UserMapping) getIntent().getSerializableExtra("UserMappingItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_skill));
        setupToolbar();
        setClickListeners();
        // The skill spinner stays empty until setSkillsMasterResponse receives a list with data
        // for this institute.
        SkillsApiCalls.getSkillsMaster(LGConstants.selectedInstituteData.getId(), this);
        // The proficiency choices are built locally, so that spinner works even before or without
        // the skill list.
        getProficiencyLevel(proficiencySpinner, this);
    }


    private void setClickListeners() {
        saveButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveButton:
                // When there is no connection, the method returns without building or sending a
                // request.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                if (skillsMaster == null) {
                    return;
                }
                SkillsApiCalls.addSkills(addSkils(), this);
                break;
        }
    }

    /**
     * The request takes its skill and level from the spinner selections, starts with a score of
     * 0.0 and active status, and records the current active user as the one who added it.
     */
    private AddSkills addSkils() {
        AddSkills addSkl = new AddSkills();
        addSkl.setUser_id(userMapping.getUser_id());
        addSkl.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addSkl.setSkill_master_id(skillsMaster.getId());
        addSkl.setLevel(proficiencyLevel);
        addSkl.setUser_type_id(userMapping.getUser_type_id());
        addSkl.setScore(0.0F);
        addSkl.setStatus(EGeneralStatus.YES.getCode());
        addSkl.setAdded_by(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, addSkl.toString());
        return addSkl;
    }

    public void setSkillsMasterResponse(SkillsMasterResponse skillsMasterResponse) {
        // A null response, null data or an empty list leaves the skill spinner and skillsMaster as
        // they were.
        if (skillsMasterResponse != null && skillsMasterResponse.getData() != null && !skillsMasterResponse.getData().isEmpty()) {
            selectedSkillMaster(skillMasterSpinner, this, skillsMasterResponse);
        }

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is cleared so only the custom title TextView shows text.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_skill));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                // The home arrow does the same as the back key, which here just closes the screen.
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
     * Fills the given spinner with skill titles and keeps skillsMaster in step with its selection.
     */
    public void selectedSkillMaster(final Spinner spinner, Activity activity, SkillsMasterResponse skillsMasterResponse) {

        List<String> skillMaster = new ArrayList<String>();
        for (int i = 0; i < skillsMasterResponse.getData().size(); i++) {
            // A null entry shows as an empty string so list positions stay equal to data indexes;
            // the listener depends on that to map a position back to its item.
            skillMaster.add(skillsMasterResponse.getData().get(i) == null ? "" : skillsMasterResponse.getData().get(i).getTitle());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, skillMaster);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        adapter.notifyDataSetChanged();
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position indexes the response list directly; choosing the third
                // title stores data.get(2).
                skillsMaster = skillsMasterResponse.getData().get(spinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds two lists in the same order, labels for display and level codes for the request, so a
     * spinner position picks the matching code.
     */
    public void getProficiencyLevel(final Spinner spinner, Activity activity) {

        List<String> proeficiencyLevelList = new ArrayList<String>();
        proeficiencyLevelList.add(ESkillLevel.getDescriptiveName(ESkillLevel.BEGINNER.getCode()));
        proeficiencyLevelList.add(ESkillLevel.getDescriptiveName(ESkillLevel.INETRMEDIATE.getCode()));
        proeficiencyLevelList.add(ESkillLevel.getDescriptiveName(ESkillLevel.EXPERT.getCode()));

        final List<Integer> proficiencyList = new ArrayList<Integer>();
        proficiencyList.add(ESkillLevel.BEGINNER.getCode());
        proficiencyList.add(ESkillLevel.INETRMEDIATE.getCode());
        proficiencyList.add(ESkillLevel.EXPERT.getCode());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, proeficiencyLevelList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the second label (position 1) stores the INETRMEDIATE code, since both
                // lists put that level at index 1.
                proficiencyLevel = proficiencyList.get(spinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }




}
