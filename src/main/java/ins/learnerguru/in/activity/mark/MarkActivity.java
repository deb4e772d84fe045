/*
 * Sets its toolbar from the shared selected exam and requests the users of that exam's class,
 * passing this activity along; home and back both just finish it.
 */
package ins.learnerguru.in.activity.mark;

import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Exam;
import ins.learnerguru.in.utils.LGSelectionUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Staff view of a published exam (LGConstants.selectedExam): the students of its class. The list
 * is filled by LGSelectionUtils.setStudentListAdapter (studentList, noStudent), and a tap on a
 * student opens MarkDetailsActivity (StudentListAdapter).
 */
@EActivity(R.layout.activity_mark)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class MarkActivity extends BaseActivity {

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_marks));
        // LGConstants.selectedExam must be set before this screen opens; a null exam fails at
        // getTitle below.
        Exam exam = LGConstants.selectedExam;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(exam.getTitle());
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // The request is scoped by the exam's institute, department, grade and division, so only
        // that class is listed.
        CommonApiCalls.listingUsers(LGSelectionUtils.setStudentListRequest(exam.getInstitute_id(), exam.getDepartment_id(), exam.getGrade_id(), exam.getDivision_id()), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home press is logged before leaving, so it counts as a home-button event.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than through super.onBackPressed.
        finish();
    }
}
