/*
 * Robolectric tests that log in through the landing screen, open a timetable or substitute screen
 * from it, and read its lists as served from the stub server's database. After a screen opens,
 * each test calls settle so the replies to its opening requests come back before onDateSet picks a
 * date; otherwise an earlier reply could replace the picked day's rows. The helpers row and count
 * then read the RecyclerView. row waits for a laid-out child, but count reads the adapter without
 * waiting, so tests call row first. Month arguments start at 0, so (2024, 5, 3) picks 3 June 2024.
 */
package ins.learnerguru.in.timetable;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.timetable.AddSubstituteTimetableActivity_;
import ins.learnerguru.in.activity.timetable.StaffTimeTableActivity_;
import ins.learnerguru.in.activity.timetable.SubstituteSummaryActivity_;
import ins.learnerguru.in.activity.timetable.SubstitutesListActivity_;
import ins.learnerguru.in.activity.timetable.TimeTableActivity_;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import stubs.server.Shapes;

public class TimetableTest extends AppTest {

    /** Lets the requests a screen sent on opening come back, so a later date's reply is the last one. */
    public static void settle() {
        // A fixed 400 ms of wall-clock time, polled through waitFor; nothing on the screen is
        // checked, so the wait does not depend on which replies are still pending.
        long end = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Row i of a list once it has more than i rows. */
    public static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // i counts the child views the RecyclerView has laid out, not adapter positions, so a row
        // beyond those on screen is not found here.
        waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null && rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    public static int count(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // A hidden list or one without an adapter counts as 0, so an empty-state screen reads as
        // empty even if an older adapter is still attached; this does not wait.
        return rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
    }

    /** The user details screen of a user, opened as a user row opens it. */
    public static UserDetailsActivity_ details(Activity from, int userId) {
        // The stub server's mapping row for userId is written to JSON and parsed with Gson into
        // the UserMapping that the details screen takes as its "userItem" extra; setup() carries
        // the activity through create, start and resume.
        UserMapping m = new Gson().fromJson(Shapes.mapping(server.db, userId), UserMapping.class);
        return Robolectric.buildActivity(UserDetailsActivity_.class,
                new Intent(from, UserDetailsActivity_.class).putExtra("userItem", m)).setup().get();
    }

    @Test
    public void j62_studentSeesClassTimetableOfMonday() {
        LandingActivity_ landing = home("student", "student123");
        click(landing, R.id.showAllTimetable);
        TimeTableActivity_ tt = next(landing, TimeTableActivity_.class);
        settle();
        // Month 5 is June because the date callback's months start at 0; the same date reads back
        // as "Jun 03,2024" in the staff test.
        tt.onDateSet(null, 2024, 5, 3);
        View first = row(tt, R.id.timetableList, 0);
        // Counted only after row has waited for the first row, since count does not wait.
        assertEquals(4, count(tt, R.id.timetableList));
        assertEquals("English", text(first, R.id.subjectName));
        assertEquals("Ravi Kumar", text(first, R.id.subjectStaff));
        assertEquals("Interval", text(row(tt, R.id.timetableList, 2), R.id.subjectName));
    }

    /** J62, then J64 from a row's substitute button (the staff member may add substitutes). */
    @Test
    public void j62_staffSeesOwnPeriods() {
        // Adds ADD_SUBSTITUTES to user 3's permissions in the stub database in place, and does it
        // before logging in.
        server.db.first("user_mappings", "user_id", 3).getAsJsonArray("permissions").add("ADD_SUBSTITUTES");
        LandingActivity_ landing = home("staff", "staff123");
        click(landing, R.id.showAllTimetable);
        TimeTableActivity_ tt = next(landing, TimeTableActivity_.class);
        settle();
        tt.onDateSet(null, 2024, 5, 3);
        assertEquals("Grade 1 A", text(row(tt, R.id.timetableList, 1), R.id.subjectClass));
        assertEquals(3, count(tt, R.id.timetableList));
        // The screen opened from this row shows the picked date in "MMM dd,yyyy" form, so
        // onDateSet(null, 2024, 5, 3) reads "Jun 03,2024".
        row(tt, R.id.timetableList, 1).findViewById(R.id.substituteTimetable).performClick();
        assertEquals("Jun 03,2024", text(next(tt, AddSubstituteTimetableActivity_.class), R.id.dateText));
    }

    @Test
    public void j62_principalSeesSelectedClassThroughAdminCall() {
        LandingActivity_ landing = home("principal", "principal123");
        click(landing, R.id.showAllTimetable);
        TimeTableActivity_ tt = next(landing, TimeTableActivity_.class);
        settle();
        tt.onDateSet(null, 2024, 5, 3);
        assertEquals("Mathematics", text(row(tt, R.id.timetableList, 0), R.id.subjectName));
        assertEquals(2, count(tt, R.id.timetableList));
    }

    @Test
    public void j63_staffMembersTimetableFromUserDetails() {
        // User 9's details are opened directly with an intent built on the principal's landing,
        // not through a user list.
        UserDetailsActivity_ ud = details(home("principal", "principal123"), 9);
        click(ud, R.id.timetableView);
        StaffTimeTableActivity_ st = next(ud, StaffTimeTableActivity_.class);
        settle();
        st.onDateSet(null, 2024, 5, 3);
        assertEquals("Grade 1 A", text(row(st, R.id.timetableList, 0), R.id.subjectClass));
        assertEquals(2, count(st, R.id.timetableList));
    }

    @Test
    public void j64_assignAndRemoveSubstituteFromFreeStaff() {
        UserDetailsActivity_ ud = details(home("principal", "principal123"), 3);
        click(ud, R.id.timetableView);
        StaffTimeTableActivity_ st = next(ud, StaffTimeTableActivity_.class);
        settle();
        // 10 June 2024; the third period that day is the one given a substitute.
        st.onDateSet(null, 2024, 5, 10);
        row(st, R.id.timetableList, 2).findViewById(R.id.substituteTimetable).performClick();
        AddSubstituteTimetableActivity_ add = next(st, AddSubstituteTimetableActivity_.class);
        View free = row(add, R.id.availableStaff, 0);
        // One free staff member. Selecting moves them to the assigned list, which row waits for,
        // and the next wait confirms they left the available list.
        assertEquals(1, count(add, R.id.availableStaff));
        assertEquals("Priya Das", text(free, R.id.userName));
        free.findViewById(R.id.selectButton).performClick();
        View assigned = row(add, R.id.assignedStaff, 0);
        waitFor(() -> count(add, R.id.availableStaff) == 0);
        assertEquals("Priya Das", text(assigned, R.id.userName));
        assigned.findViewById(R.id.removeButton).performClick();
        // Removing the substitute must bring both lists back to their starting counts, 0 assigned
        // and 1 available.
        waitFor(() -> count(add, R.id.assignedStaff) == 0 && count(add, R.id.availableStaff) == 1);
    }

    @Test
    public void j65_substitutesOfTheDay() {
        // Home shows its substitutes card only on a day with substitutes; the Contacts tab always links them.
        LandingActivity_ landing = tab(home("principal", "principal123"), R.string.contacts);
        click(landing, R.id.showAllSubstitutes);
        SubstitutesListActivity_ sl = next(landing, SubstitutesListActivity_.class);
        settle();
        sl.onDateSet(null, 2024, 5, 3);
        View first = row(sl, R.id.substitutesList, 0);
        assertEquals("Priya Das", text(first, R.id.staffName));
        assertEquals("Grade 2 A", text(first, R.id.subjectClass));
    }

    @Test
    public void j66_staffMembersSubstituteSummaryOnADate() {
        UserDetailsActivity_ ud = details(home("principal", "principal123"), 9);
        click(ud, R.id.substituteSummaryView);
        SubstituteSummaryActivity_ ss = next(ud, SubstituteSummaryActivity_.class);
        settle();
        TabLayout tabs = ss.findViewById(R.id.tablayout);
        // Index 6 is the seventh tab; settle runs again so that tab's own request returns before
        // the date is picked.
        tabs.getTabAt(6).select();
        settle();
        ss.onDateSet(null, 2024, 5, 3);
        assertEquals("Science", text(row(ss, R.id.substitutesList, 0), R.id.subjectName));
        assertEquals(1, count(ss, R.id.substitutesList));
    }
}
