/*
 * Shows one photo contest, passed in the launching Intent under "PhotoContestItem", and lets the
 * user go on to register for it. init reports an analytics event and reads the contest. It then
 * fills the toolbar title and hands the body to setValue. Last, it wires the register button to
 * open AddPhotoContestParaticipantActivity_ with the same contest object. setValue fills the name,
 * image, a date line and the description, and hides the description view when there is none. The
 * toolbar's up arrow and the back key both finish the screen.
 */
package ins.learnerguru.in.activity.photocontest;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoContest;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_photo_contest_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class PhotoContestDetailsActivity extends BaseActivity {
    private static final String TAG = PhotoContestDetailsActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.contestName)
    TextView contestName;
    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.eventDate)
    TextView eventDate;
    @ViewById(R.id.dateLayout)
    RelativeLayout dateLayout;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.registerContest)
    Button registerContest;
    @ViewById(R.id.constestDescription)
    MathJaxWebView constestDescription;
    @ViewById(R.id.notesText)
    WebView notesText;
    // Contest read from the Intent in init; the same object is forwarded to the registration
    // screen under the same extra key.
    PhotoContest datum;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this,getString(R.string.pn_worksheet_details));
        datum = (PhotoContest) getIntent().getSerializableExtra("PhotoContestItem");
        setupToolbar();
        Log.d(TAG, String.valueOf(datum));
        if (null != datum)
            setValue();
        // The listener reads the field datum when tapped, so the registration screen receives
        // whatever contest is held at that moment.
        registerContest.setOnClickListener(view -> {
            Intent intent = new Intent(PhotoContestDetailsActivity.this, AddPhotoContestParaticipantActivity_.class);
            intent.putExtra("PhotoContestItem", datum);
            startActivity(intent);
        });
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        if (null != datum)
            toolBarTitle.setText(datum.getTitle());
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setValue() {
        try {
            StringBuilder dateStringBulder = new StringBuilder();
            String title = datum.getTitle();
            contestName.setText(title);
            BaseActivity.setImageFromUrl(datum.getImage_url(), userImg);

            // Both dates are parsed with a 12-hour pattern that has an AM/PM marker, then
            // reformatted to month, day and year only. The time of day is therefore dropped before
            // the comparison below.
            String startDate = LGDateUtils.getDateFormat(datum.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
            String endDate = LGDateUtils.getDateFormat(datum.getEnd_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
            // Comparing the formatted strings means a contest that starts and ends on the same
            // calendar day at different hours shows a single date. Different days produce "start
            // to end".
            if (!startDate.equalsIgnoreCase(endDate)) {
                dateStringBulder.append(startDate + " to " + endDate);
            } else {
                dateStringBulder.append(startDate);
            }
            LGStringUtils.checkAndsetView(dateLayout, eventDate, dateStringBulder.toString());
            // Null and empty descriptions both take the else branch, which collapses the web view
            // with GONE so it takes no space.
            if (datum.getDescription() != null && !datum.getDescription().isEmpty()) {
                constestDescription.setVisibility(View.VISIBLE);
                constestDescription.setText(datum.getDescription());
            } else {
                constestDescription.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception stops the remaining steps of setValue. It is only printed, and the
            // screen stays open with whatever fields were set before it.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow arrives as android.R.id.home because setupToolbar enables home-as-up.
            // It is logged as a home-button event and then handled exactly like back.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity directly instead of going through the default back
        // handling.
        finish();
    }
}
