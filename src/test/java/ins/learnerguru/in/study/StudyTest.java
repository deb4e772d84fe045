/*
 * Walks the staff user through a chapter's study content on the study tab, the library assign
 * flow, and, on the academics tab, departments, courses and the question bank, checking list sizes
 * and the names shown on detail screens. browse and library lead from a study tab icon through a
 * choose screen to a list screen. assign and assignedTo finish the library flow by assigning an
 * item to a chapter and then reopening its details. Spinner choices are retried because a reply
 * can refill a spinner after it was set, and list waits for an adapter before counting rows.
 * Several tests rely on subject item 0 having no chapters and item 1 having some.
 */
package ins.learnerguru.in.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.AssignStudyValueActivity_;
import ins.learnerguru.in.activity.SelectedStudyValueActivity_;
import ins.learnerguru.in.activity.academics.ChapterListActivity_;
import ins.learnerguru.in.activity.academics.CourseListActivity_;
import ins.learnerguru.in.activity.academics.DepartmentListActivity_;
import ins.learnerguru.in.activity.academics.QuestionBankSubjectsActivity_;
import ins.learnerguru.in.activity.academics.SubjectFacultyActivity_;
import ins.learnerguru.in.activity.academics.SubjectListActivity_;
import ins.learnerguru.in.activity.activities.ActivitiesActivity_;
import ins.learnerguru.in.activity.activities.ActivitiesDetailsActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.question.QuestionDetailsActivity_;
import ins.learnerguru.in.activity.question.QuestionListActivity_;
import ins.learnerguru.in.activity.studyguide.StudyGuideActivity_;
import ins.learnerguru.in.activity.studyguide.StudyGuideDetailsActivity_;
import ins.learnerguru.in.activity.worksheet.WorksheetActivity_;
import ins.learnerguru.in.activity.worksheet.WorksheetDetailsActivity_;
import ins.learnerguru.in.lgactivity.LGActivitiesDetailsActivity_;
import ins.learnerguru.in.lgactivity.LGActivitiesShowAllActivity_;
import ins.learnerguru.in.lgactivity.LGSelectedStudyValueActivity_;
import ins.learnerguru.in.lgactivity.LGStudyGuideDetailsActivity_;
import ins.learnerguru.in.lgactivity.LGStudyGuideShowAllActivity_;
import ins.learnerguru.in.lgactivity.LGWorksheetDetailsActivity_;
import ins.learnerguru.in.lgactivity.LGWorksheetShowAllActivity_;

/** J115-J126: study content of a chapter, assigning library content, curriculum and question bank (staff: Grade 1). */
public class StudyTest extends AppTest {

    /** Logs in and shows the given bottom tab. */
    static LandingActivity_ tab(String user, String password, int tab) {
        // The landing screen after login is switched to the tab whose label resource is given.
        return tab(landing(user, password), tab);
    }

