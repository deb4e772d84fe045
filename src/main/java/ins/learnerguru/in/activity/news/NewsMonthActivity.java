/*
 * Shows one month's news for an institute. init reports an analytics event, reads a NewsData from
 * the launching intent and asks NewsApiCalls for that month's news, using the first news item's
 * institute id and the NewsData date. setNewsResponse takes a NewsResponse and either fills the
 * RecyclerView through a NewsSectionAdapter or shows the failure panel. NewsMonthActivity_ fills
 * the view fields and lgAnalyticsTools before init runs, so init and setNewsResponse can use them
 * directly.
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
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_news_month)
@Fullscreen
public class NewsMonthActivity extends BaseActivity {
    private static final String TAG = "ins.learnerguru.in.activity.news.NewsMonthActivity";
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.newsListView)
    RecyclerView newsListView;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Holds the NewsData taken from the intent's "NewsData" extra in init.
     */
    NewsData newsData;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "News Month Show All");
        // Registers this activity with NetworkUtil as its network change listener before the news
        // request is sent.
        NetworkUtil.setOnNetworkChangeListener(this);
        // Precondition: the launching intent must carry a NewsData under "NewsData" with at least
        // one news item. The next call reads item 0 without checks, so a missing extra or an empty
        // list throws here.
        newsData = (NewsData) getIntent().getSerializableExtra("NewsData");
        // The month comes from the NewsData date and the institute from the first news item. The
        // third argument is the code of EGeneralStatus.YES.
        NewsApiCalls.getNewsByMonth(
                newsData.getNews().get(0).getInstitute_id(),
                newsData.getDate(),
                EGeneralStatus.YES.getCode(),
                this
        );
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears the action bar title so only the custom toolBarTitle view shows the heading.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.news));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setNewsResponse(NewsResponse newsResponse) {
        // The list is shown only for a non-null response that is marked successful and carries a
        // non-empty data list. Every other case, a null response included, goes to the failure
        // panel.
        if (newsResponse != null && newsResponse.isSuccess() && newsResponse.getData() != null && newsResponse.getData().size() != 0) {
            newsListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // Each call builds a new layout manager and adapter, so a repeated response replaces
            // the list rather than adding to it.
            newsListView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            newsListView.setLayoutManager(linearLayoutManager);
            NewsSectionAdapter newsAdapter = new NewsSectionAdapter(this, newsResponse.getData(), 1);
            newsListView.setAdapter(newsAdapter);
        } else {
            failure.setVisibility(View.VISIBLE);
            newsListView.setVisibility(View.GONE);
            // LGSupport fills the failure panel's text and image with the no-news message.
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_news_available), R.drawable.security_icon, NewsMonthActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home. It logs an analytics event,
            // then closes the screen through onBackPressed, and returns true so the item counts as
            // handled.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.news_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity and does not call the superclass handler.
        finish();
    }
}
