/*
 * Drives the daily-happenings screens against the stub server, covering listing, viewing details,
 * adding with an icon, a refused save, an empty title, editing and removing. Each test seeds rows
 * into the stub's daily_happenings table, starts from the home screen and checks either the shown
 * views or the stored rows. The helpers build on each other: happening stores a row dated today,
 * all opens the list from home, and details scans that list and taps the matching row. The server
 * field and the UI helpers come from FeedTest.
 */
package ins.learnerguru.in.dailyhappenings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.dailyhappenings.AddDailyHappeningsActivity_;
import ins.learnerguru.in.activity.dailyhappenings.DailyHappeningActivity_;
import ins.learnerguru.in.activity.dailyhappenings.DailyHappeningDetailsActivity_;
import ins.learnerguru.in.activity.dailyhappenings.EditDailyHappeningActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.event.FeedTest;
import stubs.server.Rows;
import stubs.server.StubServer;

/** Daily happenings (J106-J110), served by the stub from its daily_happenings rows. */
public class DailyHappeningTest extends FeedTest {

    /**
     * Each call navigates afresh from the home screen's showAllDailyHappening entry, so the list
     * it returns reflects the rows stored at that moment.
     */
    static RecyclerView all() {
        return list(fromHome(R.id.showAllDailyHappening, DailyHappeningActivity_.class), R.id.dailyHappeningListView);
    }

    static JsonObject happening(String title) {
        // The row is dated from the current clock so that it falls on today.
        String day = Rows.format("yyyy-MM-dd", System.currentTimeMillis());
        // status_id is 1 here; j106 shows that a status_id 2 row is left out of the list. The
        // times 08:30 AM to 09:00 AM are what j107 expects to see rendered as "08:30 AM - 09:00
        // AM".
        return add("daily_happenings", "{institute_id:1, title:'" + title + "', description:'About " + title + "', image_url:'/cdn/college/1/dailyhappenings/assembly.png', from_time:'"
                + day + " 08:30:00 AM', to_time:'" + day + " 09:00:00 AM', status_id:1}");
    }

    /** Opens the details of the happening from the list. */
    static DailyHappeningDetailsActivity_ details(String title) {
        RecyclerView rv = all();
        // Walks the adapter's items by index and taps the first one whose views contain the title.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i);
            if (has(v, title)) {
                tap(v);
                // The list's context is the list activity, so it is cast to find the details
                // screen that the tap started.
                return next((android.app.Activity) rv.getContext(), DailyHappeningDetailsActivity_.class);
            }
        }
        // Fails the calling test when no row carries the title.
        throw new AssertionError("happening not listed");
    }

    @Test
    public void j106_listDailyHappenings() {
        happening("Morning assembly");
        // A row with status_id 2 is stored next to the status_id 1 row, so the test checks that
        // the list filters on status and does not just show every stored row.
        add("daily_happenings", "{institute_id:1, title:'Withdrawn drill', from_time:'2030-01-01 10:00:00 AM', status_id:2}");
        RecyclerView rv = all();
        assertTrue(listed(rv, "Morning assembly"));
        assertFalse(listed(rv, "Withdrawn drill"));
    }

    @Test
    public void j107_viewDailyHappening() {
        happening("Yoga hour");
        DailyHappeningDetailsActivity_ d = details("Yoga hour");
        assertEquals("Yoga hour", text(d, R.id.dailyHappeningName));
        // toUpperCase makes the check pass whichever letter case the AM/PM marker is formatted in.
        assertEquals("08:30 AM - 09:00 AM", text(d, R.id.dailyHappeningDate).toUpperCase());
    }

    @Test
    public void j108_addDailyHappeningWithIcon() {
        AddDailyHappeningsActivity_ a = fromHome(R.id.addDailyHappeningView, AddDailyHappeningsActivity_.class);
        Spinner icons = a.findViewById(R.id.dailyHappeningIconList);
        // The icon spinner has no adapter until its options are loaded, so setSelection must wait
        // for it.
        waitFor(() -> icons.getAdapter() != null);
        // Position 1 is the icon whose stored image_url is expected to end in /sports.png.
        icons.setSelection(1);
        type(a, R.id.holderDailyHappeningTitle, "Football practice");
        type(a, R.id.holderDailyHappeningDescription, "Ground B");
        click(a, R.id.saveButton);
        // The save finishes the form, and the stored row is read only after that.
        waitFor(a::isFinishing);
        assertTrue(Rows.s(server.db.first("daily_happenings", "title", "Football practice"), "image_url").endsWith("/sports.png"));
        assertTrue(listed(all(), "Football practice"));
    }

    @Test
    public void j108_aRefusedSaveKeepsTheForm() {
        // The server answers with an error status: the form stays open with what was typed.
        AddDailyHappeningsActivity_ a = fromHome(R.id.addDailyHappeningView, AddDailyHappeningsActivity_.class);
        Spinner icons = a.findViewById(R.id.dailyHappeningIconList);
        waitFor(() -> icons.getAdapter() != null);
        type(a, R.id.holderDailyHappeningTitle, "Football practice");
        type(a, R.id.holderDailyHappeningDescription, "Ground B");
        // Repoints the REST base URL at a path under the stub that is not served, so the save
        // request fails. The finally block restores the stub's base URL so the following tests are
        // not affected.
        System.setProperty("lg.rest.base.url", server.base + "missing/");
        try {
            click(a, R.id.saveButton);
            // The failure shows up as the unable_proceed toast.
            waitFor(() -> string(R.string.unable_proceed).equals(lastToast()));
        } finally {
            StubServer.useFor(server.base);
        }
        // After the refusal the form must still be open and keep the typed title.
        assertFalse(a.isFinishing());
        assertEquals("Football practice", text(a, R.id.holderDailyHappeningTitle));
    }

    @Test
    public void j108_emptyTitleIsRefused() {
        AddDailyHappeningsActivity_ a = fromHome(R.id.addDailyHappeningView, AddDailyHappeningsActivity_.class);
        // Saving with nothing typed is refused, and the error is shown on the dailyHappeningTitle
        // field rather than in a toast.
        click(a, R.id.saveButton);
        assertEquals(string(R.string.enter_dailyHappening_name), error(a, R.id.dailyHappeningTitle));
    }

    @Test
    public void j109_editDailyHappening() {
        happening("Reading time");
        DailyHappeningDetailsActivity_ d = details("Reading time");
        click(d, R.id.editDailyHappening);
        EditDailyHappeningActivity_ e = next(d, EditDailyHappeningActivity_.class);
        assertEquals("Reading time", text(e, R.id.holderDailyHappeningTitle));
        type(e, R.id.holderDailyHappeningTitle, "Silent reading");
        click(e, R.id.saveButton);
        // A successful edit leads to the landing screen, which is kept in the inherited landing
        // field before the list is opened again.
        landing = next(e, LandingActivity_.class);
        assertTrue(listed(all(), "Silent reading"));
    }

    @Test
    public void j110_removeDailyHappening() {
        happening("Chess club");
        DailyHappeningDetailsActivity_ d = details("Chess club");
        click(d, R.id.disableDailyHappening);
        // Removal is confirmed with the dialog's negative button, after which the details screen
        // finishes and the happening is gone from a freshly opened list.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(d::isFinishing);
        assertFalse(listed(all(), "Chess club"));
    }
}
