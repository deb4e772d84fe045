/*
 * Shows the details of one qualification for a user. init reads a UserMapping and a Qualification
 * from the launching intent's extras, reports an analytics event, sets up the toolbar and profile
 * card, and then copies each qualification field into its own TextView. setResponse switches
 * between a list and a failure panel, depending on whether an ExperienceResponse carries any data.
 * Back and the toolbar's home arrow both close the screen.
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
import ins.learnerguru.in.newpojo.response.CommonResponse.Qualification;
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

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_qualification_details)
public class QualificationDetailsActivity extends BaseActivity {
    static final String TAG = QualificationDetailsActivity.class.getCanonicalName();

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.experienceList)
    RecyclerView experienceList;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.degree)
    TextView degree;
    @ViewById(R.id.major_subject)
    TextView major_subject;
    @ViewById(R.id.college)
    TextView college;
    @ViewById(R.id.place)
    TextView place;
    @ViewById(R.id.university)
    TextView university;
    @ViewById(R.id.year_of_completion)
    TextView year_of_completion;
    @ViewById(R.id.percentage)
    TextView percentage;
    @ViewById(R.id.cgpa)
    TextView cgpa;
    // Both stay null until init reads them from the intent. setQualification dereferences
    // qualification, so the "QualificationItem" extra has to be present when this screen is
    // started.
    UserMapping userMapping = null;
    Qualification qualification = null;
    @ViewById(R.id.noContent)
    TextView noContent;


    // AndroidAnnotations calls this once the @ViewById fields are bound. The extras are read first
    // because setProfileCard and setQualification both use them.
    @AfterViews
    public void init() {
        userMapping = (UserMapping) getIntent().getSerializableExtra("UserMappingItem");
        qualification = (Qualification) getIntent().getSerializableExtra("QualificationItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.experience_list));
        setupToolbar();
        LGSelectionUtils.setProfileCard(this, userMapping);
        setQualification();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.experience_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // The failure panel is shown when the body is null, its data is null, or the data is empty;
    // otherwise the list is made visible. For example, a body whose data is an empty list hides
    // the list and shows the no-experience message with the security icon.
    public void setResponse(ExperienceResponse body) {
        if (body != null && body.getData() != null && !body.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            experienceList.setVisibility(View.VISIBLE);
        } else {
            failure.setVisibility(View.VISIBLE);
            experienceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_experience_available), R.drawable.security_icon, this);
        }
    }


    // Back only finishes this activity, so it returns straight to whatever started it.
    @Override
    public void onBackPressed() {
        finish();
    }


    // The home arrow first logs its own analytics event and then reuses onBackPressed, so up and
    // back both end the same way.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // Each TextView gets one field of the Qualification. percentage and cgpa go through
    // String.valueOf, so setText receives text rather than a number; an int passed directly would
    // be taken as a string resource id.
    public void setQualification() {
        degree.setText(qualification.getDegree());
        university.setText(qualification.getUniversity());
        major_subject.setText(qualification.getMajor_subject());
        college.setText(qualification.getCollege());
        place.setText(qualification.getPlace());
        year_of_completion.setText(qualification.getYear_of_completion());
        percentage.setText(String.valueOf(qualification.getPercentage()));
        cgpa.setText(String.valueOf(qualification.getCgpa()));
    }
}
