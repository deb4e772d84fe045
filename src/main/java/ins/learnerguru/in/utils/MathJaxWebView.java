package ins.learnerguru.in.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view for long HTML text that may hold formulas; setText shows the given HTML.
 */
public class MathJaxWebView extends WebView {

    public MathJaxWebView(Context context) {
        super(context);
    }

    public MathJaxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String html) {
        LGWebviewUtils.setWebViewText(this, html);
    }
}
