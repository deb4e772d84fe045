/*
 * Wraps each outside action in an Intent and starts it through start, which catches
 * ActivityNotFoundException so a missing handler does nothing beyond an optional log line.
 * URL-style actions share view, which skips empty text and sets a MIME type when one is given.
 * Camera and gallery picks first go through askPermissions, which requests the whole set and
 * returns false when any permission is missing, leaving the caller to retry from its permission
 * callback; getMediaPath then turns the returned Intent into a file path.
 */
package ins.learnerguru.in.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

/**
 * Starts the outside apps the screens hand work to: pickers, camera, dialer, mail, maps,
 * browser, viewers and the store. Pick results come back with request code 0 (gallery), 1
 * (camera) or 4 (audio); missing permissions are requested with code 0 (gallery) or 1 (camera).
 */
public class LGIntentUtils {

    private static final String TAG = LGIntentUtils.class.getName();
    /**
     * Also serves as the gallery's permission request code, as CAMERA_REQUEST does for the camera,
     * so one code identifies both callbacks.
     */
    public static final int GALLERY_REQUEST = 0;
    public static final int CAMERA_REQUEST = 1;
    public static final int AUDIO_REQUEST = 4;

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (bLogOn) Log.e(TAG, e.toString());
        }
    }

    private static void view(Context context, String url, String type) {
        if (!LGValidationUtils.validateString(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Without a type the system resolves the handler from the Uri alone, such as an http link
        // for a browser or a geo Uri for maps.
        if (type == null) intent.setData(Uri.parse(url));
        else intent.setDataAndType(Uri.parse(url), type);
        start(context, intent);
    }

    private static boolean askPermissions(Activity activity, int requestCode, String... permissions) {
        // Stops at the first missing permission, then asks for all of them together, so the result
        // array holds every requested grant.
        for (String permission : permissions) {
            if (!LGSupport.hasPermission(activity, permission)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Storage permissions apply before scoped storage (API 29); the callers' permission results
     * read two grants, so two permissions are always asked.
     */
    public static void galleryImage(Activity activity) {
        // From API 29 on, the picker opens with no permission check at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !askPermissions(activity, GALLERY_REQUEST,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) return;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
    }

    public static void captureImage(Activity activity) {
        // Picks the storage permission by API level: write below 29, read from 29 to 32, and
        // READ_MEDIA_IMAGES from 33; each level still pairs two grants, as the callers expect.
        String storage = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Manifest.permission.WRITE_EXTERNAL_STORAGE
                : Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE
                : Manifest.permission.READ_MEDIA_IMAGES;
        if (!askPermissions(activity, CAMERA_REQUEST, Manifest.permission.CAMERA, storage)) return;
        // No output Uri is passed, so the camera app returns only a small thumbnail in the "data"
        // extra, which getMediaPath saves.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    public static void selectAudio(Activity activity) {
        // Audio picking asks for no permission first.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), AUDIO_REQUEST);
    }

    /**
     * File path of a picked file, or of the camera's thumbnail saved to the cache folder.
     */
    public static String getMediaPath(int requestCode, int resultCode, Intent data, Activity activity) {
        // Cancelled picks and empty results give null.
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        if (requestCode == CAMERA_REQUEST && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // Timestamped names keep each capture in its own cache file.
            File file = new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file.getAbsolutePath();
            } catch (Exception e) {
                if (bLogOn) Log.e(TAG, e.toString());
                return null;
            }
        }
        // Other picks, and camera results without a bitmap, go through FilePath, which returns
        // null when the provider gives no DATA value.
        return data.getData() == null ? null : FilePath.getPath(activity, data.getData());
    }

    public static void openUrlInBrowser(Context context, String url) {
        view(context, url, null);
    }

    public static void viewImage(String url, Context context) {
        view(context, url, "image/*");
    }

    public static void viewVideo(String url, Context context) {
        view(context, url, "video/*");
    }

    public static void viewAudio(String url, Context context) {
        view(context, url, "audio/*");
    }

    public static void viewPdf(String url, Context context) {
        view(context, url, "application/pdf");
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL with a tel: Uri only fills in the dialer, so no call permission is needed.
        if (LGValidationUtils.validateString(phone)) start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendMail(String email, Context context) {
        if (LGValidationUtils.validateString(email)) start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public static void openMapsApp(Context context, double latitude, double longitude) {
        // The q parameter repeats the point, so maps apps drop a pin there rather than only
        // centring on it.
        view(context, "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude, null);
    }

    /**
     * Adds the event to the device calendar; dates are in the server format.
     */
    public static void addEventToCalendar(Context context, String title, String location, String startDate, String endDate) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, LGDateUtils.getDateInLong(startDate))
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, LGDateUtils.getDateInLong(endDate));
        start(context, intent);
    }

    public static void openPlayStore(Context context) {
        String id = context.getPackageName();
        try {
            // Tries the store app's market scheme first; when nothing handles it, the web store
            // page opens in a browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            openUrlInBrowser(context, "https://play.google.com/store/apps/details?id=" + id);
        }
    }

    public static void openLeanerGuru(Context context) {
        openUrlInBrowser(context, "https://www.learnerguru.com");
    }

    public static void exitApplication(Activity activity) {
        // Finishes this activity and every activity below it with the same affinity, without
        // ending the process.
        activity.finishAffinity();
    }
}
