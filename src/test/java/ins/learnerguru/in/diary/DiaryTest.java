/*
 * Drives the assignment and diary screens under Robolectric against rows stored in the stub
 * server. Each test seeds rows with put, logs in as a role, opens screens through open and next,
 * and picks a day by calling onDateSet directly. Lists are checked through their text: texts walks
 * a row's view tree depth first and joins every TextView's text with '|', and row(a, list, text)
 * finds a row by that text. relogin clears the activities queued by the previous session before
 * logging in again, which lets a test check who does and does not see a sent message. count,
 * details and settle are borrowed from TimetableTest.
 */
package ins.learnerguru.in.diary;

import static ins.learnerguru.in.timetable.TimetableTest.count;
import static ins.learnerguru.in.timetable.TimetableTest.details;
import static ins.learnerguru.in.timetable.TimetableTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.ParentStudentActivity_;
import ins.learnerguru.in.activity.assignment.AddAssignmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseCourseActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDepartmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDivisionActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentDeliveryStatusActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentDetailActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentListActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentSelectRecipientActivity_;
import ins.learnerguru.in.activity.assignment.UserAssignmentListActivity_;
import ins.learnerguru.in.activity.clubs.HouseListActivity_;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity_;
import ins.learnerguru.in.activity.diary.DetailedDiaryActivity_;
import ins.learnerguru.in.activity.diary.DiaryDeliveryStatusActivity_;
import ins.learnerguru.in.activity.diary.DiaryListActivity_;
import ins.learnerguru.in.activity.diary.DiarySelectRecipientActivity_;
import ins.learnerguru.in.activity.diary.UserDiaryListActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.utils.LGSupport;
import stubs.server.Rows;
import stubs.server.Shapes;

/** Assignments and diary (J77-J88), sent, listed and read through the stub server's stored rows. */
public class DiaryTest extends AppTest {

    /** A parent logs in and picks the first child. */
    static LandingActivity_ parentHome() {
        // A parent first lands on a child picker, and the first child (row 0) is chosen before the
        // landing screen opens.
        ParentStudentActivity_ p = next(login("parent", "parent123"), ParentStudentActivity_.class);
        row(p, R.id.studentList, 0).performClick();
        return landed(next(p, LandingActivity_.class));
    }

    static LandingActivity_ landed(LandingActivity_ l) {
        // The landing screen is treated as ready only once contentLayout is visible.
        waitFor(() -> l.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        return l;
    }

    /** Logs out as the app does (dropping the screens it started), then logs in as another user. */
    static LandingActivity_ relogin(Activity a, String user, String password) {
        // Pending work is settled before logout so that it does not run into the next user's
        // session.
        settle();
        // Logout can start screens, and the empty loop that follows pops every queued started
        // activity so that a later next call cannot pick up a stale intent from the old session.
        LGSupport.onLogout(a);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return home(user, password);
    }

    /**
     * Clicks the view with the given id on from and returns the activity of class next that the
     * click started.
     */
    static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        click(from, id);
        return next(from, next);
    }

    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // Waits until the list is visible, has an adapter and has laid out more than i children.
        // The row returned is child i of the laid-out views, not an adapter position.
        waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null && rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    /** The texts of row i of a shown list, as its adapter binds it. */
    static String texts(Activity a, int list, int i) {
        StringBuilder b = new StringBuilder();
        // item gives row i of the list as its adapter binds it, and its whole view tree is
        // flattened into the builder.
        texts(item(a.findViewById(list), i), b);
        return b.toString();
    }

    static String texts(Activity a, int list) {
        String all = "";
        // Concatenates every row's texts. For example, rows rendered as "A|B|" and "C|" give
        // "A|B|C|", so contains checks can span the whole list.
        for (int i = 0; i < count(a, list); i++) all += texts(a, list, i);
        return all;
    }

