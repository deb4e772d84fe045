/*
 * Drives the school channel screens end to end through the inherited AppTest helpers. Each test
 * signs in, walks from a landing card to a screen, and asserts on lists, launched intents, stored
 * rows or toasts. The static routes (channel, years, contest, register, rooms) build the screen
 * chain a test starts from, and started takes the next intent an activity launched off its queue.
 * j138 and j139 share the server's photo feed. j138 therefore counts year groups from the end, so
 * its checks hold whether or not j139's upload has already added a current-year group.
 */
package ins.learnerguru.in.home;

import static ins.learnerguru.in.home.HomeTest.tab;
import static ins.learnerguru.in.home.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.LiveStreamGalleryActivity_;
import ins.learnerguru.in.activity.MySchoolChannelActivity_;
import ins.learnerguru.in.activity.SupportVideoActivity_;
import ins.learnerguru.in.activity.YoutubeVideoPlayerActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.liveroom.LiveRoomDetailsActivity_;
import ins.learnerguru.in.activity.liveroom.LiveRoomListActivity_;
import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity_;
import ins.learnerguru.in.activity.photocontest.PhotoContestDetailsActivity_;
import ins.learnerguru.in.activity.photofeed.AddPhotofeedActivity_;
import ins.learnerguru.in.activity.photofeed.PhotoFeedDayActivity_;
import ins.learnerguru.in.activity.photofeed.PhotoFeedDetailsActivity_;
import ins.learnerguru.in.activity.photofeed.PhotoFeedMonthActivity_;

/** The school channel, photo feed and contest, live stream, class rooms and support videos (J137-J145). */
public class ChannelTest extends AppTest {

    /** J137 route: the Trendz tab's YouTube card; waits for the playlist. */
    static MySchoolChannelActivity_ channel(String user, String password) {
        LandingActivity_ l = tab(landing(user, password), R.string.trendz);
        click(l, R.id.youtubeVideoLayout);
        MySchoolChannelActivity_ c = next(l, MySchoolChannelActivity_.class);
        // The returned list is discarded. Callers rely on this wait before reading youtubeList
        // directly, as j137 does with findViewById.
        list(c, R.id.youtubeList);
        return c;
    }

