/*
 * Shows the grades of the department stored in LGConstants.diaryDepartment. init copies that
 * department and shows its description only when it adds something beyond the name. It then sets
 * the toolbar title to the department name and calls CommonApiCalls.listingGrade, passing the
 * activity itself. setCourseResponse takes a GradeResponse and either fills the RecyclerView with
 * a ChooseCourseAdapter or shows the no-data failure view.
 */
package ins.learnerguru.in.activity.diary;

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
import ins.learnerguru.in.adapters.course.ChooseCourseAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("all")
@EActivity(R.layout.activity_course_list)
@Fullscreen
public class ChooseCourseActivity extends BaseActivity {

    /**
     * Copied from LGConstants.diaryDepartment in init; it must be non-null before launch, since
     * its fields are read without a check.
     */
    Departments departments;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.courseList)
    RecyclerView courseList;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;

    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @ViewById(R.id.departmentDescription)
    TextView departmentDescription;

    @Bean
    AnalyticsTools lgAnalyticsTools;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.gradeText));
        departments = LGConstants.diaryDepartment;
        // The description is shown only if it is non-empty and its HTML-rendered text differs from
        // the name. For example, "<b>Science</b>" for a department named "Science" renders to
        // "Science" and is hidden.
        if (departments.getDescription()!=null && !departments.getDescription().isEmpty() && !LGTools.fromHtml(departments.getDescription()).toString().equals(departments.getName())) {
            departmentDescription.setText(LGTools.fromHtml(departments.getDescription()));
        } else {
            departmentDescription.setVisibility(View.GONE);
        }

        // Must follow the assignment of departments, because the toolbar title is the department
        // name.
        setupToolbar();
        CommonApiCalls.listingGrade(departments.getId(), EGeneralStatus.YES.getCode(), ChooseCourseActivity.this);
    }


    /**
     * A null response, null data or an empty list all show the failure view with the no-data text.
     * Any exception is printed and swallowed, leaving the views as they were.
     */
    public void setCourseResponse(GradeResponse response) {
        try {
            if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                courseList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(response.getData());
            } else {
                courseList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, ChooseCourseActivity.this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A fixed size lets the RecyclerView skip relayout when adapter contents change. The divider
     * decoration is added on each call.
     */
    private void setAdapter(List<Grades> gradeList) {

        courseList.setHasFixedSize(true);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        courseList.setLayoutManager(layoutManger);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        courseList.addItemDecoration(itemDecoration);
        ChooseCourseAdapter listAdapter = new ChooseCourseAdapter(this, gradeList);
        courseList.setAdapter(listAdapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(departments.getName());
    }


    /**
     * Finishes directly without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