    /** The shown row that holds the text. */
    static View row(Activity a, int list, String text) {
        // First waits until some row holds the text, then counts i up to the first row whose texts
        // contain it, and returns that row as a laid-out child.
        waitFor(() -> texts(a, list).contains(text));
        int i = 0;
        while (!texts(a, list, i).contains(text)) i++;
        return row(a, list, i);
    }

    static void texts(View v, StringBuilder b) {
        // Any TextView, including buttons and edit fields, adds its text followed by '|'. The
        // separator keeps neighbouring texts apart.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        // Recurses into each child in order, so texts appear in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    static JsonObject json(String lenient) {
        // Gson's JsonParser.parse(String) reads leniently, which is what allows the unquoted keys
        // and single-quoted strings used throughout these tests.
        return new JsonParser().parse(lenient).getAsJsonObject();
    }

    /** Stores a row sent from staff 3, given in lenient JSON. */
    static JsonObject put(String table, String row) {
        // Starts from defaults of institute 1, sender user 3 and status 1. Keys given in row
        // replace these, so "{status:0}" stores status 0.
        JsonObject r = json("{institute_id:1, from_user_id:3, status:1}");
        json(row).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        // The stored object is returned, and tests poll its fields (assignment_status in j78,
        // diary_status and reply_message in j83) to see changes the app makes on the server.
        return server.db.insert(table, r);
    }

    static JsonObject stored(String table, String message) {
        // Returns the first row of the table whose message matches exactly, or null while none
        // exists; j86 and j87 wait on that.
        return server.db.first(table, "message", message);
    }

    @Test
    public void j77_assignmentsOfTheChosenDay() {
        put("assignments", "{index_value:'t77a', to_user_id:7, message:'Read chapter two', message_time:'2024-07-03 09:00:00 AM', assignment_type:1, submission_date:'2024-07-04 09:00:00 AM'}");
        put("assignments", "{index_value:'t77b', to_user_id:7, message:'Draw a leaf', message_time:'2024-07-03 11:00:00 AM', assignment_type:2}");
        put("assignments", "{index_value:'t77c', to_user_id:7, message:'Other day', message_time:'2024-07-04 09:00:00 AM', assignment_type:1}");
        // Of the four rows, only t77a and t77b are for user 7 on 2024-07-03, so the student's list
        // for that day must hold exactly two.
        put("assignments", "{index_value:'t77d', to_user_id:8, message:'Not for Divya', message_time:'2024-07-03 09:00:00 AM', assignment_type:1}");
        AssignmentListActivity_ a = open(home("student", "student123"), R.id.showAllAssignments, AssignmentListActivity_.class);
        settle();
        // The month passed to onDateSet is zero-based, as in Android's date picker, so 2024, 6, 3
        // selects 2024-07-03.
        a.onDateSet(null, 2024, 6, 3);
        waitFor(() -> texts(a, R.id.assignmentList).contains("Read chapter two"));
        String rows = texts(a, R.id.assignmentList);
        assertEquals(2, count(a, R.id.assignmentList));
        // assignment_type 1 is shown as "Home Work"; j80 shows type 2 as "Class Work".
        assertTrue(rows, rows.contains("Draw a leaf") && rows.contains("Home Work"));
    }

