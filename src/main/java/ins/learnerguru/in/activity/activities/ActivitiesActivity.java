/*
 * Lists the activities for the study selection held in LGConstants. init reports an analytics
 * event and registers for network changes. It then fires a fetch built from the selected grade,
 * department, chapter and subject plus the active user, sets up the toolbar and calls
 * LGSelectionUtils.setSelectedStudy. The answer comes back through setResponse, which shows either
 * a no-content panel or a RecyclerView backed by ActivitiesAdapter.
 */
package ins.learnerguru.in.activity.activities;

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
import ins.learnerguru.in.adapters.activities.ActivitiesAdapter;
import ins.learnerguru.in.apicalls.ActivitiesApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.request.GetActivities;
import ins.learnerguru.in.newpojo.response.ActivitiesResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_activities)
public class ActivitiesActivity extends BaseActivity {

    private static final String TAG = ActivitiesActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {

        lgAnalyticsTools.reportEvents(this, "Activity Show All");

        // Registers this screen, as the context, for network-change callbacks from NetworkUtil.
        NetworkUtil.setOnNetworkChangeListener(this);

        // The request starts before the toolbar is set up. Views are already bound when init runs,
        // so setResponse can touch them as soon as the request answers.
        ActivitiesApiCalls.getActivities(getActivitiesRequest(), this);

        setupToolbar();

        LGSelectionUtils.setSelectedStudy(this);
    }

    /**
     * Every selection id is read from the LGConstants globals, which must be filled before this
     * screen opens, or the getters fail on null.
     */
    private GetActivities getActivitiesRequest() {

        GetActivities getActivities = new GetActivities();
        getActivities.setGrade_id(LGConstants.selectedStudyGradeData.getId());
        getActivities.setDepartment_id(LGConstants.selectedStudyDepartmentData.getId());
        getActivities.setChapter_id(LGConstants.selectedStudyChapterData.getId());
        getActivities.setSubject_id(LGConstants.selectedStudySubjectData.getSubject_id());
        getActivities.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getActivities.setUser_id(LGConstants.newActiveUser.getUser_id());
        // Only enabled entries are requested, and difficulty and content type are both sent as 0.
        getActivities.setStatus_id(EStatus.ENABLED.getCode());
        getActivities.setDifficulty_type(0);
        getActivities.setContent_type_id(0);
        Log.d(TAG, getActivities.toString());
        return getActivities;
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_activities));

        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * Entry point for the fetched result. A null response, null data and an empty list all lead to
     * the same no-content panel, so callers need not pre-check.
     */
    public void setResponse(ActivitiesResponse gettingActivitiesResponse) {

        if(gettingActivitiesResponse == null || gettingActivitiesResponse.getData() == null || gettingActivitiesResponse.getData().isEmpty()){

            recycler_view.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            // Fills the panel's text and image with the no-activities message and icon.
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_activities_available), R.drawable.security_icon, ActivitiesActivity.this);

        }else {

            recycler_view.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);

            // The list and the failure panel are toggled together, so exactly one of them is
            // visible after each response.
            setAdapter(gettingActivitiesResponse.getData());
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, so a later response replaces the
     * earlier list entirely.
     */
    private void setAdapter(List<Activities> data) {

        // Declares that item changes never resize the RecyclerView itself, letting it skip
        // relayout of its own bounds.
        recycler_view.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);

        ActivitiesAdapter activitiesAdapter = new ActivitiesAdapter(this, data);
        recycler_view.setAdapter(activitiesAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // The home-button event is reported before the screen closes.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without setting a result for the caller.
        finish();
    }
}
