/*
 * Covers the screens reached without a signed-in user, and the transport user's landing. guestHome
 * clears LGConstants.newActiveUser and enters the home screen from the login screen.
 * transportLanding signs in as the transport user and follows the intermediate screen to the
 * transport landing. page reads the HTML a screen last loaded into its webview, and the tests
 * assert on list counts, visibility, launched screen classes and page text.
 */
package ins.learnerguru.in.home;

import static ins.learnerguru.in.home.HomeTest.now;
import static ins.learnerguru.in.home.HomeTest.opened;
import static ins.learnerguru.in.home.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.GradeDetailsActivity_;
import ins.learnerguru.in.activity.InstituteDetailsActivity_;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.activity.home.FirstPersonActivity_;
import ins.learnerguru.in.activity.home.HomeActivity_;
import ins.learnerguru.in.activity.home.InstituteFacilitiesActivity_;
import ins.learnerguru.in.activity.home.InstituteHistoryActivity_;
import ins.learnerguru.in.activity.home.InstituteHomeActivity_;
import ins.learnerguru.in.activity.home.InstituteMissionActivity_;
import ins.learnerguru.in.activity.home.InstituteRulesActivity_;
import ins.learnerguru.in.activity.home.InstituteVisionActivity_;
import ins.learnerguru.in.activity.home.SecondPersonActivity_;
import ins.learnerguru.in.activity.landing.TransportLandingActivity_;
import ins.learnerguru.in.activity.transport.BusRouteActivity_;
import ins.learnerguru.in.constants.LGConstants;
import stubs.server.Rows;

/** The transport landing (J15) and the institute's public pages (J23-J27). */
public class PublicPagesTest extends AppTest {

    /** J23 route: the login screen's home button, as a guest. */
    static HomeActivity_ guestHome() {
        LoginActivity_ login = launchToLogin();
        // The active user is cleared after the login screen is up but before the home button is
        // clicked, so the home screen is created with no user set.
        LGConstants.newActiveUser = null;
        click(login, R.id.homeButton);
        HomeActivity_ h = next(login, HomeActivity_.class);
        // The event list is read once so callers get the home screen only after the list is there;
        // the returned list is discarded.
        list(h, R.id.eventHomeList);
        return h;
    }

    static String page(Activity a) {
        // Reads the data string last passed to the webview's loadDataWithBaseURL through its
        // shadow, not a URL it loaded.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    static TransportLandingActivity_ transportLanding() {
        // The sign-in lands on the intermediate screen, which in turn opens the transport landing;
        // both hops go through next.
        return next(next(login("transport", "transport123"), IntermediateActivity_.class), TransportLandingActivity_.class);
    }

    @Test
    public void j15_transportLandingShowsSectionsWithStoredRowsAndOpensBusRoutes() {
        // The diary row goes from user 3 to user 5, and it must be the first row of the transport
        // landing's diary list.
        add("diary", "{institute_id:1, from_user_id:3, from_user_type_id:4, to_user_id:5, to_user_type_id:7, sent_type_id:1, message:'Bus 4 leaves at 3.', message_time:'2024-06-03 09:30:00 AM', content_type:0, diary_status:1, status:1, visibility:1}");
        TransportLandingActivity_ t = transportLanding();
        RecyclerView events = list(t, R.id.eventHomeList);
        // Soonest first: the seeded 2030 event is the last row.
        assertTrue(has(item(events, events.getAdapter().getItemCount() - 1), "Annual Sports Day"));
        assertTrue(has(item(list(t, R.id.diaryList), 0), "Bus 4 leaves at 3."));
        assertEquals(View.VISIBLE, t.findViewById(R.id.diaryListHeader).getVisibility());
        assertEquals(View.VISIBLE, t.findViewById(R.id.eventHomeListHeader).getVisibility());
        assertEquals(View.VISIBLE, t.findViewById(R.id.insGalleryLayout).getVisibility());
        click(t, R.id.busRoutesView);
        assertEquals(BusRouteActivity_.class.getName(), opened(t));
    }

