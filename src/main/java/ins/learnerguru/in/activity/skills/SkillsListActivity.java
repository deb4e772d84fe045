/*
 * Lists the skills of the user passed in the "userItem" extra and shows an add button only to
 * active users who hold the add-skill permission. init sets up the toolbar, the button state and
 * the profile card once. Every resume requests the skills for that user on behalf of the active
 * user, and setResponse shows either a fresh list or the failure panel. The add button passes the
 * same user to AddSkillsActivity_, and coming back from that screen reloads the list through
 * onResume.
 */
package ins.learnerguru.in.activity.skills;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.skills.SkillsAdapter;
import ins.learnerguru.in.apicalls.SkillsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetSkills;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.SkillsResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_skills_list)
@Fullscreen
public class SkillsListActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = SkillsListActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.skillsList)
    RecyclerView skillsList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.addSkills)
    FloatingActionButton addSkills;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // User whose skills are listed. It stays null until init reads the extra and is then used by
    // the request, the adapter and the add screen.
    UserMapping userMapping;

    public SkillsListActivity() {
        userMapping = null;
    }

    @AfterViews
    public void init() {
        userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.skills_list));
        setupToolbar();
        setPermission();
        addSkills.setOnClickListener(this);
        LGSelectionUtils.setProfileCard(this,userMapping);
    }

    // Checks the permission of the active user, not of the listed user; without it the button is
    // hidden.
    private void setPermission() {
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_SKILL.getCode())) {
            addSkills.show();
        } else {
            addSkills.hide();
        }
    }

    // The request pairs the listed user's id and type with the active user as fetcher and the
    // active user's institute.
    private GetSkills getSkills() {
        GetSkills getSkills = new GetSkills();
        getSkills.setUser_id(userMapping.getUser_id());
        getSkills.setUser_type_id(userMapping.getUser_type_id());
        getSkills.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getSkills.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        getSkills.setFetch_user_type_id(LGConstants.newActiveUser.getUser_type_id());
        Log.d(TAG, getSkills.toString());
        return getSkills;
    }

    // onResume runs after init, so userMapping is already set when the request is built. Repeating
    // the request on every resume picks up skills added on the add screen.
    @Override
    public void onResume() {
        super.onResume();
        SkillsApiCalls.getSkills(getSkills(),this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.skills_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    // Null, missing or empty data shows the failure panel with the no-skills message instead of
    // the list.
    public void setResponse(SkillsResponse skillsResponse) {
        if (skillsResponse == null || skillsResponse.getData() == null || skillsResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            skillsList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_skills_available), R.drawable.security_icon, this);
            return;
        }
        failure.setVisibility(View.GONE);
        skillsList.setVisibility(View.VISIBLE);
        setAdapter(skillsResponse);
    }

    // A new adapter is built for each response and receives the listed user along with the data.
    private void setAdapter(SkillsResponse skillsResponse) {
        skillsList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        skillsList.setLayoutManager(mLayoutManager);
        SkillsAdapter skillsAdapter = new SkillsAdapter(this,userMapping,skillsResponse.getData());
        skillsList.setAdapter(skillsAdapter);
    }

    // Taps while offline do nothing. The add screen receives the user under the "UserMappingItem"
    // key, not the "userItem" key this screen reads.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addSkills:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                Intent addSkillsIntent = new Intent(this, AddSkillsActivity_.class);
                addSkillsIntent.putExtra("UserMappingItem", userMapping);
                startActivity(addSkillsIntent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // The up arrow logs an analytics event and then closes the screen through onBackPressed; other
    // items go to the base handling.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
