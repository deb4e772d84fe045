/*
 * Checks push notifications, push-token registration, offline behaviour, the update banner, forced
 * logout, the analytics hit on the login screen and logo loading, each against the in-process
 * server and Robolectric shadows that AppTest provides. Each test drives screens through inherited
 * helpers such as login, next, click and waitFor, then reads either shadow state (posted
 * notifications, started intents, toasts) or rows in server.db. Order inside a test matters: a
 * push before any login must post nothing, and the push token must reach preferences before a
 * login can send it to the server.
 */
package ins.learnerguru.in.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.iid.Metadata;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import javax.imageio.ImageIO;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.activity.SplashActivity_;
import ins.learnerguru.in.activity.birthday.BirthdayMonthActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.fcm.FCMPushReceiverService;
import ins.learnerguru.in.fcm.FCMRegistrationIntentService;
import ins.learnerguru.in.libraries.tools.GATools_;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.timetable.TimetableTest;
import ins.learnerguru.in.utils.LGSharedPreferences;

public class BackgroundTest extends AppTest {

    /**
     * Shorthand for the Robolectric application, used for system services, shadows, resources and
     * preference files throughout the class.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void n1_pushPostsNotificationOnlyForStoredUserAndTapOpensLauncher() {
        // create() runs the service's onCreate, so onMessageReceived can then be called directly,
        // the way Firebase delivers a message.
        FCMPushReceiverService service = Robolectric.buildService(FCMPushReceiverService.class).create().get();
        // The bundle is the message's data map; the title and body entries are what the
        // notification text is checked against.
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.notification.title", "Diary");
        b.putString("gcm.notification.body", "Homework posted");
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        // No user has logged in yet, so this first delivery must post nothing.
        service.onMessageReceived(new RemoteMessage(b));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // Logging in and leaving the login screen stores the active user, after which the same
        // message is shown.
        nextClass(login("staff", "staff123"));
        service.onMessageReceived(new RemoteMessage(b));
        // Index 0 is the only notification, because the first delivery posted none.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Homework posted", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is what the notification's PendingIntent fires when it is tapped.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(shadowOf(n.contentIntent).isImmutable()); // Android 12+ takes no PendingIntent without a mutability flag
        assertTrue(app().getApplicationInfo().targetSdkVersion < 33); // Android 13+ would need POST_NOTIFICATIONS asked
        assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));
        // Starting the splash with the tap intent must lead to IntermediateActivity_, as a launch
        // does for a logged-in user.
        next(Robolectric.buildActivity(SplashActivity_.class, tap).setup().get(), IntermediateActivity_.class);
    }

    /** N2: the device already holds a push token (its Firebase backend can't be had here): seed its stores. */
    @Test
    public void n2_registrationKeepsTokenThatLoginSends() throws Exception {
        Context ctx = app();
        // The cached token entry carries the app's current version code, read through Metadata,
        // and the current time, so it matches the running app.
        ctx.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|" + string(R.string.gcm_defaultSenderId) + "|*",
                "{\"token\":\"push-token-1\",\"appVersion\":\"" + new Metadata(ctx).getAppVersionCode()
                        + "\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
        // createNewFile only makes an empty file and returns false if it already exists, which is
        // ignored here.
        new File(ctx.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The installation file name joins the URL-safe, unpadded Base64 of the default app name
        // and of the google_app_id resource with "+".
        String key = b64.encodeToString("[DEFAULT]".getBytes()) + "+" + b64.encodeToString(string(R.string.google_app_id).getBytes());
        // Creation time is stored in seconds, so the auth token counts from now and is inside its
        // ExpiresInSecs window.
        long now = System.currentTimeMillis() / 1000;
        Files.write(new File(ctx.getFilesDir(), "PersistedInstallation." + key + ".json").toPath(),
                ("{\"Fid\":\"fid1\",\"Status\":3,\"AuthToken\":\"a\",\"RefreshToken\":\"r\",\"TokenCreationEpochInSecs\":"
                        + now + ",\"ExpiresInSecs\":604800}").getBytes(StandardCharsets.UTF_8));

        Robolectric.buildActivity(SplashActivity_.class).setup(); // starts the registration, which Robolectric leaves to the test
        // The service intent the splash started is taken from the shadow and run by hand;
        // startCommand hands it to the intent service.
        Intent started = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(FCMRegistrationIntentService.class, started).create().startCommand(0, 1);
        // The registration stores the token under deviceToken in LGSharedPreferences; waitFor
        // polls because this need not happen synchronously.
        waitFor(() -> "push-token-1".equals(LGSharedPreferences.getString("deviceToken")));
        login("staff", "staff123"); // the splash above also opens a login screen, which nextClass could take for the result
        // The login sends the stored token, and the server records it as a devices row found here
        // by that token.
        waitFor(() -> server.db.first("devices", "device_token", "push-token-1") != null);
        // The row must belong to the user id the server gives the staff login, 3.
        assertEquals(3, server.db.first("devices", "device_token", "push-token-1").get("user_id").getAsInt());
    }

    @Test
    public void n3_offlineClicksDoNothingButToast() {
        // Android 7+ delivers CONNECTIVITY_ACTION to no manifest receiver (Robolectric does).
        assertTrue(app().getPackageManager().queryBroadcastReceivers(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), 0).isEmpty());
        // The login screen is opened while the network is still up, so only later clicks run
        // offline.
        LoginActivity_ login = launchToLogin();
        Robolectric.buildActivity(BirthdayMonthActivity_.class).setup(); // registers for network changes
        // Each login that reached the server would add a devices row; this count is compared at
        // the end to show none did.
        int logins = server.db.table("devices").size();
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // A null active network is what the app reads as having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.noInternetMsg), lastToast());

        type(login, R.id.holder_username, "staff");
        type(login, R.id.holder_password, "staff123");
        // Even with valid credentials typed, the click must only repeat the no-internet toast.
        click(login, R.id.loginButton);
        assertEquals(string(R.string.noInternetMsg), lastToast());
        click(login, R.id.passwordRequestButton);
        // The password-request button starts no screen while offline.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(logins, server.db.table("devices").size());
    }

