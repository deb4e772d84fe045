/*
 * Lets a user choose a gallery image and set it as their profile picture, for the account in the
 * "UserMappingItem" extra. Tapping the image opens the gallery. onActivityResult stores the picked
 * file's path and shows a resized preview. The button uploads that file and records the base
 * profileUrl. Two reply handlers then chain: a successful file upload triggers the profile-image
 * update, and a successful update either routes a first-time user onward or closes the screen.
 * picturePath, profileUrl and userMapping are the state shared along that path.
 */
package ins.learnerguru.in.activity.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.ParentStudentActivity_;
import ins.learnerguru.in.apicalls.UserApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.UpdateProfileImage;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGImageUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_edit_profile_image)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class EditProfileImageActivity extends BaseActivity implements View.OnClickListener{

	@ViewById(R.id.title)
	TextView toolBarTitle;
	@ViewById(R.id.tabanim_toolbar)
	Toolbar toolbar;
	@ViewById(R.id.profileImage)
	ImageView profileImage;
	@ViewById(R.id.changeProfileImage)
	Button changeProfileImage;
	// Read from the intent in init; the upload, the request builder and the first-time routing all
	// dereference it.
	UserMapping userMapping = null;

	@Bean
	AnalyticsTools lgAnalyticsTools;
	// Null until a pick succeeds; onClick refuses to upload while it is null or empty.
	String picturePath;
	// Read in init with a default of 0 when the extra is absent, and compared with
	// EGeneralStatus.YES's code after a successful update.
	int isFirstTime;

	// Assigned in onClick right after the upload call; updateProfileImage puts it in front of the
	// uploaded file name.
	String profileUrl;

	@AfterViews
	public void init() {
		lgAnalyticsTools.reportEvents(this, getString(R.string.pn_profile_image));

		userMapping = (UserMapping) getIntent().getSerializableExtra("UserMappingItem");
		isFirstTime = getIntent().getIntExtra("IsFirstTime", 0);

		setupToolbar();
		setClicklistener();
	}

	void setupToolbar() {

		setSupportActionBar(toolbar);
		// Home-as-up is turned off here, unlike the password screen, but a navigation icon is
		// still set.
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setTitle(""); // set empty title
		toolBarTitle.setText(getResources().getString(R.string.pn_profile_image));
		toolbar.setNavigationIcon(R.drawable.arrow_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks leave picturePath unchanged.
		if (resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			// picturePath is read from the MediaStore DATA column, or from a cached copy of the
			// picked content when that column is missing or unreadable; it is what onClick later
			// checks and uploads.
			picturePath = LGImageUtils.getPickedImagePath(this, selectedImage);

			// If the file cannot be decoded, no preview is shown, but picturePath has already been
			// set, so a later upload still sends that path.
			Bitmap resized = BitmapFactory.decodeFile(picturePath);
			if (resized == null) {
				return;
			}

			// Only the preview uses the resized bitmap; the upload reads the file at picturePath,
			// not this bitmap.
			Bitmap toSaveImage = LGImageUtils
					.getResizedBitmap(resized, 400);
			Log.w("path image gallery..", "" + picturePath);
			profileImage.setImageBitmap(toSaveImage);
		}

	}

	private void setClicklistener() {
		changeProfileImage.setOnClickListener(this);
		profileImage.setOnClickListener(this);
	}

	// The first of two stages: after a successful file upload the dialog is shown again and the
	// profile record is updated with the new file name.
	public void setImageUploadResponse(LGResponse lgResponse, String uploadFileName) {
		hideProgressDialog();
		if (lgResponse!= null && lgResponse.isSuccess()){
			showProgressDialog(getString(R.string.please_wait));
			UserApiCalls.updateProfileImage(updateProfileImage(uploadFileName),this);
		} else {
			LGTools.showToast(getString(R.string.unable_proceed));
		}
	}

	public void setImageUpdateResponse(LGResponse lgResponse) {
		hideProgressDialog();
		if (lgResponse!= null && lgResponse.isSuccess()) {
			// Only a first-time user is routed onward; otherwise a successful update just closes
			// the screen.
			if (isFirstTime == EGeneralStatus.YES.getCode()) {
				// A parent is sent to ParentStudentActivity_ with their own id as parentUserId,
				// and the return skips finish, so this screen stays on the stack.
				if (userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
					Intent intent = new Intent(EditProfileImageActivity.this, ParentStudentActivity_.class);
					intent.putExtra("parentUserId", userMapping.getUser_id());
					startActivity(intent);
					return;
				}else {
					// Other user types have their values recorded through checkAndAddValues, are
					// sent to IntermediateActivity_, and have the login flag and the active-user
					// preference saved before this screen finishes.
					LGNewLoginCheckUtils.checkAndAddValues(userMapping);
					goToSelectedScreen(EditProfileImageActivity.this, IntermediateActivity_.class);
					LGSharedPreferences.saveBoolean("isLoggingIn", true);
					LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, "ActiveUser");
				}
			}
			finish();
		} else {
			LGTools.showToast(getString(R.string.unable_proceed));
		}
	}

	private UpdateProfileImage updateProfileImage(String uploadFileName) {
		UpdateProfileImage updateProfileImage = new UpdateProfileImage();
		updateProfileImage.setUser_id(userMapping.getUser_id());
		updateProfileImage.setInstitute_id(userMapping.getInstitute_id());
		// The stored address and the name are joined as they are: with profileUrl ending
		// ".../7/profileimage/2/" and "a.jpg", the result is ".../7/profileimage/2/a.jpg".
		updateProfileImage.setProfile_image(profileUrl + uploadFileName);
		return updateProfileImage;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
				onBackPressed(); // close this activity and return to previous activity (if there is any)
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.changeProfileImage) {
			if (!LGTools.checkInternetStatus()) {
				return;
			}
			// Guards against pressing the button before any image has been picked.
			if (picturePath == null || picturePath.isEmpty()){
				LGTools.showToast("Image Not Choosen");
				return;
			}
			showProgressDialog(getString(R.string.please_wait));
			UserApiCalls.uploadProfileImage(picturePath,EditProfileImageActivity.this, userMapping.getInstitute_id(), userMapping.getUser_type_id());
			// The path in the address takes the institute id first and then the user type id, the
			// same two values just passed to the upload.
			profileUrl = "https://www.app.example/cdn/college/"+userMapping.getInstitute_id()+"/profileimage/"+userMapping.getUser_type_id()+"/";

		} else if (id == R.id.profileImage) {
			// Even opening the gallery is blocked when there is no connection.
			if (!LGTools.checkInternetStatus()) {
				return;
			}
			LGIntentUtils.galleryImage(this);

		}
	}

}
