/*
 * Form screen that creates a news item. Once views are bound, init() logs an analytics event, sets
 * up the toolbar, hooks the save button and the date row, and shows today as the default
 * publishing date. The date row opens a DatePickerDialog whose onDateSet callback stores the
 * chosen day in startDatePicker. Save validates title and description, builds an AddNews request
 * from the fields plus the globally selected user and institute, and passes it with this activity
 * to NewsApiCalls.addNews. Back and the toolbar home button both just finish.
 */
package ins.learnerguru.in.activity.news;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.NewsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddNews;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_add_news)
public class AddNewsActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = AddNewsActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.newsTitle)
    TextInputLayout newsTitle;

    @ViewById(R.id.holderNewsTitle)
    TextInputEditText holderNewsTitle;

    @ViewById(R.id.newsDescription)
    TextInputLayout newsDescription;

    @ViewById(R.id.holderNewsDescription)
    TextInputEditText holderNewsDescription;

    @ViewById(R.id.newsPublishingDate)
    LinearLayout newsPublishingDate;

    @ViewById(R.id.holderNewsPublishingDate)
    TextView holderNewsPublishingDate;

    @ViewById(R.id.saveButton)
    Button saveButton;

    /**
     * Epoch milliseconds; startDatePicker holds the publishing date and is set to the current time
     * in init().
     */
    long startDatePicker, endDatePicker;

    /**
     * Set to true before the dialog opens; onDateSet applies the chosen date only while it is
     * true.
     */
    boolean isStartDate;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, this.getString(R.string.pn_add_news));
        setupToolbar();
        setClickListeners();
        // Without this default, a save with no picked date would build the publishing date from 0
        // milliseconds.
        startDatePicker = System.currentTimeMillis();
        holderNewsPublishingDate.setText(LGDateUtils.formatDatePicker(startDatePicker, "EEEE - MMM dd,yyyy"));
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);
        newsPublishingDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                // When offline the click returns early, sending no request and opening no dialog.
                if (!LGTools.checkInternetStatus()) return;
                // && stops at the first failed check, so the description is validated only after
                // the title passes.
                if (checkText())
                    NewsApiCalls.addNews(addNews(), this);
                break;
            case R.id.newsPublishingDate:
                if (!LGTools.checkInternetStatus()) return;
                isStartDate = true;
                showDatePickerDialog();
                break;
        }
    }

    private boolean checkText() {
        return (LGValidationUtils.validateEmpty(holderNewsTitle, newsTitle, this.getString(R.string.enter_news_name))
                && LGValidationUtils.validateEmpty(holderNewsDescription, newsDescription, this.getString(R.string.enter_news_description)));
    }

    private AddNews addNews() {
        AddNews news = new AddNews();
        // Reads static state in LGConstants. It must already hold the active user and the selected
        // institute, or a null there throws NullPointerException.
        news.setAdded_by(LGConstants.newActiveUser.getUser_id());
        news.setInstitute_id(LGConstants.selectedInstituteData.getId());
        news.setDescription(holderNewsDescription.getText().toString());
        // hh with a gives 12-hour time plus an AM/PM marker, unlike the display pattern used on
        // screen.
        news.setPublishing_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDatePicker), "yyyy-MM-dd hh:mm:ss a"));
        news.setStatus(EGeneralStatus.YES.getCode());
        news.setTitle(holderNewsTitle.getText().toString());
        Log.d(TAG, news.toString());
        return news;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.getInstance() starts at the current moment, so only year, month and day are
        // replaced and the time of day is kept. DatePicker months are zero-based like
        // Calendar.MONTH, so picking the third month passes 2, which is stored as is.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (isStartDate) {
            startDatePicker = cal.getTimeInMillis();
            holderNewsPublishingDate.setText(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDatePicker), "EEEE - MMM dd,yyyy"));
        }
    }

    public void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog tpd = new DatePickerDialog(this, this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // Today is the latest selectable day, so only today or earlier can be chosen; the dialog
        // opens on today.
        tpd.getDatePicker().setMaxDate(new Date().getTime());
        tpd.show();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because the toolbar was just installed. The
        // empty title leaves room for the custom toolBarTitle text view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_news));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, this.getString(R.string.news_HomeButton));
                // onBackPressed is overridden below to call finish(), so the home button closes
                // the screen after logging its event.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
