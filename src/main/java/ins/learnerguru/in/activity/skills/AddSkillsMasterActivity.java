/*
 * Lets a user create a new skill for the selected institute by naming it, picking a category and
 * an icon, and choosing whether all students get it. init sets up the toolbar and fills the
 * category spinner from ESkillCategory. Each category selection stores that category's code and
 * asks SkillsApiCalls for its icons. setSkillIconResponse then refills the icon spinner, and
 * picking an icon sets skillIcon and shows its image. Pressing save copies these fields into an
 * AddSkillsMaster request and sends it through SkillsApiCalls; every step reads the view fields,
 * so they must be bound before init runs.
 */
package ins.learnerguru.in.activity.skills;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.SkillsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ESkillCategory;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddSkillsMaster;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillIcon;
import ins.learnerguru.in.newpojo.response.SkillIconResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_skills_master)
@Fullscreen
public class AddSkillsMasterActivity extends BaseActivity implements View.OnClickListener {

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.skillName)
    TextInputLayout skillName;
    @ViewById(R.id.holderSkillName)
    TextView holderSkillName;
    @ViewById(R.id.skillIconList)
    Spinner skillIconList;
    @ViewById(R.id.skillCategoryList)
    Spinner skillCategoryList;
    @ViewById(R.id.saveButton)
    Button saveButton;
    @ViewById(R.id.skillicon)
    ImageView skillicon;
    @ViewById(R.id.addAllStudentsSwitch)
    Switch addAllStudentsSwitch;

    private static final String TAG = AddSkillsMasterActivity.class.getName();
    /**
     * Icons for the current category. The list is replaced whole on each icon response, so its
     * indices always match the icon spinner's rows.
     */
    List<SkillIcon> skillIconDataList;
    /**
     * Holds the chosen ESkillCategory's code, not a spinner position. It stays 0 until the
     * category spinner reports a selection, and it is used both for the icon request and in the
     * saved record.
     */
    int chosenSkillCategory = 0;
    /**
     * The icon picked in the icon spinner. It is null before any pick, after an empty icon
     * response, or when the picked entry is null, and save does nothing while it is null.
     */
    SkillIcon skillIcon;

    /**
     * Starts as YES while the switch's hint is only set once it is toggled; the value sent is
     * whatever the last toggle stored, or this initial YES if never touched.
     */
    int addAllStudents = EGeneralStatus.YES.getCode();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs only after the view fields are bound, since every step here uses them. Filling the
     * category spinner is what starts the category-to-icons request chain.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_skill_master));
        setupToolbar();
        getCategoryList(skillCategoryList, this);

        setClickListeners();
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
        // Keeps addAllStudents in step with the switch and shows the choice as the switch hint, so
        // the code sent on save is the last toggled state.
        addAllStudentsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addAllStudents = EGeneralStatus.YES.getCode();
                    addAllStudentsSwitch.setHint(getResources().getString(R.string.yes));
                } else {
                    addAllStudents = EGeneralStatus.NO.getCode();
                    addAllStudentsSwitch.setHint(getResources().getString(R.string.no));
                }

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                // Both checks return silently with no message. Nothing is sent while offline or
                // before an icon is chosen, which also keeps addSkillMasters from reading a null
                // skillIcon.
                if (!LGTools.checkInternetStatus() || skillIcon == null) {
                    return;
                }
                // The request is built at click time, so it reflects the current name, category,
                // icon and switch state.
                SkillsApiCalls.addSkillsMaster(addSkillMasters(), this);
                break;

        }
    }

    /**
     * Copies the form state into a new request. The institute and the adding user come from the
     * current selections held in LGConstants, and the status is always YES.
     */
    private AddSkillsMaster addSkillMasters() {
        AddSkillsMaster asm = new AddSkillsMaster();
        asm.setInstitute_id(LGConstants.selectedInstituteData.getId());
        // The name is read from holderSkillName's text, not from the skillName layout.
        asm.setTitle(holderSkillName.getText().toString());
        asm.setStatus(EGeneralStatus.YES.getCode());
        asm.setSkill_category(chosenSkillCategory);
        asm.setImage_url(skillIcon.getImage_url());
        asm.setAdd_all_students(addAllStudents);
        asm.setAdded_by(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, asm.toString());
        return asm;
    }

    /**
     * Clears the action bar title so only the custom toolBarTitle text shows, and enables the up
     * arrow that onOptionsItemSelected handles.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_skill_master));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow arrives as android.R.id.home. It is logged to analytics, then
            // closes the screen through onBackPressed, which just calls finish.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                break;
            default:
                // Other items go to the superclass; the handled home item returns true.
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Requires a non-null skillIcon; its only caller checks for null first.
     */
    private void showIcon() {
        BaseActivity.setImageFromUrl(skillIcon.getImage_url(), skillicon);
    }

    /**
     * Null or empty responses clear the icon list and selected skillIcon, so nothing from an
     * earlier category remains selected.
     */
    public void setSkillIconResponse(SkillIconResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            skillIconDataList = response.getData();
            getIconList(skillIconList, skillIconDataList, this);
        } else {
            skillIcon = null;
            skillIconDataList = new ArrayList<>();
            getIconList(skillIconList, skillIconDataList, this);
            skillicon.setImageDrawable(null);
        }
    }

    /**
     * Builds one label per icon in list order, so spinner position i maps to list index i, and a
     * null entry gets an empty label. For example, [A, null, B] shows "A", "", "B", and picking
     * row 1 clears the image.
     */
    public void getIconList(Spinner spinner, List<SkillIcon> skillIconDataList, Activity activity) {
        List<String> iconNames = new ArrayList<>();
        for (int i = 0; i < skillIconDataList.size(); i++) {
            iconNames.add(skillIconDataList.get(i) == null ? "" : skillIconDataList.get(i).getName());
        }

        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, iconNames);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        // Each call installs a new listener that replaces the previous one, so selections always
        // resolve against the list passed in most recently.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the list captured as the parameter; a null entry shows no icon.
                skillIcon = skillIconDataList.get(spinner.getSelectedItemPosition());
                if (skillIcon == null) {
                    skillicon.setImageDrawable(null);
                    return;
                }
                showIcon();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fetches icons for chosenSkillCategory, so that field must already hold the new code when
     * this is called.
     */
    private void getSkillIconsData() {
        SkillsApiCalls.getSkillIcons(chosenSkillCategory, this);
    }


    /**
     * Builds names and codes in the same enum order, so one spinner position indexes both lists.
     * For example, picking position 2 sets chosenSkillCategory to the code of the third
     * ESkillCategory constant, which need not be 2.
     */
    public void getCategoryList(Spinner spinner, Activity activity) {
        List<String> categoryNames = new ArrayList<>();
        ESkillCategory[] categories = ESkillCategory.values();
        for (ESkillCategory sCategory : categories) {
            categoryNames.add(sCategory.getName());
        }

        final List<Integer> categoryCodes = new ArrayList<>();
        for (ESkillCategory sc : categories) {
            categoryCodes.add(sc.getCode());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, categoryNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each category change triggers a new icon request; the icon spinner is
                // replaced when that response arrives, and emptied if it has no icons.
                chosenSkillCategory = categoryCodes.get(spinner.getSelectedItemPosition());
                getSkillIconsData();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

}
