/*
 * Exercises the news screens end to end: each test seeds news rows through add, walks from the
 * home screen into the all-news list and checks what the year, month and day views and the details
 * screen show. yearOf and details are the shared navigation steps that most tests build on.
 * details finds a row by its title inside the year section named after its publishing_date. Tests
 * that save an edit or a gallery come back to a fresh landing screen and store it in landing
 * before they navigate again.
 */
package ins.learnerguru.in.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.news.AddNewsActivity_;
import ins.learnerguru.in.activity.news.AddNewsGalleryActivity_;
import ins.learnerguru.in.activity.news.EditNewsActivity_;
import ins.learnerguru.in.activity.news.NewsActivity_;
import ins.learnerguru.in.activity.news.NewsDayActivity_;
import ins.learnerguru.in.activity.news.NewsDetailsActivity_;
import ins.learnerguru.in.activity.news.NewsMonthActivity_;
import ins.learnerguru.in.event.FeedTest;
import stubs.server.Rows;

/** News (J90-J95), served by the stub from its news rows. */
public class NewsTest extends FeedTest {

    /** Home › all news › the year's section. */
    static View yearOf(String year) {
        // The all-news screen is opened from the home tile, and the section for the requested year
        // is taken from its list.
        NewsActivity_ n = fromHome(R.id.showAllNews, NewsActivity_.class);
        return section(list(n, R.id.newsListView), year);
    }

