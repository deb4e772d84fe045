/*
 * Displays the details of one activity item that arrives in the launching intent as a Serializable
 * extra under "activityItem". init runs once the annotated views are bound. It reports a screen
 * event, sets up the toolbar, reads the item and fills the views through setValue, then wires the
 * button to open the item's content. Optional parts (subject, grade, chapter, notes, result notes)
 * are shown or hidden one by one depending on whether the item carries them. Toolbar home and the
 * back key both just finish the screen.
 */
package ins.learnerguru.in.activity.activities;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;
import ins.learnerguru.in.utils.LGColourUtils;
import ins.learnerguru.in.utils.LGGetDefaultValues;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGWebviewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_activities_detail)
public class ActivitiesDetailsActivity extends BaseActivity {

    /**
     * Tag for the debug log lines written when the item is read.
     */
    static final String TAG = ActivitiesDetailsActivity.class.getName();

    @ViewById(R.id.openContent)
    Button openContent;

    @ViewById(R.id.subjectName)
    TextView subjectName;

    @ViewById(R.id.gradeName)
    TextView gradeName;

    @ViewById(R.id.chapterName)
    TextView chapterName;

    @ViewById(R.id.notesCard)
    CardView notesCard;

    @ViewById(R.id.notesText)
    WebView notesText;

    @ViewById(R.id.resultNotesCard)
    CardView resultNotesCard;

    @ViewById(R.id.resultNotesText)
    WebView resultNotesText;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.activityName)
    TextView activityName;

    @ViewById(R.id.difficultyType)
    TextView difficultyType;

    @ViewById(R.id.difficultyIcon)
    TextView difficultyIcon;

    @ViewById(R.id.userImg)
    ImageView userImg;

    @ViewById(R.id.userIconText)
    TextView userIconText;

    /**
     * Item being shown; it is null until init reads it from the intent, and the button listener
     * reads it again at click time.
     */
    Activities datum;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_activities_details));
        setupToolbar();

        // Precondition: the intent must carry an Activities under "activityItem", because datum is
        // dereferenced at once for the log line, before setValue's try block.
        datum = (Activities) getIntent().getSerializableExtra("activityItem");
        Log.d(TAG, datum.toString());
        setValue();
        openContent.setText("Open Document");
        // The listener hands the item's content type and URL, together with this activity, to
        // LGSupport, which decides how to open it.
        openContent.setOnClickListener(view -> LGSupport.setContentClickStudyGuide(datum.getContent_type(), datum.getContent_url(), this));
    }

    /**
     * setSupportActionBar must come first, since getSupportActionBar is only backed by the toolbar
     * after it. The action-bar title is blanked so that only the layout's own title TextView shows
     * the screen name.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_activities_details));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * Fills every detail view from datum. Each optional row sets its visibility in both branches,
     * so a view never keeps a previous state. One try covers the whole body: an exception in any
     * step only prints a stack trace and leaves the later views unfilled.
     */
    private void setValue() {
        try {
            String title = datum.getTitle();
            activityName.setText(title);
            LGGetDefaultValues.getDifficultyLevelText(datum.getDifficulty_type(), difficultyType);
            LGColourUtils.makeCircularColourText(difficultyIcon, LGSupport.getDifficultyTypeColor(datum.getDifficulty_type()));
            BaseActivity.setImageFromUrl(datum.getImage_url(), userImg);
            // A null subject, grade or chapter hides its row; otherwise the row shows that
            // object's name, or its title in the chapter case.
            if (datum.getSubject() == null) {
                subjectName.setVisibility(View.GONE);
            } else {
                subjectName.setVisibility(View.VISIBLE);
                subjectName.setText(datum.getSubject().getName());
            }
            if (datum.getGrade() == null) {
                gradeName.setVisibility(View.GONE);
            } else {
                gradeName.setVisibility(View.VISIBLE);
                gradeName.setText(datum.getGrade().getName());
            }

            if (datum.getChapter() == null) {
                chapterName.setVisibility(View.GONE);
            } else {
                chapterName.setVisibility(View.VISIBLE);
                chapterName.setText(datum.getChapter().getTitle());
            }
            // Notes count as absent when null or empty, and then the whole card is hidden;
            // non-empty notes are rendered into the WebView through LGWebviewUtils.
            if (datum.getNotes() == null || datum.getNotes().isEmpty()) {
                notesCard.setVisibility(View.GONE);
            } else {
                notesCard.setVisibility(View.VISIBLE);
                LGWebviewUtils.setWebViewText(notesText, datum.getNotes());
            }
            if (datum.getResult_notes() == null || datum.getResult_notes().isEmpty()) {
                resultNotesCard.setVisibility(View.GONE);
            } else {
                resultNotesCard.setVisibility(View.VISIBLE);
                LGWebviewUtils.setWebViewText(resultNotesText, datum.getResult_notes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the toolbar home item is handled here; every other item goes to the superclass. Home
     * reports an analytics event, then behaves like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
        onBackPressed();
        return true;
    }

    /**
     * Back only finishes this activity without calling the superclass, so the default back
     * handling is skipped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
