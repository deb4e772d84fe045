/*
 * Screen listing study-guide items of one content type for the grade, department, chapter and
 * subject currently selected in LGConstants. init reads contentPageId from the launching intent,
 * sends a request built from that id and the shared selections, then sets up the toolbar.
 * setResponse is the public entry for the reply and switches between the list and a no-data panel.
 * contentPageId drives both the content-type filter and the toolbar title, so the two mappings
 * must be changed together.
 */
package ins.learnerguru.in.activity.studyguide;

import android.util.Log;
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
import ins.learnerguru.in.adapters.studyguide.StudyguideAdapter;
import ins.learnerguru.in.apicalls.StudyGuideApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.request.GetActivities;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;
import ins.learnerguru.in.newpojo.response.StudyGuideResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_content_see_all)
public class StudyGuideActivity extends BaseActivity {
    private static final String TAG = StudyGuideActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    /**
     * Page id from the intent's "contentPageId" extra; when the extra is absent it is 0, which
     * selects no content type and the default title.
     */
    int contentPageId;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "Content Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        // Must be read before getActivitiesRequest and setupToolbar, both of which branch on it.
        contentPageId = getIntent().getIntExtra("contentPageId", 0);
        StudyGuideApiCalls.getContentListResponse(getActivitiesRequest(), this);
        setupToolbar();
        LGSelectionUtils.setSelectedStudy(this);
    }

    /**
     * Builds the list request from contentPageId and the static study selections; status is fixed
     * to enabled and difficulty to 0. Example: contentPageId 20 sends the AUDIO code as
     * content_type_id, while 0 or any id other than 10, 20 or 30 sends 0.
     */
    private GetActivities getActivitiesRequest() {
        GetActivities getActivities = new GetActivities();

        // Page ids: 10 = documents, 20 = audios, 30 = videos
        int contentTypeIds = 0;
        if (contentPageId == 10) {
            contentTypeIds = LGContentType.ARTICLE.getCode();
        } else if (contentPageId == 20) {
            contentTypeIds = LGContentType.AUDIO.getCode();
        } else if (contentPageId == 30) {
            contentTypeIds = LGContentType.VIDEO.getCode();
        }
        // These static selections and the active user must already be filled before this screen
        // starts.
        getActivities.setGrade_id(LGConstants.selectedStudyGradeData.getId());
        getActivities.setDepartment_id(LGConstants.selectedStudyDepartmentData.getId());
        getActivities.setChapter_id(LGConstants.selectedStudyChapterData.getId());
        getActivities.setSubject_id(LGConstants.selectedStudySubjectData.getSubject_id());
        getActivities.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getActivities.setUser_id(LGConstants.newActiveUser.getUser_id());
        getActivities.setStatus_id(EStatus.ENABLED.getCode());
        getActivities.setDifficulty_type(0);
        getActivities.setContent_type_id(contentTypeIds);

        Log.d(TAG, getActivities.toString());
        return getActivities;
    }

    /**
     * Same id mapping as the request: 30 gives "Videos", 0 falls to the study_guide string. The
     * action bar title is blanked so only toolBarTitle shows text.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        String title;

        if (contentPageId == 10) {
            title = "Documents";
        } else if (contentPageId == 20) {
            title = "Audios";
        } else if (contentPageId == 30) {
            title = "Videos";
        } else
            title = getString(R.string.study_guide);
        toolBarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(StudyGuideResponse studyGuideResponse) {
        // A null response, null data and an empty list all take the failure branch with the
        // no-data message; only a non-empty list shows the recycler.
        if (studyGuideResponse != null && studyGuideResponse.getData() != null && !studyGuideResponse.getData().isEmpty()) {
            recycler_view.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(studyGuideResponse.getData());
        } else {
            recycler_view.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
        }
    }

    /**
     * A fresh layout manager and adapter are made on each call, so a later response replaces the
     * whole list.
     */
    private void setAdapter(List<StudyGuide> studyGuideList) {
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayout);

        StudyguideAdapter studyGuideAdapter = new StudyguideAdapter(this, studyGuideList);
        recycler_view.setAdapter(studyGuideAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Toolbar up arrow logs the home-button event, then closes the screen through
        // onBackPressed.
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this activity.
        finish();
    }
}
