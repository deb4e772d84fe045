/*
 * Shows every news item of one day for an institute. init reads a NewsData bundle from the
 * launching intent, takes the institute id and the year from its first item, and calls
 * NewsApiCalls.getNewsByDay with this activity as the last argument. setNewsResponse turns a
 * NewsResponse into one of two states: a vertical list backed by NewsSectionAdapter, or a failure
 * panel with a no-news message. The toolbar's up arrow and the back key both end by finishing the
 * activity.
 */
package ins.learnerguru.in.activity.news;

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
import ins.learnerguru.in.adapters.news.NewsSectionAdapter;
import ins.learnerguru.in.apicalls.NewsApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.response.NewsData;
import ins.learnerguru.in.newpojo.response.NewsResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_news_month)
public class NewsDayActivity extends BaseActivity {

    private static final String TAG = "ins.learnerguru.in.activity.news.NewsDayActivity";

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.newsListView)
    RecyclerView newsListView;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    /**
     * Bundle read from the "NewsData" extra in init; it is only read there, to build the day
     * request.
     */
    NewsData newsData;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(NewsDayActivity.this, "News Day Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        // The extra must be present and hold at least one news item, because the next call reads
        // element 0 with no size check.
        newsData = (NewsData) getIntent().getSerializableExtra("NewsData");
        // The first item supplies both the institute id and the publishing date. The date is
        // passed with the pattern it is stored in (12-hour clock with an AM/PM marker) and the
        // yyyy pattern used to cut it down to a year. The day itself comes from
        // newsData.getDate(), and the YES code of EGeneralStatus is passed as the final flag.
        NewsApiCalls.getNewsByDay(newsData.getNews().get(0).getInstitute_id(),
                LGDateUtils.getDateFormat(newsData.getNews().get(0).getPublishing_date(),
                        "yyyy-MM-dd hh:mm:ss a", "yyyy"),
                newsData.getDate(), EGeneralStatus.YES.getCode(), NewsDayActivity.this);

        setupToolbar();
    }

    /*
     * Sets up Toolbar
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is blanked so that only the separate title TextView shows
        // text.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.news));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setNewsResponse(NewsResponse response) {
        // Null, unsuccessful, missing-data and empty-data responses all lead to the same empty
        // state, so at least one item is needed before the list appears.
        if (response == null || !response.isSuccess() || response.getData() == null || response.getData().size() == 0) {
            failure.setVisibility(View.VISIBLE);
            newsListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_news_available), R.drawable.security_icon, NewsDayActivity.this);
            return;
        }

        newsListView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        // A new layout manager and adapter are built on every response and replace any earlier
        // ones instead of updating them. Despite its variable name, the manager lays items out
        // vertically, which is the LinearLayoutManager default.
        newsListView.setHasFixedSize(true);
        RecyclerView.LayoutManager horizontalLayouManager
                = new LinearLayoutManager(NewsDayActivity.this);
        newsListView.setLayoutManager(horizontalLayouManager);
        NewsSectionAdapter newsSectionAdapter = new NewsSectionAdapter(NewsDayActivity.this, response.getData(), 2);
        newsListView.setAdapter(newsSectionAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home-button analytics event is sent before the screen closes.
                lgAnalyticsTools.reportEvents(NewsDayActivity.this, getString(R.string.news_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key only finishes this activity, so it has the same effect as the up arrow.
        finish();
    }
}
