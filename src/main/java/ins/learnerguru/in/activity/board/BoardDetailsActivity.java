/*
 * Shows one board item that arrives in the intent as the serializable extra "BoardItem", and can
 * change that item's end date. init reads the item, then fills the header, the title and the
 * center area in that order. Media content types load in a WebView, and all other types show the
 * title as body text. showDatePickerDialog feeds onDateSet, which sends an edit request whose
 * reply arrives in setEditBoardResponse. setDisableBoardResponse leaves the screen on success.
 */
package ins.learnerguru.in.activity.board;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.BoardApiCalls;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.board.EditBoard;
import ins.learnerguru.in.newpojo.response.CommonResponse.Board;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_board_details)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class BoardDetailsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @ViewById(R.id.boardVideo)
    WebView boardWebView;
    @ViewById(R.id.boardText)
    TextView boardText;
    @ViewById(R.id.backButton)
    ImageView backButton;
    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.userName)
    TextView userName;
    @ViewById(R.id.boardTitle)
    TextView boardTitle;
    @ViewById(R.id.boardTime)
    TextView boardTime;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Set in init and read by every fill method and by editBoard.
    Board board;
    private final static String TAG = BoardDetailsActivity.class.getName();

    @AfterViews
    public void init() {
        // The fill methods that follow all read board, so it must be loaded first.
        board = (Board) getIntent().getSerializableExtra("BoardItem");
        setTopData();
        setBottomData();
        centerData();
    }

    // A plain WebViewClient keeps link navigation inside the view. JavaScript, automatic windows
    // and playback without a user gesture are enabled so embedded players can start on their own.
    // Overview mode with a wide viewport fits the page to the screen width.
    private void setVideoData(String url) {
        // PDFs are shown through the embedded Google Drive viewer
        if (url.toLowerCase().endsWith("pdf"))
            url="http://drive.google.com/viewerng/viewer?embedded=true&url=" + url;

        boardWebView.setWebViewClient(new WebViewClient());

        boardWebView.getSettings().setJavaScriptEnabled(Boolean.TRUE);
        boardWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(Boolean.TRUE);
        boardWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        boardWebView.getSettings().setMediaPlaybackRequiresUserGesture(Boolean.FALSE);

        boardWebView.setWebChromeClient(new WebChromeClient());
        boardWebView.loadUrl(url);

        boardWebView.getSettings().setLoadWithOverviewMode(Boolean.TRUE);
        boardWebView.getSettings().setUseWideViewPort(Boolean.TRUE);
    }

    // The header shows the item's image, a fixed display name and the modified time relative to
    // now. The back arrow goes through onBackPressed, so the WebView is also destroyed.
    private void setTopData() {
        BaseActivity.setImageFromUrl(board.getImage_url(), userImg);
        userName.setText("Campus Portal");
        boardTime.setText(LGDateUtils.getRelativeTime(board.getDate_modified()));
        backButton.setOnClickListener(v -> onBackPressed());
    }

    // Copies id, owner and title from the shown item and changes only end_time, which becomes the
    // end of the picked day. For example, picking the 10th gives an end time late on the 10th,
    // written on a 12-hour clock with an AM/PM marker.
    private EditBoard editBoard(long timestamp) {
        EditBoard board = new EditBoard();
        board.setAdded_by(this.board.getAdded_by());
        board.setTitle(this.board.getTitle());
        board.setBoard_id(this.board.getId());
        board.setEnd_time(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(timestamp), "yyyy-MM-dd hh:mm:ss a"));
        return board;
    }

    public void setEditBoardResponse(LGResponse data) {
        if (data != null && data.isSuccess()) {
            LGTools.showToast(getString(R.string.updated_sucessfully));
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    // On success it leaves through onBackPressed, which also destroys the WebView.
    public void setDisableBoardResponse(LGResponse data) {
        if (data != null && data.isSuccess()) {
            LGTools.showToast(getString(R.string.removed_sucessfully));
            onBackPressed();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    // The five media codes (video, image, audio, word and pdf) load content_url in the WebView on
    // a black background. Any other code hides the WebView and the separate title view and puts
    // the title in the body text.
    private void centerData() {
        if (board.getContent_type() == EContentType.VIDEO.getCode() || board.getContent_type() == EContentType.IMAGE.getCode() ||
                board.getContent_type() == EContentType.AUDIO.getCode() || board.getContent_type() == EContentType.WORD.getCode() ||
                board.getContent_type() == EContentType.PDF.getCode()) {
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

    // This runs before centerData, which may hide this title view again for non-media items.
    private void setBottomData() {
        boardTitle.setText(board.getTitle());
    }

    @Override
    public void onBackPressed() {
        // The WebView is released before the activity finishes, so any page or media it holds
        // stops with the screen.
        boardWebView.destroy();
        finish();
    }

    public void showDatePickerDialog() {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
        // The minimum is the current moment, so past days cannot be picked but today still can.
        dialog.getDatePicker().setMinDate(new Date().getTime());
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The calendar starts from the current time and only year, month and day are replaced. The
        // time of day does not matter, because editBoard moves it to the end of that day.
        // DatePicker's month is zero-based like Calendar.MONTH, so March arrives as 2 and is
        // stored unchanged.
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        BoardApiCalls.editBoard(editBoard(c.getTimeInMillis()), this);
    }

}
