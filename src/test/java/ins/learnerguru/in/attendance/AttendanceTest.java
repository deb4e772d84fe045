/*
 * Drives the daily-attendance screens under Robolectric against the stub server. Tests log in with
 * home and open a screen from a Home card with open. They pick a date through onDateSet, then poll
 * with waitFor until the list shows the expected rows and statuses. The static helpers bind rows
 * with item, find a row by the prefix of its userName and read its attendanceStatus text;
 * HourlyAttendanceTest and ShiftAttendanceTest import these helpers. Tests that mark attendance
 * change the stub server's stored rows, and tests that flip a shared flag restore it in a finally
 * block.
 */
package ins.learnerguru.in.attendance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.attendance.AbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.attendance.AddAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.AddStaffAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceListActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceStaffListActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceSummaryActivity_;
import ins.learnerguru.in.activity.attendance.PendingAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.StaffAbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.utils.LogFlag;
import stubs.server.Rows;

/** Daily attendance, J28-J37. Seeded days: 2024-11-04, -05 and -06 (stubs/server/data.json "attendance"). */
public class AttendanceTest extends AppTest {

    /** Opens a Home card's screen and lets its first requests (for today) finish. */
    static <T extends Activity> T open(LandingActivity_ landing, int card, Class<T> screen) {
        click(landing, card);
        T a = next(landing, screen);
        // Waits a fixed time so that replies for today arrive before the test picks another date,
        // and the waits that follow check the list for the picked date.
        pause(600);
        return a;
    }

