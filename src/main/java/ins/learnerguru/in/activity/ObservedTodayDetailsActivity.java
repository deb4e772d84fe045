/*
 * Shows one observed-today item handed over in the launching intent: a banner image, a title, a
 * formatted publishing date and an optional details card. Once views are bound, init reads the
 * item, sets up the toolbar, then setEventData either fills the screen or, when no item arrived,
 * swaps in the failure panel. The toolbar title comes from the item, so init must assign
 * observedToday before calling setToolbar. Both the up arrow and the back key end the screen by
 * finishing it.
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
import ins.learnerguru.in.newpojo.response.CommonResponse.ObservedToday;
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
@EActivity(R.layout.activity_observed_today_details)
public class ObservedTodayDetailsActivity extends BaseActivity {
    private static final String TAG = ObservedTodayDetailsActivity.class.getCanonicalName();

    // Set only in init from the intent; it is null when the extra is missing, and both setToolbar
    // and setEventData check for that.
    ObservedToday observedToday;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.observedTodayBanner)
    ImageView observedTodayBanner;
    @ViewById(R.id.observedTodayImageBg)
    ImageView observedTodayImageBg;
    @ViewById(R.id.observedTodayName)
    TextView observedTodayName;
    @ViewById(R.id.observedTodayDateLayout)
    RelativeLayout observedTodayDateLayout;
    @ViewById(R.id.observedTodayDate)
    TextView observedTodayDate;
    @ViewById(R.id.mainLayout)
    NestedScrollView mainLayout;
    @ViewById(R.id.observedTodayDescription)
    MathJaxWebView observedTodayDescription;
    @ViewById(R.id.observedTodayDescriptionDetails)
    CardView observedTodayDescriptionDetails;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
       // The cast throws ClassCastException if the extra holds some other Serializable type; a
       // missing extra yields null and leads to the failure view.
       observedToday =  (ObservedToday) getIntent().getSerializableExtra("ObservedTodayItem");
       setToolbar();
       setEventData(observedToday);
    }

    // Exactly one of mainLayout and failure ends up visible. It works on its parameter rather than
    // the field.
    public void setEventData(ObservedToday observedToday){
        if(observedToday == null){
            failure.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            // LGSupport writes the no-content message and drawable into the failure panel's text
            // and image views.
            LGSupport.setFailureValue(noContent,noContentImage, getString(R.string.no_observed_today_available), R.drawable.security_icon,this);
        }else {
            mainLayout.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            BaseActivity.setImageFromUrl(observedToday.getImage_url(), observedTodayBanner);
            LGStringUtils.checkAndsetView(observedTodayName, observedToday.getTitle());
            // The raw publishing date is parsed with the first pattern and rendered with the
            // second: abbreviated month, two-digit day, comma, four-digit year. The surrounding
            // date layout is passed along with the text view.
            LGStringUtils.checkAndsetView(observedTodayDateLayout,observedTodayDate, LGDateUtils.getDateFormat(observedToday.getPublishing_date(), "yyyy-MM-dd hh:mm:ss", "MMM dd,yyyy"));
            // The details card is hidden unless LGValidationUtils accepts the details string, so
            // an item without details shows only the banner, title and date.
            if(LGValidationUtils.validateString(observedToday.getDetails())){
                observedTodayDescription.setText(observedToday.getDetails());
                observedTodayDescriptionDetails.setVisibility(View.VISIBLE);
            }else {
                observedTodayDescriptionDetails.setVisibility(View.GONE);
            }
        }
    }



    private void setToolbar() {
        setSupportActionBar(toolbar);
        // Relies on the toolbar just installed as the action bar. The built-in title is blanked so
        // that the custom toolBarTitle view carries the text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        if (observedToday != null) {
            toolBarTitle.setText(observedToday.getTitle());
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id delivered for the navigation arrow enabled in setToolbar.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, "");  //report Event
                onBackPressed();
                 return true;
            default:
             return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of going through the default back handling.
        finish();
    }
}
