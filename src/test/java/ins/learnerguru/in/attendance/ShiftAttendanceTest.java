/*
 * Drives the shift-attendance screens, with institute 1 switched to shift mode before any test
 * runs. The shift helper taps a Home card and answers the "Attendance For" dialog: the negative
 * button means forenoon and the positive button means afternoon. Tabs on the list screens switch
 * between the shifts; index 0 is forenoon and index 1 is afternoon, as the tests read them. Staff
 * screens split people into teaching and non-teaching lists, read with staffStatus. The absentee
 * summaries show each shift as a coloured view, which color reads.
 */
package ins.learnerguru.in.attendance;

import static ins.learnerguru.in.attendance.AttendanceTest.count;
import static ins.learnerguru.in.attendance.AttendanceTest.list;
import static ins.learnerguru.in.attendance.AttendanceTest.markAbsent;
import static ins.learnerguru.in.attendance.AttendanceTest.open;
import static ins.learnerguru.in.attendance.AttendanceTest.pick;
import static ins.learnerguru.in.attendance.AttendanceTest.row;
import static ins.learnerguru.in.attendance.AttendanceTest.rowOf;
import static ins.learnerguru.in.attendance.AttendanceTest.rowText;
import static ins.learnerguru.in.attendance.AttendanceTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.shiftattendance.AddShiftAttendanceActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceListActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceSummaryActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftPendingAttendanceActivity_;
import ins.learnerguru.in.activity.shiftattendance.StaffAddAttendanceGroupActivity_;
import ins.learnerguru.in.activity.shiftattendance.StaffAttendanceGroupListActivity_;
import stubs.server.StubServer;

/**
 * Shift attendance, J45-J52, with institute 1 switched to shift attendance. Seeded shifts (data.json
 * "shift_attendance"): 2024-11-04 forenoon for 1-A, 2-A and staff, afternoon for 1-A and Ravi; 2024-11-05 forenoon 1-A.
 */
public class ShiftAttendanceTest extends AppTest {

    @BeforeClass
    public static void shiftMode() {
        // Edits the shared institute row once for the class, so every Home card opened afterwards
        // leads to the shift screens.
        server.db.first("institute_permissions", "institute_id", 1).addProperty("shift_attendance", 1);
    }

