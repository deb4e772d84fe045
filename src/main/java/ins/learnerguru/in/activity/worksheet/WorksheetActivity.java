/*
 * Lists the worksheets for the study selection currently held in LGConstants. init reports an
 * analytics event, registers for network changes and sends a worksheet request. The request is
 * built from the selected grade, department, chapter and subject and from the active user. init
 * then sets up the toolbar and applies the study selection through LGSelectionUtils. setResponse
 * takes the reply and shows either a RecyclerView of worksheets or, when there is nothing to show,
 * a failure panel with a no-worksheets message. The home arrow and back both end the activity.
 */
package ins.learnerguru.in.activity.worksheet;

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
import ins.learnerguru.in.adapters.worksheet.WorksheetAdapter;
import ins.learnerguru.in.apicalls.WorksheetApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.request.GetActivities;
import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;
import ins.learnerguru.in.newpojo.response.WorksheetResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_worksheet)
@Fullscreen
public class WorksheetActivity extends BaseActivity {
    private static final String TAG = WorksheetActivity.class.getCanonicalName();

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

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after view binding. The request is sent before the toolbar is set up and reads the
     * LGConstants selection at that moment, so the selection must be set before this activity
     * opens.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "Worksheet Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        WorksheetApiCalls.getWorksheet(getActivitiesRequest(), this);
        setupToolbar();
        LGSelectionUtils.setSelectedStudy(this);
    }

    /**
     * Every selected-study object and LGConstants.newActiveUser must be non-null here, or a getter
     * call throws a NullPointerException and init stops before the toolbar is set. Status is fixed
     * to EStatus.ENABLED, and difficulty type and content type id are always sent as 0. Unlike the
     * other ids, the subject id comes from getSubject_id rather than getId.
     */
    private GetActivities getActivitiesRequest() {
        GetActivities getActivitiesRequest = new GetActivities();
        getActivitiesRequest.setGrade_id(LGConstants.selectedStudyGradeData.getId());
        getActivitiesRequest.setDepartment_id(LGConstants.selectedStudyDepartmentData.getId());
        getActivitiesRequest.setChapter_id(LGConstants.selectedStudyChapterData.getId());
        getActivitiesRequest.setSubject_id(LGConstants.selectedStudySubjectData.getSubject_id());
        getActivitiesRequest.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getActivitiesRequest.setUser_id(LGConstants.newActiveUser.getUser_id());
        getActivitiesRequest.setStatus_id(EStatus.ENABLED.getCode());
        getActivitiesRequest.setDifficulty_type(0);
        getActivitiesRequest.setContent_type_id(0);
        Log.d(TAG, getActivitiesRequest.toString());
        return getActivitiesRequest;
    }

    /**
     * Three cases reach the failure branch: a null response, null data or an empty list. Only a
     * list with at least one worksheet shows the RecyclerView. The two views are toggled together,
     * so exactly one of them is visible.
     */
    public void setResponse(WorksheetResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            recycler_view.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(response.getData());
        } else {
            recycler_view.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            // The failure panel shows the no_worksheets_available string with the security_icon
            // drawable.
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_worksheets_available), R.drawable.security_icon, this);
        }
    }

    /**
     * Each call installs a new LinearLayoutManager and a new WorksheetAdapter, so it replaces any
     * earlier list rather than appending to it. setHasFixedSize tells the RecyclerView that
     * adapter changes do not change its own size.
     */
    private void setAdapter(List<Worksheet> worksheetResponses) {
        recycler_view.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        WorksheetAdapter worksheetAdapter = new WorksheetAdapter(this, worksheetResponses);
        recycler_view.setAdapter(worksheetAdapter);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_worksheet));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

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

    /**
     * Back ends the activity directly. The home arrow also comes here after it logs its event.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
