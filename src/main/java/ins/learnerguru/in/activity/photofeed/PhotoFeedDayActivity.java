/*
 * Lists the photo feed entries of one day for an institute. init reads PhotoFeedData from the
 * Intent and takes the institute id and creation year from its first entry. It then calls
 * PhotoFeedApiCalls.getPhotoFeedByDay, passing this activity. The
 * PhotoFeedDayActivity(PhotoFeedResponse) method fills the RecyclerView through
 * PhotoFeedSectionAdapter, or shows a no-photos message.
 */
package ins.learnerguru.in.activity.photofeed;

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
import ins.learnerguru.in.adapters.photofeed.PhotoFeedSectionAdapter;
import ins.learnerguru.in.apicalls.PhotoFeedApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.response.PhotoFeedData;
import ins.learnerguru.in.newpojo.response.PhotoFeedResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_photofeed_month)
@Fullscreen
public class PhotoFeedDayActivity extends BaseActivity {

    private static final String TAG = PhotoFeedDayActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.photofeedListView)
    RecyclerView photofeedListView;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    /**
     * Extra "PhotoFeedData". Its first photo feed item supplies the institute id and year, so the
     * list must hold at least one item.
     */
    PhotoFeedData photoFeedData;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "Photofeed Day Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        photoFeedData = (PhotoFeedData) getIntent().getSerializableExtra("PhotoFeedData");
        // The first item's creation date is reformatted from "yyyy-MM-dd hh:mm:ss" to "yyyy",
        // keeping only the year. That year is sent with photoFeedData.getDate() and the YES status
        // code.
        PhotoFeedApiCalls.getPhotoFeedByDay(photoFeedData.getPhotoFeed().get(0).getInstitute_id(), LGDateUtils.getDateFormat(photoFeedData.getPhotoFeed().get(0).getDate_created(), "yyyy-MM-dd hh:mm:ss", "yyyy"), photoFeedData.getDate(),   EGeneralStatus.YES.getCode(),this);
        // The toolbar is set up after the request is issued; its title is always the fixed photo
        // feed string.
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.photo_feed));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    /**
     * This has a void return type, so it is an ordinary method, not a constructor. A list is shown
     * only when the response is non-null, successful and holds at least one item.
     */
    public void PhotoFeedDayActivity(PhotoFeedResponse response) {
        if (null != response && response.isSuccess() && null != response.getData() && response.getData().size() != 0) {
            photofeedListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // Fixed size tells RecyclerView that adapter changes never alter its own dimensions,
            // letting it skip a full relayout.
            photofeedListView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            photofeedListView.setLayoutManager(mLayoutManager);
            PhotoFeedSectionAdapter photoFeedSectionAdapter = new PhotoFeedSectionAdapter(PhotoFeedDayActivity.this, response.getData(), 2);
            photofeedListView.setAdapter(photoFeedSectionAdapter);
        } else {
            // Null, failed and empty responses all show the same no-photos message, and the two
            // views swap visibility so only one is visible.
            failure.setVisibility(View.VISIBLE);
            photofeedListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_photos_available), R.drawable.security_icon, PhotoFeedDayActivity.this);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow is logged as a home-button event and then handled exactly like
                // back.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        // Back always finishes this activity directly.
        finish();
    }
}
