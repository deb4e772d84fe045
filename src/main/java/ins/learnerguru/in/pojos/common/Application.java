package ins.learnerguru.in.pojos.common;

import android.content.Context;

import org.androidannotations.annotations.EApplication;

/**
 * The app's Application class; keeps the application context for static helpers.
 */
@EApplication
public class Application extends android.app.Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
