/*
 * Lists the subjects of one grade. init reads the grade from the intent, sets up the toolbar with
 * the grade's name as title, and asks CommonApiCalls for that grade's subjects, passing this
 * activity along. setSubjectResponse fills the RecyclerView with a SubjectAdapter, or shows the
 * failure panel with a no-data message when there is nothing to list. The toolbar's up arrow logs
 * an event and closes the activity.
 */
package ins.learnerguru.in.activity.academics;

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
import ins.learnerguru.in.adapters.subject.SubjectAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Syllabus of one course: the subjects of the grade passed as "gradeItem" (CourseAdapter).
 */
@EActivity(R.layout.activity_question_bank_subjects)
@Fullscreen
public class SubjectListActivity extends BaseActivity {

    /**
     * Filled by view lookup before init runs.
     */
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.subjectList)
    RecyclerView subjectList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Must be non-null: init reads its name and id straight away.
     */
    Grades grades;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.subjectText));
        grades = (Grades) getIntent().getSerializableExtra("gradeItem");
        // setSupportActionBar comes first so getSupportActionBar returns the bar backed by this
        // toolbar; the empty title leaves the grade name to toolBarTitle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(grades.getName());
        CommonApiCalls.listingSubjectGrade(grades.getId(), EGeneralStatus.YES.getCode(), this);
    }

    public void setSubjectResponse(SubjectGradeResponse subjectGrade) {
        // A null response, null data and an empty list all take the failure path, so an empty list
        // is never shown.
        if (subjectGrade == null || subjectGrade.getData() == null || subjectGrade.getData().isEmpty()) {
            subjectList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_data_found), R.drawable.security_icon, this);
            return;
        }
        // Both visibilities are set on each path, so a later response can switch the screen either
        // way; a new layout manager and adapter replace any earlier ones.
        subjectList.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        subjectList.setAdapter(new SubjectAdapter(this, subjectGrade.getData()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
