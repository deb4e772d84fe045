/*
 * Reuses the add-news screen to edit an existing news item. init first runs the parent's setup,
 * then retitles the toolbar and fills title, description and publishing date from the "NewsItem"
 * extra. A save click is handled here: after the internet and empty-field checks, it sends
 * updateNewsRequest() through NewsApiCalls.updateNews, and every other click goes to the parent.
 * setUpdateNewsResponse either returns to the landing screen or shows an error toast.
 */
package ins.learnerguru.in.activity.news;

import android.content.Intent;
import android.view.View;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.apicalls.NewsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.UpdateNews;
import ins.learnerguru.in.newpojo.response.CommonResponse.News;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;

/**
 * Edits the news passed as "NewsItem" in the add screen's form: the fields start from the item,
 * and save sends an update instead of an add. The gallery is edited in AddNewsGalleryActivity.
 */
@Fullscreen
@EActivity(R.layout.activity_add_news)
public class EditNewsActivity extends AddNewsActivity {
    /**
     * Pattern for reading and sending publishing dates: 12-hour hour hh with AM/PM marker a, so
     * midnight is rendered as 12:00:00 AM.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd hh:mm:ss a";

    /**
     * Item being edited; set in init and read by updateNewsRequest for its id.
     */
    News news;

    @AfterViews
    @Override
    public void init() {
        // The parent's setup runs first, so the overrides below replace its title and its empty
        // fields.
        super.init();
        toolBarTitle.setText(getString(R.string.label_edit_news));
        // The caller must pass a News under "NewsItem"; its fields prefill the form.
        news = (News) getIntent().getSerializableExtra("NewsItem");
        holderNewsTitle.setText(news.getTitle());
        holderNewsDescription.setText(news.getDescription());
        // Loads the stored date into the parent's startDatePicker millis, so saving without
        // picking keeps the original day.
        startDatePicker = LGDateUtils.getDateInLong(news.getPublishing_date(), DATE_FORMAT);
        holderNewsPublishingDate.setText(LGDateUtils.formatDatePicker(startDatePicker, "EEEE - MMM dd,yyyy"));
    }

    @Override
    public void onClick(View v) {
        // Only the save button differs from adding; every other click, such as the date picker,
        // keeps the parent's handling.
        if (v.getId() != R.id.saveButton) {
            super.onClick(v);
            return;
        }
        if (!LGTools.checkInternetStatus()) return;
        // With && the description is checked only after the title passes, so an empty title shows
        // only the title error.
        if (LGValidationUtils.validateEmpty(holderNewsTitle, newsTitle, getString(R.string.enter_news_name))
                && LGValidationUtils.validateEmpty(holderNewsDescription, newsDescription, getString(R.string.enter_news_description)))
            NewsApiCalls.updateNews(updateNewsRequest(), this);
    }

    private UpdateNews updateNewsRequest() {
        UpdateNews updateNews = new UpdateNews();
        updateNews.setNews_id(news.getId());
        updateNews.setUser_id(LGConstants.newActiveUser.getUser_id());
        updateNews.setTitle(holderNewsTitle.getText().toString());
        // The day goes through LGDateUtils.getStartOfDay before formatting; if that yields
        // midnight, the sent time reads 12:00:00 AM.
        updateNews.setPublishing_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDatePicker), DATE_FORMAT));
        updateNews.setDescription(holderNewsDescription.getText().toString());
        return updateNews;
    }

    // On success the task restarts at the landing screen, as after editing an event.
    public void setUpdateNewsResponse(LGResponse response) {
        if (response != null && response.isSuccess()) {
            Intent intent = new Intent(this, LandingActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // On a null or failed response the form stays open, so the user can try saving again.
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }
}
