package ins.learnerguru.in.utils;

import android.webkit.WebView;

/**
 * Shows HTML text in a web view.
 */
public class LGWebviewUtils {

    public static void setWebViewText(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, LGValidationUtils.checkString(html), "text/html", "UTF-8", null);
    }
}
