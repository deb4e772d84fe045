/*
 * Walks the transport user's bus screens. routes opens the route list from the transport landing,
 * points opens the first route's boarding points, and press clicks a button inside a list row. The
 * tests then assert on the riders screen's sections, the map intent, and the refusal toast for a
 * point without coordinates.
 */
package ins.learnerguru.in.home;

import static ins.learnerguru.in.home.ChannelTest.started;
import static ins.learnerguru.in.home.PublicPagesTest.transportLanding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.TransportLandingActivity_;
import ins.learnerguru.in.activity.transport.BoadingUsersActivity_;
import ins.learnerguru.in.activity.transport.BoardingPointsActivity_;
import ins.learnerguru.in.activity.transport.BusRouteActivity_;
import ins.learnerguru.in.activity.transport.BusUsersActivity_;

/** Bus routes, their riders and boarding points, from the transport landing (J146-J147). */
public class TransportTest extends AppTest {

    static BusRouteActivity_ routes() {
        TransportLandingActivity_ t = transportLanding();
        click(t, R.id.busRoutesView);
        return next(t, BusRouteActivity_.class);
    }

    /** Row pos of the list, bound, with its button clicked. */
    static void press(RecyclerView rv, int pos, int button) {
        item(rv, pos).findViewById(button).performClick();
        // Idling the main looper runs the work the click posted before the caller looks for the
        // next screen or toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j146_busRoutesAndTheRidersOfARoute() {
        BusRouteActivity_ b = routes();
        RecyclerView rv = list(b, R.id.busRouteList);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(has(item(rv, 0), "Adyar - School"));
        // The first route's passenger button opens its riders, split into student, staff, helper
        // and driver lists.
        press(rv, 0, R.id.passengerBtn);
        BusUsersActivity_ u = next(b, BusUsersActivity_.class);
        assertEquals(2, list(u, R.id.busRouteStudentList).getAdapter().getItemCount());
        assertTrue(has(item(list(u, R.id.busRouteStaffList), 0), "Ravi Kumar"));
        assertEquals(1, list(u, R.id.busRouteHelperList).getAdapter().getItemCount());
        // The driver list must be hidden (GONE) while the other three lists show their riders.
        assertEquals(View.GONE, u.findViewById(R.id.busRouteDriverList).getVisibility());
    }

    static BoardingPointsActivity_ points() {
        BusRouteActivity_ b = routes();
        // The route list always uses the first route's boarding point button.
        press(list(b, R.id.busRouteList), 0, R.id.boardingPointBtn);
        return next(b, BoardingPointsActivity_.class);
    }

    @Test
    public void j147_boardingPointsRidersAndMap() {
        BoardingPointsActivity_ p = points();
        RecyclerView rv = list(p, R.id.boardingPoints);
        assertEquals(2, rv.getAdapter().getItemCount());
        press(rv, 0, R.id.viewMapBtn);
        // The map button launches a geo: URI with the point's latitude and longitude given both as
        // the position and as the query, e.g. 13.0067,80.2573 for the first point.
        assertEquals("geo:13.0067,80.2573?q=13.0067,80.2573", started(p).getDataString());
        press(rv, 0, R.id.passengerBtn);
        // The passenger button opens that point's riders, titled with its place name.
        BoadingUsersActivity_ u = next(p, BoadingUsersActivity_.class);
        assertEquals("Adyar Depot", text(u, R.id.placeName));
        RecyclerView riders = list(u, R.id.boardingStudentList);
        assertEquals(1, riders.getAdapter().getItemCount());
        assertTrue(has(item(riders, 0), "Divya Karthik"));
    }

    @Test
    public void j147_pointWithoutCoordinatesSaysInvalid() {
        // Row 1, the second point, has no coordinates, so its map button shows a toast instead of
        // launching.
        press(list(points(), R.id.boardingPoints), 1, R.id.viewMapBtn);
        assertEquals("Invalid Coordinates", lastToast());
    }
}