    /** Opens the details of the stored news row from the year list. */
    static NewsDetailsActivity_ details(JsonObject news) {
        // The year label is the first four characters of publishing_date; every date stored
        // through news begins with the year, so a row from any month of that year is looked for
        // under one section.
        View year = yearOf(Rows.s(news, "publishing_date").substring(0, 4));
        RecyclerView items = inner(year);
        // Rows are matched by title and the first match is tapped, so two rows with the same title
        // in one year resolve to the earlier one.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View v = item(items, i);
            if (has(v, Rows.s(news, "title"))) {
                tap(v);
                // The details screen is started by the activity that hosts the year section, so
                // next is asked about that activity rather than the home screen.
                return next((android.app.Activity) year.getContext(), NewsDetailsActivity_.class);
            }
        }
        // Reached when no item in that year carries the title, as happens for a row that the list
        // leaves out because of its status.
        throw new AssertionError("news not listed");
    }

    /**
     * Stores an active row (status_id 1) for institute 1 whose description is built from the
     * title; the title is placed inside single quotes, so the titles passed here contain none.
     */
    static JsonObject news(String title, String date) {
        return add("news", "{institute_id:1, title:'" + title + "', description:'About " + title + "', publishing_date:'" + date + "', status_id:1}");
    }

    @Test
    public void j90_newsByYearMonthAndDay() {
        news("Science fair", "2031-03-05 10:00:00 AM");
        news("Book week", "2031-03-20 09:00:00 AM");
        // A third row with status_id 2 and no description shares the year but is expected to stay
        // out of the lists.
        add("news", "{institute_id:1, title:'Withdrawn', publishing_date:'2031-01-02 09:00:00 AM', status_id:2}");
        View year = yearOf("2031");
        // Two items, not three: the status-2 row is not counted in its year.
        assertEquals(2, inner(year).getAdapter().getItemCount());
        // Show all on the year section opens the month view, whose sections are labelled with the
        // month abbreviation, a dash and the year.
        year.findViewById(R.id.showAllButton).performClick();
        NewsMonthActivity_ m = next((android.app.Activity) year.getContext(), NewsMonthActivity_.class);
        View month = section(list(m, R.id.newsListView), "Mar - 2031");
        // One month section only, because both active rows fall in the same month.
        assertEquals(1, list(m, R.id.newsListView).getAdapter().getItemCount());
        month.findViewById(R.id.showAllButton).performClick();
        NewsDayActivity_ d = next(m, NewsDayActivity_.class);
        RecyclerView days = list(d, R.id.newsListView);
        // The day view gives one section per publishing day; the two rows fall on different days,
        // so there are two sections.
        assertEquals(2, days.getAdapter().getItemCount());
        assertTrue(has(item(inner(section(days, "Mar 05,2031")), 0), "Science fair"));
    }

    @Test
    public void j91_readAndShareNews() {
        NewsDetailsActivity_ d = details(news("Sports meet results", "2032-02-10 10:00:00 AM"));
        assertEquals("Sports meet results", text(d, R.id.newsName));
        // Sharing goes through a chooser, so the intent that carries the text is the one wrapped
        // in EXTRA_INTENT.
        shadowOf(d).clickMenuItem(R.id.menu_share_event);
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sports meet results", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j92_addNews() {
        AddNewsActivity_ a = fromHome(R.id.addNewsView, AddNewsActivity_.class);
        type(a, R.id.holderNewsTitle, "Library open late");
        type(a, R.id.holderNewsDescription, "Until 6 PM on Fridays");
        click(a, R.id.saveButton);
        // Waits until the add screen is finishing before the list is opened, so the saved row can
        // be listed.
        waitFor(a::isFinishing);
        // No publishing date is entered, so the new row is looked for under the current year,
        // formatted from the clock with the yyyy pattern.
        View year = yearOf(Rows.format("yyyy", System.currentTimeMillis()));
        assertTrue(listed(inner(year), "Library open late"));
    }

    @Test
    public void j92_emptyTitleIsRefused() {
        AddNewsActivity_ a = fromHome(R.id.addNewsView, AddNewsActivity_.class);
        click(a, R.id.saveButton);
        // With the title empty, save is refused and the title field shows the enter_news_name
        // error.
        assertEquals(string(R.string.enter_news_name), error(a, R.id.newsTitle));
    }

    @Test
    public void j93_editNews() {
        JsonObject n = news("Bus timings", "2033-04-01 09:00:00 AM");
        NewsDetailsActivity_ d = details(n);
        click(d, R.id.editNews);
        EditNewsActivity_ e = next(d, EditNewsActivity_.class);
        assertEquals(string(R.string.label_edit_news), text(e, R.id.title));
        assertEquals("Bus timings", text(e, R.id.holderNewsTitle));
        type(e, R.id.holderNewsTitle, "New bus timings");
        click(e, R.id.saveButton);
        // Saving an edit returns to a new landing screen, which is kept in the inherited landing
        // field for the navigation that follows.
        landing = next(e, LandingActivity_.class);
        // The edited row is the only one in its year, so it must be the first item and carry the
        // new title.
        assertTrue(has(item(inner(yearOf("2033")), 0), "New bus timings"));
    }

    @Test
    public void j94_addAndRemoveNewsPhotos() throws Exception {
        JsonObject n = news("Art show", "2034-05-01 09:00:00 AM");
        NewsDetailsActivity_ d = details(n);
        click(d, R.id.addGallery);
        AddNewsGalleryActivity_ g = next(d, AddNewsGalleryActivity_.class);
        RecyclerView added = list(g, R.id.uploadedGallery);
        // J94: pictures come through the sheet's gallery row; a new one removed before saving is not saved.
        for (String name : new String[]{"art-show.jpg", "art-show-stage.jpg", "art-draft.jpg"}) {
            click(g, R.id.uploadGallery);
            ShadowDialog.getLatestDialog().findViewById(R.id.galleryLayout).performClick();
            pickPicture(g, name);
            // Each upload is awaited until its file exists under the stub's news folder before the
            // next pick, so the three uploads run one after another.
            waitFor(() -> Files.exists(server.files.resolve("college/1/news/" + name)));
        }
        // A picture is listed once its upload is answered.
        waitFor(() -> added.getAdapter().getItemCount() == 3);
        // Item 2 is the third upload, the draft picture.
        item(added, 2).findViewById(R.id.removeIcon).performClick();
        // The addGallery button on the gallery screen saves and leads back to landing.
        click(g, R.id.addGallery);
        landing = next(g, LandingActivity_.class);
        d = details(n);
        RecyclerView photos = list(d, R.id.newsGalleryListView);
        // Two photos remain: the draft removed before saving was not stored.
        assertEquals(2, photos.getAdapter().getItemCount());
        click(d, R.id.addGallery);
        g = next(d, AddNewsGalleryActivity_.class);
        RecyclerView kept = list(g, R.id.uploadedGallery);
        // On an already saved gallery, the remove icon takes the photo off the server itself; the
        // stub's news_galleries rows for this news are polled until one of the two is left.
        item(kept, 0).findViewById(R.id.removeIcon).performClick();
        waitFor(() -> server.db.where("news_galleries", "news_id", Rows.i(n, "id")).size() == 1);
    }

    @Test
    public void j95_removeNews() {
        JsonObject n = news("Old circular", "2035-06-01 09:00:00 AM");
        NewsDetailsActivity_ d = details(n);
        click(d, R.id.disableNews);
        // The negative button of this dialog goes ahead with the removal, after which the details
        // screen finishes.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(d::isFinishing);
        NewsActivity_ all = fromHome(R.id.showAllNews, NewsActivity_.class);
        RecyclerView years = list(all, R.id.newsListView);
        // The removed row was the only one in its year, so no year row may show that year any
        // more.
        for (int i = 0; i < years.getAdapter().getItemCount(); i++) assertTrue(!has(item(years, i), "2035"));
    }
}
