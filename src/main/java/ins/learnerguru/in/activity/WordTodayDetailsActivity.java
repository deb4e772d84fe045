/*
 * Detail screen for a single word of the day received as a serializable extra. init reads the
 * extra first so setToolbar can put the word in the title, then shows either the failure panel or
 * the scroll view holding the word line and its definition. The up arrow logs an analytics event
 * and then closes the screen like the back key.
 */
package ins.learnerguru.in.activity;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.WordToday;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Shows the word of the day passed under "WordTodayItem": the word with its type and its
 * definition, or the failure panel when no word arrived.
 */
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_word_today_details)
public class WordTodayDetailsActivity extends BaseActivity {
    private static final String TAG = WordTodayDetailsActivity.class.getCanonicalName();

    // Null when the extra is absent; init and setToolbar both check it.
    WordToday wordToday;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.mainLayout)
    NestedScrollView mainLayout;
    @ViewById(R.id.wordTodayWord)
    TextView wordTodayWord;
    @ViewById(R.id.wordTodayWordDefinition)
    TextView wordTodayWordDefinition;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        // A missing extra gives null, which leads to the failure branch below.
        wordToday = (WordToday) getIntent().getSerializableExtra("WordTodayItem");
        setToolbar();
        // With no word, the scroll view is hidden and the panel shows the no-data text and icon.
        if (wordToday == null) {
            failure.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_data_found), R.drawable.security_icon, this);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // Same "word ( type)" text as the card on the prime screen.
            wordTodayWord.setText(LGTools.fromHtml(wordToday.getWord()) + " ( " + LGTools.fromHtml(wordToday.getWordtype()) + ")");
            wordTodayWordDefinition.setText(LGTools.fromHtml(wordToday.getDefinition()));
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar installed just above; the empty title leaves
        // toolBarTitle as the visible title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // Without a word, the title view keeps whatever text the layout gives it.
        if (wordToday != null) {
            toolBarTitle.setText(LGTools.fromHtml(wordToday.getWord()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow; the event is logged before onBackPressed closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }
}