    /** N9: the update banner, shown when the server has a newer version, opens the Play Store. */
    @Test
    public void n9_updateBannerOpensPlayStore() {
        // Settings row 1 now reports a version newer than the app, which makes the landing show
        // the update banner.
        server.db.byId("settings", 1).addProperty("latest_app_version", "3.6.0");
        LandingActivity_ landing = next(next(login("accountant", "accounts123"), IntermediateActivity_.class), LandingActivity_.class);
        // The banner is checked only once the content is visible, since both come from the
        // landing's loaded reply.
        waitFor(() -> landing.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.updateApplication).getVisibility());
        while (shadowOf(landing).getNextStartedActivity() != null) ;
        click(landing, R.id.updateApplication);
        Intent store = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market link names the app's own package id.
        assertEquals("market://details?id=ins.learnerguru.in", store.getDataString());
    }

    /** N10: a user whose login the server has since disallowed is logged out when the dashboard refreshes. */
    @Test
    public void n10_disallowedUserIsLoggedOutAtNextRefresh() {
        // nextController keeps the controller, so the same landing can later be paused and
        // resumed.
        ActivityController<LandingActivity_> c = nextController(next(login("principal", "principal123"), IntermediateActivity_.class), LandingActivity_.class);
        waitFor(() -> c.get().findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        // Only the server row changes; the app learns of it from the next refresh reply.
        server.db.first("users", "user_name", "principal").addProperty("allow_login", 0);
        // pause then resume runs onResume again, which asks the server for fresh data.
        c.pause().resume();
        assertEquals(LoginActivity_.class.getName(), nextClass(c.get()));
        // Logout must clear both the logging-in flag and the stored active user.
        assertFalse(LGSharedPreferences.getBoolean("isLoggingIn"));
        assertNull(LGSharedPreferences.getResponsePreference(UserMapping.class, "ActiveUser"));
        TimetableTest.settle(); // the landing's other replies log out again: here, not in the next test
    }

    @Test
    public void n11_loginScreenIsReported() {
        // Hits already recorded are counted, so the login screen's hit is read by index right
        // after them.
        int before = GATools_.getInstance_(app()).getHits().size();
        launchToLogin();
        // The hit joins its fields with "|", ending with the login label.
        assertEquals("event|LoginActivity_|UX|Click|" + string(R.string.login),
                GATools_.getInstance_(app()).getHits().get(before));
    }

    /** N12: the login screen loads the institute logo, a file the server stores, through LGImageUtils and Glide. */
    @Test
    public void n12_instituteLogoLoadsFromStoredFile() throws Exception {
        // The logo is written under server.files, which the server serves under the cdn/ path set
        // in logo_url below.
        Path f = server.files.resolve("college/1/logo.png");
        Files.createDirectories(f.getParent());
        // An 80 by 40 image: loaded into the view at height 20, it is scaled by half.
        ImageIO.write(new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB), "png", f.toFile());
        server.db.byId("institutes", 1).addProperty("logo_url", server.base + "cdn/college/1/logo.png");
        ImageView logo = launchToLogin().findViewById(R.id.insLogo);
        // The wait ends only once Glide has set a bitmap of the scaled height, 20 for this 80 by
        // 40 file.
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getHeight() == 20);
    }
}
