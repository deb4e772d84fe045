/*
 * Lets a signed-in user change their password, for the account described by the UserMapping passed
 * in the launching intent under "UserMappingItem". init reads that mapping, wires the button and
 * sets up the toolbar. onClick runs a chain of checks, each of which stops with a toast or
 * silently: connectivity, all three fields filled, new differs from old, and confirm matches new.
 * It then sends a request whose two passwords go through encryptAES. setChangePasswordResponse
 * takes the LGResponse reply: on success it opens the login screen and closes this one, otherwise
 * it shows the server's description or a generic message.
 */
package ins.learnerguru.in.activity.profile;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.apicalls.UserApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.ChangePasswordRequest;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGEncrytor;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.LogFlag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_change_password)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

	// Log tag; it is only written when LogFlag.bLogOn is set.
	static final String TAG = ChangePasswordActivity.class.getName();

	@ViewById(R.id.title)
	TextView toolbarTitle;
	@ViewById(R.id.passwordChangeText)
	TextView passwordChangeText;

	@ViewById(R.id.tabanim_toolbar)
	Toolbar toolbar;
	@ViewById(R.id.oldPassword)
	TextInputEditText oldPassword;
	@ViewById(R.id.newPassword)
	TextInputEditText newPassword;
	@ViewById(R.id.confirmPassword)
	TextInputEditText confirmPassword;
	@ViewById(R.id.changePwdButton)
	Button changePwdButton;

	// Stays null until init reads the intent extra; onClick and changePasswordRequest both
	// dereference it, so they rely on init having run first.
	UserMapping userMapping = null;

	@Bean
	AnalyticsTools lgAnalyticsTools;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@AfterViews
	public void init() {
		lgAnalyticsTools.reportEvents(this, getString(R.string.change_password));

		// The extra is required: if it is absent the cast yields null and the getUsers call two
		// lines down throws a NullPointerException.
		userMapping = (UserMapping) getIntent().getSerializableExtra("UserMappingItem");

		setClicklistener();

		setupToolbar();
		// The name line is filled in and then hidden with GONE, so the screen never shows it.
		passwordChangeText.setText("You are changing password for "+LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name()));
		passwordChangeText.setVisibility(View.GONE);
	}

	private void setClicklistener() {
		changePwdButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.changePwdButton) {

			// With no connection the click ends here, with no toast raised by this method.
			if (!LGTools.checkInternetStatus()) {
				return;
			}
			if (!checkValidation()) {
				LGTools.showToast("Please Fill All Details");
				return;
			}
			// The match ignores case, so "Secret1" and "secret1" count as the same and are
			// rejected.
			if (newPassword.getText().toString().equalsIgnoreCase(oldPassword.getText().toString())) {
				LGTools.showToast("Old and new password can't be same");
				return;
			}

			// This match is exact, so a confirm of "secret1" against a new password of "Secret1"
			// is refused.
			if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())){
				LGTools.showToast("New and confirm password must be same");
				return;
			}

			if (LogFlag.bLogOn) {
				Log.e(TAG, "loginButton=======" + userMapping.getUser_id());
			}

			// The request is built at click time from whatever the fields hold at that moment.
			UserApiCalls.changePassword(changePasswordRequest(), this);

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				lgAnalyticsTools.reportEvents(this, getString(R.string.change_password));
				onBackPressed(); // close this activity and return to previous activity (if there is any)
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	void setupToolbar() {

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(""); // set empty title
		toolbar.setNavigationIcon(R.drawable.arrow_left);

		toolbarTitle.setText(getResources().getString(R.string.change_password));
	}


	// A null reply is treated as a failure and shows the unable_proceed string; a non-null failure
	// shows the server's own description.
	public void setChangePasswordResponse(LGResponse lgResponse) {
		if (lgResponse != null && lgResponse.isSuccess()) {
			LGTools.showToast("Password changed. Please login with new password");
			goToSelectedScreen(ChangePasswordActivity.this, LoginActivity_.class);
			// finish runs after the login screen is started, so this screen is not left on the
			// back stack.
			finish();
		} else {
			LGTools.showToast(lgResponse != null ? lgResponse.getDescription() : getString(R.string.unable_proceed));
		}
	}

	private ChangePasswordRequest changePasswordRequest() {
		ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
		changePasswordRequest.setUser_id(userMapping.getUser_id());
		// Both passwords pass through encryptAES before they are put in the request; the plain
		// text is never set on it.
		changePasswordRequest.setNew_password(LGEncrytor.encryptAES(newPassword.getText().toString()));
		changePasswordRequest.setOld_password(LGEncrytor.encryptAES(oldPassword.getText().toString()));
		return changePasswordRequest;
	}

	private boolean checkValidation() {
		// The && chain short-circuits, so once a field fails loginCheck the later fields are not
		// checked.
		return (LGValidationUtils.loginCheck(oldPassword) && LGValidationUtils.loginCheck(newPassword) &&
				LGValidationUtils.loginCheck(confirmPassword));
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen directly, without calling the base class's back handling.
		finish();
	}
}
