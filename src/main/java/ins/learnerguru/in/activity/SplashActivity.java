/*
 * Launcher that asks for the build's institute and routes the user once the reply reaches
 * setInstituteResponse. init starts the push-token service and calls InsCommonApiCalls with
 * BuildConfig.INSTITUTE_ID, passing itself so the reply can come back. setInstituteResponse keeps
 * the first institute in LGConstants and in preferences. It then either resumes a stored session
 * through IntermediateActivity_ or chooses between HomeActivity_ and LoginActivity_.
 */
package ins.learnerguru.in.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Window;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.home.HomeActivity_;
import ins.learnerguru.in.apicalls.InsCommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.fcm.FCMRegistrationIntentService;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.InstitutePermission;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.InstituteResponse;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.WindowFeature;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

/**
 * Launcher: looks up the institute, stores it under "SelectedInstituteValue", then resumes a stored
 * login or opens login or the public pages as the institute's flags say.
 */
@EActivity(R.layout.activity_splash)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class SplashActivity extends BaseActivity {
    // Fully qualified class name, used as the log tag.
    static final String TAG = SplashActivity.class.getName();

    @AfterViews
    public void init() {
        // Fetches the push token that login and forgot-password send.
        startService(new Intent(this, FCMRegistrationIntentService.class));
        InsCommonApiCalls.getInstituteDetails(BuildConfig.INSTITUTE_ID, this);
    }

    public void setInstituteResponse(InstituteResponse response) {
        // A null response, null list or empty list shows a toast and returns early; finish is not
        // reached, so the splash stays open.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            LGTools.showToast(getString(R.string.unable_proceed));
            return;
        }
        // Only the first institute in the list is used.
        Institutes institute = response.getData().get(0);
        // Kept in memory for this run and in preferences under the same key the class comment
        // names.
        LGConstants.selectedInstituteData = institute;
        LGSharedPreferences.setResponsePreference(institute, "SelectedInstituteValue");

        UserMapping activeUser = LGSharedPreferences.getResponsePreference(UserMapping.class, "ActiveUser");
        // A stored session needs both the isLoggingIn flag and a saved ActiveUser; if either is
        // missing, control takes the else branch.
        if (LGSharedPreferences.getBoolean("isLoggingIn") && activeUser != null) {
            if (bLogOn) Log.d(TAG, "stored login of user " + activeUser.getUser_id());
            // The stored user becomes the active user before checkAndAddValues and the move to
            // IntermediateActivity_.
            LGConstants.newActiveUser = activeUser;
            LGNewLoginCheckUtils.checkAndAddValues(activeUser);
            goToSelectedScreen(this, IntermediateActivity_.class);
        } else {
            // Only an institute that shows its pages but no login opens on the public pages.
            InstitutePermission permission = institute.getInstitute_permission();
            // With show_login NO and show_pages YES, pagesOnly is true and HomeActivity_ opens.
            // With show_login YES, LoginActivity_ opens whatever show_pages says. With both NO,
            // LoginActivity_ opens as well.
            boolean pagesOnly = permission.getShow_login() != EGeneralStatus.YES.getCode()
                    && permission.getShow_pages() == EGeneralStatus.YES.getCode();
            goToSelectedScreen(this, pagesOnly ? HomeActivity_.class : LoginActivity_.class);
        }
        // Reached on every route that picks a screen, so the splash leaves once the next screen is
        // chosen.
        finish();
    }
}
