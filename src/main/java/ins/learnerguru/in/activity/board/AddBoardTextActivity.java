/*
 * Creates a text-only board item from the title field. init focuses the field and wires the add
 * button, and addBoard() builds the request from the current field text. setAddResponse handles
 * the server reply: it closes the screen on success, or re-enables the button and shows a toast on
 * failure or a null reply.
 */
package ins.learnerguru.in.activity.board;

import android.view.Window;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.BoardApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.board.AddBoard;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_add_board_text)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AddBoardTextActivity extends BaseActivity {
    @ViewById(R.id.boardEditText)
    TextInputEditText boardEditText;
    @ViewById(R.id.addBoard)
    FloatingActionButton addBoard;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    private final static String TAG = AddBoardTextActivity.class.getName();

    @AfterViews
    public void init() {
        boardEditText.requestFocus();
        // Each tap sends a new request with no progress dialog. The button stays disabled until
        // the response arrives, so repeat taps do not create duplicate items.
        addBoard.setOnClickListener(v-> {
            addBoard.setEnabled(false);
            BoardApiCalls.addBoard(addBoard(),this);
        });
    }

    // Uses the same schedule and the same fallbacks to 0 as the image screen, from the start of
    // today to the end of tomorrow. It sets no content_type or content_url, so only the title
    // carries content. A blank field sends an empty string, not null.
    private AddBoard addBoard() {
        AddBoard board = new AddBoard();
        board.setAdded_by(LGConstants.newActiveUser == null ? 0 : LGConstants.newActiveUser.getUser_id());
        board.setInstitute_id(LGConstants.selectedInstituteData != null ? LGConstants.selectedInstituteData.getId() : 0);
        board.setEnd_time(LGDateUtils.formatDatePicker(LGDateUtils.plusDays(LGDateUtils.getEndOfDay(System.currentTimeMillis()), 1), "yyyy-MM-dd hh:mm:ss a"));
        board.setStart_time(LGDateUtils.formatDatePicker((LGDateUtils.getStartOfDay(System.currentTimeMillis())), "yyyy-MM-dd hh:mm:ss a"));
        board.setTitle(boardEditText.getText().toString());
        return board;
    }

    // The else branch re-enables the button that was disabled in init, including when data is
    // null, so the user can retry.
    public void setAddResponse(LGResponse data){
        if (data!=null&&data.isSuccess()){
            LGTools.showToast(getString(R.string.board_added_sucessfully));
            finish();
        }else {
            addBoard.setEnabled(true);
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
