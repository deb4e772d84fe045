/*
 * Shows the grades of the department held in LGConstants.diaryDepartment as a vertical list to
 * pick from. After the views are bound, init reports an analytics event, fills the description and
 * toolbar from that department, and calls CommonApiCalls.listingGrade with its id and a status
 * code. setCourseResponse takes a GradeResponse and shows either the list or a failure panel. The
 * back key and the toolbar home button both finish the activity.
 */
package ins.learnerguru.in.activity.assignment;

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

@SuppressWarnings("ConstantConditions")
@EActivity(R.layout.activity_course_list)
@Fullscreen
public class AssignmentChooseCourseActivity extends BaseActivity
{
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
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
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Copied in init, before setupToolbar, which reads its name.
     */
    Departments departments;
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @AfterViews
    public void init()
    {
        lgAnalyticsTools.reportEvents(this,getString(R.string.gradeText));
        // Must be non-null: getDescription, getName and getId are called on it without a check.
        departments=LGConstants.diaryDepartment;

        // The description is shown only when it is present, non-empty and, after HTML rendering,
        // differs from the name; for example, description "<b>Science</b>" with name "Science"
        // renders to "Science", so the view is hidden.
        if(departments.getDescription()!=null&&!departments.getDescription().isEmpty()&&
                !LGTools.fromHtml(departments.getDescription()).toString().equals(departments.getName()))
            departmentDescription.setText(LGTools.fromHtml(departments.getDescription()));
        else
            departmentDescription.setVisibility(View.GONE);
        setupToolbar();
        CommonApiCalls.listingGrade(departments.getId(), EGeneralStatus.YES.getCode(),this);
    }

    public void setCourseResponse(GradeResponse courseResponse)
    {
        try
        {
            // A null response, null data and an empty list all lead to the same failure panel.
            if (courseResponse == null || courseResponse.getData() == null || courseResponse.getData().isEmpty())
            {
                courseList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found),R.drawable.security_icon,this);
            }
            else
            {
                courseList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(courseResponse.getData());
            }
        }
        catch (Exception e)
        {
            // The exception is only printed; any visibility already changed keeps its new state.
            e.printStackTrace();
        }
    }


    private void setAdapter(List<Grades> gradeList)
    {
        // Tells RecyclerView that item changes do not alter its own size, which lets it skip a
        // full layout pass.
        courseList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        courseList.setLayoutManager(linearLayoutManager);
        // Decorations accumulate, so each call to setAdapter adds one more divider.
        courseList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ChooseCourseAdapter courseAdapter = new ChooseCourseAdapter(this,gradeList);
        courseList.setAdapter(courseAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // android.R.id.home is the up button that setupToolbar enables.
        if (id == android.R.id.home)
        {
            lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
            onBackPressed();
            // Returning true consumes the event; other items fall through to the base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setupToolbar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is left empty so that only toolBarTitle shows the department name.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(departments.getName());
    }


    @Override
    public void onBackPressed()
    {
        // Calls finish() without super.onBackPressed, so back closes this screen directly.
        finish();
    }
}
