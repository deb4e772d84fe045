/*
 * Drives two fades from one collapse fraction: handleToolbarTitleVisibility compares the fraction
 * against two thresholds and calls startAlphaAnimation only when a view's wanted state differs
 * from the last state recorded in the static flags. The flags are shared by every caller and start
 * as title hidden and details shown, which matches a fully expanded header.
 */
package ins.learnerguru.in.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

import ins.learnerguru.in.constants.LGConstants;

/**
 * Fades the toolbar title in and the header details out as a collapsing header scrolls.
 */
public class CoordinationLayoutUtils {

    private static boolean titleVisible = false;
    private static boolean detailsVisible = true;

    public static void startAlphaAnimation(View view, long duration, int visibility) {
        AlphaAnimation animation = visibility == View.VISIBLE ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        // Keeps the end alpha once the animation finishes, since the view's own visibility
        // property is never changed here.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * percentage is how far the header is collapsed, from 0 to 1.
     */
    public static void handleToolbarTitleVisibility(View detailsLayout, View title, float percentage) {
        boolean showTitle = percentage >= LGConstants.PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR;
        if (showTitle != titleVisible) {
            startAlphaAnimation(title, LGConstants.ALPHA_ANIMATIONS_DURATION, showTitle ? View.VISIBLE : View.INVISIBLE);
            titleVisible = showTitle;
        }
        boolean showDetails = percentage < LGConstants.PERCENTAGE_TO_HIDE_TITLE_DETAILS;
        if (showDetails != detailsVisible) {
            startAlphaAnimation(detailsLayout, LGConstants.ALPHA_ANIMATIONS_DURATION, showDetails ? View.VISIBLE : View.INVISIBLE);
            detailsVisible = showDetails;
        }
    }
}
