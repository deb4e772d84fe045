/*
 * Screen that edits the image gallery of an existing news item passed in the "NewsItem" extra.
 * Images already saved on the item and newly uploaded ones share newsGalleriesList, shown in a
 * horizontal paging RecyclerView, while apiList collects only the new ones. An image picked from
 * the gallery or camera comes back through onActivityResult, which uploads the file. The public
 * addGalleryData and removeGalleryData update the lists, and removing a saved image also deletes
 * it on the server. The add button sends an UpdateNews request, and setUpdateNewsResponse then
 * restarts at the landing screen.
 */
package ins.learnerguru.in.activity.news;

import android.content.Intent;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.adapters.news.addgallery.AddNewsGalleryAdapter;
import ins.learnerguru.in.apicalls.NewsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.UpdateNews;
import ins.learnerguru.in.newpojo.response.CommonResponse.News;
import ins.learnerguru.in.newpojo.response.CommonResponse.NewsGallery;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.BottomDialogLayoutUtils;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_add_news_gallery)
public class AddNewsGalleryActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AddNewsGalleryActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolbarTitle;

    @ViewById(R.id.uploadGallery)
    ImageView uploadGallery;

    @ViewById(R.id.uploadedGallery)
    RecyclerView uploadedGallery;

    @ViewById(R.id.addGallery)
    Button addGallery;

    /**
     * The item being edited; its id is attached to every new gallery entry and to the update
     * request.
     */
    News news;

    AddNewsGalleryAdapter adapter;
    /**
     * Everything shown in the adapter: previously saved entries plus newly added ones.
     */
    public List<NewsGallery> newsGalleriesList;

    /**
     * Only entries added on this screen; this is the content list sent by updateNewsRequest, so
     * saved entries are not sent again.
     */
    public List<NewsGallery> apiList;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, this.getString(R.string.add_news));
        // Requires the launching intent to carry a News under "NewsItem"; the null checks below
        // cover only its gallery list.
        news = (News) getIntent().getSerializableExtra("NewsItem");
        setupToolbar();
        // The lists are created before setNewsGalleryAdapter because the adapter is built over
        // newsGalleriesList. The adapter in turn must exist before addPreviousGalleryData calls
        // notifyDataSetChanged on it.
        newsGalleriesList = new ArrayList<>();
        apiList = new ArrayList<>();
        addGallery.setOnClickListener(this);
        uploadGallery.setOnClickListener(this);
        setNewsGalleryAdapter();
        if (news.getNews_galaries() != null && !news.getNews_galaries().isEmpty())
            addPreviousGalleryData(news.getNews_galaries());
    }

    public void setUpdateNewsResponse(LGResponse response) {
        // A null or unsuccessful response shows a toast and keeps the screen open so the user can
        // try again.
        if (response == null || !response.isSuccess()) {
            LGTools.showToast(getString(R.string.unable_proceed));
            return;
        }
        Intent intent = new Intent(this, LandingActivity_.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the landing screen
        // doesn't return to this editor.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The offline check guards every case, including simply closing the bottom dialog.
        if (!LGTools.checkInternetStatus()) return;
        switch (v.getId()) {
            case R.id.uploadGallery:
                BottomDialogLayoutUtils.showBottomPopupDialog(this, this);
                break;
            case R.id.addGallery:
                NewsApiCalls.updateNews(updateNewsRequest(), this);
                break;
            // These three ids belong to the rows of the bottom popup dialog; each case closes the
            // dialog after acting.
            case R.id.galleryLayout:
                LGIntentUtils.galleryImage(this);
                BottomDialogLayoutUtils.hideBottomPopupDialog();
                break;
            case R.id.cameraLayout:
                LGIntentUtils.captureImage(this);
                BottomDialogLayoutUtils.hideBottomPopupDialog();
                break;
            case R.id.cancelLayout:
                BottomDialogLayoutUtils.hideBottomPopupDialog();
                break;
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolbarTitle.setText(getResources().getString(R.string.add_news));
    }

    String mediaPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, and a null media path from LGIntentUtils also
        // skips the upload.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                mediaPath = LGIntentUtils.getMediaPath(requestCode, resultCode, data, this);
                if (mediaPath != null)
                    NewsApiCalls.uploadGallery(mediaPath, this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LGIntentUtils.CAMERA_REQUEST) {
            // Both of the first two permissions must be granted; if either is denied, nothing
            // opens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LGIntentUtils.captureImage(this);
            }
        } else if (requestCode == LGIntentUtils.GALLERY_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LGIntentUtils.galleryImage(this);
            }
        }
    }

    private void setNewsGalleryAdapter() {
        uploadedGallery.setVisibility(View.VISIBLE);
        uploadedGallery.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        uploadedGallery.setLayoutManager(linearLayoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException when the view already has an
        // OnFlingListener, so the helper is attached only if none is set. PagerSnapHelper makes
        // each swipe settle on a single image.
        if (uploadedGallery.getOnFlingListener() == null)
            snapHelper.attachToRecyclerView(uploadedGallery);
        adapter = new AddNewsGalleryAdapter(this, newsGalleriesList);
        uploadedGallery.setAdapter(adapter);
    }

    private UpdateNews updateNewsRequest() {
        UpdateNews updateNews = new UpdateNews();
        // Title, publishing date and description are copied unchanged from the passed item, so
        // only the gallery content changes.
        updateNews.setNews_id(news.getId());
        updateNews.setUser_id(LGConstants.newActiveUser.getUser_id());
        updateNews.setTitle(news.getTitle());
        updateNews.setPublishing_date(news.getPublishing_date());
        updateNews.setDescription(news.getDescription());
        updateNews.setContent_list(apiList);
        Log.d(TAG, updateNews.toString());
        return updateNews;
    }

    public void addGalleryData(String fileName) {
        NewsGallery newsGallery = new NewsGallery();
        // Id 0 marks an entry not yet saved on the server; removeGalleryData relies on it to skip
        // the delete call.
        newsGallery.setContent_type_id(0);
        newsGallery.setId(0);
        newsGallery.setNews_id(this.news.getId());
        // The stored URL is a fixed media-host prefix, then the selected institute's id, a news
        // folder and the file name passed in.
        String galleryUrl = "https://www.media-host.example/cdn/college/" + LGConstants.selectedInstituteData.getId() + "/news/" + fileName;
        newsGallery.setContent_url(galleryUrl);
        // Added to both lists, so the entry is shown now and sent with the next update.
        newsGalleriesList.add(newsGallery);
        apiList.add(newsGallery);
        Log.d(TAG, String.valueOf(newsGalleriesList.size()));
        adapter.notifyDataSetChanged();
        checkUploadMaxCount();
    }

    public void removeGalleryData(NewsGallery newsGallery) {
        newsGalleriesList.remove(newsGallery);
        apiList.remove(newsGallery);
        Log.d(TAG, String.valueOf(newsGalleriesList.size()));
        // Only entries with a server id trigger deleteGallery; a new entry with id 0 is simply
        // dropped from the display.
        if (newsGallery.getId() != 0)
            NewsApiCalls.deleteGallery(newsGallery.getId(), this);
        adapter.notifyDataSetChanged();
        checkUploadMaxCount();
    }

    private void addPreviousGalleryData(List<NewsGallery> newsGalleries) {
        newsGalleriesList.addAll(newsGalleries);
        adapter.notifyDataSetChanged();
        checkUploadMaxCount();
    }

    private void checkUploadMaxCount() {
        if (newsGalleriesList != null && !newsGalleriesList.isEmpty()) {
            // With five or more images the upload button is hidden, and removing one to get back
            // to four shows it again. An empty list leaves the button's visibility as it was.
            if (newsGalleriesList.size() >= 5) {
                uploadGallery.setVisibility(View.GONE);
            } else {
                uploadGallery.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Logs the home-button event, then finishes through the overridden onBackPressed.
                lgAnalyticsTools.reportEvents(this, this.getString(R.string.news_HomeButton));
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
