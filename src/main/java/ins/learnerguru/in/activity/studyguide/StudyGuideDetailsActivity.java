/*
 * Detail screen for one study-guide item passed in the launching intent as the serializable extra
 * "studyGuideItem". init reads the item, fills the name, image, subject, chapter, grade and
 * description views through setValue, then labels the toolbar and the open button by content type.
 * The button hands the item's content type and URL to LGSupport.setContentClickStudyGuide. datum
 * is shared by every method and must be set before setValue and setupToolbar run.
 */
package ins.learnerguru.in.activity.studyguide;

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
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGWebviewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_studyguide_details)
public class StudyGuideDetailsActivity extends BaseActivity {
    static final String TAG = StudyGuideDetailsActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.studyguideName)
    TextView studyguideName;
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
    /**
     * Item from the intent; set once in init and read by every other method and by the button
     * listener.
     */
    StudyGuide datum;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_activities_details));
        datum = (StudyGuide) getIntent().getSerializableExtra("studyGuideItem");
        Log.d(TAG, datum.toString());
        setValue();
        // Kept as "Open" when the content type matches none of article, audio or video.
        String openText = "Open";
        if (datum.getContent_type_id() == LGContentType.ARTICLE.getCode()) {
            openText = getString(R.string.view_document);
        } else if (datum.getContent_type_id() == LGContentType.AUDIO.getCode()) {
            openText = getString(R.string.play_audio);
        } else if (datum.getContent_type_id() == LGContentType.VIDEO.getCode()) {
            openText = getString(R.string.play_video);
        }
        setupToolbar();
        openContent.setText(openText);
        // The lambda reads datum when clicked, so it uses the item loaded in init.
        openContent.setOnClickListener(clickListener -> LGSupport.setContentClickStudyGuide(datum.getContent_type_id(), datum.getContent_url(), this));
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Fallback title when the type is none of the three; uses the same type checks as the
        // button label.
        String title = "Study Guide";

        if (datum.getContent_type_id() == LGContentType.ARTICLE.getCode()) {
            title = "Documents";
        } else if (datum.getContent_type_id() == LGContentType.AUDIO.getCode()) {
            title = "Audios";
        } else if (datum.getContent_type_id() == LGContentType.VIDEO.getCode()) {
            title = "Videos";
        }
        toolBarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void setValue() {
        // Any exception is printed and swallowed, so a failure part-way leaves the later views
        // unfilled but keeps the screen open.
        try {
            String name = datum.getTitle();
            studyguideName.setText(name);
            // setImageFromUrl comes from the parent class; it loads the item's image URL into
            // userImg.
            setImageFromUrl(datum.getImage_url(), userImg);

            // Each optional part is hidden when null and explicitly shown otherwise, so visibility
            // never depends on the layout's default.
            if (datum.getSubject() == null) {
                subjectName.setVisibility(View.GONE);
            } else {
                subjectName.setVisibility(View.VISIBLE);
                subjectName.setText(datum.getSubject().getName());
            }
            if (datum.getChapter() == null) {
                chapterName.setVisibility(View.GONE);
            } else {
                chapterName.setVisibility(View.VISIBLE);
                chapterName.setText(datum.getChapter().getTitle());
            }
            if (datum.getGrade() == null) {
                gradeName.setVisibility(View.GONE);
            } else {
                gradeName.setVisibility(View.VISIBLE);
                gradeName.setText(datum.getGrade().getName());
            }
            // The notes card appears only for a non-empty description, which is rendered in the
            // WebView through LGWebviewUtils.
            if (datum.getDescription() == null || datum.getDescription().isEmpty()) {
                notesCard.setVisibility(View.GONE);
            } else {
                notesCard.setVisibility(View.VISIBLE);
                LGWebviewUtils.setWebViewText(notesText, datum.getDescription());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Toolbar up arrow logs the home-button event, then closes through onBackPressed.
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this screen.
        finish();
    }
}
