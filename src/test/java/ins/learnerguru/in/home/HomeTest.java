/*
 * Checks the landing dashboard tabs, the notification list and several home cards against the
 * stub's data. Extra rows are seeded with add before sign-in, so each list has a known count.
 * Three helpers here are shared by the other home tests: now formats the current time for seeded
 * dates, tap clicks the first clickable view in a row, and opened takes the next launched intent
 * and returns its target class name. Tests that only check which screen a click launched use
 * opened, while those that read the new screen's views use next.
 */
package ins.learnerguru.in.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.InstituteGalleryActivity_;
import ins.learnerguru.in.activity.SelectedStudyValueActivity_;
import ins.learnerguru.in.activity.activities.ActivitiesDetailsActivity_;
import ins.learnerguru.in.activity.board.BoardDetailsActivity_;
import ins.learnerguru.in.activity.board.LgBoardDetailsActivity_;
import ins.learnerguru.in.activity.clubs.ClubListActivity_;
import ins.learnerguru.in.activity.diary.DetailedDiaryActivity_;
import ins.learnerguru.in.activity.diary.DiaryListActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.notification.NotificationActivity_;
import ins.learnerguru.in.activity.user.StudentListActivity_;
import stubs.server.Rows;

/** The landing dashboards (J14-J22), each filled by the stub from its stored rows. */
public class HomeTest extends AppTest {

    static String now(String pattern) {
        // Seeded dates and expected titles go through the same Rows.format as stored rows; j139
        // passes "yyyy" to get the current year's group title.
        return Rows.format(pattern, System.currentTimeMillis());
    }

