/*
 * Tests the calendar screen's daily list and its academic-week tab, seeding events and happenings
 * in server.db through add. week opens the second tab, moves the date to Nov 6, 2024 and waits for
 * six stored days, which the later tests index by position: 0 is Monday, 2 Wednesday, 4 Friday.
 * The holiday tests check both the redrawn week and the notifications rows the server writes.
 */
package ins.learnerguru.in.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.event.EventActivity_;
import ins.learnerguru.in.activity.viewcalendar.DailyListActivity_;
import ins.learnerguru.in.event.FeedTest;
import stubs.server.Rows;

/** The calendar screen (J111-J114): the day's events and happenings, and the academic week. */
public class CalendarTest extends FeedTest {

    /** Home › calendar › CALENDER tab, moved to the week of Nov 6, 2024 (stored days Mon 4 to Sat 9). */
    static RecyclerView week(DailyListActivity_ d) {
        ((TabLayout) d.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The CALENDER fragment is added after the tab is selected, so the date button is clicked
        // only once it exists.
        waitFor(() -> d.getSupportFragmentManager().findFragmentByTag("CALENDER") != null);
        click(d, R.id.changeDate);
        // Month 10 is November, since Android's date pickers number months from 0.
        pickDate(2024, 10, 6);
        RecyclerView rv = list(d, R.id.calendarList);
        // Six rows, one per stored day from Monday 4 to Saturday 9.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        return rv;
    }

    @Test
    public void j111_dayViewShowsTodaysEventsAndHappenings() {
        // Today's date, so the seeded event and happening fall on the day the view opens.
        String day = Rows.format("yyyy-MM-dd", System.currentTimeMillis());
        add("events", "{institute_id:1, title:'Field trip', start_date:'" + day + " 09:00:00 AM', end_date:'" + day + " 03:00:00 PM', status_id:1}");
        add("daily_happenings", "{institute_id:1, title:'Assembly', from_time:'" + day + " 08:30:00 AM', to_time:'" + day + " 09:00:00 AM', status_id:1}");
        // This happening is dated 2024-01-01, so it must not appear in today's list.
        add("daily_happenings", "{institute_id:1, title:'Last week', from_time:'2024-01-01 08:30:00 AM', to_time:'2024-01-01 09:00:00 AM', status_id:1}");
        DailyListActivity_ d = fromHome(R.id.calenderView, DailyListActivity_.class);
        RecyclerView rv = list(d, R.id.calendarList);
        // Two rows: today's event and today's happening; the January one is left out.
        assertEquals(2, rv.getAdapter().getItemCount());
        View trip = item(rv, 0);
        assertTrue(has(trip, "Field trip"));
        // Tapping the event row opens its EventActivity_.
        tap(trip);
        assertEquals(EventActivity_.class.getName(), nextClass(d));
    }

    @Test
    public void j112_academicWeek() {
        RecyclerView rv = week(fromHome(R.id.calenderView, DailyListActivity_.class));
        View monday = item(rv, 0);
        assertEquals("Monday", ((android.widget.TextView) monday.findViewById(R.id.dayText)).getText().toString());
        assertTrue(has(monday, "Day 1"));
    }

    @Test
    public void j113_markDayAsHoliday() {
        DailyListActivity_ d = fromHome(R.id.calenderView, DailyListActivity_.class);
        RecyclerView rv = week(d);
        // The screen sets a new adapter when the week reloads, so a different adapter shows the
        // save has finished.
        RecyclerView.Adapter before = rv.getAdapter();
        // Row 2 is Wednesday, Nov 6.
        item(rv, 2).findViewById(R.id.setAsHolidayBtn).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Local election");
        // The positive button submits the reason typed into the dialog.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> rv.getAdapter() != before);
        View wednesday = item(rv, 2);
        assertTrue(has(wednesday, "Local election"));
        // Once the day is a holiday, its notify button shows.
        assertEquals(View.VISIBLE, wednesday.findViewById(R.id.notifyHoliday).getVisibility());
    }

    @Test
    public void j114_notifyHoliday() {
        // The Friday, Nov 8 row is made a holiday directly in the database, with no click.
        JsonObject day = server.db.first("academic_calendar", "academic_date", "2024-11-08 00:00:00");
        day.addProperty("is_holiday", 1);
        // The day belongs to an academic year whose id isn't 1.
        day.addProperty("academicyear_id", Rows.i(add("academic_years", "{institute_id:1, academic_year:'2024-2025'}"), "id"));
        RecyclerView rv = week(fromHome(R.id.calenderView, DailyListActivity_.class));
        // Row 4 is Friday, Nov 8, the day changed above.
        item(rv, 4).findViewById(R.id.notifyHoliday).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(string(R.string.holiday_notified_sucessfully), lastToast());
        // One notification must be written for each active user mapping of institute 1, matched by
        // the message's opening text.
        assertEquals(server.db.where("user_mappings", "institute_id", 1, "user_status", 1).size(),
                server.db.where("notifications", r -> Rows.s(r, "notification_message").startsWith("Holiday on Nov 08,2024")).size());
    }
}
