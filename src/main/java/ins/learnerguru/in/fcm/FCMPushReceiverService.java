/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming notification payloads into local
 * system notifications. A message goes from onMessageReceived to notifyIfLoggedIn, which shows it
 * only when an active user is stored in preferences. showNotification then builds a notification
 * that opens SplashActivity_ when tapped. Notification ids come from a counter kept in the "InsLg"
 * shared preferences file, so ids keep increasing across restarts of the service.
 */
package ins.learnerguru.in.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.SplashActivity_;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGValidationUtils;

@SuppressWarnings("FieldCanBeLocal")
public class FCMPushReceiverService extends FirebaseMessagingService {

    private static final String TAG = FCMPushReceiverService.class.getName();


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages with a notification part that has both a title and a body are shown.
        // Data-only messages, or ones missing either field, are dropped here.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null &&
                remoteMessage.getNotification().getTitle() != null) {
            Log.d(TAG, remoteMessage.getNotification().getBody());
            String notification = remoteMessage.getNotification().getBody();
            notifyIfLoggedIn(remoteMessage.getNotification().getTitle(), notification, "", "");
        }
    }




    /**
     * Shows nothing when no "ActiveUser" mapping is saved, so a logged-out device ignores pushes.
     * The title and body first pass through LGValidationUtils.checkString.
     */
    private void notifyIfLoggedIn(String title, String notification, String imgUrl, String actionUrl) {
        CharSequence titleText = LGValidationUtils.checkString(title);
        CharSequence text = LGValidationUtils.checkString(notification);
        UserMapping activeUser = LGSharedPreferences.getResponsePreference(UserMapping.class, "ActiveUser");
        if (activeUser != null ) {
            Log.d(TAG, activeUser.toString());
            Intent intent = new Intent(this, SplashActivity_.class);
            showNotification(titleText, text, imgUrl, intent);
        }
    }

    private void showNotification(CharSequence titleText, CharSequence text, String imgUrl, Intent intent) {
        // The launcher category and main action make the tap open the app the same way its
        // home-screen icon does.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0 (API 26). Recreating a channel
            // with the same id on every message is allowed by the platform and keeps the existing
            // channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // This id must match the channel id given to the NotificationCompat.Builder below,
                // or the notification is posted to a channel that does not exist on API 26 and
                // above.
                String CHANNEL_ID = "my_channel_01";
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                        "learnerguru",
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription("www.learnerguru.com");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }
            // Using the current time as the request code gives each notification its own
            // PendingIntent instead of reusing an earlier one. FLAG_IMMUTABLE is required for
            // PendingIntents from Android 12 onward.
            PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notification mNotification = new NotificationCompat.Builder(this,"my_channel_01")
                    .setSmallIcon(R.mipmap.app_icon)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentTitle(titleText)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setSound(soundUri)
                    .addAction(R.mipmap.app_icon, "VIEW", pIntent)
                    .setContentIntent(pIntent).build();

            // Cancelling the id before notifying replaces any notification still shown under that
            // id.
            int id = nextNotificationId();
            if (mNotificationManager != null) {
                mNotificationManager.cancel(id);
                mNotificationManager.notify(id, mNotification);
            }
        } catch (Exception e) {
            Log.e("showNotification", e.toString());
        }
    }

    /**
     * Reads and advances the persisted counter in the private "InsLg" preferences file.
     */
    public int nextNotificationId() {
        SharedPreferences sharedPreferences = getSharedPreferences("InsLg", Context.MODE_PRIVATE);
        return incrementNotificationId(sharedPreferences, sharedPreferences.edit());
    }

    /**
     * On the first call the key is absent, so 0 is stored and returned. Later calls read the
     * stored value, add one, save it and return it: 0 becomes 1, then 2. The result always equals
     * what was just saved, and apply writes it asynchronously.
     */
    public int incrementNotificationId(SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
        int id = 0;
        if (sharedPreferences.contains(getString(R.string.notification_id))) {
            id = sharedPreferences.getInt(getString(R.string.notification_id), 0);
            id++;
            editor.putInt(getString(R.string.notification_id), id);
            editor.apply();
        } else {
            editor.putInt(getString(R.string.notification_id), 0);
            editor.apply();
        }
        return id;
    }


    @Override
    public void onNewToken(String s) {
        Log.d("Refreshed token: ", s);
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String s) {
    }

}