    /** Clicks the first view of the row that listens for clicks. */
    static boolean tap(View v) {
        // The view itself is tried first. A row with its own listener is clicked whole, and its
        // children are not searched.
        if (v.hasOnClickListeners()) return v.performClick();
        // Otherwise children are searched depth-first in order, stopping at the first click that
        // returns true. A leaf without a listener, or a group with no clickable descendant, gives
        // false and nothing is clicked.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** The class of the screen a started last, taken off its queue. */
    static String opened(Activity a) {
        // Peeking waits until a launch exists without consuming it; getNextStartedActivity then
        // removes it, so the next opened call sees the following launch. The component's class
        // name is read, so this suits launches aimed at a named screen.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void j14_todayDashboardShowsTheStoredDayForTheStudent() {
        // Both diary rows carry today's time, one to user 7 and one to user 8. The student sign-in
        // then expects "Sports kit tomorrow" at the top of the diary list.
        add("diary", "{institute_id:1, grade_id:2, division_id:3, from_user_id:3, to_user_id:7, message:'Sports kit tomorrow', message_time:'" + now(Rows.DATE_TIME) + "', status:1}");
        add("diary", "{institute_id:1, grade_id:2, division_id:3, from_user_id:3, to_user_id:8, message:'Not for Divya', message_time:'" + now(Rows.DATE_TIME) + "', status:1}");
        // The calendar row puts today in the academic calendar with day order 1 and is_holiday 0,
        // ahead of the timetable count of four.
        add("academic_calendar", "{institute_id:1, academic_date:'" + now("yyyy-MM-dd HH:mm:ss") + "', dayorder_id:1, is_holiday:0}");
        LandingActivity_ l = landing("student", "student123");
        RecyclerView diary = list(l, R.id.diaryList);
        assertEquals(2, diary.getAdapter().getItemCount());
        assertTrue(has(item(diary, 0), "Sports kit tomorrow"));
        assertEquals(4, list(l, R.id.timetableListView).getAdapter().getItemCount());
        assertEquals(1, list(l, R.id.assignmentList).getAdapter().getItemCount());
        assertEquals(1, list(l, R.id.examListView).getAdapter().getItemCount());
        assertEquals(1, list(l, R.id.examResultListView).getAdapter().getItemCount());
        assertEquals(1, list(l, R.id.eventHomeList).getAdapter().getItemCount());
        assertEquals(1, list(l, R.id.newsHomeList).getAdapter().getItemCount());
        // The row tap and the showAllMessages click each launch a screen. opened takes each launch
        // off the queue in turn, so the second assertion sees only the second launch.
        tap(item(diary, 0));
        assertEquals(DetailedDiaryActivity_.class.getName(), opened(l));
        click(l, R.id.showAllMessages);
        assertEquals(DiaryListActivity_.class.getName(), opened(l));
    }

    @Test
    public void j16_notificationsGroupedByDayOpenTheirSource() {
        // The notification is dated now, so it falls in the first of the two day groups.
        add("notifications", "{from_user_id:3, to_user_id:7, notification_type_id:1, notification_message:'Sports kit tomorrow', date_created:'" + now(Rows.DATE_TIME) + "'}");
        LandingActivity_ l = landing("student", "student123");
        click(l, R.id.notification_layout);
        NotificationActivity_ n = next(l, NotificationActivity_.class);
        RecyclerView days = list(n, R.id.notificationListView);
        assertEquals(2, days.getAdapter().getItemCount());
        View today = item(days, 0);
        // The day row nests its notifications in an inner RecyclerView, found by searching the
        // row's views rather than by id.
        RecyclerView inner = findList(today);
        assertTrue(has(item(inner, 0), "Sports kit tomorrow"));
        tap(item(inner, 0));
        // The tapped notification, of type 1, opens the diary list.
        assertEquals(DiaryListActivity_.class.getName(), opened(n));
    }

    static RecyclerView findList(View v) {
        // Searches depth-first, the view itself included, and returns the first RecyclerView
        // found, or null when the tree holds none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    @Test
    public void j17_galleryImageOpensTheInstituteGallery() {
        LandingActivity_ l = home("staff", "staff123");
        // On the staff home the institute gallery image is shown, and the gallery it opens lists
        // two images.
        assertEquals(View.VISIBLE, l.findViewById(R.id.insGalleryImage).getVisibility());
        click(l, R.id.insGalleryImage);
        InstituteGalleryActivity_ g = next(l, InstituteGalleryActivity_.class);
        assertEquals(2, list(g, R.id.galleryList).getAdapter().getItemCount());
    }

    @Test
    public void j22_lgBoardStripOpensTheNotice() {
        LandingActivity_ l = landing("staff", "staff123");
        // The strip's text arrives in the background, so the test polls for the exact notice
        // before opening it; the details screen must show the same text.
        waitFor(() -> text(l, R.id.lgBoardText).equals("New worksheets for Grade 6 science"));
        click(l, R.id.lgBoardLayout);
        LgBoardDetailsActivity_ d = next(l, LgBoardDetailsActivity_.class);
        assertEquals("New worksheets for Grade 6 science", text(d, R.id.boardText));
    }

    @Test
    public void j18_academicsTabShowsTheClassAndInstituteLists() {
        // The club row is seeded with status 0 before sign-in, and the club list then holds one
        // entry.
        add("clubs", "{institute_id:1, name:'Chess Club', status:0}");
        LandingActivity_ l = tab(landing("student", "student123"), R.string.academics);
        assertEquals(1, list(l, R.id.clubList).getAdapter().getItemCount());
        assertEquals(1, list(l, R.id.houseList).getAdapter().getItemCount());
        assertEquals(2, list(l, R.id.departmentList).getAdapter().getItemCount());
        assertEquals(5, list(l, R.id.questionBankList).getAdapter().getItemCount());
        assertEquals(1, list(l, R.id.examListView).getAdapter().getItemCount());
        // Two cards are clicked in turn, and each launch is taken by opened before the next click.
        click(l, R.id.clubListView);
        assertEquals(ClubListActivity_.class.getName(), opened(l));
        click(l, R.id.studyGuideView);
        assertEquals(SelectedStudyValueActivity_.class.getName(), opened(l));
    }

    @Test
    public void j19_contactsTabShowsStaffAndTheSelectedClass() {
        LandingActivity_ l = tab(landing("principal", "principal123"), R.string.contacts);
        // As the principal, the contacts tab lists six staff and one student, Arjun, with one
        // parent.
        assertEquals(6, list(l, R.id.staffList).getAdapter().getItemCount());
        RecyclerView students = list(l, R.id.studentList);
        assertEquals(1, students.getAdapter().getItemCount());
        assertTrue(has(item(students, 0), "Arjun"));
        assertEquals(1, list(l, R.id.parentList).getAdapter().getItemCount());
        click(l, R.id.studentListView);
        assertEquals(StudentListActivity_.class.getName(), opened(l));
    }

    @Test
    public void j20_studyTabOpensAnAvailableActivity() {
        LandingActivity_ l = tab(landing("student", "student123"), R.string.study);
        RecyclerView activities = list(l, R.id.availableActivitiesList);
        assertTrue(has(item(activities, 0), "Leaf rubbing"));
        for (int id : new int[]{R.id.availableWorksheetsList, R.id.availableDocumentsList, R.id.availableAudiosList, R.id.availableVideosList})
            assertEquals(1, list(l, id).getAdapter().getItemCount());
        tap(item(activities, 0));
        assertEquals(ActivitiesDetailsActivity_.class.getName(), opened(l));
    }

    @Test
    public void j20_studyGuideWithoutChapterHasNoTrailingSeparator() {
        LandingActivity_ l = tab(landing("student", "student123"), R.string.study);
        // "Poem: The Tree" is an audio guide of Grade 2 English with no chapter.
        assertEquals("Grade 2 - English", text(item(list(l, R.id.availableAudiosList), 0), R.id.studyguideSubTitle));
    }

    @Test
    public void j21_boardTabListsPostsNewestFirst() {
        // Tomorrow is now plus DateUtils.DAY_IN_MILLIS, formatted with Rows.DATE_TIME like the
        // other seeded times.
        String tomorrow = Rows.format(Rows.DATE_TIME, System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS);
        add("board", "{institute_id:1, added_by:3, title:'Library week starts', content_type:0, status:1, date_modified:'" + now(Rows.DATE_TIME) + "', end_time:'" + tomorrow + "'}");
        // The second post has a fixed past end_time. The board still holds two posts, with the one
        // ending tomorrow first.
        add("board", "{institute_id:1, added_by:3, title:'Book sale ended', content_type:0, status:1, date_modified:'" + now(Rows.DATE_TIME) + "', end_time:'2024-06-06 11:59:59 PM'}");
        LandingActivity_ l = tab(landing("staff", "staff123"), R.string.trendz);
        RecyclerView board = list(l, R.id.boardList);
        assertEquals(2, board.getAdapter().getItemCount());
        assertTrue(has(item(board, 0), "Library week starts"));
        tap(item(board, 0));
        assertEquals(BoardDetailsActivity_.class.getName(), opened(l));
    }
}
