/*
 * Shows the institute's board feed on the landing screen, along with shortcut cards and two add
 * buttons. After the views are bound, init() reports an analytics event, shows or hides the
 * YouTube card from the active user's institute permission, loads the logo and wires the click
 * listeners. Each onResume and each pull-to-refresh sends a request built by getBoard() through
 * BoardApiCalls; the result is applied by setBoardResponse, which stops the spinner, toggles the
 * add buttons and fills the list. Both the request and init read the static user and institute
 * state held in LGConstants.
 */
package ins.learnerguru.in.fragments.landing;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.MySchoolChannelActivity_;
import ins.learnerguru.in.activity.SupportVideoActivity_;
import ins.learnerguru.in.activity.board.AddBoardImageActivity_;
import ins.learnerguru.in.activity.board.AddBoardTextActivity_;
import ins.learnerguru.in.activity.listeners.FragmentListener;
import ins.learnerguru.in.adapters.board.BoardAdapter;
import ins.learnerguru.in.apicalls.BoardApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.board.GetBoard;
import ins.learnerguru.in.newpojo.response.BoardResponse;
import ins.learnerguru.in.utils.LGIntentUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_board)
public class BoardFragment extends Fragment {
    private static final String TAG = BoardFragment.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;
    FragmentListener fragmentListener;
    @ViewById(R.id.boardList)
    RecyclerView boardList;
    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.learnerguruLayout)
    CardView learnerguruLayout;
    @ViewById(R.id.youtubeVideoLayout)
    CardView youtubeVideoLayout;
    @ViewById(R.id.lgImage)
    ImageView lgImage;
    @ViewById(R.id.supportVideoLayout)
    CardView supportVideoLayout;
    @ViewById(R.id.addBoardImage)
    FloatingActionButton addBoardImage;

    @ViewById(R.id.addBoardText)
    FloatingActionButton addBoardText;

    public BoardFragment() {

    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Runs once the annotated fields are bound, from onViewChanged in the subclass, so every view
     * used below must exist in fragment_board.
     */
    @AfterViews
    public void init() {
        Log.d(TAG, "Init called");
        lgAnalyticsTools.reportEvents(getActivity(), getResources().getString(R.string.home));
        // Both add buttons start hidden; setBoardResponse shows them while the user has not posted.
        addBoardImage.hide();
        addBoardText.hide();
        // Requires an active user whose institute permission is set. The card is visible only when
        // show_youtube equals the YES code; every other value hides it.
        boolean showYoutube = LGConstants.newActiveUser.getInstitute_permission().getShow_youtube() == EGeneralStatus.YES.getCode();
        if (showYoutube) {
            youtubeVideoLayout.setVisibility(View.VISIBLE);
        } else {
            youtubeVideoLayout.setVisibility(View.GONE);
        }
        BaseActivity.setImageFromUrl("https://app-host.example/assets/images/app/logo/Watch/Icon-196.png", lgImage);
        setClickListener();
    }

    /**
     * Builds the request from static session state: the user id falls back to 0 when there is no
     * active user, while the institute id is read from selectedInstituteData, which must already
     * be set.
     */
    private GetBoard getBoard() {
        GetBoard getBoad = new GetBoard();
        getBoad.setUser_id(LGConstants.newActiveUser == null ? 0 : LGConstants.newActiveUser.getUser_id());
        getBoad.setInstitute_id(LGConstants.selectedInstituteData.getId());
        return getBoad;
    }

    /**
     * Must run while the view exists, since it touches bound views; only the first element of
     * getData() is consulted. Example: data holding one entry whose is_already_added equals the NO
     * code and whose board_response has three items shows both add buttons and a three-row list; a
     * null response or empty data hides the buttons and the list.
     */
    public void setBoardResponse(BoardResponse boardResponse) {
        // Clears the spinner started by a pull-to-refresh; when the request came from onResume no
        // spinner is running and this is skipped.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (boardResponse != null && boardResponse.getData() != null && !boardResponse.getData().isEmpty()
                && boardResponse.getData().get(0).getIs_already_added() == EGeneralStatus.NO.getCode()) {
            addBoardImage.show();
            addBoardText.show();
        } else {
            addBoardImage.hide();
            addBoardText.hide();
        }
        if (boardResponse == null || boardResponse.getData() == null || boardResponse.getData().isEmpty() ||
                boardResponse.getData().get(0).getBoard_response() == null || boardResponse.getData().get(0).getBoard_response().isEmpty()) {
            boardList.setVisibility(View.GONE);
        } else {
            boardList.setVisibility(View.VISIBLE);
            // The layout manager and adapter are created anew on every response, so each refresh
            // replaces the list contents rather than appending to them.
            boardList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            boardList.setLayoutManager(linearLayoutManager);
            BoardAdapter boardAdapter = new BoardAdapter(getActivity(), boardResponse.getData().get(0).getBoard_response());
            boardList.setAdapter(boardAdapter);
        }
    }

    private void setClickListener() {
        // Pull-to-refresh sends the same request as onResume; the spinner keeps turning until
        // setBoardResponse clears it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            BoardApiCalls.getBoard(getBoard(), getActivity());
        });
        addBoardImage.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AddBoardImageActivity_.class));
        });
        supportVideoLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SupportVideoActivity_.class));
        });
        youtubeVideoLayout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MySchoolChannelActivity_.class));
        });
        learnerguruLayout.setOnClickListener(v -> {
            LGIntentUtils.openLeanerGuru(getActivity());
        });
        addBoardText.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AddBoardTextActivity_.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so coming back from the add screens reloads the board,
        // including the is_already_added flag that decides whether the add buttons show again.
        BoardApiCalls.getBoard(getBoard(), getActivity());
    }
}
