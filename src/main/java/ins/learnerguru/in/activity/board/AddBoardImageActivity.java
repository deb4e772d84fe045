/*
 * Lets the user pick a gallery image, uploads it, then creates an image board item that points at
 * the uploaded file. Tapping the image opens the gallery, and onActivityResult stores the chosen
 * file path and shows a resized preview. Tapping the add button uploads that file and sets
 * profileUrl to the institute's board folder. setImageUploadResponse then appends the returned
 * path and sends the add request, and setAddResponse closes the screen on success. picturePath and
 * profileUrl carry state between these callbacks, and the add request is sent only from the upload
 * callback.
 */
package ins.learnerguru.in.activity.board;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.BoardApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.board.AddBoard;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGImageUtils;
import ins.learnerguru.in.utils.LGIntentUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_add_board_image)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AddBoardImageActivity extends BaseActivity implements View.OnClickListener {
    @ViewById(R.id.boardEditText)
    TextInputEditText boardEditText;
    @ViewById(R.id.boardImageHint)
    TextView boardImageHint;
    @ViewById(R.id.boardImage)
    ImageView boardImage;
    @ViewById(R.id.addBoard)
    FloatingActionButton addBoard;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Set only by a successful gallery pick. The add button refuses to upload while it is null or
    // empty.
    String picturePath;
    // Folder prefix for the institute's board files. The upload callback appends the returned file
    // path to it to form content_url.
    String profileUrl;
    private final static String TAG = AddBoardImageActivity.class.getName();

    @AfterViews
    public void init() {
        boardImage.setOnClickListener(this);
        addBoard.setOnClickListener(this);
    }

    // Builds the request for an image item. added_by and institute_id fall back to 0 when no user
    // or institute is selected. The item runs from the start of today to the end of tomorrow, with
    // times written on a 12-hour clock with an AM/PM marker. For example, an item added on a
    // Monday runs from Monday's start to Tuesday's end.
    private AddBoard addBoard() {
        AddBoard board = new AddBoard();
        board.setAdded_by(LGConstants.newActiveUser == null ? 0 : LGConstants.newActiveUser.getUser_id());
        board.setInstitute_id(LGConstants.selectedInstituteData != null ? LGConstants.selectedInstituteData.getId() : 0);
        board.setContent_type(EContentType.IMAGE.getCode());
        board.setContent_url(profileUrl);
        board.setEnd_time(LGDateUtils.formatDatePicker(LGDateUtils.plusDays(LGDateUtils.getEndOfDay(System.currentTimeMillis()), 1), "yyyy-MM-dd hh:mm:ss a"));
        board.setStart_time(LGDateUtils.formatDatePicker((LGDateUtils.getStartOfDay(System.currentTimeMillis())), "yyyy-MM-dd hh:mm:ss a"));
        board.setTitle(boardEditText.getText().toString());
        return board;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a cancelled pick or any other non-OK result, picturePath and the preview keep their
        // previous values.
        if (resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            // The file path is the MediaStore DATA column, or a cached copy of the picked content
            // when that column is missing or unreadable; the preview and the upload both need it.
            picturePath = LGImageUtils.getPickedImagePath(this, selectedImage);
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            // The bitmap is scaled down through getResizedBitmap with 400 for display only. The
            // upload still uses the original file at picturePath.
            Bitmap bitmap1 = LGImageUtils.getResizedBitmap(bitmap, 400);
            Log.w("path image gallery..", picturePath + "");

            boardImage.setImageBitmap(bitmap1);
            boardImageHint.setVisibility(View.GONE);
        }
    }

    // On a successful upload it reopens the progress dialog, turns profileUrl into the full file
    // URL and sends the add request, whose reply arrives in setAddResponse. On a null or failed
    // reply it only shows an error toast.
    public void setImageUploadResponse(LGResponse data,String path){
        hideProgressDialog();
        if (data!=null&&data.isSuccess()){
            showProgressDialog(getString(R.string.please_wait));
            profileUrl=profileUrl+path;
            BoardApiCalls.addBoard(addBoard(),this);
        }else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBoard: {
                // With no connection the tap stops here, before any upload is started.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                if (picturePath == null || picturePath.isEmpty()) {
                    LGTools.showToast("Image Not Choosen");
                    return;
                }
                showProgressDialog(getString(R.string.please_wait));
                BoardApiCalls.uploadBoardImage(picturePath, this,LGConstants.selectedInstituteData.getId());
                // profileUrl is reset to the bare folder prefix on every tap, so a path appended
                // by an earlier upload does not pile up.
                profileUrl="https://www.campus-portal.example/cdn/college/"+LGConstants.selectedInstituteData.getId()+"/board/";
            }
            break;
            case R.id.boardImage: {
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                LGIntentUtils.galleryImage(this);
            }
            break;
        }
    }

    // The screen closes only on success. On failure it stays open so the user can try again with
    // the same picked image.
    public void setAddResponse(LGResponse data){
        if (data!=null&&data.isSuccess()){
            LGTools.showToast(getString(R.string.board_added_sucessfully));
            finish();
        }else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
