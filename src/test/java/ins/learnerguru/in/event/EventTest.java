/*
 * Robolectric tests that drive the event screens against the stub server and check both what the
 * screens show and which rows the stub stores. Each test seeds rows into the stub's events table
 * or uses its existing rows, then moves from the landing screen through the year, month and day
 * lists, the details screen and the add, edit, gallery and remove flows. Each helper builds on the
 * one before: yearOf opens the year list, details taps the row matching a stored event, addEvent
 * fills the form, the pickers answer dialogs, and save reads back the stored row by title. Tests
 * that end on the landing screen assign FeedTest's shared landing so that later fromHome calls
 * start from it.
 */
package ins.learnerguru.in.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.Calendar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.event.AddEventActivity_;
import ins.learnerguru.in.activity.event.AddEventGalleryActivity_;
import ins.learnerguru.in.activity.event.EditEventActivity_;
import ins.learnerguru.in.activity.event.EventActivity_;
import ins.learnerguru.in.activity.event.EventDayActivity_;
import ins.learnerguru.in.activity.event.EventDetailsActivity_;
import ins.learnerguru.in.activity.event.EventMonthActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.quickresponsecode.MyEventCalQRActivity_;
import stubs.server.Rows;
import stubs.server.StubServer;

/** Events (J96-J102), served by the stub from its event rows. */
public class EventTest extends FeedTest {

    /**
     * Opens the event list from the home card and returns the section row whose label equals year;
     * section throws an AssertionError when no such row is bound.
     */
    static View yearOf(String year) {
        EventActivity_ e = fromHome(R.id.showAllEvents, EventActivity_.class);
        return section(list(e, R.id.eventListView), year);
    }

