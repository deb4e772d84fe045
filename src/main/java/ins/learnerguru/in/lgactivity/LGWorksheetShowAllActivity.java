/*
 * Lists the worksheets for the server, grade, subject and chapter currently selected in the
 * LGConstants globals. init sends the request through LGApiCalls.getWorksheet, sets up the toolbar
 * and records the selection with LGSelectionUtils. setResponse receives an LGWorksheetResponse and
 * shows either a list backed by LGWorksheetAdapter or a failure panel with a no-worksheets
 * message.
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
import ins.learnerguru.in.lgadapter.LGWorksheetAdapter;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.lgresponse.LGWorksheetResponse;
import ins.learnerguru.in.newpojo.lgresponse.common.LGWorksheet;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_lg_worksheet)
@Fullscreen
public class LGWorksheetShowAllActivity extends BaseActivity {
    /**
     * Log tag built from the fully qualified class name.
     */
    private static final String TAG = LGWorksheetShowAllActivity.class.getName();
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
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the annotated views are bound. It reads the selected grade, subject and chapter
     * objects from LGConstants, so each must be non-null when this screen starts.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "Worksheet Show All");
        // Registers this activity with NetworkUtil to receive network change callbacks.
        NetworkUtil.setOnNetworkChangeListener(this);
        // The request is sent before the toolbar is set up.
        LGApiCalls.getWorksheet(LGConstants.selectedLGServerId, LGConstants.selectedLGGradeData.getId(), LGConstants.selectedLGSubjectData.getId(), LGConstants.selectedLGChapterData.getId(), this);
        setupToolbar();
        LGSelectionUtils.setSelectedLgStudy(this);
    }

    /**
     * The list and the failure panel are mutually exclusive. A null response, null data or an
     * empty list all show the failure panel with the no-worksheets text and icon.
     */
    public void setResponse(LGWorksheetResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            recycler_view.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(response.getData());
        } else {
            recycler_view.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_worksheets_available), R.drawable.security_icon, this);
        }
    }

    /**
     * Each call installs a fresh layout manager and adapter, replacing any earlier list.
     */
    private void setAdapter(List<LGWorksheet> data) {
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        LGWorksheetAdapter lgWorksheetAdapter = new LGWorksheetAdapter(this, data);
        recycler_view.setAdapter(lgWorksheetAdapter);
    }

    /**
     * Clears the action bar title so that only the custom toolBarTitle text shows, and enables the
     * up arrow handled below.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_worksheet));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
