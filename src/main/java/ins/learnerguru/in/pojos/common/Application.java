package ins.learnerguru.in.pojos.common;

import android.content.Context;
import android.content.IntentFilter;

import com.google.firebase.FirebaseApp;

import org.androidannotations.annotations.EApplication;

import ins.learnerguru.in.libraries.tools.NetworkChangeReceiver;

/**
 * The app's Application class; keeps the application context for static helpers, starts Firebase
 * and listens for connectivity changes.
 */
@EApplication
public class Application extends android.app.Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
        // Android 7 and later deliver connectivity changes only to receivers registered at runtime.
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public static Context getContext() {
        return context;
    }
}
