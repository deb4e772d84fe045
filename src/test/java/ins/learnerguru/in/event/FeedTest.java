package ins.learnerguru.in.event;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.LandingActivity_;

/** Helpers of the news, event, happening, calendar and board tests (J90-J114). */
public abstract class FeedTest extends AppTest {

    /** The test's landing screen: set by the first fromHome (as admin) or by a screen that returns there. */
    public static LandingActivity_ landing;

    @Before
    public void noLanding() {
        landing = null;
    }

    /** Opens the screen that the home card view starts. */
    public static <T extends Activity> T fromHome(int viewId, Class<T> screen) {
        if (landing == null) landing = landing("admin", "admin123");
        click(landing, viewId);
        return next(landing, screen);
    }

    /** The bound row of a sectioned list whose label reads label. */
    public static View section(RecyclerView rv, String label) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            if (label.equals(((TextView) v.findViewById(R.id.sectionName)).getText().toString())) return v;
        }
        throw new AssertionError("no section " + label);
    }

    public static RecyclerView inner(View section) {
        return section.findViewById(R.id.item_recycler_view);
    }

    /** Whether a bound row of the list shows the text. */
    public static boolean listed(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (has(item(rv, i), text)) return true;
        return false;
    }

    /** Clicks the first view of the row that listens for clicks. */
    public static boolean tap(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    public static String error(Activity a, int layoutId) {
        CharSequence e = ((TextInputLayout) a.findViewById(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    /** Sets the open date picker to the day and confirms. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the button of the open alert dialog (the app's "Yes" is its negative button). */
    public static void press(int which) {
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
