/*
 * Full-screen screen that shows one work-experience entry for a user. The user mapping and the
 * experience arrive as serializable extras under "UserMappingItem" and "ExperienceItem". init runs
 * once the views are bound: it reads both extras, reports an analytics event, sets up the toolbar,
 * fills the profile card and then writes the entry's fields. setQualification reformats the stored
 * dates and derives the length of experience through LGDateUtils. Up and back both just finish the
 * activity.
 */
package ins.learnerguru.in.activity.biodata;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Experience;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.ExperienceResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * ExperienceDetailsActivity_ applies the layout, full-screen mode and window features declared
 * here before the content is set.
 */
@EActivity(R.layout.activity_experience_details)
@Fullscreen
@WindowFeature({
        Window.FEATURE_NO_TITLE,
        Window.FEATURE_ACTION_BAR_OVERLAY
})

public class ExperienceDetailsActivity extends BaseActivity {

    static final String TAG = ExperienceDetailsActivity.class.getName();

    // Assigned in the subclass's init_ before onCreate, so it is ready for init and for the menu
    // handler.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    //TOOLBAR TITLE
    @ViewById(R.id.title)
    TextView toolBarTitle;

    //TOOLBAR
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;


    // setResponse only switches between this list and the failure panel; this class never attaches
    // an adapter to it.
    @ViewById(R.id.experienceList)
    RecyclerView experienceList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.company_name)
    TextView company_name;

    @ViewById(R.id.designations)
    TextView designations;

    @ViewById(R.id.place)
    TextView place;

    @ViewById(R.id.duration_date)
    TextView duration_date;

    @ViewById(R.id.experience_years)
    TextView experience_years;

    // Both stay null until init reads the extras, and a missing extra also leaves them null.
    UserMapping userMapping = null;
    Experience experience = null;

    @AfterViews
    public void init() {
        // The casts need the caller to put a UserMapping and an Experience under exactly these
        // keys; any other type throws ClassCastException here.
        userMapping = (UserMapping) getIntent().getSerializableExtra("UserMappingItem");
        experience = (Experience) getIntent().getSerializableExtra("ExperienceItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.experience_list));
        setupToolbar();
        // Reads userMapping, so the extras must be read before this call.
        LGSelectionUtils.setProfileCard(this, userMapping);
        setQualification();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar on the previous line is what makes this call return the toolbar's
        // action bar. The built-in title is then cleared so that only toolBarTitle shows the
        // screen name.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.experience_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    // The checks short-circuit from left to right, so a null response never reaches getData. A
    // null or empty list shows the failure panel with the no-experience message; any other
    // response hides the panel and shows the list.
    public void setResponse(ExperienceResponse response) {
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            experienceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_experience_available), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            experienceList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always closes this screen through finish.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only Up is handled here: it reports an analytics event and then closes through
        // onBackPressed. Every other item goes to the parent.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Company, designation and place are shown as stored. Each date is parsed with the pattern
    // yyyy-MM-dd hh:mm:ss a and rewritten as dd-MM-yyyy, and the two results are joined with " - "
    // to form the duration text.
    public void setQualification() {
        company_name.setText(experience.getCompany_name());
        designations.setText(experience.getDesignations());
        place.setText(experience.getPlace());

        String from_date = LGDateUtils.getDateFormat(experience.getFrom_date(), "yyyy-MM-dd hh:mm:ss a", "dd-MM-yyyy");
        String to_date = LGDateUtils.getDateFormat(experience.getTo_date(), "yyyy-MM-dd hh:mm:ss a", "dd-MM-yyyy");
        String duration=from_date+" - "+to_date;
        duration_date.setText(duration);

        // Works on the raw stored dates and not on the reformatted strings above.
        String experiance=LGDateUtils.getExperience(experience.getFrom_date(),experience.getTo_date());
        experience_years.setText(experiance);
    }
}
