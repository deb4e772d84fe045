/*
 * Turns the device's active network into one of three fixed status texts, and forwards status
 * changes to a single registered listener. Only the listener set last is kept.
 */
package ins.learnerguru.in.libraries.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity status as the texts that LGTools and BaseActivity.onChange compare against.
 */
public class NetworkUtil {

    /**
     * A single slot, so each call to the setter replaces the previous listener, and passing null
     * makes notifyChange do nothing.
     */
    private static OnNetworkChangeListener onNetworkChangeListener;

    public static void setOnNetworkChangeListener(OnNetworkChangeListener listener) {
        onNetworkChangeListener = listener;
    }

    /** Hands a connectivity status to the screen that registered last. */
    static void notifyChange(String status) {
        if (onNetworkChangeListener != null) onNetworkChangeListener.onChange(status);
    }

    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no active network, so the method
        // falls through to the not-connected text.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi-Fi is reported as mobile data, not only cellular.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return "Connected to Internet with WIFI";
            return "Connected to Internet with Mobile Data";
        }
        return "Not connected to Internet";
    }
}
