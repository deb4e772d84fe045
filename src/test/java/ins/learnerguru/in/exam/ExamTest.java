/*
 * Robolectric tests of the exam screens for Grade 1 A against the stub server: listing exams by
 * status, adding exams and subjects, changing status, entering marks, viewing published marks, and
 * the marks chart. exams logs in and opens the list from the Academics tab. reload is the core
 * wait: it drains pending replies, runs an action, waits until the list gets a new adapter or the
 * failure view appears, then drains again. row lays the list out at a fixed size so its rows exist
 * as child views and returns the one showing a given text; details, subjects and marks are built
 * from these. Expected counts come from the stub's database rows, read through stored and
 * server.db.where.
 */
package ins.learnerguru.in.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.exam.AddExamActivity_;
import ins.learnerguru.in.activity.exam.AddExamSubjectActivity_;
import ins.learnerguru.in.activity.exam.ExamActivity_;
import ins.learnerguru.in.activity.exam.ExamDetailsActivity_;
import ins.learnerguru.in.activity.mark.MarkActivity_;
import ins.learnerguru.in.activity.mark.MarkDetailsActivity_;
import ins.learnerguru.in.activity.mark.StudentMarkListActivity_;
import ins.learnerguru.in.activity.mark.SubjectMarkListActivity_;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import stubs.server.Shapes;

/** J53-J61: exams of the selected class (Grade 1 A), their subjects and marks. */
public class ExamTest extends AppTest {

    /** The Academics tab's exam link opens the exam list (Home shows its exam card only for upcoming exams). */
    static ExamActivity_ exams(String user, String password) {
        // tab here is AppTest's helper taking a landing screen and a tab label, not this class's
        // index-based tab.
        Activity landing = tab(landing(user, password), R.string.academics);
        click(landing, R.id.showAllExam);
        return next(landing, ExamActivity_.class);
    }

    /** Lets replies still on their way arrive. */
    static void settle() {
        // Idles the main looper every 20 ms for half a second so callbacks from replies that are
        // still in flight run; an interrupt is rethrown unchecked.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for a fresh reply (a new adapter) into list (or the no-content view) after action; returns the row count. */
    static int reload(Activity a, int list, Runnable action) {
        settle();
        RecyclerView rv = a.findViewById(list);
        View failure = a.findViewById(R.id.failure);
        // The old adapter is kept because each fresh reply sets a new adapter; failure is hidden
        // first so that it only counts as an answer if it reappears after the action.
        RecyclerView.Adapter<?> old = rv.getAdapter();
        failure.setVisibility(View.GONE);
        action.run();
        waitFor(() -> rv.getAdapter() != old || failure.getVisibility() == View.VISIBLE);
        settle();
        // A reply that showed the failure view and left no adapter counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static int tab(ExamActivity_ a, int index) {
        // Tab indexes map to exam statuses; j53 checks that tab i holds the rows with status_id i.
        return reload(a, R.id.examList, () -> ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(index).select());
    }

    /** The laid-out row of list that shows text. */
    static View row(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        // A RecyclerView has no child views until it is measured and laid out; 1080 by 20000
        // pixels is tall enough to lay out every row these tests expect.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text contained in a view's text, ignoring case, so the
            // first row containing text is returned.
            rv.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return rv.getChildAt(i);
        }
        // fail throws, so the return below is never reached.
        fail("no row " + text);
        return null;
    }

    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idling runs the work the click posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the exam titled title from the given tab. */
    static ExamDetailsActivity_ details(ExamActivity_ a, int tab, String title) {
        // The tab is reloaded first so the list holds that tab's exams before the row is looked
        // for.
        tab(a, tab);
        tap(row(a, R.id.examList, title), R.id.examItem);
        return next(a, ExamDetailsActivity_.class);
    }

    static int subjects(ExamDetailsActivity_ d) {
        // Calling onResume directly makes the details screen fetch its subjects again, which
        // reload waits for.
        return reload(d, R.id.examSubjectList, () -> InstrumentationRegistry.getInstrumentation().callActivityOnResume(d));
    }

    static int count(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // Waits only until some adapter is set, so it fits the first load, not a refresh.
        waitFor(() -> rv.getAdapter() != null);
        return rv.getAdapter().getItemCount();
    }