    /** J138 route: the channel's Photo Feed tab. */
    static RecyclerView years(MySchoolChannelActivity_ c) {
        ((TabLayout) c.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting the tab only queues the switch. Idling the main looper runs the queued work so
        // the photo feed list is attached before list reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return list(c, R.id.photofeedListView);
    }

    /**
     * Peeking waits without consuming; getNextStartedActivity then removes the intent. Two calls
     * in a row therefore return two launches in order, which j137 relies on to read the watch
     * intent first and the share intent second.
     */
    static Intent started(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Clicks the showAllButton inside row pos of rv and returns the screen of class next that the
     * click opened from activity a. j138 chains it from years to months to days.
     */
    static <T extends Activity> T showAll(Activity a, RecyclerView rv, int pos, Class<T> next) {
        item(rv, pos).findViewById(R.id.showAllButton).performClick();
        return next(a, next);
    }

    @Test
    public void j137_watchAndShareTheSchoolChannel() {
        MySchoolChannelActivity_ c = channel("staff", "staff123");
        RecyclerView videos = c.findViewById(R.id.youtubeList);
        assertEquals(1, videos.getAdapter().getItemCount());
        View row = item(videos, 0);
        assertTrue(has(row, "Annual Day"));
        row.findViewById(R.id.youtubeItem).performClick();
        // The row's item click launches a view intent whose data is the video's watch URL.
        assertEquals("https://www.youtube.com/watch?v=demo-video-1", started(c).getDataString());
        row.findViewById(R.id.shareButton).performClick();
        // The share button's launch carries the actual share intent under EXTRA_INTENT, the way a
        // chooser wraps it. The URL is therefore read from that inner intent's EXTRA_TEXT.
        Intent share = started(c).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=demo-video-1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j138_photoFeedByYearMonthAndDay() {
        MySchoolChannelActivity_ c = channel("staff", "staff123");
        RecyclerView years = years(c);
        // Newest first; j139 may have added this year's group.
        int last = years.getAdapter().getItemCount() - 1;
        // Example: with only the seeded 2025 and 2024 groups, the count is 2 and last is 1. After
        // j139 adds the current year, the count is 3 and last is 2. In both cases items last-1 and
        // last still hold 2025 and 2024.
        assertTrue(has(item(years, last - 1), "2025"));
        assertTrue(has(item(years, last), "2024"));
        PhotoFeedMonthActivity_ m = showAll(c, years, last, PhotoFeedMonthActivity_.class);
        RecyclerView months = list(m, R.id.photofeedListView);
        // Opening the oldest year shows a single month group, whose day screen lists two days with
        // Jun 20,2024 first.
        assertEquals(1, months.getAdapter().getItemCount());
        assertTrue(has(item(months, 0), "Jun - 2024"));
        PhotoFeedDayActivity_ d = showAll(m, months, 0, PhotoFeedDayActivity_.class);
        RecyclerView days = list(d, R.id.photofeedListView);
        assertEquals(2, days.getAdapter().getItemCount());
        assertTrue(has(item(days, 0), "Jun 20,2024"));
        // Each day row nests its own photo list. tap clicks the first clickable view of the first
        // photo row, which opens that photo's details screen.
        RecyclerView photos = item(days, 0).findViewById(R.id.item_recycler_view);
        tap(item(photos, 0));
        assertEquals("Rain day", text(next(d, PhotoFeedDetailsActivity_.class), R.id.photofeedTitle));
    }

    @Test
    public void j139_postAPhotoToTheFeed() throws Exception {
        MySchoolChannelActivity_ c = channel("principal", "principal123");
        // The tab switch comes before the click on addPhotoFeed; the no-image test keeps the same
        // order.
        years(c);
        click(c, R.id.addPhotoFeed);
        AddPhotofeedActivity_ add = next(c, AddPhotofeedActivity_.class);
        click(add, R.id.photofeedImage);
        // The picture is supplied after the image view click starts the pick, and before the title
        // is typed.
        pickPicture(add, "j139-sports.jpg");
        type(add, R.id.photofeedEditText, "Sports practice");
        click(add, R.id.addPhotoFeed);
        // The add screen finishing marks the upload as done. Reading the list before that could
        // still see the old groups.
        waitFor(add::isFinishing);
        // The list is fetched again through years and polled until a third group, the current
        // year's, appears beside the seeded two.
        RecyclerView years = years(c);
        waitFor(() -> years.getAdapter().getItemCount() == 3);
        // now("yyyy") formats the current time with the same Rows formatter the stored rows use,
        // so the first group's title is this year.
        assertTrue(has(item(years, 0), HomeTest.now("yyyy")));
        // The stored content_url is the server base plus a cdn path under college 1's photofeed
        // folder, ending in the picked file name.
        assertEquals(server.base + "cdn/college/1/photofeed/j139-sports.jpg",
                server.db.first("photo_feeds", "title", "Sports practice").get("content_url").getAsString());
    }

    @Test
    public void j139_postWithoutImageSaysNotChosen() {
        MySchoolChannelActivity_ c = channel("principal", "principal123");
        years(c);
        click(c, R.id.addPhotoFeed);
        AddPhotofeedActivity_ add = next(c, AddPhotofeedActivity_.class);
        click(add, R.id.addPhotoFeed);
        // No picture was picked, so the click ends in a toast; the assertion compares its exact
        // text.
        assertEquals("Image Not Choosen", lastToast());
    }

    /** J140 route: the home tab's contest card. */
    static PhotoContestDetailsActivity_ contest() {
        LandingActivity_ l = home("student", "student123");
        click(l, R.id.photoContestLayout);
        return next(l, PhotoContestDetailsActivity_.class);
    }

    @Test
    public void j140_viewAPhotoContest() {
        PhotoContestDetailsActivity_ d = contest();
        // The name and date range come from the seeded contest row, shown as start and end joined
        // by " to ".
        assertEquals("Nature in my street", text(d, R.id.contestName));
        assertEquals("Dec 01,2026 to Dec 31,2030", text(d, R.id.eventDate));
    }

    static AddPhotoContestParaticipantActivity_ register() {
        // The READ_PHONE_STATE grant is made on the application shadow before any screen in the
        // chain is built. The registration screen therefore starts with the permission already
        // held; both j141 tests go through here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PhotoContestDetailsActivity_ d = contest();
        click(d, R.id.registerContest);
        return next(d, AddPhotoContestParaticipantActivity_.class);
    }

    @Test
    public void j141_registerAContestEntry() throws Exception {
        AddPhotoContestParaticipantActivity_ a = register();
        type(a, R.id.contestentName, "Divya K");
        type(a, R.id.contestentPhone, "9000000007");
        click(a, R.id.contestImage);
        pickPicture(a, "j141-bird.jpg");
        click(a, R.id.registerBtn);
        waitFor(a::isFinishing);
        // server.db.first looks up the participant row by the name typed above.
        JsonObject r = server.db.first("photo_contest_participants", "name", "Divya K");
        // The referrer ids are the signed-in student's: user 7 in division 3, the same ids the j14
        // diary rows use to address this student.
        assertEquals(7, r.get("referer_user_id").getAsInt());
        assertEquals(3, r.get("referer_division_id").getAsInt());
        // The image is stored under a cdn path for college 1 and contest 1, ending in the picked
        // file name.
        assertEquals(server.base + "cdn/college/1/photocontest/1/participant/j141-bird.jpg", r.get("image_url").getAsString());
    }

    @Test
    public void j141_shortMobileNumberIsRefused() {
        AddPhotoContestParaticipantActivity_ a = register();
        type(a, R.id.contestentName, "Divya K");
        // With only five digits entered, the click ends in a toast rather than a finished screen.
        type(a, R.id.contestentPhone, "90000");
        click(a, R.id.registerBtn);
        assertEquals("Enter Valid Mobile Number", lastToast());
    }

    @Test
    public void j142_watchALiveStream() {
        LandingActivity_ l = home("student", "student123");
        // The home tab's live card must be visible and titled from the live stream row before it
        // is opened.
        assertEquals(View.VISIBLE, l.findViewById(R.id.youtubeLive).getVisibility());
        assertEquals("Annual Day live", text(l, R.id.liveTitle));
        click(l, R.id.liveStreamLayout);
        LiveStreamGalleryActivity_ g = next(l, LiveStreamGalleryActivity_.class);
        assertEquals(1, list(g, R.id.galleryList).getAdapter().getItemCount());
        click(g, R.id.liveStreamBtn);
        // liveStreamBtn launches a view intent. Only the path end is compared, so the host part of
        // the URL is left unchecked.
        assertTrue(started(g).getDataString().endsWith("/live/annual-day.html"));
    }

    /** J143 route: the home tab's live room card, as the Grade 2 A student. */
    static LiveRoomListActivity_ rooms() {
        LandingActivity_ l = landing("student", "student123");
        click(l, R.id.liveRoomLayout);
        return next(l, LiveRoomListActivity_.class);
    }

    @Test
    public void j143_liveClassesAndAClassDetails() {
        LiveRoomListActivity_ r = rooms();
        RecyclerView live = list(r, R.id.liveRoomList);
        // Both the room list and the subject spinner fill in the background, so each is polled:
        // first for two rooms, then for six subject entries.
        waitFor(() -> live.getAdapter().getItemCount() == 2);
        Spinner subjects = r.findViewById(R.id.subjectSpinner);
        waitFor(() -> subjects.getCount() == 6);
        // Choosing entry 3 narrows the rooms to the single Science class; the wait covers the
        // list's reload.
        subjects.setSelection(3);
        waitFor(() -> live.getAdapter().getItemCount() == 1);
        assertTrue(has(item(live, 0), "Science"));
        tap(item(live, 0));
        LiveRoomDetailsActivity_ d = next(r, LiveRoomDetailsActivity_.class);
        // copyMeeting puts the meeting id on the primary clip and shows a toast; both are read
        // back here.
        click(d, R.id.copyMeeting);
        ClipboardManager cb = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("501-222-333", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Meeting Id Copied..", lastToast());
    }

    @Test
    public void j144_playARecordedVideoClass() {
        LiveRoomListActivity_ r = rooms();
        ((TabLayout) r.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab 1 reuses the same liveRoomList for recorded videos. Waiting on the title rather than
        // the count keeps the earlier live rows from passing the check.
        RecyclerView videos = list(r, R.id.liveRoomList);
        waitFor(() -> has(item(videos, 0), "How plants drink"));
        assertEquals(1, videos.getAdapter().getItemCount());
        tap(item(videos, 0));
        YoutubeVideoPlayerActivity_ p = next(r, YoutubeVideoPlayerActivity_.class);
        // The player view's video id, not a launched intent, shows which recording opened.
        assertEquals("plants-drink", ((YouTubePlayerView) p.findViewById(R.id.youtubeview)).getPlayer().getVideoId());
    }

    @Test
    public void j145_supportVideos() {
        LandingActivity_ l = tab(landing("staff", "staff123"), R.string.trendz);
        click(l, R.id.supportVideoLayout);
        SupportVideoActivity_ s = next(l, SupportVideoActivity_.class);
        RecyclerView videos = list(s, R.id.supportVideoList);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Tapping the second video launches a view intent to its mp4 under the server's cdn
        // support path.
        tap(item(videos, 1));
        assertTrue(started(s).getDataString().endsWith("/cdn/support/diary.mp4"));
    }
}
