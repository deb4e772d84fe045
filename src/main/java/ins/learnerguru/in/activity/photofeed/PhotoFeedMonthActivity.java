/*
 * Lists the photo feed for one month. init reads a PhotoFeedData extra and requests that month's
 * feed for the institute of its first item, then sets up a toolbar with a back arrow and a custom
 * title. setPhotoFeedResponse then shows either a sectioned list or a failure panel with a
 * no-photos message. The home arrow reports an analytics event and finishes the screen.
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
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoFeed;
import ins.learnerguru.in.newpojo.response.PhotoFeedData;
import ins.learnerguru.in.newpojo.response.PhotoFeedResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_photofeed_month)
@Fullscreen
public class PhotoFeedMonthActivity extends BaseActivity {
    /**
     * Filled from the "PhotoFeedData" extra. Its first PhotoFeed supplies the institute id, and
     * getDate supplies the month queried.
     */
    PhotoFeedData photoFeedData;
    @ViewById(R.id.failure)RelativeLayout failure;
    @ViewById(R.id.photofeedListView)RecyclerView photofeedListView;
    @ViewById(R.id.noContent)TextView noContent;
    @ViewById(R.id.noContentImage)ImageView noContentImage;
    @ViewById(R.id.title)TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)Toolbar toolbar;
    private static final String TAG = PhotoFeedMonthActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        // Reported on every init call, so each time the content view is set again another show
        // event is sent.
        lgAnalyticsTools.reportEvents(this, "Photofeed Month Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        photoFeedData = (PhotoFeedData) getIntent().getSerializableExtra("PhotoFeedData");
        // The extra must be present and its photo feed list non-empty, otherwise the get(0) lookup
        // or a null dereference throws before the toolbar is set up.
        PhotoFeedApiCalls.getPhotoFeedByMonth(photoFeedData.getPhotoFeed().get(0).getInstitute_id(), photoFeedData.getDate(), EGeneralStatus.YES.getCode(),this);
        setupToolbar();
    }
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so only the centred toolBarTitle text shows.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.photo_feed));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setPhotoFeedResponse(PhotoFeedResponse photofeedobject) {
        // All four checks must pass to show the list. For example, a successful response whose
        // data has size 0 still shows the failure panel and its no-photos message.
        if (photofeedobject!=null&&photofeedobject.isSuccess() && photofeedobject.getData() != null&&photofeedobject.getData().size()!=0) {
            photofeedListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            photofeedListView.setHasFixedSize(true);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
            photofeedListView.setLayoutManager(layoutmanager);
            // A new adapter is built on each call, so a later response replaces the list contents
            // instead of appending.
            PhotoFeedSectionAdapter adapter = new PhotoFeedSectionAdapter(this, photofeedobject.getData(),1);
            photofeedListView.setAdapter(adapter);

        } else {
            // The list and the failure panel are always toggled together, so exactly one of them
            // is visible after either branch.
            failure.setVisibility(View.VISIBLE);
            photofeedListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_photos_available), R.drawable.security_icon, this);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in setupToolbar. It logs the event, then
            // leaves through onBackPressed, which only finishes.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            // Items other than home fall through to the superclass handler.
            default:

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
