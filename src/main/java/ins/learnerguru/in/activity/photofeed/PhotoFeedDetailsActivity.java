/*
 * Shows one photo feed item full screen. init reads the serialized PhotoFeed from the
 * "PhotoFeedItem" extra, puts the relative modified time and back button at the top, and puts the
 * title below. It then loads the item's content URL into a black-backed WebView between them.
 * Leaving the screen destroys the WebView before finishing.
 */
package ins.learnerguru.in.activity.photofeed;

import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoFeed;
import ins.learnerguru.in.utils.LGDateUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_photofeed_details)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class PhotoFeedDetailsActivity extends BaseActivity {
    private static final String TAG = PhotoFeedDetailsActivity.class.getName();
    @ViewById(R.id.backButton)ImageView backButton;
    @ViewById(R.id.photofeedTime)TextView photofeedTime;
    @ViewById(R.id.photofeedTitle)TextView photofeedTitle;
    @ViewById(R.id.photofeedVideo)WebView photofeedWebView;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Set in init and read by every set...Data method and centerData, so those must run after it
    // is assigned.
    PhotoFeed photofeed;

    @AfterViews
    public void init() {
        // The extra must be present. If it is missing, photofeed stays null and setTopData throws
        // on its first access.
        photofeed = (PhotoFeed) getIntent().getSerializableExtra("PhotoFeedItem");

        setTopData();
        setBottomData();
        centerData();
    }

    // Expects a non-null URL. Because the check is lower-cased, "Notes.PDF" is also sent through
    // the viewer, but a URL such as "a.pdf?x=1" does not end in "pdf" and is loaded directly.
    private void setVideoData(String videoUrl) {
        // PDFs are shown through an embedded document viewer
        if (videoUrl.toLowerCase().endsWith("pdf")) {
            // Uri.encode escapes the whole original URL, so its slashes and query characters stay
            // inside the single url parameter.
            videoUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(videoUrl);
        }
        // With a plain WebViewClient set, links the page follows load inside this WebView instead
        // of being handed to another app.
        photofeedWebView.setWebViewClient(new WebViewClient());
        photofeedWebView.getSettings().setJavaScriptEnabled(true);
        photofeedWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        photofeedWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        photofeedWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        photofeedWebView.setWebChromeClient(new WebChromeClient());
        photofeedWebView.loadUrl(videoUrl);
        photofeedWebView.getSettings().setLoadWithOverviewMode(true);
        photofeedWebView.getSettings().setUseWideViewPort(true);
    }

    private void setTopData() {
        photofeedTime.setText(LGDateUtils.getRelativeTime(photofeed.getDate_modified()));
        // Routed through onBackPressed so the on-screen button also destroys the WebView.
        backButton.setOnClickListener(view -> onBackPressed());
    }

    private void centerData() {
        photofeedWebView.setVisibility(View.VISIBLE);
        photofeedWebView.setBackgroundColor(getResources().getColor(R.color.Black));
        setVideoData(photofeed.getContent_url());
    }

    private void setBottomData() {
        photofeedTitle.setText(photofeed.getTitle());
    }


    @Override
    public void onBackPressed() {
        // After destroy the WebView must not be used, so finish follows immediately and nothing
        // touches photofeedWebView later.
        photofeedWebView.destroy();
        finish();
    }

}
