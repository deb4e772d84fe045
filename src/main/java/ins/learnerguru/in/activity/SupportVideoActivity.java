/*
 * Screen that lists support videos or shows a no-data panel. init sets up the toolbar and asks
 * HomeApiCalls for the videos with this activity as the receiver. The reply goes to
 * setVideoResponse, which shows either the failure panel or the RecyclerView and hides the other.
 * The toolbar's up arrow and the back key both finish the screen; the up arrow logs an analytics
 * event first.
 */
package ins.learnerguru.in.activity;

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
import ins.learnerguru.in.adapters.supportVideo.SupportVideoAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.LgSupportVideoResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Lists the support videos that HomeApiCalls.getLgSupportVideo delivers to setVideoResponse.
 */
@EActivity(R.layout.activity_support_video)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class SupportVideoActivity extends BaseActivity {

    private static final String TAG = SupportVideoActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.supportVideoList)
    RecyclerView supportVideoList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    @AfterViews
    public void init() {
        // The toolbar is set up before the request is made.
        setupToolbar();
        HomeApiCalls.getLgSupportVideo(this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar installed by the line above. The empty title leaves
        // the toolBarTitle TextView as the only title shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getString(R.string.videos));
    }

    // Called with an empty response on error and with a null body on a non-2xx reply.
    public void setVideoResponse(LgSupportVideoResponse response) {
        // A null response, a null list and an empty list all take the failure branch.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            supportVideoList.setVisibility(View.GONE);
            // Fills the panel with the no-data text and icon.
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_data_found), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            supportVideoList.setVisibility(View.VISIBLE);
            // A new layout manager and a new adapter are set on every successful call, replacing
            // any earlier list.
            supportVideoList.setLayoutManager(new LinearLayoutManager(this));
            supportVideoList.setAdapter(new SupportVideoAdapter(this, response.getData()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; the event is logged before the screen
        // closes.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }
}
