/*
 * Reads build constants, the secure Android ID, and the installed version name from the package
 * manager, falling back to the compiled version name when the package lookup throws.
 */
package ins.learnerguru.in.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import ins.learnerguru.in.BuildConfig;

/**
 * Device details sent with login and uploads.
 */
public class LGDeviceUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.DEVICE;
    }

    public static String getDeviceUUID(Context context) {
        // The Android ID stays fixed for an app signing key and user on a device, and changes
        // after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The installed app's version name.
     */
    public static String getDeviceVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return BuildConfig.VERSION_NAME;
        }
    }
}
