/*
 * Shows one student's marks for the exam held in LGConstants.selectedExam. init reads the student
 * from the intent, puts the student's name in the toolbar, shows a progress dialog and calls
 * ExamApiCalls.getMarks with this activity as the callback target. setMarkResponse takes the
 * result and either fills markList through a MarkAdapter or shows the failure panel with a
 * no-marks message. The home arrow and the back key both just finish the activity.
 */
package ins.learnerguru.in.activity.mark;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.mark.MarkAdapter;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.MarkResponse;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Marks of one student ("userItem") in the published exam LGConstants.selectedExam.
 */
@EActivity(R.layout.activity_mark_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class MarkDetailsActivity extends BaseActivity {

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.markList)
    RecyclerView markList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    // Assigned before init runs; used to report the page event and the home-button event.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_marks));
        // The caller has to put the student's UserMapping under "userItem"; its user id decides
        // whose marks are fetched, and its user names feed the title.
        UserMapping userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // The name is built from first and last name through LGValidationUtils.joinName, not taken
        // from the intent's title.
        toolBarTitle.setText(LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name()));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // getMarks only hides the dialog.
        showProgressDialog(getString(R.string.fetching));
        // The exam comes from the shared LGConstants.selectedExam, so an earlier screen must set
        // it before this activity starts.
        ExamApiCalls.getMarks(userMapping.getUser_id(), LGConstants.selectedExam.getId(), this);
    }

    public void setMarkResponse(MarkResponse markResponse) {
        // A null response, null data and an empty list all count as no marks, and each shows the
        // failure panel in place of the list.
        if (markResponse == null || markResponse.getData() == null || markResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            markList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_mark_available), R.drawable.security_icon, this);
            return;
        }
        failure.setVisibility(View.GONE);
        markList.setVisibility(View.VISIBLE);
        // Each response sets a new layout manager and adapter, replacing any earlier list.
        markList.setLayoutManager(new LinearLayoutManager(this));
        markList.setAdapter(new MarkAdapter(this, markResponse.getData()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                // Goes through onBackPressed so the home arrow and the back key take the same
                // path.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only finishes this activity; no parent screen is started.
        finish();
    }
}
