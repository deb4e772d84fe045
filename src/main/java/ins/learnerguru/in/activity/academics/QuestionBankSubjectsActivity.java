/*
 * Lists the subjects of the currently selected grade for the question bank, or shows a no-data
 * panel in its place. When the views are ready, init logs an event, calls
 * LGSelectionUtils.setSelectedValue, sets up the toolbar and requests the subject-grade listing
 * for LGConstants.selectedGradeData. onResume repeats the selection step and the request, so the
 * list reloads each time the screen comes back to the front. setSubjectResponse shows either the
 * list or the failure panel.
 */
package ins.learnerguru.in.activity.academics;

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
import ins.learnerguru.in.adapters.subject.SubjectAdapter;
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

@EActivity(R.layout.activity_question_bank_subjects)
@Fullscreen
public class QuestionBankSubjectsActivity extends BaseActivity {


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
    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;
    /**
     * Bound from the layout along with profileLayout; the code here does not read either of them.
     */
    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;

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
        // LGConstants.selectedGradeData must be non-null here, because a null value throws outside
        // any try. On first start this request is sent twice, once here during onCreate and once
        // from onResume.
        CommonApiCalls.listingSubjectGrade(LGConstants.selectedGradeData.getId(), EGeneralStatus.YES.getCode(), this);
    }

    public void setSubjectResponse(SubjectGradeResponse subjectGrade) {
        // Exceptions while binding the list are printed and swallowed.
        try {
            // A null response, null data and an empty list all lead to the same no_data_found
            // panel.
            if (subjectGrade == null || subjectGrade.getData() == null || subjectGrade.getData().isEmpty()) {
                subjectList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found),
                        R.drawable.security_icon, this);
            } else {
                subjectList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                // The subject list is passed to the adapter as received, with no filtering.
                setAdapter(subjectGrade.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new layout manager and SubjectAdapter are created on every call and replace the previous
     * adapter.
     */
    private void setAdapter(List<SubjectGrade> subjectGrade) {
        subjectList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subjectList.setLayoutManager(linearLayoutManager);
        // The divider is added only once, since onResume reloads the list on every visit.
        if (subjectList.getItemDecorationCount() == 0) {
            subjectList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        SubjectAdapter subjectAdapter = new SubjectAdapter(this, subjectGrade);
        subjectList.setAdapter(subjectAdapter);
    }

    @Override
    public void onResume() {
        // Runs after init on first start and again on every return, reloading the subjects for
        // whatever grade is selected at that moment.
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        CommonApiCalls.listingSubjectGrade(LGConstants.selectedGradeData.getId(), EGeneralStatus.YES.getCode(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is logged and then closes the screen; other items go to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The default action bar title is cleared so that only the custom toolBarTitle shows the
     * question_bank text.
     */
    void setupToolbar() {
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        this.toolbar.setNavigationIcon(R.drawable.arrow_left);
        this.toolBarTitle.setText(getString(R.string.question_bank));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
