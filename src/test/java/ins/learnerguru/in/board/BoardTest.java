/*
 * Tests posting text and an image to the board, with all helpers sharing one inherited static
 * landing field. trendz logs in only while that field is empty, so calls with nulls depend on a
 * landing already built by the test; waitForPost reopens the Trendz tab and polls until a title is
 * listed. Each test checks the screen and, for the image, the file and row the server stored.
 */
package ins.learnerguru.in.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.board.AddBoardImageActivity_;
import ins.learnerguru.in.activity.board.AddBoardTextActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.event.FeedTest;
import stubs.server.Rows;

/** Posting to the board (J103, J104) from the Trendz tab's add buttons. */
public class BoardTest extends FeedTest {

    /** Home › Trendz tab as the user; the add buttons show while the user has not posted today. */
    static void trendz(String user, String password) {
        // When landing is already set, user and password are ignored, so the null calls elsewhere
        // rely on an earlier login.
        if (landing == null) landing = landing(user, password);
        // The Home tab is opened first because Trendz is a tab inside it; tab returns the activity
        // so the calls chain.
        tab(tab(landing, R.string.home), R.string.trendz);
    }

    static void waitForPost(String title) {
        trendz(null, null);
        // Both conditions are polled together because the board list becomes visible before its
        // rows arrive.
        waitFor(() -> landing.findViewById(R.id.boardList).getVisibility() == View.VISIBLE
                && listed(list(landing, R.id.boardList), title));
    }

    @Test
    public void j103_postTextToBoard() {
        // The landing is built here so that it can come back to the front after the post.
        ActivityController<LandingActivity_> c = nextController(next(login("admin", "admin123"), IntermediateActivity_.class), LandingActivity_.class);
        // Storing the controller's activity in the shared field makes trendz reuse it instead of
        // logging in again.
        landing = c.get();
        trendz(null, null);
        waitFor(() -> landing.findViewById(R.id.addBoardText).getVisibility() == View.VISIBLE);
        click(landing, R.id.addBoardText);
        AddBoardTextActivity_ a = next(landing, AddBoardTextActivity_.class);
        type(a, R.id.boardEditText, "Chess club meets at 4");
        click(a, R.id.addBoard);
        // The add screen finishes only after the server accepts the post.
        waitFor(a::isFinishing);
        assertEquals(string(R.string.board_added_sucessfully), lastToast());
        // Back on the same tab, the reply says the user has posted today: neither add button shows.
        c.pause().resume();
        // The resumed landing refetches the board, and the new post must then be listed.
        waitFor(() -> listed(list(landing, R.id.boardList), "Chess club meets at 4"));
        waitFor(() -> !landing.findViewById(R.id.addBoardText).isShown() && !landing.findViewById(R.id.addBoardImage).isShown());
    }

    @Test
    public void j104_postImageToBoard() throws Exception {
        trendz("principal", "principal123");
        waitFor(() -> landing.findViewById(R.id.addBoardImage).getVisibility() == View.VISIBLE);
        click(landing, R.id.addBoardImage);
        AddBoardImageActivity_ a = next(landing, AddBoardImageActivity_.class);
        click(a, R.id.boardImage);
        // pickPicture answers the image picker that the boardImage click opened with the named
        // file.
        pickPicture(a, "sports-board.jpg");
        type(a, R.id.boardEditText, "Sports day photo");
        click(a, R.id.addBoard);
        waitFor(a::isFinishing);
        // The upload lands in the institute's board folder under its own file name.
        assertTrue(Files.exists(server.files.resolve("college/1/board/sports-board.jpg")));
        // The row's content_url must point at that stored file.
        assertTrue(Rows.s(server.db.first("board", "title", "Sports day photo"), "content_url").endsWith("/board/sports-board.jpg"));
        waitForPost("Sports day photo");
    }

    @Test
    public void j104_noImageIsRefused() {
        trendz("staff", "staff123");
        waitFor(() -> landing.findViewById(R.id.addBoardImage).getVisibility() == View.VISIBLE);
        click(landing, R.id.addBoardImage);
        AddBoardImageActivity_ a = next(landing, AddBoardImageActivity_.class);
        // No image has been chosen, so the add click only shows this toast and posts nothing.
        click(a, R.id.addBoard);
        assertEquals("Image Not Choosen", lastToast());
    }
}
