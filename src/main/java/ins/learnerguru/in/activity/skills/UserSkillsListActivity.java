/*
 * Lists user skill entries for one SkillsMaster, which arrives in the intent extra
 * "SkillMasterItem". After the views are bound, init() reads that item, logs an analytics event,
 * sets up the toolbar and fills the header with the skill's icon and title. Every onResume sends a
 * new request through SkillsApiCalls together with this activity. setResponse then either shows
 * the failure panel or builds the list adapter. skillsMaster is the state that the header, the
 * request and the adapter all share.
 */
package ins.learnerguru.in.activity.skills;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.skills.UserSkillsAdapter;
import ins.learnerguru.in.apicalls.SkillsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetUserSkills;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;
import ins.learnerguru.in.newpojo.response.UserSkillsResponse;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_user_skills_list)
@Fullscreen
@WindowFeature({
        Window.FEATURE_NO_TITLE,
        Window.FEATURE_ACTION_BAR_OVERLAY
})
public class UserSkillsListActivity extends BaseActivity {
    final static String TAG = UserSkillsListActivity.class.getName();

    // Assigned in the subclass's init_ before the parent's onCreate runs, so it is ready for
    // init() and for menu handling.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.skillImage)
    ImageView skillImage;

    @ViewById(R.id.skillImageText)
    TextView skillImageText;

    @ViewById(R.id.skillName)
    TextView skillName;


    @ViewById(R.id.skillsList)
    RecyclerView skillsList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    // Stays null until init() reads the intent. getUserSkills and setAdapter both use it, so they
    // depend on init() having run first.
    SkillsMaster skillsMaster = null;

    @AfterViews
    public void init() {
        // A missing extra leaves this null; an extra of another type throws ClassCastException.
        skillsMaster = (SkillsMaster) getIntent().getSerializableExtra("SkillMasterItem");
        lgAnalyticsTools.reportEvents(UserSkillsListActivity.this, getString(R.string.skills_list));
        setupToolbar();
        setCurrentSkill();
    }

    // Builds the request. The user type list holds only the student code, the skill master id
    // comes from skillsMaster, and the institute and fetch-user ids come from
    // LGConstants.newActiveUser. There is no catch here, so a null skillsMaster or active user
    // throws NullPointerException.
    private GetUserSkills getUserSkills() {
        final ArrayList<Integer> list = new ArrayList<>();
        list.add(EUserType.USER_TYPE_STUDENT.getCode());
        final GetUserSkills data = new GetUserSkills();
        data.setSkill_master_id(skillsMaster.getId());
        data.setUser_type_list(list);
        data.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        data.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        data.setFetch_user_type_id(LGConstants.newActiveUser.getUser_type_id());
        Log.d(TAG, data.toString());
        return data;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate, so init() has already set skillsMaster. Because it runs on every
        // resume, coming back to this screen reloads the list.
        SkillsApiCalls.getUserSkills(getUserSkills(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty title keeps the action bar's own text blank, so only the custom toolBarTitle
        // view shows the name.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.skills_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(final UserSkillsResponse response) {
        Log.d(TAG, String.valueOf(response));
        // A null response, null data and an empty list all show the same no-skills message with
        // security_icon; any other reply hides the panel and shows the list.
        if (response == null ||
                response.getData() == null || response.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            skillsList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_skills_available), R.drawable.security_icon, UserSkillsListActivity.this);
        } else {
            failure.setVisibility(View.GONE);
            skillsList.setVisibility(View.VISIBLE);
            setAdapter(response);
        }
    }

    private void setAdapter(final UserSkillsResponse response) {
        // Each call creates a new layout manager and adapter, so a later response replaces the
        // shown items instead of adding to them.
        skillsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(UserSkillsListActivity.this);
        skillsList.setLayoutManager(layoutManager);
        UserSkillsAdapter userSkillsAdapter = new UserSkillsAdapter(UserSkillsListActivity.this, skillsMaster, response.getData());
        skillsList.setAdapter(userSkillsAdapter);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Home, the toolbar's up arrow, logs its own event and then leaves through the
                // same path as back.
                lgAnalyticsTools.reportEvents(UserSkillsListActivity.this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    public void setCurrentSkill() {
        // Any exception here, such as a null skillsMaster, is printed and swallowed, which leaves
        // the header unfilled; skillImageText is never set in this method.
        try {
            final String title = skillsMaster.getTitle();
            BaseActivity.setImageFromUrl(skillsMaster.getIcon_url(), skillImage);
            LGStringUtils.checkAndsetView(skillName, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