    static void pick(int year, int month, int day) {
        // Month is zero-based, so pick(2030, 2, 12) is 12 March 2030; unlike FeedTest.pickDate,
        // these pickers do not idle the main looper afterwards.
        DatePickerDialog d = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void pick(int hour, int minute) {
        TimePickerDialog d = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    int stored(int status) {
        // Counts the stub's exam rows for grade 1, division 1 with the given status.
        return server.db.where("exams", "grade_id", 1, "division_id", 1, "status_id", status).size();
    }

    @Test
    public void j53_examsListedByStatus() {
        ExamActivity_ a = exams("principal", "principal123");
        // Tabs 0 to 4 are compared with status ids 0 to 4 one to one.
        for (int status = 0; status < 5; status++) assertEquals(stored(status), tab(a, status));
    }

    @Test
    public void j54_addExam() {
        ExamActivity_ a = exams("principal", "principal123");
        int before = tab(a, 0);
        click(a, R.id.addExamFab);
        AddExamActivity_ add = next(a, AddExamActivity_.class);
        type(add, R.id.holderExamName, "Spelling Test");
        type(add, R.id.holderExamDescription, "Words of lesson 4");
        click(add, R.id.saveButton);
        waitFor(add::isFinishing);
        assertEquals(string(R.string.added_sucessfully), lastToast());
        // The new exam adds one row to tab 0 and can be found by its name.
        assertEquals(before + 1, tab(a, 0));
        row(a, R.id.examList, "Spelling Test");
    }

    @Test
    public void j54_emptyNameAndDescriptionAreRefused() {
        ExamActivity_ a = exams("principal", "principal123");
        click(a, R.id.addExamFab);
        AddExamActivity_ add = next(a, AddExamActivity_.class);
        click(add, R.id.saveButton);
        // The name is checked before the description, so the second save only fails on the
        // description.
        assertEquals("Exam name can't be empty", lastToast());
        type(add, R.id.holderExamName, "Spelling Test");
        click(add, R.id.saveButton);
        assertEquals("Exam description can't be empty", lastToast());
    }

    @Test
    public void j55_setLiveThenCancel() {
        ExamActivity_ a = exams("admin", "admin123");
        int live = stored(1);
        tab(a, 0);
        // Changing the status of Class Test in tab 0 moves it to tab 1, adding one to that tab's
        // stored count.
        reload(a, R.id.examList, () -> tap(row(a, R.id.examList, "Class Test"), R.id.changeStatusButton));
        assertEquals(live + 1, tab(a, 1));
        TextView next = row(a, R.id.examList, "Class Test").findViewById(R.id.changeStatusButton);
        // Once live, the same button offers the next step, "Set Completed".
        assertEquals("Set Completed", next.getText().toString());
        reload(a, R.id.examList, () -> tap(row(a, R.id.examList, "Class Test"), R.id.cancelButton));
        tab(a, 4);
        // A cancelled exam is listed in tab 4, and its date field reads "Cancelled".
        assertEquals("Cancelled", ((TextView) row(a, R.id.examList, "Class Test").findViewById(R.id.examDate)).getText().toString());
    }

    @Test
    public void j56_examSubjects() {
        ExamDetailsActivity_ d = details(exams("principal", "principal123"), 0, "Unit Test 1");
        assertEquals(server.db.where("exam_subjects", "exam_id", 1).size(), count(d, R.id.examSubjectList));
        row(d, R.id.examSubjectList, "Mathematics");
    }

    @Test
    public void j57_addExamSubject() {
        // A session-based exam: each subject is sat in the forenoon or the afternoon.
        add("exams", "{institute_id:1, department_id:1, grade_id:1, division_id:1, title:'Oral Test', exam_type:1, exam_session:2, status_id:0, added_by:2}");
        ExamDetailsActivity_ d = details(exams("principal", "principal123"), 0, "Oral Test");
        click(d, R.id.addExamFab);
        AddExamSubjectActivity_ add = next(d, AddExamSubjectActivity_.class);
        waitFor(() -> add.<android.widget.Spinner>findViewById(R.id.subjectSpinner).getAdapter() != null);
        assertEquals("Forenoon", text(add, R.id.radioTimeBased));
        assertEquals("Afternoon", text(add, R.id.radioSessionBased));
        click(add, R.id.dateOfExam);
        pick(2030, 2, 12);
        click(add, R.id.radioSessionBased);
        type(add, R.id.passMark, "35");
        type(add, R.id.maxMark, "100");
        click(add, R.id.saveButton);
        waitFor(add::isFinishing);
        assertEquals(string(R.string.added_sucessfully), lastToast());
        // The new exam starts with no subjects, so after the save exactly one is listed.
        assertEquals(1, subjects(d));
        assertEquals("Afternoon", ((TextView) row(d, R.id.examSubjectList, "English").findViewById(R.id.examTime)).getText().toString());
    }

    @Test
    public void j57_timePickedBeforeTheDateMovesToIt() {
        // exam_session 1 is time-based; the time is picked before the date, and no end time is
        // picked.
        int exam = add("exams", "{institute_id:1, department_id:1, grade_id:1, division_id:1, title:'Weekly Test', exam_type:1, exam_session:1, status_id:0, added_by:2}").get("id").getAsInt();
        ExamDetailsActivity_ d = details(exams("principal", "principal123"), 0, "Weekly Test");
        click(d, R.id.addExamFab);
        AddExamSubjectActivity_ add = next(d, AddExamSubjectActivity_.class);
        waitFor(() -> add.<android.widget.Spinner>findViewById(R.id.subjectSpinner).getAdapter() != null);
        click(add, R.id.startTimeLayout);
        pick(10, 0);
        click(add, R.id.dateOfExam);
        pick(2030, 2, 12);
        type(add, R.id.passMark, "35");
        type(add, R.id.maxMark, "100");
        click(add, R.id.saveButton);
        waitFor(add::isFinishing);
        assertEquals(string(R.string.added_sucessfully), lastToast());
        JsonObject es = server.db.first("exam_subjects", "exam_id", exam);
        assertEquals("2030-03-12 10:00:00 AM", es.get("start_time").getAsString());
        // With no end picked, the stored end is the start plus 30 minutes: 10:00 AM gives 10:30 AM
        // on the later-picked date.
        assertEquals("2030-03-12 10:30:00 AM", es.get("end_time").getAsString());
    }

    @Test
    public void j57_endBeforeStartAndPassOverMaxAreRefused() {
        ExamDetailsActivity_ d = details(exams("principal", "principal123"), 0, "Unit Test 1");
        click(d, R.id.addExamFab);
        AddExamSubjectActivity_ add = next(d, AddExamSubjectActivity_.class);
        click(add, R.id.dateOfExam);
        pick(2030, 2, 12);
        click(add, R.id.startTimeLayout);
        pick(10, 0);
        click(add, R.id.endTimeLayout);
        // An end of 9:00 before a 10:00 start is refused first; after the end is moved to 12:00, a
        // pass mark of 60 over a maximum of 50 is refused.
        pick(9, 0);
        click(add, R.id.saveButton);
        assertEquals("End time must be greater than start date", lastToast());
        click(add, R.id.endTimeLayout);
        pick(12, 0);
        type(add, R.id.passMark, "60");
        type(add, R.id.maxMark, "50");
        click(add, R.id.saveButton);
        assertEquals("Pass mark cant be equal or greater than maximum mark", lastToast());
    }

    @Test
    public void j58_removeExamSubject() {
        ExamDetailsActivity_ d = details(exams("principal", "principal123"), 0, "Unit Test 1");
        int before = count(d, R.id.examSubjectList);
        // Deleting Science triggers a reload, and the new list must have one row fewer.
        assertEquals(before - 1, reload(d, R.id.examSubjectList, () -> tap(row(d, R.id.examSubjectList, "Science"), R.id.deleteExamSubject)));
        assertEquals(string(R.string.removed_sucessfully), lastToast());
    }

    /** Staff opens the completed Monthly Test's English marks (one student in Grade 1 A). */
    static SubjectMarkListActivity_ marks() {
        // Tab index 2 holds completed exams for staff; count waits for the subjects before the
        // English row is looked for.
        ExamDetailsActivity_ d = details(exams("staff", "staff123"), 2, "Monthly Test");
        count(d, R.id.examSubjectList);
        tap(row(d, R.id.examSubjectList, "English"), R.id.generateMark);
        SubjectMarkListActivity_ m = next(d, SubjectMarkListActivity_.class);
        // Grade 1 A has a single student in the stub, so the mark list has one row.
        assertEquals(1, count(m, R.id.markList));
        return m;
    }

    static void enter(SubjectMarkListActivity_ m, String mark) {
        tap(row(m, R.id.markList, "Arjun"), R.id.updateBtn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.markEditText)).setText(mark);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j59_enterMark() {
        SubjectMarkListActivity_ m = marks();
        reload(m, R.id.markList, () -> enter(m, "45"));
        assertEquals(string(R.string.updated_sucessfully), lastToast());
        // The row shows mark/maximum and the result, separated by two spaces, "||" and two more
        // spaces.
        assertEquals("45/100  ||  Pass", ((TextView) row(m, R.id.markList, "Arjun").findViewById(R.id.markDetails)).getText().toString());
        // The minimum mark itself passes.
        reload(m, R.id.markList, () -> enter(m, "35"));
        assertEquals("35/100  ||  Pass", ((TextView) row(m, R.id.markList, "Arjun").findViewById(R.id.markDetails)).getText().toString());
    }

    @Test
    public void j59_markOverMaximumIsRefused() {
        SubjectMarkListActivity_ m = marks();
        // 150 is over the maximum of 100 and is refused with a toast, without waiting for a
        // reload.
        enter(m, "150");
        assertEquals("Mark must be less than maximum mark", lastToast());
    }

    @Test
    public void j59_emptyMarkIsRefused() {
        SubjectMarkListActivity_ m = marks();
        enter(m, "");
        assertEquals("Enter a valid mark", lastToast());
    }

    @Test
    public void j60_studentViewsPublishedMarks() {
        ExamActivity_ a = exams("student2", "student123");
        // A student sees four status tabs, one fewer than the five that j53 walks for staff.
        assertEquals(4, ((TabLayout) a.findViewById(R.id.tablayout)).getTabCount());
        ExamDetailsActivity_ d = details(a, 2, "Half Yearly Exam");
        count(d, R.id.examSubjectList);
        click(d, R.id.viewMark);
        MarkDetailsActivity_ md = next(d, MarkDetailsActivity_.class);
        assertEquals(3, count(md, R.id.markList));
    }

    @Test
    public void j60_staffViewsPublishedMarksOfAStudent() {
        // For the principal, Half Yearly Exam is in tab index 3, but for the student in j60 it is
        // in index 2, because the student's tab set differs.
        ExamDetailsActivity_ d = details(exams("principal", "principal123"), 3, "Half Yearly Exam");
        count(d, R.id.examSubjectList);
        click(d, R.id.viewMark);
        MarkActivity_ ma = next(d, MarkActivity_.class);
        count(ma, R.id.studentList);
        tap(row(ma, R.id.studentList, "Arjun"), R.id.parentView);
        MarkDetailsActivity_ md = next(ma, MarkDetailsActivity_.class);
        assertEquals(3, count(md, R.id.markList));
        row(md, R.id.markList, "Science");
    }

    @Test
    public void j61_studentMarksChart() {
        Activity landing = landing("staff", "staff123");
        // The student's mapping is built from stub user 8 and passed as the userItem extra, so the
        // details screen starts without going through a list.
        UserMapping student = new Gson().fromJson(Shapes.mapping(server.db, 8), UserMapping.class);
        Intent intent = new Intent(landing, UserDetailsActivity_.class).putExtra("userItem", student);
        UserDetailsActivity_ ud = Robolectric.buildActivity(UserDetailsActivity_.class, intent).setup().get();
        assertEquals(View.VISIBLE, ud.findViewById(R.id.marksListView).getVisibility());
        click(ud, R.id.marksListView);
        StudentMarkListActivity_ s = next(ud, StudentMarkListActivity_.class);
        BarChart chart = s.findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null);
        float sum = 0;
        // Each subject is its own bar data set; the first entry's values 78, 64 and 30 add up to
        // 172, shown as 172 out of 300.
        for (IBarDataSet set : chart.getData().getDataSets()) sum += set.getEntryForIndex(0).getY();
        assertEquals(3, chart.getData().getDataSets().size());
        assertEquals(78 + 64 + 30, sum, 0);
        assertEquals("Total : 172/300", text(s, R.id.totalMarks));
    }
}
