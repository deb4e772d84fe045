/*
 * Shows one worksheet passed in through the launching intent. init reports an analytics event,
 * sets up the toolbar and reads the Worksheet from the "worksheetItem" extra. If a worksheet is
 * present, it fills the title, difficulty text and colour dot, image, subject, chapter, grade and
 * notes. When tapped, the open-content button hands the worksheet's content type and URL to
 * LGSupport.setContentClickStudyGuide. The home arrow and back both end the activity.
 */
package ins.learnerguru.in.activity.worksheet;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;
import ins.learnerguru.in.utils.LGColourUtils;
import ins.learnerguru.in.utils.LGGetDefaultValues;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGWebviewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_worksheet_details)
@Fullscreen
public class WorksheetDetailsActivity extends BaseActivity {
    static final String TAG = WorksheetDetailsActivity.class.getCanonicalName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;


    /**
     * Holds the worksheet read from the intent. The button listener reads this field when the
     * button is tapped, not when the listener is attached.
     */
    Worksheet datum;
    @ViewById(R.id.worksheetName)
    TextView worksheetName;

    @ViewById(R.id.difficultyType)
    TextView difficultyType;

    @ViewById(R.id.difficultyIcon)
    TextView difficultyIcon;

    @ViewById(R.id.userImg)
    ImageView userImg;

    @ViewById(R.id.userIconText)
    TextView userIconText;

    @ViewById(R.id.subjectName)
    TextView subjectName;

    @ViewById(R.id.chapterName)
    TextView chapterName;

    @ViewById(R.id.gradeName)
    TextView gradeName;

    @ViewById(R.id.notesText)
    WebView notesText;

    @ViewById(R.id.notesCard)
    CardView notesCard;

    @ViewById(R.id.openContent)
    Button openContent;

    @ViewById(R.id.childView)
    RelativeLayout childView;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_worksheet_details));
        setupToolbar();
        // The launcher must put a Serializable Worksheet under the key "worksheetItem". If the
        // extra is missing, datum is null, setValue is skipped and the views keep their layout
        // defaults. If the extra is another type, the cast throws a ClassCastException.
        datum = (Worksheet) getIntent().getSerializableExtra("worksheetItem");
        Log.d(TAG, String.valueOf(datum));
        if (datum != null)
            setValue();
        // The button text and click listener are set whether or not a worksheet arrived.
        openContent.setText(getString(R.string.view_document));
        openContent.setOnClickListener(v -> {
            if (datum != null)
                LGSupport.setContentClickStudyGuide(datum.getContent_type(), datum.getContent_url(), WorksheetDetailsActivity.this);
        });
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_worksheet_details));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * The whole fill runs in one try block, in this order: title, difficulty, image, subject,
     * chapter, grade, notes. An exception at any step is printed and skips every later step, so
     * views after the failing one keep their layout state.
     */
    private void setValue() {
        try {
            String worksheetNameString = datum.getTitle();
            worksheetName.setText(worksheetNameString);
            // One difficulty value drives both the label text and the circle colour, so the two
            // always match.
            LGGetDefaultValues.getDifficultyLevelText(datum.getDifficulty_type(), difficultyType);
            LGColourUtils.makeCircularColourText(difficultyIcon, LGSupport.getDifficultyTypeColor(datum.getDifficulty_type()));
            BaseActivity.setImageFromUrl(datum.getImage_url(), userImg);
            // The subject, chapter and grade rows are each hidden when their object is null and
            // shown with its name or title otherwise.
            if (datum.getSubject() == null)
                subjectName.setVisibility(View.GONE);
            else {
                subjectName.setVisibility(View.VISIBLE);
                subjectName.setText(datum.getSubject().getName());
            }
            if (datum.getChapter() == null)
                chapterName.setVisibility(View.GONE);
            else {
                chapterName.setVisibility(View.VISIBLE);
                chapterName.setText(datum.getChapter().getTitle());
            }
            if (datum.getGrade() == null)
                gradeName.setVisibility(View.GONE);
            else {
                gradeName.setVisibility(View.VISIBLE);
                gradeName.setText(datum.getGrade().getName());
            }

            // Null or empty notes hide the whole card. Any other value is rendered in the WebView
            // through LGWebviewUtils.
            if (datum.getNotes() == null || datum.getNotes().isEmpty()) {
                notesCard.setVisibility(View.GONE);

            } else {
                notesCard.setVisibility(View.VISIBLE);

                LGWebviewUtils.setWebViewText(notesText, datum.getNotes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The home arrow logs event_HomeButton and then goes through onBackPressed, which finishes the
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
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
