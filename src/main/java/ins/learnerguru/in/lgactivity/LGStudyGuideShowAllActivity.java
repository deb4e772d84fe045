/*
 * Lists study-guide items of one content type for the grade, subject and chapter already selected
 * elsewhere. init turns the contentPageId extra into a content type code, requests the matching
 * items through LGApiCalls using ids held in LGConstants, and sets the toolbar title from the same
 * extra. The response arrives in setResponse, which shows either the list or a failure panel. The
 * selected server, grade, subject and chapter in LGConstants must be set before this screen opens,
 * because init dereferences them.
 */
package ins.learnerguru.in.lgactivity;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.LGApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.lgadapter.LGStudyguideAdapter;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.lgresponse.LGStudyGuideResponse;
import ins.learnerguru.in.newpojo.lgresponse.common.LGStudyGuide;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_lg_studyguide)
@Fullscreen
public class LGStudyGuideShowAllActivity extends BaseActivity {

    private static final String TAG = LGStudyGuideShowAllActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Kept as a field because setupToolbar reads it after init has parsed it.
     */
    int contentPageId;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;



    @AfterViews
    public void init(){
        lgAnalyticsTools.reportEvents(this,"Worksheet Show All");

        // A missing extra gives 0. Any value other than 10, 20 or 30 leaves contentId at 0 and the
        // title at the study_guide string. For example, 20 selects the AUDIO code and the title
        // "Audios".
        contentPageId = getIntent().getIntExtra("contentPageId", 0);
        int contentId = 0;
        if (contentPageId == 10) {
            contentId = LGContentType.ARTICLE.getCode();
        } else if (contentPageId == 20) {
            contentId = LGContentType.AUDIO.getCode();
        } else if (contentPageId == 30) {
            contentId = LGContentType.VIDEO.getCode();
        }

        NetworkUtil.setOnNetworkChangeListener(this);
        // The selected chapter id and the content type narrow the request. The list appears only
        // once setResponse is called back.
        LGApiCalls.getStudyGuide(LGConstants.selectedLGServerId,LGConstants.selectedLGGradeData.getId(),LGConstants.selectedLGSubjectData.getId(),LGConstants.selectedLGChapterData.getId(),contentId,this);

        setupToolbar();
        LGSelectionUtils.setSelectedLgStudy(this);


    }



    /**
     * A null response, null data or an empty list hides the list and shows the failure panel with
     * the no_data_found message. Otherwise the list is shown and filled.
     */
    public void setResponse(LGStudyGuideResponse result) {
        if (result!=null && result.getData()!=null && !result.getData().isEmpty()){
            recycler_view.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(result.getData());
        }else {
            recycler_view.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, LGStudyGuideShowAllActivity.this);

        }

    }

    /**
     * Builds a new adapter over the given list on each response, replacing any earlier contents.
     */
    private void setAdapter(List<LGStudyGuide> list) {
        recycler_view.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        LGStudyguideAdapter Adapter = new LGStudyguideAdapter(this, list);
        recycler_view.setAdapter(Adapter);
    }

    /**
     * Clears the action bar title so that only toolBarTitle shows text. It uses the same
     * contentPageId mapping as init, so the title and the requested type stay in step.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        String text =getString(R.string.study_guide);
        if (contentPageId == 10) {
            text="Documents";
        } else if (contentPageId == 20) {
            text="Audios";
        } else if (contentPageId == 30) {
            text="Videos";
        }
        toolBarTitle.setText(text);

        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow logs an analytics event and then closes the screen.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