    /** The list once filled, checked to hold count rows. */
    static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits only for an adapter to be attached and then counts at once, so the rows must
        // already be in that adapter when it is set; list(a, id, 2) fails if fewer or more than
        // two rows are there.
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(count, rv.getAdapter().getItemCount());
        return rv;
    }

    static void tap(RecyclerView rv, int pos, int id) {
        // The click is on the child view id inside row pos, not on the row itself.
        item(rv, pos).findViewById(id).performClick();
        // Running the main looper until idle lets the work the click posted, such as starting the
        // next screen, happen before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks item pos of a spinner once it holds more than pos items. */
    static void choose(Activity a, int id, int pos) {
        Spinner s = a.findViewById(id);
        // A late reply can fill the spinner again and reset it, so choose until the choice holds.
        for (int i = 0; i < 5; i++) {
            // Each attempt waits until the spinner is shown and has an item at pos; choose(a, id,
            // 1) needs at least two items.
            waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > pos && s.isShown());
            s.setSelection(pos);
            // About 300 ms lets a pending reply arrive and possibly reset the selection before it
            // is checked.
            long end = System.currentTimeMillis() + 300;
            waitFor(() -> System.currentTimeMillis() > end);
            // If a reply reset the choice, the loop sets it again, up to five times in all.
            if (s.getSelectedItemPosition() == pos) break;
        }
        // After five attempts the choice must hold, or the test fails here with the position
        // actually selected.
        assertEquals(pos, s.getSelectedItemPosition());
    }

    /** On a choose screen: waits for Grade 1's subjects, the first (English) picked and its chapters (none) in. */
    static void english(Activity a) {
        Spinner s = a.findViewById(R.id.lgSubjectSpinner);
        // Only an adapter is awaited; no item is chosen here.
        waitFor(() -> s.getAdapter() != null);
        for (int i = 0; i < 3; i++) {
            // Three rounds of running the main looper with 200 ms sleeps give the first subject's
            // selection and its chapters reply time to settle.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the test fails instead of going on with
                // an unsettled screen.
                throw new RuntimeException(e);
            }
        }
    }

    /** After English: picks Mathematics and one of its chapters. */
    static void mathematics(Activity a, int chapter) {
        // Waiting for the first subject to settle first keeps its chapters reply from resetting
        // the choices made next.
        english(a);
        choose(a, R.id.lgSubjectSpinner, 1);
        // The chapter is chosen by position among that subject's chapters.
        choose(a, R.id.lgChapterSpinner, chapter);
    }

    /** Study tab icon → choose Grade 1 Mathematics, "Numbers to 100" → the list screen. */
    static <T extends Activity> T browse(int icon, Class<T> screen) {
        LandingActivity_ l = tab("staff", "staff123", R.string.study);
        click(l, icon);
        SelectedStudyValueActivity_ s = next(l, SelectedStudyValueActivity_.class);
        // Only subject and chapter are picked; chapter 0 is the first chapter of the subject at
        // item 1.
        mathematics(s, 0);
        // Confirm passes the choice on to the list screen given as screen, which next waits for.
        click(s, R.id.confirmButton);
        return next(s, screen);
    }

    @Test
    public void j115_activitiesOfAChapter() {
        ActivitiesActivity_ a = browse(R.id.availableActivitiesListView, ActivitiesActivity_.class);
        RecyclerView rv = list(a, R.id.recycler_view, 2);
        // The chapter holds two activities, and the second one is opened.
        tap(rv, 1, R.id.activityItemView);
        assertEquals("Number hunt", text(next(a, ActivitiesDetailsActivity_.class), R.id.activityName));
    }

    @Test
    public void j115_noChapterChosen() {
        LandingActivity_ l = tab("staff", "staff123", R.string.study);
        click(l, R.id.availableActivitiesListView);
        SelectedStudyValueActivity_ s = next(l, SelectedStudyValueActivity_.class);
        // A Mathematics chapter, then English (no chapters): the old chapter must not carry over.
        mathematics(s, 0);
        // Switching back to subject 0 empties the chapter spinner.
        choose(s, R.id.lgSubjectSpinner, 0);
        // noChapter being shown proves the chapter list emptied before confirm is pressed.
        waitFor(() -> s.findViewById(R.id.noChapter).isShown());
        click(s, R.id.confirmButton);
        assertEquals("Please Select Valid Chapter", lastToast());
    }

    @Test
    public void j116_worksheetsOfAChapter() {
        WorksheetActivity_ a = browse(R.id.availableWorksheetsListView, WorksheetActivity_.class);
        tap(list(a, R.id.recycler_view, 1), 0, R.id.worksheetItemView);
        assertEquals("Before and after", text(next(a, WorksheetDetailsActivity_.class), R.id.worksheetName));
    }

    @Test
    public void j117_documentsOfAChapter() {
        StudyGuideActivity_ a = browse(R.id.availableDocumentsListView, StudyGuideActivity_.class);
        tap(list(a, R.id.recycler_view, 2), 1, R.id.studyguideItemView);
        assertEquals("Place value", text(next(a, StudyGuideDetailsActivity_.class), R.id.studyguideName));
    }

    /** Study tab assign icon → library Class 1 Maths, chapter `chapter` → the library list screen. */
    static <T extends Activity> T library(int icon, int chapter, Class<T> screen) {
        LandingActivity_ l = tab("staff", "staff123", R.string.study);
        click(l, icon);
        LGSelectedStudyValueActivity_ s = next(l, LGSelectedStudyValueActivity_.class);
        // Unlike browse, no subject is picked here; only the chapter spinner is set before
        // confirming.
        choose(s, R.id.lgChapterSpinner, chapter);
        click(s, R.id.confirmButton);
        return next(s, screen);
    }

    /** From a library item's details: assign it to Grade 1 Mathematics, "Shapes"; back on Landing. */
    static void assign(Activity details) {
        click(details, R.id.assignBtn);
        AssignStudyValueActivity_ as = next(details, AssignStudyValueActivity_.class);
        // Chapter 1 of the subject at item 1 is the target of the assignment.
        mathematics(as, 1);
        click(as, R.id.confirmButton);
        // After confirm the app goes straight to landing and then shows the added_sucessfully
        // toast.
        next(as, LandingActivity_.class);
        assertEquals(string(R.string.added_sucessfully), lastToast());
    }

    /** The details screen opened again lists the class it is assigned to. */
    static void assignedTo(Activity details) {
        // A new instance of the same details class is built from the original intent, so the
        // assigned list is loaded afresh.
        Activity again = Robolectric.buildActivity(details.getClass(), details.getIntent()).setup().get();
        // Exactly one assignment row is expected, so assignedTo holds only for items that had no
        // earlier assignment.
        View r = item(list(again, R.id.alreadyAssignedList, 1), 0);
        assertEquals("Grade 1", text(r, R.id.gradeText));
        assertEquals("Shapes", text(r, R.id.chapterText));
    }

    @Test
    public void j118_assignLibraryActivity() {
        LGActivitiesShowAllActivity_ a = library(R.id.assignActivities, 0, LGActivitiesShowAllActivity_.class);
        tap(list(a, R.id.recycler_view, 2), 0, R.id.activityItemView);
        LGActivitiesDetailsActivity_ d = next(a, LGActivitiesDetailsActivity_.class);
        assertEquals("Bead counting", text(d, R.id.activityName));
        assign(d);
        assignedTo(d);
    }

    @Test
    public void j118_libraryChapterMissing() {
        LandingActivity_ l = tab("staff", "staff123", R.string.study);
        click(l, R.id.assignActivities);
        LGSelectedStudyValueActivity_ s = next(l, LGSelectedStudyValueActivity_.class);
        choose(s, R.id.lgChapterSpinner, 0);
        // Picking grade item 1 after the chapter empties the chapters, so confirm must report that
        // no valid chapter is chosen.
        choose(s, R.id.gradeSpinner, 1);
        waitFor(() -> s.findViewById(R.id.noChapter).isShown());
        click(s, R.id.confirmButton);
        assertEquals("Please Select Valid Chapter", lastToast());
    }

    @Test
    public void j119_assignLibraryWorksheet() {
        LGWorksheetShowAllActivity_ a = library(R.id.assignWorksheet, 0, LGWorksheetShowAllActivity_.class);
        tap(list(a, R.id.recycler_view, 1), 0, R.id.worksheetItemView);
        LGWorksheetDetailsActivity_ d = next(a, LGWorksheetDetailsActivity_.class);
        assign(d);
        assignedTo(d);
    }

    @Test
    public void j119_classChapterMissing() {
        LGWorksheetShowAllActivity_ a = library(R.id.assignWorksheet, 0, LGWorksheetShowAllActivity_.class);
        tap(list(a, R.id.recycler_view, 1), 0, R.id.worksheetItemView);
        LGWorksheetDetailsActivity_ d = next(a, LGWorksheetDetailsActivity_.class);
        click(d, R.id.assignBtn);
        AssignStudyValueActivity_ as = next(d, AssignStudyValueActivity_.class);
        // J118/J119: a Mathematics chapter, then English (no chapters): the old chapter must not carry over.
        mathematics(as, 1);
        // Subject 0 has no chapters, so the chapter spinner empties and noChapter appears before
        // confirm.
        choose(as, R.id.lgSubjectSpinner, 0);
        waitFor(() -> as.findViewById(R.id.noChapter).isShown());
        click(as, R.id.confirmButton);
        assertEquals("Please Select Valid Chapter", lastToast());
    }

    @Test
    public void j120_assignLibraryVideo() {
        LGStudyGuideShowAllActivity_ a = library(R.id.assignVideo, 0, LGStudyGuideShowAllActivity_.class);
        tap(list(a, R.id.recycler_view, 1), 0, R.id.studyguideItemView);
        LGStudyGuideDetailsActivity_ d = next(a, LGStudyGuideDetailsActivity_.class);
        assign(d);
        assignedTo(d);
    }

    @Test
    public void j121_removeAssignedActivity() {
        LGActivitiesShowAllActivity_ a = library(R.id.assignActivities, 0, LGActivitiesShowAllActivity_.class);
        // Item 1 already has one assignment when listed, unlike item 0, which j118 assigns.
        tap(list(a, R.id.recycler_view, 2), 1, R.id.activityItemView);
        LGActivitiesDetailsActivity_ d = next(a, LGActivitiesDetailsActivity_.class);
        RecyclerView assigned = list(d, R.id.alreadyAssignedList, 1);
        assertEquals("Shapes", text(item(assigned, 0), R.id.chapterText));
        // Removing the only assignment hides the whole assigned card rather than leaving an empty
        // list.
        tap(assigned, 0, R.id.removeButton);
        waitFor(() -> !d.findViewById(R.id.alreadyAssignedCard).isShown());
        assertEquals(string(R.string.removed_sucessfully), lastToast());
    }

    /** Academics tab → departments → the courses of department row pos. */
    static CourseListActivity_ courses(int pos) {
        // The academics tab is opened as principal and lists two departments; row pos is opened to
        // show its courses.
        LandingActivity_ l = tab("principal", "principal123", R.string.academics);
        click(l, R.id.departmentListView);
        DepartmentListActivity_ d = next(l, DepartmentListActivity_.class);
        tap(list(d, R.id.departmentList, 2), pos, R.id.departmentItem);
        return next(d, CourseListActivity_.class);
    }

    @Test
    public void j122_departmentsAndCourses() {
        CourseListActivity_ c = courses(1);
        // Department 1 has two courses, the first of which is Grade 6.
        assertEquals("Grade 6", text(item(list(c, R.id.courseList, 2), 0), R.id.courseTitle));
    }

    @Test
    public void j123_courseSyllabus() {
        CourseListActivity_ c = courses(0);
        // The syllabus button of department 0's first course lists five subjects, Mathematics
        // second.
        tap(list(c, R.id.courseList, 2), 0, R.id.syllabusButton);
        SubjectListActivity_ s = next(c, SubjectListActivity_.class);
        assertEquals("Mathematics", text(item(list(s, R.id.subjectList, 5), 1), R.id.subjectTitle));
    }

    /** Academics tab → question bank: the selected class's (Grade 1) subjects. */
    static QuestionBankSubjectsActivity_ subjects() {
        LandingActivity_ l = tab("staff", "staff123", R.string.academics);
        click(l, R.id.questionBankListView);
        return next(l, QuestionBankSubjectsActivity_.class);
    }

    static ChapterListActivity_ chapters() {
        QuestionBankSubjectsActivity_ s = subjects();
        // The chapter button of subject row 1 opens that subject's chapters.
        tap(list(s, R.id.subjectList, 5), 1, R.id.chapterBtn);
        return next(s, ChapterListActivity_.class);
    }

    @Test
    public void j124_subjectsAndChapters() {
        ChapterListActivity_ c = chapters();
        // That subject has two chapters, the second being Shapes.
        assertEquals("Shapes", text(item(list(c, R.id.chapterList, 2), 1), R.id.chapterTitle));
    }

    @Test
    public void j125_questionsOfAChapter() {
        ChapterListActivity_ c = chapters();
        tap(list(c, R.id.chapterList, 2), 0, R.id.chapterItem);
        QuestionListActivity_ q = next(c, QuestionListActivity_.class);
        list(q, R.id.questionList, 2);
        RecyclerView rv = q.findViewById(R.id.questionList);
        // The current adapter is kept so the test can tell when filtering installs a new one.
        RecyclerView.Adapter<?> one = rv.getAdapter();
        choose(q, R.id.questionMarkSpinner, 1);
        // Waiting for a different adapter object keeps the old two-row list from being counted.
        waitFor(() -> rv.getAdapter() != one);
        // Mark choice 1 narrows the two questions to one, which is then opened.
        tap(list(q, R.id.questionList, 1), 0, R.id.questionItem);
        next(q, QuestionDetailsActivity_.class);
    }

    @Test
    public void j126_subjectTeachers() {
        QuestionBankSubjectsActivity_ s = subjects();
        tap(list(s, R.id.subjectList, 5), 1, R.id.staffBtn);
        // The staff button of subject row 1 lists two teachers.
        list(next(s, SubjectFacultyActivity_.class), R.id.userList, 2);
    }
}
