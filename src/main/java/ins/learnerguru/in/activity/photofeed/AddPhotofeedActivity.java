/*
 * Lets the user pick a gallery image, give it a title and post it to the photo feed in two network
 * steps. Tapping the image opens the gallery, and onActivityResult stores the file path and shows
 * a resized preview. Tapping the add button uploads the file and records the institute's photofeed
 * folder in profileUrl. setImageUploadResponse then appends the uploaded file name and sends the
 * entry built by addPhotofeed. setAddResponse closes the screen once that second request succeeds.
 */
package ins.learnerguru.in.activity.photofeed;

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
import ins.learnerguru.in.apicalls.PhotoFeedApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.photofeed.AddPhotoFeedRequest;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGImageUtils;
import ins.learnerguru.in.utils.LGIntentUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_add_photofeed)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AddPhotofeedActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AddPhotofeedActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.photofeedEditText)
    TextInputEditText photofeedEditText;
    @ViewById(R.id.photofeedImageHint)
    TextView photofeedImageHint;
    @ViewById(R.id.photofeedImage)
    ImageView photofeedImage;
    @ViewById(R.id.addPhotoFeed)
    FloatingActionButton addPhotoFeed;

    // Folder URL set when the upload starts. It is later extended by the uploaded file name and
    // sent as the entry's content URL.
    String profileUrl;

    // Local path of the chosen image. Null or empty means nothing has been picked, and the add
    // button then refuses to upload.
    String picturePath;

    @AfterViews
    public void init() {

        photofeedImage.setOnClickListener(this);
        addPhotoFeed.setOnClickListener(this);
    }

    private AddPhotoFeedRequest addPhotofeed() {
        AddPhotoFeedRequest request = new AddPhotoFeedRequest();
        // A missing active user or institute is sent as id 0 instead of failing.
        request.setUser_id(LGConstants.newActiveUser == null ? 0 : LGConstants.newActiveUser.getUser_id());
        request.setInstitute_id(LGConstants.selectedInstituteData != null ? LGConstants.selectedInstituteData.getId() : 0);
        request.setContent_type(EContentType.IMAGE.getCode());
        request.setContent_url(profileUrl);
        request.setTitle(photofeedEditText.getText().toString());
        return request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any result that returns RESULT_OK is read as an image
        // pick.
        if (resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            // The file path is the MediaStore DATA column, or a cached copy of the picked content
            // when that column is missing or unreadable; the preview and the upload both need it.
            picturePath = LGImageUtils.getPickedImagePath(this, selectedImage);
            // The preview is decoded from the stored path and scaled by getResizedBitmap with 400.
            // The upload later sends the file at picturePath, not this bitmap.
            Bitmap bitmap = LGImageUtils.getResizedBitmap(BitmapFactory.decodeFile(picturePath), 400);
            Log.w("path image gallery..", "" + picturePath);
            photofeedImage.setImageBitmap(bitmap);
            photofeedImageHint.setVisibility(View.GONE);
        }
    }

    public void setImageUploadResponse(LGResponse response, String fileName) {
        // The upload dialog is closed first; on success a new one is opened for the second
        // request.
        hideProgressDialog();
        if (null != response && response.isSuccess()) {
            LGTools.showToast(getString(R.string.uploaded_sucessfully));
            showProgressDialog(getString(R.string.please_wait));
            // With institute id 7 and file name a.jpg, the folder URL ending in /7/photofeed/
            // becomes one ending in /7/photofeed/a.jpg.
            profileUrl = profileUrl + fileName;
            PhotoFeedApiCalls.addPhotoFeed(addPhotofeed(), this);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.photofeedImage:
                // When offline, both actions return without doing anything more here.
                if (!LGTools.checkInternetStatus()) {
                    return;
                } else {
                    LGIntentUtils.galleryImage(this);
                }
                break;

            case R.id.addPhotoFeed:
                if (!LGTools.checkInternetStatus()) {
                    return;
                } else {
                    if (picturePath == null || picturePath.isEmpty()) {
                        LGTools.showToast("Image Not Choosen");
                    } else {
                        showProgressDialog(getString(R.string.please_wait));
                        PhotoFeedApiCalls.uploadPhotoFeedImage(picturePath, this, LGConstants.selectedInstituteData.getId());
                        // The base URL combines the institute id with a photofeed folder. It is
                        // stored right after the upload call and read in setImageUploadResponse.
                        profileUrl = "https://www.app-host.example/cdn/college/" + LGConstants.selectedInstituteData.getId() + "/photofeed/";
                    }
                }
        }

    }

    // Second step: success shows a toast and closes the screen. Failure only shows a toast and
    // keeps the form open.
    public void setAddResponse(LGResponse response) {
        if (null != response && response.isSuccess()) {
            LGTools.showToast(getString(R.string.board_added_sucessfully));
            finish();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