    /** Taps the Home card and picks the shift (forenoon or afternoon) in the "Attendance For" dialog. */
    static <T extends Activity> T shift(LandingActivity_ landing, int card, boolean forenoon, Class<T> screen) {
        click(landing, card);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog appears when the card is tapped and must be answered before the screen opens.
        d.getButton(forenoon ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
        return next(landing, screen);
    }

    static String staffStatus(Activity a, int list, String name) {
        View v = rowOf(a, list, name);
        // Works like AttendanceTest.status, except that the list is chosen by the caller, for
        // example teachingStaffList.
        return v == null ? null : ((TextView) v.findViewById(R.id.attendanceStatus)).getText().toString();
    }

    static int color(View row, int id) {
        // The view's background must be a plain ColorDrawable, or the cast throws.
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void j45_viewClassShiftAttendance() {
        ShiftAttendanceListActivity_ a = open(home("principal", "principal123"), R.id.studentAttendance, ShiftAttendanceListActivity_.class);
        a.onDateSet(null, 2024, 10, 4);
        waitFor(() -> "Present".equals(status(a, "Arjun")));
        pick(a.findViewById(R.id.tablayout), 1);
        // On 2024-11-04, Arjun is present in the forenoon and absent in the afternoon, and tab 1
        // shows the afternoon.
        waitFor(() -> "Absent".equals(status(a, "Arjun")));
    }

    /** J45: a day whose list can't be fetched shows no attendance, not the day before's. */
    @Test
    public void j45_aListThatFailsShowsNoAttendance() {
        ShiftAttendanceListActivity_ a = open(home("principal", "principal123"), R.id.studentAttendance, ShiftAttendanceListActivity_.class);
        a.onDateSet(null, 2024, 10, 4);
        waitFor(() -> "Present".equals(status(a, "Arjun")));
        // Points the REST base URL at a local port the stub server does not serve, so the fetch
        // for the next date fails.
        System.setProperty("lg.rest.base.url", "http://127.0.0.1:1/api/");
        try {
            a.onDateSet(null, 2024, 10, 5);
            // The failure view must appear instead of the Present row kept from 2024-11-04.
            waitFor(() -> a.findViewById(R.id.failure).getVisibility() == View.VISIBLE);
        } finally {
            // Restores the stub server's address in finally, so later tests reach it even if the
            // wait times out.
            StubServer.useFor(server.base);
        }
    }

    @Test
    public void j46_markClassShiftAttendance() {
        LandingActivity_ landing = home("principal", "principal123");
        // true selects the forenoon shift for today, which has no seeded shift, so the one student
        // row is offered.
        AddShiftAttendanceActivity_ add = shift(landing, R.id.addAttendanceView, true, AddShiftAttendanceActivity_.class);
        waitFor(() -> count(add, R.id.studentList) == 1);
        markAbsent(add, "Arjun");
        ShiftAttendanceListActivity_ a = open(landing, R.id.studentAttendance, ShiftAttendanceListActivity_.class);
        waitFor(() -> "Absent".equals(status(a, "Arjun")));
    }

    /** J46: a tick made before the date is changed is not submitted for the new date. */
    @Test
    public void j46_changingTheDateDropsEarlierTicks() {
        LandingActivity_ landing = home("principal", "principal123");
        AddShiftAttendanceActivity_ add = shift(landing, R.id.addAttendanceView, true, AddShiftAttendanceActivity_.class);
        waitFor(() -> count(add, R.id.studentList) == 1);
        rowOf(add, R.id.studentList, "Arjun").findViewById(R.id.parentView).performClick();
        // Kept so the wait below passes only once the list has been rebuilt for 2024-11-07, a day
        // with no seeded shifts.
        Object before = list(add, R.id.studentList).getAdapter();
        add.onDateSet(null, 2024, 10, 7);
        waitFor(() -> list(add, R.id.studentList).getAdapter() != before && count(add, R.id.studentList) == 1);
        // Submitting with no ticks stores Arjun as Present, which shows that the tick from the
        // earlier date was dropped.
        click(add, R.id.add_attendance_btn);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmButton).performClick();
        waitFor(add::isFinishing);
        ShiftAttendanceListActivity_ a = open(landing, R.id.studentAttendance, ShiftAttendanceListActivity_.class);
        a.onDateSet(null, 2024, 10, 7);
        waitFor(() -> "Present".equals(status(a, "Arjun")));
    }

    @Test
    public void j46_shiftAlreadyMarkedSaysAttendanceAlreadyAdded() {
        // false selects the afternoon. 2024-11-04 has an afternoon shift for 1-A, so the screen
        // reports it as already added.
        AddShiftAttendanceActivity_ add = shift(home("staff", "staff123"), R.id.addAttendanceView, false, AddShiftAttendanceActivity_.class);
        add.onDateSet(null, 2024, 10, 4);
        waitFor(() -> add.findViewById(R.id.alreadyAddedText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.add_attendance_btn).getVisibility());
    }

    @Test
    public void j47_correctShiftAttendance() {
        ShiftAttendanceListActivity_ a = open(home("principal", "principal123"), R.id.studentAttendance, ShiftAttendanceListActivity_.class);
        // Only the forenoon of 2024-11-05 is seeded for 1-A, and that is the tab the list opens
        // on.
        a.onDateSet(null, 2024, 10, 5);
        waitFor(() -> "Present".equals(status(a, "Arjun")));
        rowOf(a, R.id.attendanceList, "Arjun").findViewById(R.id.makeAbsent).performClick();
        waitFor(() -> "Absent".equals(status(a, "Arjun")));
    }

    @Test
    public void j48_viewStaffShiftAttendance() {
        StaffAttendanceGroupListActivity_ a = open(home("admin", "admin123"), R.id.staffAttendance, StaffAttendanceGroupListActivity_.class);
        a.onDateSet(null, 2024, 10, 4);
        waitFor(() -> "Absent".equals(staffStatus(a, R.id.teachingStaffList, "Ravi")));
        assertEquals("Present", staffStatus(a, R.id.teachingStaffList, "Priya"));
        // The forenoon of 2024-11-04 lists two non-teaching staff, apart from the teaching staff
        // checked above.
        assertEquals(2, count(a, R.id.nonTeachingStaffList));
    }

    /** J49 from Home (forenoon), then from J48's add button on the afternoon tab: each marking stores only its own ticks. */
    @Test
    public void j49_markStaffShiftAttendance() {
        LandingActivity_ landing = home("admin", "admin123");
        StaffAddAttendanceGroupActivity_ forenoonAdd = shift(landing, R.id.addStaffAttendanceView, true, StaffAddAttendanceGroupActivity_.class);
        waitFor(() -> count(forenoonAdd, R.id.teachingStaffList) == 2);
        rowOf(forenoonAdd, R.id.teachingStaffList, "Priya").findViewById(R.id.parentView).performClick();
        // The staff add screen finishes without a confirm dialog, unlike markAbsent, so there is
        // no dialog to press.
        click(forenoonAdd, R.id.add_attendance_btn);
        waitFor(forenoonAdd::isFinishing);
        StaffAttendanceGroupListActivity_ a = open(landing, R.id.staffAttendance, StaffAttendanceGroupListActivity_.class);
        waitFor(() -> "Absent".equals(staffStatus(a, R.id.teachingStaffList, "Priya")));
        // Tab 1 is the afternoon shift; the addAttendance button on that tab opens the add screen
        // for the afternoon.
        pick(a.findViewById(R.id.tablayout), 1);
        click(a, R.id.addAttendance);
        StaffAddAttendanceGroupActivity_ afternoonAdd = next(a, StaffAddAttendanceGroupActivity_.class);
        waitFor(() -> count(afternoonAdd, R.id.teachingStaffList) == 2);
        rowOf(afternoonAdd, R.id.teachingStaffList, "Ravi").findViewById(R.id.parentView).performClick();
        click(afternoonAdd, R.id.add_attendance_btn);
        waitFor(afternoonAdd::isFinishing);
        // Picked again after the afternoon marking, so the list is read after it was saved.
        pick(a.findViewById(R.id.tablayout), 1);
        waitFor(() -> "Absent".equals(staffStatus(a, R.id.teachingStaffList, "Ravi")));
        // Priya was ticked only in the forenoon, so the afternoon still shows her as present.
        assertEquals("Present", staffStatus(a, R.id.teachingStaffList, "Priya"));
    }

    /** J49 on a day with no staff shift: a ticked row that the list binds again still shows its tick. */
    @Test
    public void j49_aTickedStaffRowBoundAgainStaysTicked() {
        StaffAddAttendanceGroupActivity_ add = shift(home("admin", "admin123"), R.id.addStaffAttendanceView, true, StaffAddAttendanceGroupActivity_.class);
        // Today may already be marked by j49_markStaffShiftAttendance, since test order is not
        // fixed, so either the filled list or the already-added text ends the wait.
        waitFor(() -> count(add, R.id.teachingStaffList) == 2 || "Attendance Already Added".equals(text(add, R.id.noContent)));
        RecyclerView.Adapter<?> first = ((RecyclerView) add.findViewById(R.id.teachingStaffList)).getAdapter();
        // 2024-11-05 has no staff shift, so the staff lists are rebuilt with rows to tick.
        add.onDateSet(null, 2024, 10, 5);
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.teachingStaffList)).getAdapter() != first);
        rowOf(add, R.id.teachingStaffList, "Priya").findViewById(R.id.parentView).performClick();
        // rowOf binds the row again, so this checks that the tick is kept by the list and not only
        // by the view that was clicked.
        assertTrue(((CheckedTextView) rowOf(add, R.id.teachingStaffList, "Priya").findViewById(R.id.studentName)).isChecked());
    }

    @Test
    public void j49_staffShiftAlreadyMarkedSaysAttendanceAlreadyAdded() {
        StaffAddAttendanceGroupActivity_ add = shift(home("admin", "admin123"), R.id.addStaffAttendanceView, false, StaffAddAttendanceGroupActivity_.class);
        add.onDateSet(null, 2024, 10, 4);
        // The afternoon of 2024-11-04 is seeded for Ravi, so staff attendance counts as marked and
        // the noContent text says so.
        waitFor(() -> "Attendance Already Added".equals(text(add, R.id.noContent)));
        assertEquals(View.GONE, add.findViewById(R.id.add_attendance_btn).getVisibility());
    }

    @Test
    public void j50_classesWithPendingShiftAttendance() {
        ShiftPendingAttendanceActivity_ a = open(home("principal", "principal123"), R.id.pendingAttendance, ShiftPendingAttendanceActivity_.class);
        a.onDateSet(null, 2024, 10, 4);
        // 8 divisions: forenoon marked for 1-A and 2-A, afternoon for 1-A.
        waitFor(() -> count(a, R.id.pendingAttendanceList) == 6);
        pick(a.findViewById(R.id.tablayout), 1);
        // The afternoon was marked only for 1-A, so 8 - 1 = 7 divisions are pending, against 8 - 2
        // = 6 in the forenoon.
        waitFor(() -> count(a, R.id.pendingAttendanceList) == 7);
    }

    @Test
    public void j51_shiftAbsenteesOfADay() {
        ShiftAbsenteesSummaryActivity_ a = open(home("principal", "principal123"), R.id.studentAbsenteesView, ShiftAbsenteesSummaryActivity_.class);
        pick(a.findViewById(R.id.tablayout), 2);
        a.onDateSet(null, 2024, 10, 4);
        // Arjun: present in the forenoon, absent in the afternoon.
        int red = a.getResources().getColor(R.color.red);
        // anView shows the afternoon and fnView the forenoon: red for Arjun's afternoon absence,
        // and green for his forenoon presence.
        waitFor(() -> count(a, R.id.attendanceList) == 1 && color(row(a, R.id.attendanceList, 0), R.id.anView) == red);
        assertEquals("Arjun Karthik", rowText(a, R.id.attendanceList, 0, R.id.userName));
        assertEquals(a.getResources().getColor(R.color.green), color(row(a, R.id.attendanceList, 0), R.id.fnView));
    }

    @Test
    public void j52_myShiftAttendanceSummary() {
        ShiftAttendanceSummaryActivity_ a = open(home("student2", "student123"), R.id.myAttendanceList, ShiftAttendanceSummaryActivity_.class);
        // Tab 6 is picked before the date, so the date set next applies to that tab's query.
        pick(a.findViewById(R.id.tablayout), 6);
        a.onDateSet(null, 2024, 10, 4);
        waitFor(() -> count(a, R.id.attendanceList) == 1 && rowText(a, R.id.attendanceList, 0, R.id.dateTime).equals("04-11-2024"));
        // student2's only shift row on 2024-11-04 shows the afternoon in red, and the afternoon is
        // the shift seeded as absent for Arjun in j45.
        assertEquals(a.getResources().getColor(R.color.red), color(row(a, R.id.attendanceList, 0), R.id.anView));
    }
}
