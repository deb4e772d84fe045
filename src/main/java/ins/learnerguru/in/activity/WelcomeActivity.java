/*
 * Greets a newly logged-in user by first name and institute, then sends them on to set a profile
 * photo. init reads the user from LGConstants.newActiveUser, logs a screen event and fills the two
 * labels. The continue button starts EditProfileImageActivity_ with that user and the first-time
 * flag, and closes this screen.
 */
package ins.learnerguru.in.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.profile.EditProfileImageActivity_;
import ins.learnerguru.in.apicalls.InsCommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * First-login screen (is_already_login NO): greets the user and leads to the first-time profile
 * photo, which then routes on like a login.
 */
@EActivity(R.layout.activity_welcome)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.welcomeName)
    TextView welcomeName;
    @ViewById(R.id.insName)
    TextView insName;
    @ViewById(R.id.continueButton)
    Button continueButton;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_welcome));
        // newActiveUser must be set before this screen starts; its users and institutes parts are
        // read below without checks.
        UserMapping user = LGConstants.newActiveUser;
        // InsCommonApiCalls takes this screen as a caller but hands it no result.
        InsCommonApiCalls.getInstituteDetails(user.getInstitute_id(), this);
        // welcome_user is a format string filled with the user's first name.
        welcomeName.setText(getString(R.string.welcome_user, user.getUsers().getF_name()));
        insName.setText(user.getInstitutes().getIns_name());
        // This activity is the click listener, and onClick separates views by id.
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the continue button is handled; any other id falls through and does nothing.
            case R.id.continueButton:
                Intent intent = new Intent(this, EditProfileImageActivity_.class);
                // The same user object goes under UserMappingItem, and IsFirstTime carries the YES
                // code for the profile-photo screen.
                intent.putExtra("UserMappingItem", LGConstants.newActiveUser);
                intent.putExtra("IsFirstTime", EGeneralStatus.YES.getCode());
                startActivity(intent);
                // finish drops this screen, so back from the photo step does not return here.
                finish();
                break;
        }
    }
}