    @Test
    public void j78_readingAnAssignmentMarksItViewedAndOpensItsAttachment() {
        String url = server.base + "cdn/college/1/assignment/sheet.pdf";
        // The row is timestamped now so that it appears in the default list without picking a day.
        // It starts at assignment_status 0 and carries the stub-hosted PDF URL as its content.
        JsonObject r = put("assignments", "{index_value:'t78', to_user_id:7, message:'Solve the sheet', message_time:'" + Rows.now()
                + "', assignment_type:1, content_type:4, content:'" + url + "', assignment_status:0}");
        AssignmentListActivity_ a = open(home("student", "student123"), R.id.showAllAssignments, AssignmentListActivity_.class);
        row(a, R.id.assignmentList, "Solve the sheet").performClick();
        AssignmentDetailActivity_ d = next(a, AssignmentDetailActivity_.class);
        // Opening the detail as its student moves the stored assignment_status from 0 to 2.
        waitFor(() -> Rows.i(r, "assignment_status") == 2);
        // A student does not get the delivery-status button.
        assertEquals(View.GONE, d.findViewById(R.id.viewDeliveryStatus).getVisibility());
        click(d, R.id.imgLayout);
        // Tapping the attachment starts an ACTION_VIEW intent whose data is the stored content
        // URL.
        Intent view = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void j79_assignmentDeliveryStatusForTheAdmin() {
        put("assignments", "{index_value:'t79', to_user_id:7, message:'Bring a ruler', message_time:'2024-07-05 09:00:00 AM', assignment_status:2}");
        // Both rows share index_value t79, and the admin's list for that day is expected to show
        // them as a single entry.
        put("assignments", "{index_value:'t79', to_user_id:8, message:'Bring a ruler', message_time:'2024-07-05 09:00:00 AM', assignment_status:0}");
        AssignmentListActivity_ a = open(home("admin", "admin123"), R.id.showAllAssignments, AssignmentListActivity_.class);
        settle();
        a.onDateSet(null, 2024, 6, 5);
        waitFor(() -> count(a, R.id.assignmentList) == 1 && texts(a, R.id.assignmentList).contains("Bring a ruler"));
        row(a, R.id.assignmentList, 0).performClick();
        AssignmentDetailActivity_ d = next(a, AssignmentDetailActivity_.class);
        assertEquals(View.VISIBLE, d.findViewById(R.id.viewDeliveryStatus).getVisibility());
        AssignmentDeliveryStatusActivity_ s = open(d, R.id.viewDeliveryStatus, AssignmentDeliveryStatusActivity_.class);
        // assignment_status 2 places user 7 in the viewed list and status 0 places user 8 in the
        // not-delivered list. Since neither recipient has status 1, the delivered list stays
        // hidden.
        waitFor(() -> count(s, R.id.viewedList) == 1);
        assertTrue(texts(s, R.id.viewedList).contains("Divya"));
        assertTrue(texts(s, R.id.notDeliveredList).contains("Arjun"));
        assertEquals(View.GONE, s.findViewById(R.id.deliveredList).getVisibility());
    }

    @Test
    public void j80_staffSendsAnAssignmentToADivisionOnlyItsStudentsSeeIt() {
        LandingActivity_ l = home("staff", "staff123");
        AssignmentSelectRecipientActivity_ r = open(l, R.id.addAssignmentView, AssignmentSelectRecipientActivity_.class);
        AssignmentChooseDepartmentActivity_ dep = open(r, R.id.chooseStudentLayout, AssignmentChooseDepartmentActivity_.class);
        // Picks the first department, then the second course, then the first division; user 7 is
        // the only recipient stored from that path.
        row(dep, R.id.departmentList, 0).findViewById(R.id.gradeBtn).performClick();
        AssignmentChooseCourseActivity_ g = next(dep, AssignmentChooseCourseActivity_.class);
        row(g, R.id.courseList, 1).findViewById(R.id.divisionBtn).performClick();
        AssignmentChooseDivisionActivity_ div = next(g, AssignmentChooseDivisionActivity_.class);
        row(div, R.id.courseList, 0).findViewById(R.id.sendMsgBtn).performClick();
        AddAssignmentActivity_ add = next(div, AddAssignmentActivity_.class);
        assertEquals("Recipient : " + string(R.string.divisionText), text(add, R.id.selectedText));
        type(add, R.id.message_field, "Learn the seven times table");
        // classWorkButton sets assignment_type to 2, as checked on the stored row below.
        click(add, R.id.classWorkButton);
        click(add, R.id.sendButton);
        assertEquals(LandingActivity_.class.getName(), nextClass(add));
        JsonObject sent = stored("assignments", "Learn the seven times table");
        assertEquals(7, Rows.i(sent, "to_user_id"));
        assertEquals(2, Rows.i(sent, "assignment_type"));

        // The recipient sees the assignment labelled "Class Work", while student2, who is outside
        // the division, does not see it after settling.
        AssignmentListActivity_ mine = open(relogin(add, "student", "student123"), R.id.showAllAssignments, AssignmentListActivity_.class);
        waitFor(() -> texts(mine, R.id.assignmentList).contains("Learn the seven times table"));
        assertTrue(texts(mine, R.id.assignmentList).contains("Class Work"));
        AssignmentListActivity_ other = open(relogin(mine, "student2", "student123"), R.id.showAllAssignments, AssignmentListActivity_.class);
        settle();
        assertFalse(texts(other, R.id.assignmentList).contains("Learn the seven times table"));
    }

    @Test
    public void j81_aStudentsAssignmentsWithTheirDeliveryStatus() {
        put("assignments", "{index_value:'t81a', to_user_id:7, message:'Seen work', message_time:'2024-07-06 09:00:00 AM', assignment_status:2}");
        put("assignments", "{index_value:'t81b', to_user_id:7, message:'Unseen work', message_time:'2024-07-06 10:00:00 AM', assignment_status:0}");
        put("assignments", "{index_value:'t81c', to_user_id:8, message:'Arjun work', message_time:'2024-07-06 10:00:00 AM', assignment_status:0}");
        // TimetableTest.details opens user 7's details screen from the admin's home.
        UserDetailsActivity_ u = details(home("admin", "admin123"), 7);
        UserAssignmentListActivity_ a = open(u, R.id.assignmentListView, UserAssignmentListActivity_.class);
        settle();
        a.onDateSet(null, 2024, 6, 6);
        waitFor(() -> count(a, R.id.assignmentList) == 2 && texts(a, R.id.assignmentList).contains("Unseen work"));
        // On that day, row 0 is expected to be the viewed assignment (status 2) with its
        // deliveryStatus marker hidden, and row 1, the unseen one (status 0), shows the marker.
        assertEquals(View.GONE, row(a, R.id.assignmentList, 0).findViewById(R.id.deliveryStatus).getVisibility());
        assertEquals(View.VISIBLE, row(a, R.id.assignmentList, 1).findViewById(R.id.deliveryStatus).getVisibility());
    }

    @Test
    public void j82_diaryMessagesOfTheChosenDay() {
        put("diary", "{index_value:'t82a', to_user_id:7, message:'Sports day on Friday', message_time:'2024-07-07 09:00:00 AM'}");
        put("diary", "{index_value:'t82b', to_user_id:7, message:'Library books due', message_time:'2024-07-07 01:00:00 PM'}");
        put("diary", "{index_value:'t82c', to_user_id:7, message:'Other day', message_time:'2024-07-08 09:00:00 AM'}");
        DiaryListActivity_ d = open(home("student", "student123"), R.id.showAllMessages, DiaryListActivity_.class);
        settle();
        // 2024, 6, 7 selects 2024-07-07, which leaves out the 2024-07-08 row.
        d.onDateSet(null, 2024, 6, 7);
        waitFor(() -> count(d, R.id.diaryList) == 2 && texts(d, R.id.diaryList).contains("Sports day on Friday"));
        String rows = texts(d, R.id.diaryList);
        // The rows are also expected to show the sender's name, taken from the default
        // from_user_id 3 that put sets.
        assertTrue(rows, rows.contains("Sports day on Friday") && rows.contains("Library books due") && rows.contains("Ravi Kumar"));
    }

    @Test
    public void j83_parentReadsTheThreadAndReplies() {
        // The row is timestamped now with diary_status 0 so that it appears in the default list
        // and the status change can be observed.
        JsonObject r = put("diary", "{index_value:'t83', to_user_id:7, message:'Please sign the form', message_time:'" + Rows.now() + "', diary_status:0}");
        DiaryListActivity_ d = open(parentHome(), R.id.showAllMessages, DiaryListActivity_.class);
        row(d, R.id.diaryList, "Please sign the form").performClick();
        DetailedDiaryActivity_ t = next(d, DetailedDiaryActivity_.class);
        // Opening the thread shows the single message and marks the stored row diary_status 2.
        waitFor(() -> count(t, R.id.diaryListView) == 1 && Rows.i(r, "diary_status") == 2);
        type(t, R.id.message_field, "Signed and sent back");
        click(t, R.id.sendButton);
        waitFor(() -> texts(t, R.id.diaryListView).contains("Signed and sent back"));
        // The reply is stored on the same row as reply_message, and the send button is then
        // hidden.
        assertEquals("Signed and sent back", Rows.s(r, "reply_message"));
        assertEquals(View.GONE, t.findViewById(R.id.sendButton).getVisibility());
    }

    @Test
    public void j84_diaryDeliveryStatus() {
        put("diary", "{index_value:'t84', to_user_id:7, message:'Fees due', message_time:'2024-07-09 09:00:00 AM', diary_status:1}");
        put("diary", "{index_value:'t84', to_user_id:8, message:'Fees due', message_time:'2024-07-09 09:00:00 AM', diary_status:2}");
        // The three recipients of t84 have diary_status 1, 2 and 0. The checks below place them in
        // the delivered, viewed and not-delivered lists respectively.
        put("diary", "{index_value:'t84', to_user_id:9, message:'Fees due', message_time:'2024-07-09 09:00:00 AM', diary_status:0}");
        DiaryListActivity_ d = open(home("principal", "principal123"), R.id.showAllMessages, DiaryListActivity_.class);
        settle();
        d.onDateSet(null, 2024, 6, 9);
        waitFor(() -> count(d, R.id.diaryList) == 1 && texts(d, R.id.diaryList).contains("Fees due"));
        row(d, R.id.diaryList, 0).performClick();
        DetailedDiaryActivity_ t = next(d, DetailedDiaryActivity_.class);
        // The principal's thread shows one entry for each of the three recipients.
        waitFor(() -> count(t, R.id.diaryListView) == 3);
        DiaryDeliveryStatusActivity_ s = open(t, R.id.viewDeliveryStatus, DiaryDeliveryStatusActivity_.class);
        waitFor(() -> count(s, R.id.deliveredList) == 1);
        assertTrue(texts(s, R.id.deliveredList).contains("Divya"));
        assertTrue(texts(s, R.id.viewedList).contains("Arjun"));
        assertTrue(texts(s, R.id.notDeliveredList).contains("Priya"));
    }

    @Test
    public void j85_adminSendsTheDiaryToAllStudentsOnlyTheySeeIt() {
        LandingActivity_ l = home("admin", "admin123");
        DiarySelectRecipientActivity_ r = open(l, R.id.addDiaryView, DiarySelectRecipientActivity_.class);
        AddDiaryMsgActivity_ add = open(r, R.id.allStudentLayout, AddDiaryMsgActivity_.class);
        type(add, R.id.message_field, "School closes at noon");
        click(add, R.id.sendButton);
        // Sending to all students stores one diary row for each student in the stub data, which is
        // two rows.
        waitFor(() -> server.db.where("diary", "message", "School closes at noon").size() == 2);
        waitFor(add::isFinishing);
        settle();
        // The success toast is read only after the form has finished and the pending work has
        // settled.
        assertEquals(string(R.string.added_sucessfully), lastToast());
        // J85: the reply opens the landing, once.
        assertEquals(LandingActivity_.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(add).peekNextStartedActivity());

        // student2 receives the message, while staff, who is not a student, does not.
        DiaryListActivity_ mine = open(relogin(add, "student2", "student123"), R.id.showAllMessages, DiaryListActivity_.class);
        waitFor(() -> texts(mine, R.id.diaryList).contains("School closes at noon"));
        DiaryListActivity_ other = open(relogin(mine, "staff", "staff123"), R.id.showAllMessages, DiaryListActivity_.class);
        settle();
        assertFalse(texts(other, R.id.diaryList).contains("School closes at noon"));
    }

    @Test
    public void j85_emptyMessageShowsPleaseEnterMessage() {
        DiarySelectRecipientActivity_ r = open(home("admin", "admin123"), R.id.addDiaryView, DiarySelectRecipientActivity_.class);
        AddDiaryMsgActivity_ add = open(r, R.id.allStaffLayout, AddDiaryMsgActivity_.class);
        click(add, R.id.sendButton);
        // An empty message is refused with this toast before anything is sent.
        assertEquals("Please Enter Message", lastToast());
    }

    @Test
    public void j86_adminSendsTheDiaryToAHouse() {
        int house = Rows.i(server.db.insert("houses", json("{institute_id:1, title:'Green House', description:'Kindness'}")), "id");
        // User 8 is put into the new house through its mapping row, so the house message should
        // reach only that user.
        Shapes.mappingRow(server.db, 8, 1).addProperty("house_id", house);
        LandingActivity_ l = home("admin", "admin123");
        // The house list is launched directly with Robolectric.buildActivity instead of through a
        // landing-screen click.
        HouseListActivity_ h = Robolectric.buildActivity(HouseListActivity_.class, new Intent(l, HouseListActivity_.class)).setup().get();
        row(h, R.id.houseList, "Green House").findViewById(R.id.sendMsgBtn).performClick();
        AddDiaryMsgActivity_ add = next(h, AddDiaryMsgActivity_.class);
        type(add, R.id.message_field, "House meeting at lunch");
        click(add, R.id.sendButton);
        waitFor(() -> stored("diary", "House meeting at lunch") != null);
        // Exactly one row is stored, and it is addressed to user 8.
        assertEquals(1, server.db.where("diary", "message", "House meeting at lunch").size());
        assertEquals(8, Rows.i(stored("diary", "House meeting at lunch"), "to_user_id"));
    }

    @Test
    public void j87_directMessageToOneUserShowsInTheirDiary() {
        UserDetailsActivity_ u = details(home("admin", "admin123"), 3);
        click(u, R.id.sendMessageButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Please see me at ten");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored("diary", "Please see me at ten") != null);
        // The direct message to user 3 then appears in that user's diary list opened from the same
        // details screen.
        UserDiaryListActivity_ d = open(u, R.id.diaryListView, UserDiaryListActivity_.class);
        waitFor(() -> texts(d, R.id.diaryList).contains("Please see me at ten"));
        assertEquals(5, Rows.i(stored("diary", "Please see me at ten"), "sent_type_id"));
    }

    @Test
    public void j88_aUsersDiaryMessagesWithTheirDeliveryStatus() {
        put("diary", "{index_value:'t88a', to_user_id:8, message:'Opened one', message_time:'2024-07-10 09:00:00 AM', diary_status:2}");
        put("diary", "{index_value:'t88b', to_user_id:8, message:'Unopened one', message_time:'2024-07-10 10:00:00 AM', diary_status:0}");
        put("diary", "{index_value:'t88c', to_user_id:7, message:'For Divya', message_time:'2024-07-10 10:00:00 AM', diary_status:0}");
        UserDiaryListActivity_ d = open(details(home("principal", "principal123"), 8), R.id.diaryListView, UserDiaryListActivity_.class);
        settle();
        // 2024, 6, 10 selects 2024-07-10, the day of all three rows, and only the two for user 8
        // are expected.
        d.onDateSet(null, 2024, 6, 10);
        waitFor(() -> count(d, R.id.diaryList) == 2 && texts(d, R.id.diaryList).contains("Unopened one"));
        // Row 0 is expected to be the opened message (status 2) with its deliveryStatus marker
        // hidden, and row 1, the unopened one (status 0), shows the marker.
        assertEquals(View.GONE, row(d, R.id.diaryList, 0).findViewById(R.id.deliveryStatus).getVisibility());
        assertEquals(View.VISIBLE, row(d, R.id.diaryList, 1).findViewById(R.id.deliveryStatus).getVisibility());
    }
}
