/*
 * Lists the skills of the selected institute and lets permitted users open the add-skill screen.
 * init reports analytics, sets up the toolbar, and shows the add button only if the active user
 * holds the ADD_SKILL permission. onResume requests the institute's skills every time the screen
 * comes to the foreground, so the list reloads after returning from AddSkillsMasterActivity_.
 * setResponse then either fills the RecyclerView through AllSkillsAdapter or shows a no-content
 * panel.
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
import ins.learnerguru.in.adapters.skills.AllSkillsAdapter;
import ins.learnerguru.in.apicalls.SkillsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.SkillsMasterResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_all_skills_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AllSkillsListActivity extends BaseActivity implements View.OnClickListener {

    final static String TAG = AllSkillsListActivity.class.getName();
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.addSkills)
    FloatingActionButton addSkills;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.skillsList)
    RecyclerView skillsList;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.skills_list));
        setupToolbar();
        setPermission();

        addSkills.setOnClickListener(this);
    }

    // Checked once per init, so a permission change while the screen is open shows only after the
    // screen is recreated.
    private void setPermission() {
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_SKILL.getCode())) {
            addSkills.show();
        } else {
            addSkills.hide();
        }
    }

    // onResume also runs after the first creation, so the initial load comes from here as well as
    // every later reload.
    @Override
    public void onResume() {
        super.onResume();
        SkillsApiCalls.getSkillsByInstitute(LGConstants.selectedInstituteData.getId(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.skills_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Shows the list only for non-empty data. A null response, null data or an empty list all
    // switch to the failure panel with the no-skills message.
    public void setResponse(SkillsMasterResponse response) {
        Log.d(TAG, String.valueOf(response));
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            skillsList.setVisibility(View.VISIBLE);
            setAdapter(response);

        } else {
            failure.setVisibility(View.VISIBLE);
            skillsList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_skills_available), R.drawable.security_icon, this);

        }
    }

    // A new layout manager and adapter are created on every response, so each reload replaces the
    // previous list entirely.
    private void setAdapter(SkillsMasterResponse response) {
        skillsList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        skillsList.setLayoutManager(llm);

        AllSkillsAdapter asa = new AllSkillsAdapter(this, response.getData());
        skillsList.setAdapter(asa);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addSkills:
                // Offline taps do nothing. Otherwise the add screen opens on top of this one,
                // which refreshes in onResume when the user comes back.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                startActivity(new Intent(AllSkillsListActivity.this, AddSkillsMasterActivity_.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow is logged, then closes the screen through onBackPressed,
            // which only calls finish.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }
}
