/*
 * Shows a single news item passed in the "NewsItem" extra: a banner from its first gallery entry,
 * the title, a formatted publishing date, a MathJax description card and a horizontally paging
 * gallery. The add-gallery, edit and disable actions appear only when the active user holds the
 * matching permission in LGPermissionUtils, and each one checks connectivity before acting.
 * Disabling asks for confirmation, then calls NewsApiCalls.deleteNews with this activity.
 * setDisableNewsResponse closes the screen on success and shows a toast otherwise. The menu shares
 * the banner image together with the title.
 */
package ins.learnerguru.in.activity.news;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.news.gallery.NewsGalleryAdapter;
import ins.learnerguru.in.apicalls.NewsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.News;
import ins.learnerguru.in.newpojo.response.CommonResponse.NewsGallery;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGShareUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_news_details)
public class NewsDetailsActivity extends BaseActivity {

    private static final String TAG = NewsDetailsActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.newsBanner)
    ImageView newsBanner;

    @ViewById(R.id.newsName)
    TextView newsName;

    @ViewById(R.id.newsDateLayout)
    RelativeLayout newsDateLayout;

    @ViewById(R.id.newsDate)
    TextView newsDate;

    @ViewById(R.id.mainLayout)
    NestedScrollView mainLayout;

    @ViewById(R.id.newsDescriptionDetails)
    CardView newsDescriptionDetails;

    @ViewById(R.id.newsDescription)
    MathJaxWebView newsDescription;

    @ViewById(R.id.newsGalleryListView)
    RecyclerView newsGalleryListView;

    @ViewById(R.id.galleryDetails)
    CardView galleryDetails;

    @ViewById(R.id.disableNews)
    LinearLayout disableNews;

    @ViewById(R.id.editNews)
    LinearLayout editNews;

    @ViewById(R.id.addGallery)
    LinearLayout addGallery;

    // Item from the launching intent, kept in a field so the confirmation dialog and the share
    // action can reach it after init.
    News news;

    @AfterViews
    public void init() {
        // The item is read before setToolbar so the toolbar can show its title. A missing extra
        // leaves it null, and both setToolbar and setNewsData allow for that.
        news = (News) getIntent().getSerializableExtra("NewsItem");
        setToolbar();
        setNewsData(news);
    }

    public void setNewsData(final News news) {
        // A null item shows the no-news panel and hides the scrolling content; the toolbar and the
        // share menu stay in place.
        if (news == null) {
            failure.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_news_available), R.drawable.security_icon, NewsDetailsActivity.this);
            return;
        }
        mainLayout.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);

        // This call has side effects: it shows or hides the gallery card and fills the gallery
        // list, then returns the entry used for the banner.
        NewsGallery item = getRandomImage(news.getNews_galaries());

        String imageUrl;
        // When there is no gallery entry, or its URL is null or empty, an empty string is passed
        // to setImageFromUrl instead of null.
        imageUrl = (item != null) && (item.getContent_url() != null) && (!item.getContent_url().isEmpty())
                ? item.getContent_url() : "";

        BaseActivity.setImageFromUrl(imageUrl, newsBanner);

        LGStringUtils.checkAndsetView(newsName, news.getTitle());

        // The date goes through LGDateUtils.setNewsDetailDate, and its enclosing layout is passed
        // along with the text view.
        LGStringUtils.checkAndsetView(newsDateLayout, newsDate,
                LGDateUtils.setNewsDetailDate(news.getPublishing_date()));

        // The description card appears only when validateString accepts the text; otherwise the
        // whole card is hidden.
        if (LGValidationUtils.validateString(news.getDescription())) {
            newsDescription.setText(news.getDescription());
            newsDescriptionDetails.setVisibility(View.VISIBLE);
        } else {
            newsDescriptionDetails.setVisibility(View.GONE);
        }

        boolean addNewsGallery, editNewsGallery, disableNewsVisibility;

        LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
        // Permissions are checked for the user held in LGConstants.newActiveUser, so that user
        // must be set before this screen opens.
        addNewsGallery = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(),
                EPermissions.EDIT_NEWS.getCode());
        // Adding gallery items and editing share the edit permission
        editNewsGallery = addNewsGallery;
        // Disabling is governed by its own REMOVE_NEWS permission, separate from the edit
        // permission.
        disableNewsVisibility = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(),
                EPermissions.REMOVE_NEWS.getCode());

        addGallery.setVisibility(addNewsGallery ? View.VISIBLE : View.GONE);
        editNews.setVisibility(editNewsGallery ? View.VISIBLE : View.GONE);
        disableNews.setVisibility(disableNewsVisibility ? View.VISIBLE : View.GONE);

        // The listeners capture the news parameter, so each screen started from here receives this
        // same item under the "NewsItem" key.
        addGallery.setOnClickListener(v -> {
            // When checkInternetStatus reports no connection, the tap is ignored.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(NewsDetailsActivity.this, AddNewsGalleryActivity_.class);
            intent.putExtra("NewsItem", news);
            startActivity(intent);
        });

        editNews.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(NewsDetailsActivity.this, EditNewsActivity_.class);
            intent.putExtra("NewsItem", news);
            startActivity(intent);
        });

        disableNews.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus())
                return;
            showDisableAlertDialog();
        });
    }

    public void setDisableNewsResponse(LGResponse response) {
        // Success finishes this screen. A null or failed response keeps it open and shows the
        // unable-to-proceed toast.
        if (response != null && response.isSuccess()) {
            finish();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    public void showDisableAlertDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Do You Want To Disable This News");

        // The button roles are the reverse of their labels: the positive button, labelled "No",
        // only cancels, and the negative button, labelled "Yes", sends the delete request.
        alertDialogBuilder
                .setPositiveButton("No",
                        (dialog, id) -> {
                            dialog.cancel();
                        });

        alertDialogBuilder.setNegativeButton("Yes",
                (dialog, id) -> {
                    // This uses the news field, not the parameter of setNewsData; after init both
                    // refer to the same object.
                    NewsApiCalls.deleteNews(LGConstants.newActiveUser.getUser_id(), news.getId(), NewsDetailsActivity.this);
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private NewsGallery getRandomImage(List<NewsGallery> newsGaleries) {
        // A null or empty list hides the gallery card and returns null, which leaves the banner
        // with an empty URL.
        if (newsGaleries == null || newsGaleries.isEmpty()) {
            galleryDetails.setVisibility(View.GONE);
            return null;
        }
        galleryDetails.setVisibility(View.VISIBLE);
        setNewsGalleryListView(newsGaleries);
        // Always returns the first entry; nothing is chosen at random.
        return newsGaleries.get(0);
    }

    private void setNewsGalleryListView(List<NewsGallery> newsGaleries) {
        newsGalleryListView.setVisibility(View.VISIBLE);
        // Nested scrolling is turned off so vertical drags are left to the enclosing
        // NestedScrollView.
        newsGalleryListView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(NewsDetailsActivity.this, RecyclerView.HORIZONTAL, false);
        newsGalleryListView.setLayoutManager(layoutmanager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException if the list already has an
        // OnFlingListener, so a snap helper is attached only the first time. On later calls the
        // helper already in place keeps paging one image per fling.
        if (newsGalleryListView.getOnFlingListener() == null)
            snapHelper.attachToRecyclerView(newsGalleryListView);
        NewsGalleryAdapter newsGalleryAdapter = new NewsGalleryAdapter(NewsDetailsActivity.this, newsGaleries);
        newsGalleryListView.setAdapter(newsGalleryAdapter);
    }

    /*
     * Sets up Toolbar
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // The title is empty when no item was passed.
        toolBarTitle.setText(news != null ? news.getTitle() : "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_only_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While offline, no menu item other than the up arrow is handled, and false is returned.
        if (item.getItemId() != android.R.id.home && !LGTools.checkInternetStatus()) {
            return false;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                // The analytics event is reported with an empty name.
                lgAnalyticsTools.reportEvents(NewsDetailsActivity.this, "");
                onBackPressed();
                return true;
            case R.id.menu_share_event:
                Log.d(TAG, "Twitter share");
               // This path needs a non-null news item: it shares the item's title together with
               // the image in the banner ImageView.
               if (news == null) {
                   return true;
               }
               LGShareUtils.shareBitmap(news.getTitle(), newsBanner, this);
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
