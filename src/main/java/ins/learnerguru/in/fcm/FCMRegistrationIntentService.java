package ins.learnerguru.in.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import ins.learnerguru.in.constants.SharedPrefKey;
import ins.learnerguru.in.utils.LGSharedPreferences;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

/**
 * Gets the push token on a worker thread and keeps it under the deviceToken preference, which
 * login and forgot-password send to the server. A failure leaves the preference as it was.
 */
public class FCMRegistrationIntentService extends IntentService {

    private static final String TAG = FCMRegistrationIntentService.class.getName();

    public FCMRegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            if (bLogOn) Log.d(TAG, "token: " + token);
            LGSharedPreferences.saveString(SharedPrefKey.deviceTokenKey, token);
        } catch (Exception e) {
            if (bLogOn) Log.e(TAG, e.toString());
        }
    }
}
