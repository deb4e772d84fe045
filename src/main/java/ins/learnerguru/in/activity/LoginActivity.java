/*
 * Shows the login screen for the institute saved in shared preferences under
 * "SelectedInstituteValue", and sends the user's credentials for login. After the views are bound,
 * init loads that institute into LGConstants.selectedInstituteData and brands the page with its
 * title, subtitle, banner and logo. It also decides whether the home button shows. Taps go through
 * onClick, where login validates both fields, builds a LoginRequest with AES-encrypted credentials
 * and device details, shows a progress dialog and passes the request to UserApiCalls.newUserLogin
 * with this activity. The home button and the back key both open HomeActivity_ and finish this
 * screen.
 */
package ins.learnerguru.in.activity;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.home.HomeActivity_;
import ins.learnerguru.in.activity.profile.RequestPasswordActivity_;
import ins.learnerguru.in.apicalls.UserApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.LoginRequest;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;
import ins.learnerguru.in.utils.LGDeviceUtils;
import ins.learnerguru.in.utils.LGEncrytor;
import ins.learnerguru.in.utils.LGImageUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.LogFlag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_ins_login)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@Fullscreen
public class LoginActivity extends BaseActivity implements View.OnClickListener {
  static final String TAG = LoginActivity.class.getCanonicalName();

  // Set by the LoginActivity_ subclass before onCreate, so it is ready when init reports the
  // screen event.
  @Bean
  AnalyticsTools lgAnalyticsTools;

  @ViewById(R.id.holder_username)
  TextInputEditText inputEditUsername;
  @ViewById(R.id.holder_password)
  TextInputEditText inputEditPassword;
  @ViewById(R.id.loginButton)
  ImageView loginButton;
  @ViewById(R.id.passwordRequestButton)
  ImageView passwordRequestButton;
  @ViewById(R.id.homeButton)
  ImageView homeButton;
  @ViewById(R.id.insLogo)
  ImageView insLogo;
  @ViewById(R.id.myLoginView)
  ImageView myLoginView;
  @ViewById(R.id.pageBGView)
  ImageView pageBGView;
  @ViewById(R.id.insName)
  TextView insName;
  @ViewById(R.id.insAddress)
  TextView insAddress;

  // Registers this activity for all three buttons; each tap lands in onClick, which tells them
  // apart by view id.
  private void setClicklistener() {
    loginButton.setOnClickListener(this);
    homeButton.setOnClickListener(this);
    passwordRequestButton.setOnClickListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @AfterViews
  public void init() {
    lgAnalyticsTools.reportEvents(this, getString(R.string.login));
    setClicklistener();

    // Kept in a shared static so loginRequest can read the institute code later; every following
    // line of init dereferences it, so a saved institute must exist before this screen opens.
    LGConstants.selectedInstituteData =
            LGSharedPreferences.getResponsePreference(
                Institutes.class, "SelectedInstituteValue");

    myLoginView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    myLoginView.setAlpha(0.8f);
    pageBGView.setAlpha((float) 0.6);

    // Each branding value falls back when the institute leaves it null: the title to app_name, the
    // subtitle to app_sub_name, and the mobile banner to the general banner_url.
    String mobile_title =
        LGConstants.selectedInstituteData.getMobile_title() == null
            ? getString(R.string.app_name)
            : LGConstants.selectedInstituteData.getMobile_title();
    String mobile_subtitle =
        LGConstants.selectedInstituteData.getMobile_subtitle() == null
            ? getString(R.string.app_sub_name)
            : LGConstants.selectedInstituteData.getMobile_subtitle();
    String mobile_banner_url =
        LGConstants.selectedInstituteData.getMobile_banner_url() == null
            ? LGConstants.selectedInstituteData.getBanner_url()
            : LGConstants.selectedInstituteData.getMobile_banner_url();

    insName.setText(LGTools.fromHtml(mobile_title.toUpperCase()));
    insAddress.setText(LGTools.fromHtml(mobile_subtitle.toUpperCase()));
    LGImageUtils.loadImage(this, pageBGView, mobile_banner_url);
    LGImageUtils.loadImage(this, insLogo, LGConstants.selectedInstituteData.getLogo_url());

    // Both permission codes are compared with the code of EGeneralStatus.YES; any other value
    // counts as no.
    boolean showLogin =
        LGConstants.selectedInstituteData.getInstitute_permission().getShow_login()
            == EGeneralStatus.YES.getCode();
    boolean showPages =
        LGConstants.selectedInstituteData.getInstitute_permission().getShow_pages()
            == EGeneralStatus.YES.getCode();
    // The home button is hidden only when login is shown and pages are not. For example, showLogin
    // true with showPages false gives GONE, while true/true, false/false and false/true all give
    // VISIBLE.
    boolean showHomeButton = showLogin && !showPages ? false : true;
    homeButton.setVisibility(showHomeButton ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.loginButton:
        // Without a connection, this method ignores the tap.
        if (LGTools.checkInternetStatus()) {
          if (!checkValidation()) {
            LGTools.showToast("Please Fill All Details");
            return;
          }
          // loginRequest() is called again for the logged text, so the logged object is separate
          // from the one sent, and each is built with its own encryption calls.
          if (LogFlag.bLogOn)
            Log.e(TAG, "loginButton=======" + loginRequest().toString());
          // Shown before the request is sent.
          showProgressDialog(getResources().getString(R.string.fetching));
          UserApiCalls.newUserLogin(loginRequest(), this);
        }
        break;

      case R.id.passwordRequestButton:
        if (LGTools.checkInternetStatus())
          goToSelectedScreen(LoginActivity.this, RequestPasswordActivity_.class);
        break;

      case R.id.homeButton:
        if (LGTools.checkInternetStatus()) onBackPressed();
        break;
    }
  }

  // Builds a new request on each call from the current field text and device state. If any step
  // throws, the stack trace is printed and the partly filled request is still returned, with every
  // later field left unset.
  private LoginRequest loginRequest() {
    LoginRequest loginRequest = new LoginRequest();

    try {
      loginRequest.setIns_code(LGConstants.selectedInstituteData.getIns_code());
      loginRequest.setUser_name(
          LGEncrytor.encryptAES(inputEditUsername.getText().toString()));
      loginRequest.setPassword(
          LGEncrytor.encryptAES(inputEditPassword.getText().toString()));
      loginRequest.setDevice_platform("ANDROID");
      loginRequest.setDevice_model(LGDeviceUtils.getDeviceModel());
      loginRequest.setDevice_name(LGDeviceUtils.getDeviceName());
      loginRequest.setDevice_token(LGSharedPreferences.getString("deviceToken"));
      loginRequest.setDevice_uuid(LGDeviceUtils.getDeviceUUID(this));
      loginRequest.setDevice_version(LGDeviceUtils.getDeviceVersion(this));

    } catch (Exception e) {
      e.printStackTrace();
    }

    return loginRequest;
  }

  private boolean checkValidation() {
    return LGValidationUtils.loginCheck(inputEditUsername)
        && LGValidationUtils.loginCheck(inputEditPassword);
  }

  // Back never returns to the previous screen in the stack; it starts HomeActivity_ and finishes
  // this one, and the home button reuses this path.
  @Override
  public void onBackPressed() {
    goToSelectedScreen(this, HomeActivity_.class);
    finish();
  }
}
