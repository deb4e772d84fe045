/*
 * Handles connectivity broadcasts by reading the current status text from NetworkUtil, logging it
 * and passing it to NetworkUtil.notifyChange.
 */
package ins.learnerguru.in.libraries.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs each connectivity change and tells the screen registered with NetworkUtil.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkChangeReceiver.class.getName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The status is read from the context on each broadcast; the incoming intent's extras are
        // never read.
        String status = NetworkUtil.getConnectivityStatusString(context);
        Log.d(TAG, "NetworkChangeReceiver");

        Log.d(TAG, status);
        NetworkUtil.notifyChange(status);

    }
}
