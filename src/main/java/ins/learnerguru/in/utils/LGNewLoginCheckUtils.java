package ins.learnerguru.in.utils;

import android.app.Activity;
import android.content.Intent;

import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.landing.TransportLandingActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

/**
 * After login: sets the active user and opens the landing screen for the user's type. The
 * first-login welcome screen is chosen by the login call itself (UserApiCalls).
 */
public class LGNewLoginCheckUtils {

    public static void checkAndAddValues(UserMapping userMapping) {
        if (userMapping != null) {
            LGConstants.newActiveUser = userMapping;
        }
    }

    /**
     * A transport manager gets the transport landing, every other user the main landing.
     */
    public static void checkAndMoveToPage(int userTypeId, Activity activity) {
        Class<?> landing = userTypeId == EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode()
                ? TransportLandingActivity_.class : LandingActivity_.class;
        Intent intent = new Intent(activity, landing);
        intent.putExtra("fromScreen", activity.getClass().getSimpleName());
        activity.startActivity(intent);
    }
}
