/*
 * Shows one user's achievements for one skill under a header with that user's profile details.
 * init reads the UserMapping and Skills passed as the extras "UserMappingItem" and "SkillItem". It
 * sets up the toolbar, shows the add button only if the active user holds the add-achievement
 * permission, and fills the header. onResume builds a GetAchievements request from those extras
 * and LGConstants.newActiveUser and requests the list each time the screen comes back. setResponse
 * then shows the list or a failure panel. The add button passes the same two extras on to
 * AddAchievementsActivity_.
 */
package ins.learnerguru.in.activity.achievements;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.achievements.AchievementsAdapter;
import ins.learnerguru.in.apicalls.AchievementsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAchievements;
import ins.learnerguru.in.newpojo.response.AchievementsResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.House;
import ins.learnerguru.in.newpojo.response.CommonResponse.Skills;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_achievements_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AchievementsListActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = AchievementsListActivity.class.getName();

    @ViewById(R.id.achievementsList)
    RecyclerView achievementsList;
    @ViewById(R.id.addAchievements)
    FloatingActionButton addAchievements;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.departmentName)
    TextView departmentName;
    @ViewById(R.id.userImage)
    ImageView userImage;
    @ViewById(R.id.userName)
    TextView userName;
    @ViewById(R.id.userGenderImage)
    ImageView userGenderImage;
    @ViewById(R.id.houseImage)
    ImageView houseImage;
    @ViewById(R.id.classLayout)
    LinearLayout classLayout;
    @ViewById(R.id.gradeText)
    TextView gradeText;
    @ViewById(R.id.divisionText)
    TextView divisionText;
    @ViewById(R.id.userBloodGroup)
    TextView userBloodGroup;
    @ViewById(R.id.userBloodGroupLayout)
    RelativeLayout userBloodGroupLayout;

    // Both are null until init reads the intent extras. getAchievements dereferences them without
    // a guard, while setUserDetails catches failures, so both extras must be present.
    UserMapping userMapping = null;
    Skills skills = null;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        // These keys are the ones onClick uses, so the add screen receives the same user and skill
        // objects.
        userMapping = (UserMapping) getIntent().getSerializableExtra("UserMappingItem");
        skills = (Skills) getIntent().getSerializableExtra("SkillItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.achievements_list));
        setupToolbar();
        setPermission();
        addAchievements.setOnClickListener(this);
        setUserDetails();


    }

    private void setPermission() {
        // The permission is checked for the signed-in user, not for the user whose achievements
        // are shown.
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_ACHIEVEMENT.getCode())) {
            addAchievements.show();
        } else {
            addAchievements.hide();
        }
    }

    // The request mixes two users: user_id and user_type_id come from the displayed user, while
    // fetch_user_id, fetch_user_type_id and institute_id come from the signed-in user.
    private GetAchievements getAchievements() {
        GetAchievements getAchievements = new GetAchievements();
        getAchievements.setUser_id(userMapping.getUser_id());
        getAchievements.setSkill_id(skills.getId());
        getAchievements.setUser_type_id(userMapping.getUser_type_id());
        getAchievements.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getAchievements.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        getAchievements.setFetch_user_type_id(LGConstants.newActiveUser.getUser_type_id());
        Log.d(TAG, getAchievements.toString());
        return getAchievements;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume reloads the list after returning from the add screen, so a
        // new achievement appears without any extra callback.
        AchievementsApiCalls.getAchievements(getAchievements(), this);

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.achievements_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    public void setResponse(AchievementsResponse response) {
        Log.d(TAG, String.valueOf(response));
        // A null response, null data and an empty list all lead to the failure panel with the
        // no-achievements message.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            achievementsList.setVisibility(View.VISIBLE);
            setAdapter(response);
        } else {
            failure.setVisibility(View.VISIBLE);
            achievementsList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, this.getResources()
                    .getString(R.string.no_achievements_available), R.drawable.security_icon, this);
        }
    }

    private void setAdapter(AchievementsResponse response) {
        Log.d(TAG, response.toString());
        // Each response gets a new layout manager and adapter, so the previous list is fully
        // replaced.
        achievementsList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        achievementsList.setLayoutManager(linearLayoutManager);
        AchievementsAdapter achievementsAdapter = new AchievementsAdapter(this, response.getData());
        achievementsList.setAdapter(achievementsAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAchievements:
                // Forwards the displayed user and skill so the new achievement is added for the
                // same pair.
                Intent intent = new Intent(AchievementsListActivity.this, AddAchievementsActivity_.class);
                intent.putExtra("UserMappingItem", userMapping);
                intent.putExtra("SkillItem", skills);
                startActivity(intent);
                break;
        }
    }

    // Closes the screen directly instead of using the base activity's back handling; the toolbar
    // home button also ends here.
    @Override
    public void onBackPressed() {
        finish();
    }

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

    public void setUserDetails() {
        // Any exception stops the remaining steps; views already filled keep their values and the
        // rest keep the layout's defaults.
        try {
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String userImageUrl = userMapping.getUsers().getProfile_image();
            House houses = userMapping.getHouses();
            // Without a house the colour code is empty, which keeps houseImage hidden below.
            String houseColorCode = houses != null ? userMapping.getHouses().getColor_code() : "";
            String gender = userMapping.getUsers().getGender();
            String bloodGroup = userMapping.getUsers().getBlood_group();
            // Zero means no gender drawable was chosen.
            int DEFAULT_RES_ID = 0;
            BaseActivity.setImageFromUrl(userImageUrl, userImage);/*set User Image*/
            LGStringUtils.checkAndsetView(this.userName, userName);    /*set User name*/
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() && userMapping.getDepartments() != null) {/*setDepartment or Designation name*/
                LGStringUtils.checkAndsetView(departmentName, userMapping.getDepartments().getName());
            } else {
                LGStringUtils.checkAndsetView(departmentName, userMapping.getDesignations() != null ? userMapping.getDesignations().getDesignation() : "");
            }
            // A null gender matches neither value and leaves the icon hidden.
            if ("Male".equalsIgnoreCase(gender)) {
                DEFAULT_RES_ID = R.drawable.ic_male;
            } else if ("Female".equalsIgnoreCase(gender)) {
                DEFAULT_RES_ID = R.drawable.ic_female;
            }
            if (DEFAULT_RES_ID != 0) {
                userGenderImage.setVisibility(View.VISIBLE);
                // The same drawable serves as both image and placeholder, so the icon shows while
                // Glide loads.
                Glide.with(this).load(DEFAULT_RES_ID)
                        .apply(RequestOptions.placeholderOf(DEFAULT_RES_ID))
                        .into(userGenderImage);
            } else {
                userGenderImage.setVisibility(View.GONE);
            }
            // Hidden first so that only a non-empty colour code reveals it. An unparseable code
            // makes Color.parseColor throw, the catch skips grade, division and blood group, and
            // the house image stays hidden.
            houseImage.setVisibility(View.GONE);
            if (houseColorCode != null && !houseColorCode.isEmpty()) {
                houseImage.setColorFilter(Color.parseColor(houseColorCode));
                houseImage.setVisibility(View.VISIBLE);
            }
            // classLayout is only ever made visible here; with no grade it keeps its visibility
            // from the layout.
            if (userMapping.getGrades() != null) {
                classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(gradeText, userMapping.getGrades().getName());
            }
            // A division is shown only when there is a grade that allows it.
            if (userMapping.getDivisions() != null && userMapping.getGrades() != null && userMapping.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                LGStringUtils.checkAndsetView(divisionText, userMapping.getDivisions().getDivision_name());
            } else {
                divisionText.setVisibility(View.GONE);
            }
            // Students and parents never see the department line even though it was filled above.
            // Other users see it only when they have a designation, and otherwise keep the
            // layout's visibility.
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
                departmentName.setVisibility(View.GONE);
            } else if (userMapping.getDesignations() != null) {
                departmentName.setVisibility(View.VISIBLE);
            }
            LGStringUtils.checkAndsetView(userBloodGroupLayout, userBloodGroup, bloodGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
