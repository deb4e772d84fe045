/*
 * Screen listing the subjects for the currently selected grade and division. Once views are bound,
 * init() reports an analytics event, calls LGSelectionUtils.setSelectedValue and sets up the
 * toolbar. Every onResume repeats setSelectedValue and requests the subject list again through
 * CommonApiCalls. setSubjectResponse then shows either the list, backed by
 * HourlyAttendanceSubjectAdapter, or a no-data panel. The back key and the toolbar's home arrow
 * both just finish the activity.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.hourlyattendance.subject.HourlyAttendanceSubjectAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_question_bank_subjects)
public class HourlyAttendanceSubjectsActivity extends BaseActivity {
    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    /**
     * Once a response is handled, either this list or the failure panel is visible, never both.
     */
    @ViewById(R.id.subjectList)
    RecyclerView subjectList;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.subjectText));
        LGSelectionUtils.setSelectedValue(this);
        setupToolbar();
    }

    /**
     * A null response, null data and an empty list are all handled the same way: the list is
     * hidden and the failure panel shows no_data_found. Any exception while updating views is
     * caught and only printed, so the screen keeps whatever state it had reached.
     */
    public void setSubjectResponse(SubjectGradeResponse response) {
        try {
            if (response == null || response.getData() == null || response.getData().isEmpty()) {
                subjectList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent,noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
                return;
            }
            subjectList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(response.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh vertical layout manager and adapter on each call, so a new response replaces
     * the earlier rows instead of adding to them.
     */
    private void setAdapter(List<SubjectGrade> subjectGrades) {
        subjectList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        subjectList.setLayoutManager(manager);
        if (subjectList.getItemDecorationCount() == 0) {
            subjectList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        HourlyAttendanceSubjectAdapter subjectAdapter = new HourlyAttendanceSubjectAdapter(this, subjectGrades);
        subjectList.setAdapter(subjectAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        // Runs on every resume, not only the first, so the list refreshes after the user returns
        // from another screen. The grade and division ids come from LGConstants, which must
        // already hold selections or getId() is called on null.
        CommonApiCalls.listingSubjectGrade(LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(), EGeneralStatus.YES.getCode(), this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return (super.onOptionsItemSelected(item));
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar was called
        // just above. The built-in title is blanked so toolBarTitle alone shows the heading.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getString(R.string.subjectText));
    }

    /**
     * Finishes directly instead of using the default back handling; the home arrow goes through
     * here too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
