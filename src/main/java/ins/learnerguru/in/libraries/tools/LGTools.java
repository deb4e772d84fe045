/*
 * Static helpers shared by the screens. checkInternetStatus turns NetworkUtil's status text into a
 * boolean and shows a no-internet toast when offline. showToast posts a short toast on the
 * application context, fromHtml picks the Html call that suits the API level, and setTxtBackgroud
 * sets a TextView background. A shared instance is created on first request.
 */
package ins.learnerguru.in.libraries.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ins.learnerguru.in.R;
import ins.learnerguru.in.pojos.common.Application;
import ins.learnerguru.in.utils.LogFlag;

public class LGTools {
    private static final String TAG = LGTools.class.getName();
    private static final Object monitor = new Object();
    private static LGTools lgTools = null;
    private static LinearLayout layout;
    private static Activity activity;

    /**
     * The check outside the lock skips locking once the instance exists, and the second check
     * inside the lock stops two threads from each creating one.
     */
    public static LGTools getInstance() {
        if (lgTools == null) {
            synchronized (monitor) {
                if (lgTools == null) {
                    lgTools = new LGTools();
                }
            }
        }

        return lgTools;
    }

    /**
     * Stores the pair in static fields, replacing any earlier pair.
     */
    public static void setSnackbarElements(LinearLayout l, Activity a) {
        layout = l;
        activity = a;
    }

    public static boolean checkInternetStatus() {
        Context context = Application.getContext();
        boolean internetStatus = false;

        String status = NetworkUtil.getConnectivityStatusString(context);
        // Only these two exact strings count as online; any other status text returns false and
        // shows the toast.
        switch (status) {
            case "Connected to Internet with Mobile Data":
            case "Connected to Internet with WIFI":
                internetStatus = true;
                break;
            default:
                showToast(context.getResources().getString(R.string.noInternetMsg));
        }
        return internetStatus;
    }

    public static void showToast(String message) {

        final CharSequence text = message;

        try {
            final Context context = Application.getContext();
            final int duration = Toast.LENGTH_SHORT;

            // Posting to the main looper lets callers on any thread show the toast; the text is
            // padded with two spaces on each side.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(context, "  " + text + "  ", duration);
                    toast.show();
                }
            });

        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }


    }

    public static Spanned fromHtml(String html) {
        Spanned result;
        // API 24 and later take a mode flag, while older versions have only the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    public static void setTxtBackgroud(TextView view, int image) {

        try {
            int version = Build.VERSION.SDK_INT;
            // Fetching the drawable first makes an invalid id throw here, before
            // setBackgroundResource runs; the error is logged only when LogFlag.bLogOn is set.
            Application.getContext().getResources().getDrawable(image);
            view.setBackgroundResource(image);
        } catch (Exception nfe) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, nfe.getMessage());
            }
        }
    }
}
