/*
 * Drives the hourly-attendance screens. Before any test runs, institute 1 is switched to hourly
 * mode, so the Home cards open the hourly screens. It reuses AttendanceTest's helpers to open
 * screens, read rows and mark absentees, and it adds periods, which opens the principal's
 * timetable for a Monday and waits for its two periods. Tests that mark a period use a different
 * Monday from the one the seeded tests read, so their changes do not alter the seeded days'
 * results.
 */
package ins.learnerguru.in.attendance;

import static ins.learnerguru.in.attendance.AttendanceTest.count;
import static ins.learnerguru.in.attendance.AttendanceTest.markAbsent;
import static ins.learnerguru.in.attendance.AttendanceTest.open;
import static ins.learnerguru.in.attendance.AttendanceTest.pause;
import static ins.learnerguru.in.attendance.AttendanceTest.pick;
import static ins.learnerguru.in.attendance.AttendanceTest.row;
import static ins.learnerguru.in.attendance.AttendanceTest.rowOf;
import static ins.learnerguru.in.attendance.AttendanceTest.rowText;
import static ins.learnerguru.in.attendance.AttendanceTest.status;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.hourlyattendance.AddHourlyAttendanceActivity_;
import ins.learnerguru.in.activity.hourlyattendance.AttendanceTimeTableActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceAbsenteesActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceListActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSubjectsActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSummaryActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyPendingAttendanceActivity_;
import ins.learnerguru.in.activity.hourlyattendance.UserHourlyAttendanceActivity_;
import stubs.server.Rows;

/**
 * Hourly attendance, J38-J44, with institute 1 switched to hourly attendance. Periods on Mondays (data.json
 * "timetable"; the principal's class is Grade 1 A: Mathematics, then English); hours taken on 2024-11-04 and -11.
 */
public class HourlyAttendanceTest extends AppTest {

    @BeforeClass
    public static void hourlyMode() {
        // Edits the shared institute row once for the whole class, before any Home screen is
        // opened.
        server.db.first("institute_permissions", "institute_id", 1).addProperty("hourly_attendance", 1);
    }

    /** The principal's periods of Monday 2024-11-day. */
    static AttendanceTimeTableActivity_ periods(int day) {
        AttendanceTimeTableActivity_ a = open(home("principal", "principal123"), R.id.addAttendanceView, AttendanceTimeTableActivity_.class);
        // day is a date in November 2024 (month 10, zero-based), and 11, 18 and 25 are Mondays
        // like the seeded 4th.
        a.onDateSet(null, 2024, 10, day);
        // Lets the timetable's first reply, for today, arrive before the wait checks the rows for
        // the picked Monday.
        pause(600);
        waitFor(() -> count(a, R.id.timetableList) == 2);
        return a;
    }

    static View button(AttendanceTimeTableActivity_ a, int pos, int id) {
        // Reads a child of the period's row as bound now, for example the add or edit button of
        // that period.
        return row(a, R.id.timetableList, pos).findViewById(id);
    }

    @Test
    public void j38_periodsOfADay() {
        AttendanceTimeTableActivity_ a = periods(11);
        // On 2024-11-11, Mathematics is not yet taken, so it offers the add button; English was
        // taken, so it offers the edit button.
        assertEquals("Mathematics", rowText(a, R.id.timetableList, 0, R.id.subjectName));
        assertEquals(View.VISIBLE, button(a, 0, R.id.addAttendanace).getVisibility());
        assertEquals(View.VISIBLE, button(a, 1, R.id.editAttendanace).getVisibility());
    }

