/*
 * Shows the details of one personality passed to this screen through its launching intent, or a
 * failure panel when none was passed. init reads the intent extra first, then builds the toolbar
 * title from it, then fills the content views. setEventData drives the visibility of every
 * section, so each optional field gets its own text and card only when it passes the
 * validateString check. Toolbar navigation and the back key both just close the screen.
 */
package ins.learnerguru.in.activity;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Personality;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_personality_details)
public class PersonalityDetailsActivity extends BaseActivity {

    private static final String TAG = PersonalityDetailsActivity.class.getName();

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.personalityBanner)
    ImageView personalityBanner;

    @ViewById(R.id.personalityImageBg)
    ImageView personalityImageBg;

    @ViewById(R.id.personalityName)
    TextView personalityName;

    @ViewById(R.id.category)
    TextView category;

    @ViewById(R.id.bornOn)
    TextView bornOn;

    @ViewById(R.id.diedOn)
    TextView diedOn;

    @ViewById(R.id.father)
    TextView father;

    @ViewById(R.id.mother)
    TextView mother;

    @ViewById(R.id.mainLayout)
    NestedScrollView mainLayout;

    @ViewById(R.id.personalityDescriptionDetails)
    CardView personalityDescriptionDetails;

    @ViewById(R.id.personalityDescription)
    MathJaxWebView personalityDescription;

    @ViewById(R.id.personalityAwardsDetails)
    CardView personalityAwardsDetails;

    @ViewById(R.id.personalityAwards)
    MathJaxWebView personalityAwards;

    @ViewById(R.id.personalityChildrenDetails)
    CardView personalityChildrenDetails;

    @ViewById(R.id.personalityChildren)
    MathJaxWebView personalityChildren;

    @ViewById(R.id.personalitySpouseDetails)
    CardView personalitySpouseDetails;

    @ViewById(R.id.personalitySpouse)
    MathJaxWebView personalitySpouse;

    @ViewById(R.id.personalityEducationDetails)
    CardView personalityEducationDetails;

    @ViewById(R.id.personalityEducation)
    MathJaxWebView personalityEducation;

    @ViewById(R.id.personalityWorksAchievementDetails)
    CardView personalityWorksAchievementDetails;

    @ViewById(R.id.personalityWorksAchievement)
    MathJaxWebView personalityWorksAchievement;

    @ViewById(R.id.personalitySiblingsDetails)
    CardView personalitySiblingsDetails;

    @ViewById(R.id.personalitySiblings)
    MathJaxWebView personalitySiblings;

    Personality personality;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    // Runs once the views are bound; personality must be assigned before setToolbar because
    // setToolbar reads it for the title, and setEventData then receives the same object.
    @AfterViews
    public void init() {
        personality = (Personality)getIntent().getSerializableExtra("PersonalityItem");
        setToolbar();
        setEventData(personality);
    }

    // Public and idempotent for a given object: every branch sets visibility explicitly, both
    // VISIBLE and GONE, so calling it again with a different personality leaves no stale section
    // shown from an earlier call.
    public void setEventData(Personality personality){
        // With no personality, only the failure panel is shown and the method returns before any
        // content view is touched.
        if(personality == null){
            failure.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_observed_today_available), R.drawable.security_icon,this);
            return;
        }
        // Shows the main layout and hides the failure panel, which undoes an earlier null call if
        // one happened.
        mainLayout.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        // The banner is loaded from the personality's image URL through the inherited
        // setImageFromUrl helper.
        setImageFromUrl(personality.getImage(), personalityBanner);
        LGStringUtils.checkAndsetView(personalityName, personality.getPerson_name());
        // Both parts go through checkNullEmpty before concatenation, so category "Science" and
        // nationality "Indian" give the line "Science | Indian"; the separator is always written,
        // whatever the two parts are.
        String nName = LGValidationUtils.checkNullEmpty(personality.getCategory());
        String nNationality = LGValidationUtils.checkNullEmpty(personality.getNationality());
        LGStringUtils.checkAndsetView(category, nName+" | "+nNationality);

        // Each parent line prefixes the value with its localized label and a space, and hides the
        // TextView when the value fails validateString.
        if(LGValidationUtils.validateString(personality.getFather())){
            father.setText(getString(R.string.father)+" "+ personality.getFather());
            father.setVisibility(View.VISIBLE);
        } else {
            father.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getMother())){
            mother.setText(getString(R.string.mother)+" "+ personality.getMother());
            mother.setVisibility(View.VISIBLE);
        } else {
            mother.setVisibility(View.GONE);
        }

        // Dates are passed to LGDateUtils.getDateFormat with yyyy-MM-dd as the input pattern and
        // dd-MM-yyyy as the output pattern, so the stored string must follow the first pattern.
        if(LGValidationUtils.validateString(personality.getBorn_on())){
            bornOn.setText(getString(R.string.bornOn)+" "+ LGDateUtils.getDateFormat(personality.getBorn_on(), "yyyy-MM-dd", "dd-MM-yyyy"));
            bornOn.setVisibility(View.VISIBLE);
        } else {
            bornOn.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getDied_on())){
            diedOn.setText(getString(R.string.diedOn)+" "+LGDateUtils.getDateFormat(personality.getDied_on(), "yyyy-MM-dd", "dd-MM-yyyy"));
            diedOn.setVisibility(View.VISIBLE);
        } else {
            diedOn.setVisibility(View.GONE);
        }

        // From here on, each long-text field is written to its MathJaxWebView, and the surrounding
        // CardView is what is shown or hidden, so a blank field removes the whole card, header
        // included.
        if(LGValidationUtils.validateString(personality.getDefinition())){
            personalityDescription.setText(personality.getDefinition());
            personalityDescriptionDetails.setVisibility(View.VISIBLE);
        } else {
            personalityDescriptionDetails.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getAwards())){
            personalityAwards.setText(personality.getAwards());
            personalityAwardsDetails.setVisibility(View.VISIBLE);
        } else {
            personalityAwardsDetails.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getChildren())){
            personalityChildren.setText(personality.getChildren());
            personalityChildrenDetails.setVisibility(View.VISIBLE);
        } else {
            personalityChildrenDetails.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getSpouse())){
            personalitySpouse.setText(personality.getSpouse());
            personalitySpouseDetails.setVisibility(View.VISIBLE);
        } else {
            personalitySpouseDetails.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getEducation())){
            personalityEducation.setText(personality.getEducation());
            personalityEducationDetails.setVisibility(View.VISIBLE);
        } else {
            personalityEducationDetails.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getWorks_and_achievements())){
            personalityWorksAchievement.setText(personality.getWorks_and_achievements());
            personalityWorksAchievementDetails.setVisibility(View.VISIBLE);
        } else {
            personalityWorksAchievementDetails.setVisibility(View.GONE);
        }

        if(LGValidationUtils.validateString(personality.getSiblings())){
            personalitySiblings.setText(personality.getSiblings());
            personalitySiblingsDetails.setVisibility(View.VISIBLE);
        } else {
            personalitySiblingsDetails.setVisibility(View.GONE);
        }

    }

    // setSupportActionBar must run first, since getSupportActionBar only returns this toolbar
    // after it. The action bar title is cleared so that the custom title TextView is the only
    // visible title.
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // The failure view is shown later when no personality was passed
        if (personality != null) {
            toolBarTitle.setText(personality.getPerson_name());
        }
    }

    // The up arrow reports an analytics event with an empty label and then goes through
    // onBackPressed, so both exit paths finish the activity the same way. Returning true marks the
    // item as handled.
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, "");
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    // Finishes directly instead of calling super, so both the back key and the up arrow end here.
    @Override
    public void onBackPressed() {
        finish();
    }
}