    /** Opens the details of the stored event row from the year list. */
    static EventDetailsActivity_ details(JsonObject event) {
        // The year label is the first four characters of start_date, so "2041-08-14 09:00:00 AM"
        // gives "2041"; the stored date must begin with a four-digit year.
        View year = yearOf(Rows.s(event, "start_date").substring(0, 4));
        RecyclerView items = inner(year);
        // Only the inner list of that one year is searched, and the first row showing the title is
        // opened, so titles should not repeat within a year.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View v = item(items, i);
            if (has(v, Rows.s(event, "title"))) {
                // tap clicks the first view, depth first, that has a click listener, which need
                // not be the row view itself.
                tap(v);
                // The year row's context is the EventActivity_ that starts the details screen.
                return next((Activity) year.getContext(), EventDetailsActivity_.class);
            }
        }
        throw new AssertionError("event not listed");
    }

    /**
     * The row is built by concatenating values into single-quoted fields, with dates in the
     * "yyyy-MM-dd hh:mm:ss AM" form the share text also shows; the row add returns is what details
     * and the later lookups by id take.
     */
    static JsonObject event(String title, String start, String end) {
        return add("events", "{institute_id:1, title:'" + title + "', description:'About " + title + "', start_date:'" + start
                + "', end_date:'" + end + "', status_id:1}");
    }

    /** The text that the details screen's share menu sends. */
    static String shared(EventDetailsActivity_ d) {
        shadowOf(d).clickMenuItem(R.id.menu_share_event);
        // The started intent wraps the real send intent under EXTRA_INTENT, as a chooser does, so
        // the text is read from that inner intent.
        return shadowOf(d).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Add event with its title; the all-day and same-day switches, which start on, are tapped off where asked. */
    static AddEventActivity_ addEvent(String title, boolean allDay, boolean sameDay) {
        AddEventActivity_ a = fromHome(R.id.addEventView, AddEventActivity_.class);
        type(a, R.id.holderEventTitle, title);
        type(a, R.id.holderEventDescription, "About " + title);
        // Both switches start on, so one click turns each off; passing true leaves it on.
        if (!allDay) click(a, R.id.allDaySwitch);
        if (!sameDay) click(a, R.id.sameDaySwitch);
        return a;
    }

    /** Sets the open time picker to the hour and minute and confirms. */
    static void pickTime(int hour, int minute) {
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's listener update the form before the next step
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the event and returns its stored row. */
    static JsonObject save(AddEventActivity_ a) {
        // The title is read before saving because the stored row is found by title afterwards;
        // first returns the first match, so titles must be unique in a test.
        String title = text(a, R.id.holderEventTitle);
        click(a, R.id.saveButton);
        // The add screen finishing is the sign that the server's reply was handled and the row
        // exists.
        waitFor(a::isFinishing);
        return server.db.first("events", "title", title);
    }

    static String at(JsonObject event, String key) {
        // Turns the stored time into a 24-hour string, e.g. 4:40 PM on 27 Dec 2048 becomes
        // "2048-12-27 16:40:00", so tests can compare prefixes.
        return Rows.format("yyyy-MM-dd HH:mm:ss", Rows.ms(event, key));
    }

    @Test
    public void j96_eventsByYearMonthAndDay() {
        // Two August events on different days and one February event, all in 2041, give three
        // items in the year, two month sections and two day sections in August.
        event("Sports day", "2041-08-14 09:00:00 AM", "2041-08-14 04:00:00 PM");
        event("Music night", "2041-08-28 06:00:00 PM", "2041-08-28 09:00:00 PM");
        event("Science expo", "2041-02-03 09:00:00 AM", "2041-02-04 04:00:00 PM");
        View year = yearOf("2041");
        assertEquals(3, inner(year).getAdapter().getItemCount());
        year.findViewById(R.id.showAllButton).performClick();
        EventMonthActivity_ m = next((Activity) year.getContext(), EventMonthActivity_.class);
        RecyclerView months = list(m, R.id.eventListView);
        assertEquals(2, months.getAdapter().getItemCount());
        // Month sections are labelled like "Aug - 2041" and day sections like "Aug 28,2041";
        // section needs an exact match.
        section(months, "Aug - 2041").findViewById(R.id.showAllButton).performClick();
        EventDayActivity_ d = next(m, EventDayActivity_.class);
        RecyclerView days = list(d, R.id.eventListView);
        assertEquals(2, days.getAdapter().getItemCount());
        assertTrue(has(item(inner(section(days, "Aug 28,2041")), 0), "Music night"));
    }

    /** J96: a year row that the list binds again, as when it scrolls back into view, shows its new year. */
    @Test
    public void j96_aYearRowBoundAgainShowsItsYear() {
        event("Prize day", "2042-03-10 09:00:00 AM", "2042-03-10 01:00:00 PM");
        RecyclerView years = list(fromHome(R.id.showAllEvents, EventActivity_.class), R.id.eventListView);
        RecyclerView.Adapter a = years.getAdapter();
        int last = a.getItemCount() - 1;
        // last > 0 needs at least two year sections, so the stub's seeded rows must supply a year
        // besides 2042.
        assertTrue(last > 0);
        // A holder made outside the list is bound first to position 0 and then to the last
        // position, as a recycled view would be, so a label left over from the first bind fails
        // the comparison.
        RecyclerView.ViewHolder h = a.createViewHolder(years, a.getItemViewType(0));
        a.bindViewHolder(h, 0);
        a.bindViewHolder(h, last);
        assertEquals(text(item(years, last), R.id.sectionName), text(h.itemView, R.id.sectionName));
    }

    @Test
    public void j97_viewEventAddToCalendarAndShare() {
        // Row id 1 is a seeded event whose title and 2030-01-20 09:00 AM start are what the
        // assertions below expect.
        EventDetailsActivity_ d = details(server.db.byId("events", 1));
        assertEquals("Annual Sports Day", text(d, R.id.eventName));
        shadowOf(d).clickMenuItem(R.id.menu_add_alarm_event);
        Intent add = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("Annual Sports Day", add.getStringExtra(CalendarContract.Events.TITLE));
        Calendar c = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the begin time must read 9 in local
        // time to match the 09:00 AM start.
        c.setTimeInMillis(add.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(9, c.get(Calendar.HOUR_OF_DAY));
        String sent = shared(d);
        assertTrue(sent.startsWith("Annual Sports Day || 2030-01-20 09:00:00 AM"));
        // The share text ends with the title as a lower-case, hyphen-joined slug.
        assertTrue(sent.endsWith("/annual-sports-day"));
    }

    @Test
    public void j98_eventQr() {
        EventDetailsActivity_ d = details(event("Quiz finals", "2043-03-03 02:00:00 PM", "2043-03-03 04:00:00 PM"));
        shadowOf(d).clickMenuItem(R.id.menu_show_event_qr);
        MyEventCalQRActivity_ qr = next(d, MyEventCalQRActivity_.class);
        assertEquals("Quiz finals", text(qr, R.id.title));
        waitFor(() -> ((ImageView) qr.findViewById(R.id.myQRImage)).getDrawable() != null);
        // DTSTART and DTEND are in 24-hour form, so 02:00 PM becomes 140000; the LOCATION value is
        // not part of the row added here.
        assertEquals("BEGIN:VEVENT\nSUMMARY:Quiz finals\nDTSTART:20430303T140000\nDTEND:20430303T160000\n"
                + "LOCATION:12 Park Road, Chennai\nEND:VEVENT", lastCode());
    }

    @Test
    public void j99_addEvent() {
        // A time picked after the start date keeps the date.
        AddEventActivity_ a = addEvent("Tree planting", false, false);
        click(a, R.id.eventStartDate);
        pickDate(2048, Calendar.DECEMBER, 26);
        click(a, R.id.eventFromTime);
        pickTime(9, 15);
        click(a, R.id.eventEndDate);
        pickDate(2048, Calendar.DECEMBER, 27);
        JsonObject e = save(a);
        assertTrue(at(e, "start_date").startsWith("2048-12-26 09:15"));
        assertTrue(shared(details(e)).endsWith("/tree-planting"));
        // A start date picked after the time keeps the time; the session runs from it.
        a = addEvent("Bird count", false, true);
        click(a, R.id.eventFromTime);
        pickTime(16, 40);
        click(a, R.id.eventStartDate);
        pickDate(2048, Calendar.DECEMBER, 27);
        e = save(a);
        assertTrue(at(e, "start_date").startsWith("2048-12-27 16:40"));
        assertTrue(at(e, "end_date").startsWith("2048-12-27 17:10"));
        // All day: from the start of the picked start day to the end of the picked end day.
        a = addEvent("Book fair", true, false);
        click(a, R.id.eventStartDate);
        pickDate(2048, Calendar.DECEMBER, 27);
        click(a, R.id.eventEndDate);
        pickDate(2048, Calendar.DECEMBER, 29);
        e = save(a);
        assertEquals("2048-12-27 00:00:00", at(e, "start_date"));
        assertEquals("2048-12-29 23:59:59", at(e, "end_date"));
        assertTrue(listed(inner(yearOf("2048")), "Book fair"));
    }

    @Test
    public void j99_sameDayStartLaterTodayIsSaved() {
        // Same day, as the screen opens: a start time later today is saved and the session runs from it.
        AddEventActivity_ a = addEvent("Evening walk", false, true);
        click(a, R.id.eventFromTime);
        pickTime(23, 50);
        JsonObject e = save(a);
        // Characters 11 to 16 of "yyyy-MM-dd HH:mm:ss" are the HH:mm part.
        assertEquals("23:50", at(e, "start_date").substring(11, 16));
        // 30 minutes is 30 * 60 * 1000 = 1,800,000 ms between start and end.
        assertEquals(30 * 60 * 1000L, Rows.ms(e, "end_date") - Rows.ms(e, "start_date"));
    }

    @Test
    public void j99_aSaveThatFailsKeepsTheForm() {
        // The server is out of reach: the form stays open with what was typed.
        AddEventActivity_ a = addEvent("Sports day", true, true);
        // Port 1 on the loopback address refuses connections, so the save request fails; the
        // finally block points the app back at the stub so later steps and tests reach it.
        System.setProperty("lg.rest.base.url", "http://127.0.0.1:1/api/");
        try {
            click(a, R.id.saveButton);
            waitFor(() -> string(R.string.unable_proceed).equals(lastToast()));
        } finally {
            StubServer.useFor(server.base);
        }
        assertFalse(a.isFinishing());
        assertEquals("Sports day", text(a, R.id.holderEventTitle));
    }

    @Test
    public void j99_endBeforeStartIsRefused() {
        AddEventActivity_ a = fromHome(R.id.addEventView, AddEventActivity_.class);
        type(a, R.id.holderEventTitle, "Trip");
        type(a, R.id.holderEventDescription, "Zoo");
        // Same-day is turned off so that an end date can be picked; yesterday is before today's
        // start.
        click(a, R.id.sameDaySwitch);
        click(a, R.id.eventEndDate);
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(y.get(Calendar.YEAR), y.get(Calendar.MONTH), y.get(Calendar.DAY_OF_MONTH));
        click(a, R.id.saveButton);
        // The toast is checked right after the click with no wait, so the date check must run
        // before any request is sent.
        assertEquals(string(R.string.check_dates), lastToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void j100_editEvent() {
        JsonObject ev = event("Drawing contest", "2044-07-01 09:00:00 AM", "2044-07-01 11:00:00 AM");
        ev.addProperty("description", "Bring <b>crayons</b>");
        EventDetailsActivity_ d = details(ev);
        click(d, R.id.editEvent);
        EditEventActivity_ e = next(d, EditEventActivity_.class);
        assertEquals("Drawing contest", text(e, R.id.holderEventTitle));
        type(e, R.id.holderEventTitle, "Painting contest");
        click(e, R.id.saveButton);
        // Saving an edit returns to the landing screen, which is stored so that yearOf continues
        // from it.
        landing = next(e, LandingActivity_.class);
        assertTrue(has(item(inner(yearOf("2044")), 0), "Painting contest"));
        // The description, which the form shows styled and does not let the user edit, keeps its markup.
        assertEquals("Bring <b>crayons</b>", Rows.s(server.db.byId("events", Rows.i(ev, "id")), "description"));
    }

    @Test
    public void j100_emptyTitleIsRefused() {
        EventDetailsActivity_ d = details(event("Debate", "2045-07-01 09:00:00 AM", "2045-07-01 11:00:00 AM"));
        click(d, R.id.editEvent);
        EditEventActivity_ e = next(d, EditEventActivity_.class);
        type(e, R.id.holderEventTitle, "");
        click(e, R.id.saveButton);
        assertEquals(string(R.string.enter_event_name), error(e, R.id.eventTitle));
    }

    @Test
    public void j101_addAndRemoveEventPhotos() throws Exception {
        JsonObject ev = event("Annual day", "2046-12-01 05:00:00 PM", "2046-12-01 08:00:00 PM");
        EventDetailsActivity_ d = details(ev);
        click(d, R.id.addGallery);
        AddEventGalleryActivity_ g = next(d, AddEventGalleryActivity_.class);
        RecyclerView shown = list(g, R.id.uploadedGallery);
        // A new picture removed before saving is not saved.
        for (String name : new String[]{"annual-day.jpg", "annual-day-draft.jpg"}) {
            click(g, R.id.uploadGallery);
            ShadowDialog.getLatestDialog().findViewById(R.id.galleryLayout).performClick();
            pickPicture(g, name);
            waitFor(() -> Files.exists(server.files.resolve("college/1/event/" + name)));
        }
        // A picture is listed once its upload is answered.
        waitFor(() -> shown.getAdapter().getItemCount() == 2);
        // The second, draft picture is removed before the gallery is saved, so only one is stored.
        item(list(g, R.id.uploadedGallery), 1).findViewById(R.id.removeIcon).performClick();
        // In the gallery screen, addGallery saves and returns to the landing screen.
        click(g, R.id.addGallery);
        landing = next(g, LandingActivity_.class);
        d = details(ev);
        assertEquals(1, list(d, R.id.eventGalleryListView).getAdapter().getItemCount());
        click(d, R.id.addGallery);
        g = next(d, AddEventGalleryActivity_.class);
        // Removing a picture that is already stored deletes its event_galleries row at once, which
        // the wait below checks.
        item(list(g, R.id.uploadedGallery), 0).findViewById(R.id.removeIcon).performClick();
        waitFor(() -> server.db.where("event_galleries", "event_id", Rows.i(ev, "id")).isEmpty());
    }

    @Test
    public void j101_aPictureThatFailsToUploadIsNotListed() throws Exception {
        EventDetailsActivity_ d = details(event("Science fair", "2049-11-01 10:00:00 AM", "2049-11-01 01:00:00 PM"));
        click(d, R.id.addGallery);
        AddEventGalleryActivity_ g = next(d, AddEventGalleryActivity_.class);
        click(g, R.id.uploadGallery);
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryLayout).performClick();
        // The server is out of reach while the picture is sent.
        System.setProperty("lg.rest.base.url", "http://127.0.0.1:1/api/");
        try {
            pickPicture(g, "science-fair.jpg");
        } finally {
            StubServer.useFor(server.base);
        }
        // Idling lets the failed upload's callbacks run before the list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list(g, R.id.uploadedGallery).getAdapter().getItemCount());
    }

    @Test
    public void j102_removeEvent() {
        EventDetailsActivity_ d = details(event("Cancelled fete", "2047-06-01 09:00:00 AM", "2047-06-01 01:00:00 PM"));
        click(d, R.id.disableEvent);
        // The app's confirming "Yes" is the alert's negative button, as FeedTest.press notes.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(d::isFinishing);
        RecyclerView years = list(fromHome(R.id.showAllEvents, EventActivity_.class), R.id.eventListView);
        // Only 2047 held this event, so once it is removed no row of the year list may show
        // "2047".
        for (int i = 0; i < years.getAdapter().getItemCount(); i++) assertFalse(has(item(years, i), "2047"));
    }
}
