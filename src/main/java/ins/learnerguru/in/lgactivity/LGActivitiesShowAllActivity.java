/*
 * Lists the learning activities for the selected server, grade, subject and chapter. init reads
 * those selections from LGConstants and passes them with this screen to LGApiCalls.getActivity.
 * The list comes back through setResponse, which shows it through LGActivitiesAdapter or shows a
 * no-content panel in its place. The grade, subject and chapter selections must be set before this
 * screen starts, since init reads their ids without checks.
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
import ins.learnerguru.in.lgadapter.LGActivitiesAdapter;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.lgresponse.LGActivityResponse;
import ins.learnerguru.in.newpojo.lgresponse.common.LGActivity;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Views and the analytics bean are bound only by the LGActivitiesShowAllActivity_ subclass, which
 * then calls init, so starts must target that subclass.
 */
@EActivity(R.layout.activity_lg_activities)
@Fullscreen
public class LGActivitiesShowAllActivity extends BaseActivity {
    private static final String TAG = LGActivitiesShowAllActivity.class.getName();

    @ViewById(R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        // The event name is a literal here, while the toolbar title comes from a string resource.
        lgAnalyticsTools.reportEvents(this, "Worksheet Show All");
        // Registers this activity with NetworkUtil for network change callbacks.
        NetworkUtil.setOnNetworkChangeListener(LGActivitiesShowAllActivity.this);
        // The list request is sent before the toolbar is set up; its result is delivered to
        // setResponse.
        LGApiCalls.getActivity(LGConstants.selectedLGServerId, LGConstants.selectedLGGradeData.getId(), LGConstants.selectedLGSubjectData.getId(), LGConstants.selectedLGChapterData.getId(), this);
        setupToolbar();
        LGSelectionUtils.setSelectedLgStudy(this);
    }

    /**
     * A null response, null data or an empty list hides the list and shows the failure panel with
     * the no-activities message and icon. Example: three items make the list visible, hide the
     * panel and give an adapter with three rows.
     */
    public void setResponse(LGActivityResponse obj) {
        if (obj == null || obj.getData() == null || obj.getData().isEmpty()) {
            recycler_view.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_activities_available), R.drawable.security_icon, LGActivitiesShowAllActivity.this);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(obj.getData());
        }
    }

    /**
     * A new layout manager and adapter are made on each call, replacing whatever the list held
     * before.
     */
    private void setAdapter(List<LGActivity> data) {
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(verticalLayoutManager);
        LGActivitiesAdapter lgActivitiesAdapter = new LGActivitiesAdapter(this, data);
        recycler_view.setAdapter(lgActivitiesAdapter);
    }

    /**
     * Blanks the action bar title so only the custom TextView shows text; home-as-up routes the
     * arrow to onOptionsItemSelected.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_activities));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow logs an event, then acts like the back key.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only finishes the screen; the base class's back handling is never called.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
