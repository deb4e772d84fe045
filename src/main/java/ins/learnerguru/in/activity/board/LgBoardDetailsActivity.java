/*
 * Shows one board item that arrives as a serialized LgBoard under the "BoardItem" intent extra.
 * init() runs after the views are bound and puts the title in boardTitle. centerData then picks
 * the body: for the five media content types the WebView loads the item's content URL, otherwise
 * boardText shows the title and boardTitle is hidden. The back button and the system back action
 * both destroy the WebView and finish.
 */
package ins.learnerguru.in.activity.board;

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
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.LgBoard;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_lg_board_details)
@Fullscreen
@WindowFeature({
    Window.FEATURE_NO_TITLE,
    Window.FEATURE_ACTION_BAR_OVERLAY
})
public class LgBoardDetailsActivity extends BaseActivity {
    private static final String TAG = LgBoardDetailsActivity.class.getCanonicalName();

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.backButton)
    ImageView backButton;
    @ViewById(R.id.boardText)
    TextView boardText;
    @ViewById(R.id.boardTitle)
    TextView boardTitle;
    @ViewById(R.id.boardVideo)
    WebView boardWebView;

    LgBoard board;

    @AfterViews
    public void init() {
        // Precondition: the extra must be present and be an LgBoard, since both calls below
        // dereference board.
        board = (LgBoard) getIntent().getSerializableExtra("BoardItem");

        // Order matters: the title is set first, and centerData may then hide boardTitle.
        setBottomData();
        centerData();

        // Routed through onBackPressed so the WebView is destroyed on this path too.
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void setVideoData(String url) {
        // A plain WebViewClient keeps navigation inside this WebView rather than handing links to
        // another app.
        boardWebView.setWebViewClient(new WebViewClient());
        boardWebView.getSettings().setJavaScriptEnabled(true);
        boardWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        boardWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Lets media start without a tap, so a video item can play as soon as it loads.
        boardWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        boardWebView.setWebChromeClient(new WebChromeClient());
        boardWebView.loadUrl(url);
        boardWebView.getSettings().setLoadWithOverviewMode(true);
        boardWebView.getSettings().setUseWideViewPort(true);
    }

    private void centerData() {
        // Example: a content type equal to EContentType.PDF.getCode() takes this branch and is
        // shown in the WebView on black; any code outside these five falls to the text branch.
        if (board.getContent_type() == EContentType.VIDEO.getCode() || board.getContent_type() == EContentType.IMAGE.getCode() || board.getContent_type() == EContentType.AUDIO.getCode() || board.getContent_type() == EContentType.WORD.getCode() || board.getContent_type() == EContentType.PDF.getCode()) {
            boardWebView.setVisibility(View.VISIBLE);
            boardText.setVisibility(View.GONE);
            boardWebView.setBackgroundColor(getResources().getColor(R.color.Black));
            setVideoData(board.getContent_url());
        } else {
            boardWebView.setVisibility(View.GONE);
            boardText.setVisibility(View.VISIBLE);
            boardText.setText(board.getTitle());
            boardTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            boardTitle.setVisibility(View.GONE);
        }
    }

    private void setBottomData() {
        boardTitle.setText(board.getTitle());
    }

    @Override
    public void onBackPressed() {
        // Destroyed before finish so loading and playback stop; the WebView must not be used
        // afterwards.
        boardWebView.destroy();
        finish();
    }

}