    @Test
    public void j23_guestHomeShowsUpcomingEventsAndOffersLogin() {
        // The seeded event starts and ends now, so it comes ahead of the seeded later event in a
        // list of two.
        add("events", "{institute_id:1, title:'Parents meeting', start_date:'" + now(Rows.DATE_TIME) + "', end_date:'" + now(Rows.DATE_TIME) + "', status_id:1}");
        HomeActivity_ h = guestHome();
        RecyclerView events = list(h, R.id.eventHomeList);
        assertEquals(2, events.getAdapter().getItemCount());
        assertTrue(has(item(events, 0), "Parents meeting"));
        assertEquals(1, list(h, R.id.newsHomeList).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, h.findViewById(R.id.loginButton).getVisibility());
        click(h, R.id.loginButton);
        assertEquals(LoginActivity_.class.getName(), opened(h));
    }

    @Test
    public void j24_readMoreOpensEachInstitutePage() {
        HomeActivity_ h = guestHome();
        // ids and pages are parallel arrays. Each read-more id must sit at the same index as the
        // screen it opens, and both arrays must have the same length for the loop.
        int[] ids = {R.id.homeReadMore, R.id.missionReadMore, R.id.visionReadMore, R.id.rulesReadMore,
                R.id.facilitiesReadMore, R.id.historyReadMore, R.id.secondPersonReadMore};
        Class<?>[] pages = {InstituteHomeActivity_.class, InstituteMissionActivity_.class, InstituteVisionActivity_.class,
                InstituteRulesActivity_.class, InstituteFacilitiesActivity_.class, InstituteHistoryActivity_.class, SecondPersonActivity_.class};
        // Each click's launch is taken by opened before the next click, so every assertion sees
        // only its own screen.
        for (int i = 0; i < ids.length; i++) {
            click(h, ids[i]);
            assertEquals(pages[i].getName(), opened(h));
        }
        // These two pages are built directly with Robolectric.buildActivity and setup, which runs
        // the lifecycle through resume, instead of from the launched intents. Their webview HTML
        // is then searched for the seeded text.
        assertTrue(page(Robolectric.buildActivity(InstituteMissionActivity_.class).setup().get()).contains("Every child learns."));
        assertTrue(page(Robolectric.buildActivity(SecondPersonActivity_.class).setup().get()).contains("We are glad you are here."));
    }

    @Test
    public void j25_firstPersonMessage() {
        HomeActivity_ h = guestHome();
        assertEquals(View.VISIBLE, h.findViewById(R.id.firstPersonCard).getVisibility());
        click(h, R.id.firstPersonReadMore);
        // The first person screen is taken from next, and its webview HTML must include the
        // welcome text.
        assertTrue(page(next(h, FirstPersonActivity_.class)).contains("Welcome to our school."));
    }

    @Test
    public void j26_j27_instituteSiteCurriculumOpensAGradesFeesAndSubjects() {
        TransportLandingActivity_ t = transportLanding();
        click(t, R.id.homeView);
        InstituteDetailsActivity_ d = next(t, InstituteDetailsActivity_.class);
        TabLayout tabs = d.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        // Each tab select is followed by idling the main looper, so the tab's list is attached
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grades = list(d, R.id.gradeList);
        assertEquals(4, grades.getAdapter().getItemCount());
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 3 holds the gallery, with two images.
        assertEquals(2, list(d, R.id.galleyList).getAdapter().getItemCount());
        // The grades reference from tab 1 is still used after tab 3 is shown. Row 1, the second
        // grade, opens a details screen with two fees and five subjects.
        tap(item(grades, 1));
        GradeDetailsActivity_ g = next(d, GradeDetailsActivity_.class);
        assertEquals(2, list(g, R.id.feeListView).getAdapter().getItemCount());
        assertEquals(5, list(g, R.id.subjectList).getAdapter().getItemCount());
    }
}