    /** Runs the main looper for ms, so that replies to requests already sent arrive. */
    static void pause(long ms) {
        // until is fixed before waiting, so the condition turns true once ms have passed however
        // often waitFor checks it, and the looper keeps running meanwhile.
        long until = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    public static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static int count(Activity a, int id) {
        RecyclerView.Adapter<?> ad = list(a, id).getAdapter();
        // Returns -1 when the list has no adapter yet or is not VISIBLE, so a wait such as
        // count(...) == 1 cannot pass on a hidden or unfilled list. A shown list with no rows
        // gives 0.
        return ad == null || list(a, id).getVisibility() != View.VISIBLE ? -1 : ad.getItemCount();
    }

    /** Row pos of the list, bound as the list binds it. */
    static View row(Activity a, int id, int pos) {
        return item(list(a, id), pos);
    }

    static String rowText(Activity a, int id, int pos, int view) {
        // The view id must name a TextView in the row, or the cast throws.
        return ((TextView) row(a, id, pos).findViewById(view)).getText().toString();
    }

    /** The first row whose userName starts with the name, or null. */
    static View rowOf(Activity a, int id, String name) {
        // count is read again on each pass and matching is by prefix: "Arjun" finds the row "Arjun
        // Karthik". If no row matches, or the list is hidden, the loop ends and null is returned.
        for (int i = 0; i < count(a, id); i++) {
            View v = row(a, id, i);
            if (((TextView) v.findViewById(R.id.userName)).getText().toString().startsWith(name)) return v;
        }
        return null;
    }

    /** The attendanceStatus shown in that row, or null. */
    static String status(Activity a, String name) {
        // Looks only in R.id.attendanceList, so the helper suits the list screens and not the add
        // screens, which use studentList.
        View v = rowOf(a, R.id.attendanceList, name);
        return v == null ? null : ((TextView) v.findViewById(R.id.attendanceStatus)).getText().toString();
    }

    static void pick(TabLayout tabs, int tab) {
        tabs.getTabAt(tab).select();
        // Gives the newly selected tab time to send its request and receive the reply before the
        // caller sets a date or checks rows.
        pause(400);
    }

    /** Ticks the row, presses the add button and confirms "Mark Attendance". */
    static void markAbsent(Activity add, String name) {
        // Ticking a row on the add screen records that person as absent, and unticked rows are
        // saved as Present, as j29 shows. The named row must exist, because rowOf returns null
        // otherwise.
        rowOf(add, R.id.studentList, name).findViewById(R.id.parentView).performClick();
        // Checks that the button is in its marking state before it is pressed, rather than hidden
        // or relabelled for a day already marked.
        assertEquals("Mark Attendance", text(add, R.id.add_attendance_btn));
        click(add, R.id.add_attendance_btn);
        // The click opens the confirm dialog, so the latest dialog is that one.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.confirmButton).performClick();
        // The add screen finishes once the submission has gone through, so the caller can then
        // open a list and expect the new statuses.
        waitFor(add::isFinishing);
    }

    @Test
    public void j28_viewClassAttendanceOfADay() {
        AttendanceListActivity_ a = open(home("principal", "principal123"), R.id.studentAttendance, AttendanceListActivity_.class);
        // Months are zero-based in onDateSet, so (2024, 10, 5) selects 2024-11-05, one of the
        // seeded days.
        a.onDateSet(null, 2024, 10, 5);
        waitFor(() -> count(a, R.id.attendanceList) == 1 && "Present".equals(status(a, "Arjun Karthik")));
    }

    /** J28: with attendance turned off for the institute, staff get no class-attendance entry. */
    @Test
    public void j28_attendanceTurnedOffHidesTheEntry() {
        // Edits the row the stub server serves for institute 1, so the next login reads
        // show_attendance as 0.
        JsonObject flags = server.db.first("institute_permissions", "institute_id", 1);
        flags.addProperty("show_attendance", 0);
        try {
            assertEquals(View.GONE, home("principal", "principal123").findViewById(R.id.studentAttendance).getVisibility());
        } finally {
            // Set back in finally so that later tests, which share the server, see the attendance
            // card again even if the assertion fails.
            flags.addProperty("show_attendance", 1);
        }
    }

    @Test
    public void j29_markStudentAttendance() {
        LandingActivity_ landing = home("principal", "principal123");
        // Opened without a date, the add screen marks today, which has no seeded attendance. Its
        // single student row is Arjun.
        AddAttendanceActivity_ add = open(landing, R.id.addAttendanceView, AddAttendanceActivity_.class);
        waitFor(() -> count(add, R.id.studentList) == 1);
        markAbsent(add, "Arjun");
        AttendanceListActivity_ a = open(landing, R.id.studentAttendance, AttendanceListActivity_.class);
        // Today's list shows the absence just submitted.
        waitFor(() -> count(a, R.id.attendanceList) == 1 && "Absent".equals(status(a, "Arjun")));
        AddAttendanceActivity_ again = open(landing, R.id.addAttendanceView, AddAttendanceActivity_.class);
        // A second add screen for today finds the day marked and shows alreadyAddedText instead of
        // the student list.
        waitFor(() -> again.findViewById(R.id.alreadyAddedText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j29_tickIsDroppedWhenTheDayChanges() {
        LandingActivity_ landing = home("principal", "principal123");
        AddAttendanceActivity_ add = open(landing, R.id.addAttendanceView, AddAttendanceActivity_.class);
        waitFor(() -> count(add, R.id.studentList) == 1);
        rowOf(add, R.id.studentList, "Arjun").findViewById(R.id.parentView).performClick();
        // The adapter is kept so the wait below passes only after the list has been rebuilt for
        // the new date, not on the old list, which also has one row.
        RecyclerView.Adapter<?> old = list(add, R.id.studentList).getAdapter();
        // 2024-11-07 has no seeded attendance, so the add screen offers the student list again.
        add.onDateSet(null, 2024, 10, 7);
        waitFor(() -> list(add, R.id.studentList).getAdapter() != old && count(add, R.id.studentList) == 1);
        // Submits with no ticks, since the tick made for the earlier date must have been dropped.
        // Arjun should therefore be stored as Present on 2024-11-07.
        click(add, R.id.add_attendance_btn);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmButton).performClick();
        waitFor(add::isFinishing);
        AttendanceListActivity_ a = open(landing, R.id.studentAttendance, AttendanceListActivity_.class);
        a.onDateSet(null, 2024, 10, 7);
        waitFor(() -> count(a, R.id.attendanceList) == 1 && "Present".equals(status(a, "Arjun")));
    }

    @Test
    public void j29_dayAlreadyMarkedSaysAttendanceAlreadyAdded() {
        AddAttendanceActivity_ add = open(home("staff", "staff123"), R.id.addAttendanceView, AddAttendanceActivity_.class);
        // 2024-11-04 is seeded, so the screen opens in its already-added state, with the add
        // button hidden.
        add.onDateSet(null, 2024, 10, 4);
        waitFor(() -> add.findViewById(R.id.alreadyAddedText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.add_attendance_btn).getVisibility());
    }

    @Test
    public void j30_correctStudentAttendance() {
        AttendanceListActivity_ a = open(home("principal", "principal123"), R.id.studentAttendance, AttendanceListActivity_.class);
        a.onDateSet(null, 2024, 10, 6);
        waitFor(() -> count(a, R.id.attendanceList) == 1 && "Present".equals(status(a, "Arjun")));
        // makeAbsent changes the stored status of that row, and the list then shows Absent without
        // the date being picked again.
        rowOf(a, R.id.attendanceList, "Arjun").findViewById(R.id.makeAbsent).performClick();
        waitFor(() -> "Absent".equals(status(a, "Arjun")));
    }

    @Test
    public void j31_viewStaffAttendanceOfADay() {
        AttendanceStaffListActivity_ a = open(home("admin", "admin123"), R.id.staffAttendance, AttendanceStaffListActivity_.class);
        a.onDateSet(null, 2024, 10, 4);
        // The staff list for 2024-11-04 holds five people, with Ravi absent and Suresh present.
        waitFor(() -> count(a, R.id.attendanceList) == 5 && "Absent".equals(status(a, "Ravi")));
        assertEquals("Present", status(a, "Suresh"));
    }

    @Test
    public void j32_markStaffAttendance() {
        LandingActivity_ landing = home("admin", "admin123");
        AddStaffAttendanceActivity_ add = open(landing, R.id.addStaffAttendanceView, AddStaffAttendanceActivity_.class);
        waitFor(() -> count(add, R.id.studentList) == 5);
        // Today has no seeded staff attendance, so all five staff rows are offered for marking.
        markAbsent(add, "Suresh");
        AttendanceStaffListActivity_ a = open(landing, R.id.staffAttendance, AttendanceStaffListActivity_.class);
        waitFor(() -> count(a, R.id.attendanceList) == 5 && "Absent".equals(status(a, "Suresh")));
    }

    @Test
    public void j32_staffListFillsWithLoggingOff() {
        // LogFlag.bLogOn is static and shared by every test in the run, so it is put back to the
        // build's setting in finally.
        LogFlag.bLogOn = false;
        try {
            AddStaffAttendanceActivity_ add = open(home("admin", "admin123"), R.id.addStaffAttendanceView, AddStaffAttendanceActivity_.class);
            // An unmarked day is chosen so that the list is filled rather than replaced by the
            // already-added text.
            add.onDateSet(null, 2024, 10, 7);
            waitFor(() -> count(add, R.id.studentList) == 5);
        } finally {
            LogFlag.bLogOn = BuildConfig.LOG_ENABLED;
        }
    }

    @Test
    public void j32_dayAlreadyMarkedSaysAttendanceAlreadyAdded() {
        AddStaffAttendanceActivity_ add = open(home("admin", "admin123"), R.id.addStaffAttendanceView, AddStaffAttendanceActivity_.class);
        // Staff attendance is seeded for 2024-11-05, so that day counts as already marked.
        add.onDateSet(null, 2024, 10, 5);
        waitFor(() -> add.findViewById(R.id.alreadyAddedText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.add_attendance_btn).getVisibility());
    }

    @Test
    public void j33_correctStaffAttendance() {
        AttendanceStaffListActivity_ a = open(home("admin", "admin123"), R.id.staffAttendance, AttendanceStaffListActivity_.class);
        a.onDateSet(null, 2024, 10, 6);
        // Waits until the rows for 2024-11-06 are shown, so that Priya's row holds that day's data
        // before it is changed.
        waitFor(() -> count(a, R.id.attendanceList) == 5 && "Present".equals(status(a, "Priya")) && "Present".equals(status(a, "Suresh")));
        rowOf(a, R.id.attendanceList, "Priya").findViewById(R.id.makeAbsent).performClick();
        waitFor(() -> "Absent".equals(status(a, "Priya")));
    }

    @Test
    public void j34_classesWithPendingAttendance() {
        PendingAttendanceActivity_ a = open(home("principal", "principal123"), R.id.pendingAttendance, PendingAttendanceActivity_.class);
        a.onDateSet(null, 2024, 10, 4);
        // 8 divisions, of which 1-A and 2-A were marked that day.
        waitFor(() -> count(a, R.id.pendingAttendanceList) == 6);
        // Grade 1 A is marked, so Grade 1 B heads the remaining six.
        assertEquals("Grade 1", rowText(a, R.id.pendingAttendanceList, 0, R.id.gradeText));
        assertEquals("B", rowText(a, R.id.pendingAttendanceList, 0, R.id.divisionText));
    }

    @Test
    public void j35_studentAbsenteesOfADay() {
        AbsenteesSummaryActivity_ a = open(home("principal", "principal123"), R.id.studentAbsenteesView, AbsenteesSummaryActivity_.class);
        // The tab at index 2 is picked before the date, so the date set next applies to that tab's
        // query.
        pick(a.findViewById(R.id.tablayout), 2);
        a.onDateSet(null, 2024, 10, 5);
        // On 2024-11-05, Divya Karthik is the only absentee.
        waitFor(() -> count(a, R.id.attendanceList) == 1 && rowOf(a, R.id.attendanceList, "Divya Karthik") != null);
    }

    @Test
    public void j36_staffAbsenteesOfADay() {
        StaffAbsenteesSummaryActivity_ a = open(home("admin", "admin123"), R.id.staffAbsenteesView, StaffAbsenteesSummaryActivity_.class);
        pick(a.findViewById(R.id.tablayout), 2);
        a.onDateSet(null, 2024, 10, 4);
        waitFor(() -> count(a, R.id.attendanceList) == 1 && rowOf(a, R.id.attendanceList, "Ravi Kumar") != null);
    }

    @Test
    public void j37_myAttendanceSummary() {
        AttendanceSummaryActivity_ a = open(home("student2", "student123"), R.id.myAttendanceList, AttendanceSummaryActivity_.class);
        // "#Date On" asks for today until a date is picked (the added row goes again, as j29 marks today).
        JsonObject today = add("attendance", "{institute_id:1, department_id:1, grade_id:1, division_id:1, user_id:8, user_type_id:10, attendance_date:'" + Rows.now() + "', attendance_status:0, added_by:3, send_sms:0}");
        pick(a.findViewById(R.id.tablayout), 6);
        // The first row's date must be today in the dd-MM-yyyy form the row uses, for example
        // 04-11-2024 for 2024-11-04.
        waitFor(() -> count(a, R.id.attendanceList) > 0 && rowText(a, R.id.attendanceList, 0, R.id.dateTime).equals(Rows.format("dd-MM-yyyy", System.currentTimeMillis())));
        // Compares by reference, so only the row added above is removed, never a seeded row with
        // the same fields. The removal keeps later tests that read today's attendance unaffected.
        server.db.delete("attendance", r -> r == today);
        a.onDateSet(null, 2024, 10, 4);
        // After 2024-11-04 is picked, only that day's seeded row is listed.
        waitFor(() -> count(a, R.id.attendanceList) == 1 && rowText(a, R.id.attendanceList, 0, R.id.dateTime).equals("04-11-2024"));
        assertEquals("Absent", rowText(a, R.id.attendanceList, 0, R.id.attendanceStatus));
    }
}
