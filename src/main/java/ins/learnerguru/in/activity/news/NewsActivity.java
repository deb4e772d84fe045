/*
 * Lists the selected institute's news grouped by year. init reports the page event and calls
 * NewsApiCalls.getNewsByYear with the institute id and the YES status code and this activity, then
 * sets up the toolbar. setNewsResponse either shows the failure panel or fills newsListView with a
 * NewsSectionAdapter on page 0. The home arrow and the back key both just finish the activity.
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
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.NewsResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * The institute's news grouped by year; each year's "show all" opens NewsMonthActivity. The
 * layout holds the progress_bar and mainLayout that NewsApiCalls.getNewsByYear toggles.
 */
@Fullscreen
@EActivity(R.layout.activity_news)
public class NewsActivity extends BaseActivity {
    /**
     * Assigned before init runs; reports the page event and the home-button event.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.newsListView)
    RecyclerView newsListView;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "News Year Show All");
        // The request goes out before the toolbar is configured, and the institute comes from the
        // shared LGConstants.selectedInstituteData, which must be set before this screen opens.
        NewsApiCalls.getNewsByYear(LGConstants.selectedInstituteData.getId(), EGeneralStatus.YES.getCode(), this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.news));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setNewsResponse(NewsResponse newsResponse) {
        // A null response, a failed response, null data and empty data all lead to the no-news
        // panel.
        if (newsResponse == null || !newsResponse.isSuccess() || newsResponse.getData() == null || newsResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            newsListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_news_available), R.drawable.security_icon, this);
            return;
        }
        newsListView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        // Each response installs a new layout manager and adapter, replacing any previous list.
        newsListView.setLayoutManager(new LinearLayoutManager(this));
        // Page 0: sections are years.
        newsListView.setAdapter(new NewsSectionAdapter(this, newsResponse.getData(), 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.news_HomeButton));
            // Routes the home arrow through onBackPressed so both exits behave the same.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only finishes this activity; no parent screen is started.
        finish();
    }
}
