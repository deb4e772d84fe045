/*
 * Lists the grades offered by one department. init reads a Departments object from the
 * "departmentItem" extra, shows its description unless it is empty or repeats the name, sets up
 * the toolbar and requests the grade listing for the department id. setCourseResponse turns that
 * GradeResponse into either a vertical list backed by CourseAdapter or a no-data panel. Up and
 * back both close the screen.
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
import ins.learnerguru.in.adapters.course.CourseAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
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

/**
 * Layout and full-screen mode come from the CourseListActivity_ subclass, which binds these fields
 * and calls init.
 */
@EActivity(R.layout.activity_course_list)
@Fullscreen
public class CourseListActivity extends BaseActivity {
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.courseList)
    RecyclerView courseList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.departmentDescription)
    TextView departmentDescription;
    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;
    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Set in init from the intent; setupToolbar and the listing request both read it.
     */
    Departments departments;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Precondition: the "departmentItem" extra holds a Departments object, since init reads it
     * directly.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this,getString(R.string.gradeText));
        departments = ((Departments) getIntent().getSerializableExtra("departmentItem"));
        // The description is hidden when it is null, empty, or when its parsed HTML text equals
        // the name. For example, parsed text "Science" beside the name "Science" hides it, while
        // "Science and Arts" stays visible.
        if(departments.getDescription()!=null&&!departments.getDescription().isEmpty()&&
                !LGTools.fromHtml(departments.getDescription()).toString().equals(departments.getName())) {
            departmentDescription.setText(LGTools.fromHtml(departments.getDescription()));
        }else{
            departmentDescription.setVisibility(View.GONE);
        }
        setupToolbar();

        // Requests grades for the department id with the YES status code; the list stays empty
        // until setCourseResponse gets data.
        CommonApiCalls.listingGrade(departments.getId(),EGeneralStatus.YES.getCode(),this);
    }

    /**
     * A null response, null data and an empty list all lead to the failure panel with the no-data
     * text; exceptions are printed and not rethrown.
     */
    public void setCourseResponse(GradeResponse mCourseResponse){
        try {
            if (mCourseResponse==null ||mCourseResponse.getData() == null || mCourseResponse.getData().isEmpty()) {
                courseList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found),
                        R.drawable.security_icon, this);
                return;
            }
            courseList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(mCourseResponse.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call replaces the layout manager and adapter but stacks another divider decoration.
     */
    private void setAdapter(List<Grades> mList) {
        courseList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        courseList.addItemDecoration(itemDecor);
        CourseAdapter mAdapter = new CourseAdapter(this, mList);
        courseList.setAdapter(mAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())   {
            // The up arrow reports the event, then behaves as back.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs after departments is set; the action bar title is cleared so the custom title view
     * alone shows the department name.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(departments.getName());

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
