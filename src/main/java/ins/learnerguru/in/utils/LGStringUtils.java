package ins.learnerguru.in.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Fills text views, hiding optional rows that have no value.
 */
public class LGStringUtils {

    public static void checkAndsetView(TextView textView, String value) {
        textView.setText(LGValidationUtils.checkNullEmpty(value));
    }

    /**
     * The row is shown with the value, or hidden when the value is null or empty.
     */
    public static void checkAndsetView(View layout, TextView textView, String value) {
        if (LGValidationUtils.validateString(value)) {
            textView.setText(value);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
