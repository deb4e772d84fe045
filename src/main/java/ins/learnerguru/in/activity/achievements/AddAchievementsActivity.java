/*
 * Shows a form for recording one achievement for a user against a skill and sends it to the server
 * on save. init reads the user mapping and skill passed in the launching intent, reports a
 * page-view event, sets up the toolbar and save listener, stamps the date with the current time
 * and fills the score spinner. The spinner listener keeps score current. On save, onClick builds
 * an AddAchievements payload and hands it to AchievementsApiCalls together with this activity. The
 * payload combines the intent extras, the globally selected institute and active user, the note
 * text, the score and the date.
 */
package ins.learnerguru.in.activity.achievements;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.AchievementsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.AddAchievements;
import ins.learnerguru.in.newpojo.response.CommonResponse.Skills;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_add_achievements)
public class AddAchievementsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AddAchievementsActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.holderAchievementNote)
    TextInputEditText holderAchievementNote;

    @ViewById(R.id.achievementNote)
    TextInputLayout achievementNote;

    @ViewById(R.id.holderAchievementDate)
    TextView holderAchievementDate;

    @ViewById(R.id.saveButton)
    Button saveButton;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.scoreSpinner)
    Spinner scoreSpinner;

    /**
     * Epoch milliseconds of the achievement; set once in init to the current time, then formatted
     * one way for display and another way for the request.
     */
    long achievementDatePicker;
    /**
     * Last score picked in the spinner; it stays 0 until the selection listener fires.
     */
    float score = 0F;

    /**
     * Both are read from intent extras in init and dereferenced in addAchievements, so the
     * launching intent must carry UserMappingItem and SkillItem or saving throws.
     */
    UserMapping userMapping = null;
    Skills skills = null;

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
        userMapping = (UserMapping) getIntent().getSerializableExtra("UserMappingItem");
        skills = (Skills) getIntent().getSerializableExtra("SkillItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_achievement));
        setupToolbar();
        setClickListeners();

        achievementDatePicker = System.currentTimeMillis();
        // The display format spells out the full weekday name and the short month, separate from
        // the request format used in addAchievements.
        holderAchievementDate.setText(LGDateUtils.formatDatePicker(achievementDatePicker, "EEEE - MMM dd,yyyy"));

        // Must run after the views are bound, since it attaches the adapter and listener to
        // scoreSpinner.
        getScore(scoreSpinner, this);
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:{
                // A fresh payload is built on every tap, so the note, score and date are read at
                // the moment of saving.
                AchievementsApiCalls.addAchievements(addAchievements(), this);
            }
            break;
        }
    }

    /**
     * Ids come from the intent's user mapping and skill, the institute from
     * LGConstants.selectedInstituteData and the adder from LGConstants.newActiveUser. Those
     * globals must already be set, or the getters fail on null.
     */
    private AddAchievements addAchievements() {
        AddAchievements newAchievements = new AddAchievements();
        newAchievements.setUser_id(userMapping.getUser_id());
        newAchievements.setDepartment_id(userMapping.getDepartment_id());
        newAchievements.setGrade_id(userMapping.getGrade_id());
        newAchievements.setDivision_id(userMapping.getDivision_id());
        newAchievements.setSkill_master_id(skills.getSkill_master_id());
        newAchievements.setInstitute_id(LGConstants.selectedInstituteData.getId());
        newAchievements.setSkill_id(skills.getId());
        newAchievements.setUser_type_id(userMapping.getUser_type_id());
        newAchievements.setMark(score);
        newAchievements.setNote(holderAchievementNote.getText().toString());
        // Sent on a 12-hour clock with an AM/PM marker (hh and a), unlike the date-only text shown
        // on screen.
        newAchievements.setAchievement_date(LGDateUtils.formatDatePicker(achievementDatePicker, "yyyy-MM-dd hh:mm:ss a"));
        newAchievements.setStatus(EGeneralStatus.YES.getCode());
        newAchievements.setAdded_by(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, newAchievements.toString());
        return newAchievements;
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_achievement));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                // onBackPressed here only finishes, so the home arrow closes this screen.
                onBackPressed();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Fills the spinner with text labels and a parallel list of float values kept at the same
     * indexes, so a selected position maps straight to its numeric score.
     */
    public void getScore(Spinner spinner, Activity context) {

        List<String> scoreLabels = new ArrayList<String>();
        final List<Float> scores = new ArrayList<Float>();
        // Scores from 0 to 10 in steps of 0.5
        for(float a = 0; a <= 10F; a+=0.5) {
            // This gives 21 entries, labelled "0.0", "0.5" … "10.0" by String.valueOf. Because 0.5
            // is exact in binary, the float steps do not drift and 10.0 is reached exactly.
            scoreLabels.add(String.valueOf(a));
            scores.add(a);
        }

        ArrayAdapter<String> spinnerTermArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, scoreLabels);
        spinnerTermArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTermArrayAdapter.notifyDataSetChanged();
        spinner.setAdapter(spinnerTermArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the value by the spinner's current position; for example, position 3
                // has the label "1.5" and sets score to 1.5F.
                score = scores.get(spinner.getSelectedItemPosition());
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen and sets no result for the caller.
        finish();
    }
}
