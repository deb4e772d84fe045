/*
 * Full-screen list of one user's work-experience entries. init reads the user mapping from the
 * "userItem" extra, reports an analytics event, sets up the toolbar and fills the profile card. On
 * every resume, a GetExperience request is built from that mapping and the active user, and it is
 * passed together with this activity to BioDataApiCalls.getExperience. setResponse takes an
 * ExperienceResponse and either shows the failure panel or binds the entries to the RecyclerView
 * through ExperienceAdapter.
 */
package ins.learnerguru.in.activity.biodata;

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
import ins.learnerguru.in.adapters.biodata.ExperienceAdapter;
import ins.learnerguru.in.apicalls.BioDataApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetExperience;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.ExperienceResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * ExperienceListActivity_ applies the full-screen mode and window features declared here before
 * the layout is set.
 */
@EActivity(R.layout.activity_experience_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE,
        Window.FEATURE_ACTION_BAR_OVERLAY
})

public class ExperienceListActivity extends BaseActivity {

    static final String TAG = ExperienceListActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    //TOOLBAR TITLE
    @ViewById(R.id.title)
    TextView toolBarTitle;

    //TOOLBAR
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.experienceList)
    RecyclerView experienceList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    // Read from the intent in init; it stays null if the extra is missing.
    UserMapping userMapping=null;

    @AfterViews
    public void init() {
        // The caller must put a Serializable UserMapping under "userItem"; any other type fails
        // the cast.
        userMapping= (UserMapping) getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.experience_list));
        setupToolbar();
        LGSelectionUtils.setProfileCard(this, userMapping);
    }

    // user_id is the user being viewed, while institute_id and fetch_user_id come from
    // LGConstants.newActiveUser. Both userMapping and newActiveUser are dereferenced, so neither
    // may be null.
    private GetExperience getExperience() {
        GetExperience experience = new GetExperience();
        experience.setUser_id(userMapping.getUser_id());
        experience.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        experience.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        // Writes the request's toString at debug level under TAG.
        Log.d(TAG,experience.toString());
        return experience;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreate, where init has already stored userMapping, so the
        // request can read it. Because the call sits here, the request is sent again every time
        // the activity resumes.
        BioDataApiCalls.getExperience(getExperience(),this);
    }

    void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.experience_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    // The checks short-circuit from left to right, so a null response or null data is safe. An
    // empty list shows the no-experience message instead of the list.
    public void setResponse(ExperienceResponse response) {
        if (response==null || response.getData()==null || response.getData().isEmpty()){
            failure.setVisibility(View.VISIBLE);
            experienceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_experience_available),R.drawable.security_icon,this);
        }else{
            failure.setVisibility(View.GONE);
            experienceList.setVisibility(View.VISIBLE);
            // Every non-empty response builds a new adapter, which replaces the previous one.
            setAdapter(response);
        }
    }

    // setHasFixedSize means that changes to the items do not resize the RecyclerView itself, and a
    // LinearLayoutManager created with only a context lays the items out vertically. The adapter
    // is given userMapping together with the entries.
    private void setAdapter(ExperienceResponse response) {
        experienceList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        experienceList.setLayoutManager(llm);
        ExperienceAdapter adapter=new ExperienceAdapter(this,userMapping,response.getData());
        experienceList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly without calling super.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up reports an analytics event and then finishes through onBackPressed; every other item
        // goes to the parent.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
