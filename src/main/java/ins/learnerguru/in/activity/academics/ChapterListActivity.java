/*
 * Shows the chapters of one subject in one grade. init reads the SubjectGrade from the
 * "subjectItem" intent extra, shows its description when it adds something beyond the name, sets
 * up the toolbar and requests the chapter listing for that grade and subject. setChapterResponse
 * takes the listing and shows either a vertical list of chapters or a no-data panel. The up arrow
 * and back both finish the screen.
 */
package ins.learnerguru.in.activity.academics;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.chapter.ChapterAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.ChapterResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Chapter;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * The layout and the full-screen window are applied by the ChapterListActivity_ subclass, which
 * binds the fields below before calling init.
 */
@EActivity(R.layout.activity_chapter_list)
@Fullscreen
public class ChapterListActivity extends BaseActivity {
    /**
     * Read from the intent in init; setupToolbar and the listing request both depend on it being
     * set first.
     */
    public SubjectGrade subjectGrade;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.chapterList)
    RecyclerView chapterList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.subjectDescription)
    TextView subjectDescription;
    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Precondition: the "subjectItem" extra holds a SubjectGrade whose subjects object is
     * non-null, since init reads both directly.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this,getString(R.string.chapterText));
        subjectGrade = ((SubjectGrade) getIntent().getSerializableExtra("subjectItem"));
        // The description is shown only if it is non-null, non-empty and, as plain text after HTML
        // parsing, different from the name. For example, a description whose parsed text reads
        // exactly "Algebra" under the name "Algebra" is hidden, while any extra text keeps it
        // visible.
        if(subjectGrade.getSubjects().getDescription()!=null&&!subjectGrade.getSubjects().getDescription().isEmpty() &&
                !LGTools.fromHtml(subjectGrade.getSubjects().getDescription()).toString().equals(subjectGrade.getSubjects().getName())) {
            subjectDescription.setText(LGTools.fromHtml(subjectGrade.getSubjects().getDescription()));
        }else{
            subjectDescription.setVisibility(View.GONE);
        }
        setupToolbar();

        // Asks for the chapters of this grade and subject with the YES status code; the list shows
        // nothing until setChapterResponse receives data.
        CommonApiCalls.listingChapter(subjectGrade.getGrade_id(),subjectGrade.getSubject_id(),
                EGeneralStatus.YES.getCode(),this);
        LGStringUtils.checkAndsetView(toolBarTitle, subjectGrade.getSubjects().getName());

    }

    /**
     * A null response, null data or an empty list hides the list and shows the failure panel with
     * the no-data text and icon. Any exception is printed and swallowed, leaving the views in
     * whatever state was reached.
     */
    public void setChapterResponse(ChapterResponse mChapterResponse){
        try {
            if (mChapterResponse==null ||mChapterResponse.getData() == null || mChapterResponse.getData().isEmpty()) {
                chapterList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found),
                        R.drawable.security_icon, this);
                return;
            }
            chapterList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(mChapterResponse.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call builds a fresh layout manager and adapter but adds one more divider, since
     * RecyclerView keeps earlier decorations.
     */
    private void setAdapter(List<Chapter> mList) {
        chapterList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chapterList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        chapterList.addItemDecoration(itemDecor);
        ChapterAdapter mAdapter = new ChapterAdapter(this, mList);
        chapterList.setAdapter(mAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())   {
            // The toolbar's up arrow reports an event and then acts like back.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Needs subjectGrade already read; the action bar title is blanked so only the custom title
     * view shows the subject name.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(subjectGrade.getSubjects().getName());

    }

    /**
     * Back finishes this activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
