/*
 * Shows the selected institute's daily happenings in a vertical list. init reports an analytics
 * event, requests happenings with the YES status code for the institute in LGConstants, and sets
 * up the toolbar. setDailyHappeningResponse then shows either a RecyclerView backed by
 * DailyHappeningAdapter or a failure panel with a message and icon. Back and the toolbar's home
 * button both simply finish the activity.
 */
package ins.learnerguru.in.activity.dailyhappenings;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.dailyhappening.DailyHappeningAdapter;
import ins.learnerguru.in.apicalls.DailyHappeningApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.DailyHappeningResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_daily_happening)
public class DailyHappeningActivity extends BaseActivity {
    private static final String TAG = DailyHappeningActivity.class.getName();


    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.dailyHappeningListView)
    RecyclerView dailyHappeningListView;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.failure)
    RelativeLayout failure;


    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(DailyHappeningActivity.this, "DailyHappening Day Show All");
        // The request uses the shared selected institute, so one must be set before this screen
        // opens.
        DailyHappeningApiCalls.getDailyHappenings(LGConstants.selectedInstituteData.getId(), EGeneralStatus.YES.getCode(), DailyHappeningActivity.this);
        setupToolbar();

    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.dailyHappening));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    public void setDailyHappeningResponse(DailyHappeningResponse dailyHappeningResponse) {
        // Shows the list only when the response exists, reports success and has at least one item.
        // A null response, a failure flag, null data and an empty list all fall through to the
        // same "no daily happening" panel.
        if (dailyHappeningResponse != null && dailyHappeningResponse.isSuccess() && dailyHappeningResponse.getData() != null && dailyHappeningResponse.getData().size() != 0) {
            dailyHappeningListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // A new layout manager and adapter are created on each call, so a repeated response
            // replaces the list instead of appending to it.
            dailyHappeningListView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(DailyHappeningActivity.this);
            dailyHappeningListView.setLayoutManager(layoutManager);
            DailyHappeningAdapter adapter = new DailyHappeningAdapter(this, dailyHappeningResponse.getData());
            dailyHappeningListView.setAdapter(adapter);
        } else {
            failure.setVisibility(View.VISIBLE);
            dailyHappeningListView.setVisibility(View.GONE);
            // Fills the failure panel's text and image through LGSupport, reusing the noContent
            // and noContentImage views inside the now-visible failure layout.
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_dailyHappening_available), R.drawable.security_icon, DailyHappeningActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home press is reported to analytics before closing, then handled
                // like back.
                lgAnalyticsTools.reportEvents(this, getString(R.string.dailyHappening_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

}
