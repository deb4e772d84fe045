/*
 * Builds oval backgrounds for text views and plain views, filled either with a given colour or
 * with a random one from randomColour.
 */
package ins.learnerguru.in.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * Colours for charts, avatars and difficulty circles.
 */
public class LGColourUtils {

    private static final Random random = new Random();

    /**
     * A random opaque mid-tone colour, so white text stays readable on it.
     */
    public static int randomColour() {
        // Each channel falls between 56 and 215 (56 plus 0 to 159), so the colour is never close
        // to black or white.
        return Color.rgb(56 + random.nextInt(160), 56 + random.nextInt(160), 56 + random.nextInt(160));
    }

    private static GradientDrawable circle(int colour) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(colour);
        return drawable;
    }

    public static void makeCircularColourText(TextView textView, int colour) {
        textView.setBackground(circle(colour));
    }

    public static void setBgColorView(View view) {
        view.setBackground(circle(randomColour()));
    }
}