    @Test
    public void j39_markAPeriod() {
        // 2024-11-18 has no hours taken, so the first period can be marked here without affecting
        // the tests that read the 11th.
        AttendanceTimeTableActivity_ a = periods(18);
        button(a, 0, R.id.addAttendanace).performClick();
        AddHourlyAttendanceActivity_ add = next(a, AddHourlyAttendanceActivity_.class);
        waitFor(() -> count(add, R.id.studentList) == 1);
        markAbsent(add, "Arjun");
        // The date is set again so the timetable is fetched anew and shows the first period as
        // taken.
        a.onDateSet(null, 2024, 10, 18);
        waitFor(() -> button(a, 0, R.id.editAttendanace).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j39_periodTakenMeanwhileSaysAttendanceAlreadyAdded() {
        AttendanceTimeTableActivity_ a = periods(25);
        // The add button is kept from before the marking, and the timetable is not refreshed. The
        // second press therefore reaches the add screen for a period already taken, which must
        // detect it by itself.
        View add = button(a, 0, R.id.addAttendanace);
        add.performClick();
        AddHourlyAttendanceActivity_ first = next(a, AddHourlyAttendanceActivity_.class);
        waitFor(() -> count(first, R.id.studentList) == 1);
        // Submits with no ticks, which is enough to take the hour.
        click(first, R.id.add_attendance_btn);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmButton).performClick();
        waitFor(first::isFinishing);
        add.performClick();
        AddHourlyAttendanceActivity_ again = next(a, AddHourlyAttendanceActivity_.class);
        waitFor(() -> again.findViewById(R.id.alreadyAddedText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j40_correctAPeriod() {
        AttendanceTimeTableActivity_ a = periods(11);
        // Opens the English period taken on 2024-11-11, where Arjun is seeded as present.
        button(a, 1, R.id.editAttendanace).performClick();
        HourlyAttendanceListActivity_ l = next(a, HourlyAttendanceListActivity_.class);
        waitFor(() -> "Present".equals(status(l, "Arjun")));
        rowOf(l, R.id.attendanceList, "Arjun").findViewById(R.id.makeAbsent).performClick();
        waitFor(() -> "Absent".equals(status(l, "Arjun")));
    }

    @Test
    public void j41_pendingPeriods() {
        HourlyPendingAttendanceActivity_ a = open(home("principal", "principal123"), R.id.pendingAttendance, HourlyPendingAttendanceActivity_.class);
        a.onDateSet(null, 2024, 10, 4);
        // Teaching periods of that Monday with no hour taken: Grade 2 A Mathematics and Science.
        waitFor(() -> count(a, R.id.pendingAttendanceList) == 2);
        assertEquals("Science", rowText(a, R.id.pendingAttendanceList, 1, R.id.subjectText));
    }

    @Test
    public void j42_subjectWiseSummary() {
        HourlyAttendanceSubjectsActivity_ s = open(home("principal", "principal123"), R.id.studentAttendanceSummary, HourlyAttendanceSubjectsActivity_.class);
        // The principal's class offers five subjects, and the first row's summary is the one read
        // below.
        waitFor(() -> count(s, R.id.subjectList) == 5);
        row(s, R.id.subjectList, 0).findViewById(R.id.attendanceSummary).performClick();
        HourlyAttendanceSummaryActivity_ a = next(s, HourlyAttendanceSummaryActivity_.class);
        // The summary first covers both hours taken, 2024-11-04 and 2024-11-11.
        waitFor(() -> text(a, R.id.workingDays).equals("Total Hours : 2"));
        // Opens the end-date picker first, so that the date set next becomes the end of the range
        // and not the start.
        click(a, R.id.endDateLayout);
        a.onDateSet(null, 2024, 10, 4);
        // English in Grade 1 A up to 2024-11-04: one hour, for which Arjun was absent.
        waitFor(() -> text(a, R.id.workingDays).equals("Total Hours : 1"));
        // With only the hour of 2024-11-04 in range and Arjun absent for it, his row counts 0 of
        // 1.
        assertEquals("Present for 0 hours out of 1 hours", rowText(a, R.id.summaryList, 0, R.id.noOfDays));
    }

    @Test
    public void j43_hourlyAbsenteesOfADay() {
        HourlyAttendanceAbsenteesActivity_ a = open(home("principal", "principal123"), R.id.studentAbsenteesView, HourlyAttendanceAbsenteesActivity_.class);
        // Adds an hour for today so the tab picked next, which queries today until a date is
        // picked, lists one hour. The row is not removed afterwards.
        add("hourly_attendance", "{institute_id:1, department_id:1, grade_id:2, division_id:3, time_table_id:1, day_order_id:1, serial_no:1, subject_id:1, user_id:7, user_type_id:10, attendance_date:'" + Rows.now() + "', attendance_status:1, added_by:3, send_sms:0}");
        pick(a.findViewById(R.id.tablayout), 2);
        // "#Date On" asks for today until a date is picked.
        waitFor(() -> count(a, R.id.attendanceList) == 1);
        a.onDateSet(null, 2024, 10, 4);
        // Hours with absentees: Grade 1 A English (Arjun) and Grade 2 A English (Divya).
        waitFor(() -> count(a, R.id.attendanceList) == 2);
        // Grade 2 is listed after Grade 1, so it is the second of the two rows.
        assertEquals("Grade 2", rowText(a, R.id.attendanceList, 1, R.id.gradeName));
    }

    @Test
    public void j44_myHourlyAttendance() {
        UserHourlyAttendanceActivity_ a = open(home("student", "student123"), R.id.myAttendanceList, UserHourlyAttendanceActivity_.class);
        pick(a.findViewById(R.id.tablayout), 2);
        a.onDateSet(null, 2024, 10, 4);
        // Divya's periods that Monday: English absent, Mathematics and Science not taken.
        waitFor(() -> count(a, R.id.attendanceList) == 3);
        // Expected texts are read from the app's string resources, so they follow the strings the
        // rows use.
        assertEquals(string(R.string.absent), rowText(a, R.id.attendanceList, 0, R.id.attendanceStatus));
        assertEquals(string(R.string.not_added), rowText(a, R.id.attendanceList, 1, R.id.attendanceStatus));
    }
}
