/*
 * Shows a fullscreen list of divisions for the grade held in LGConstants.diaryGrade, titled with
 * that grade's name. Once views are bound, init reports a screen event, copies the grade, sets up
 * the toolbar and asks CommonApiCalls for the grade's divisions. setDivisionResponse then shows
 * every returned division in the RecyclerView or, for a missing or empty list, the failure panel.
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
import ins.learnerguru.in.adapters.division.ChooseDivisionAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.DivisionResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_choose_division_list)
public class ChooseDivisionActivity extends BaseActivity {

    /**
     * View fields are assigned by id when the content view is set and are null until init() runs.
     */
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
    /**
     * Injected before view binding; used for the screen event and the home-button event.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.departmentDescription)
    TextView departmentDescription;
    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;
    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Copied from LGConstants.diaryGrade in init(); its id chooses the divisions and its name
     * becomes the title.
     */
    Grades grades;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.gradeText));
        // Must be set before setupToolbar, which reads the grade's name, and before the request,
        // which reads its id; LGConstants.diaryGrade must be non-null before this screen opens.
        grades = LGConstants.diaryGrade;
        setupToolbar();
        // The division list comes back through setDivisionResponse.
        CommonApiCalls.listingDivision(grades.getId(), EGeneralStatus.YES.getCode(), this);
    }

    /**
     * Unlike the department screen, nothing is filtered: a null response, null data or an empty
     * list shows the failure panel, and otherwise every division is listed. Any exception is
     * printed and the current visibility stays as it was.
     */
    public void setDivisionResponse(DivisionResponse divisionResponse) {
        try {
            if (divisionResponse == null || divisionResponse.getData() == null || divisionResponse.getData().isEmpty()) {
                courseList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
                return;
            }
            // List and failure panel are switched together so exactly one of them is visible after
            // a successful reply.
            courseList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(divisionResponse.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method init RecyclerView and adapter
     */
    private void setAdapter(List<Divisions> divisions) {
        // Lets RecyclerView skip resizing itself when its items change.
        courseList.setHasFixedSize(true);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        courseList.setLayoutManager(ll);
        courseList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter receives the response's list itself, not a copy.
        ChooseDivisionAdapter adapter = new ChooseDivisionAdapter(this, divisions);
        courseList.setAdapter(adapter);
    }

    /**
     * This method handle the tool bar options
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the toolbar's navigation arrow; it is reported, then closes the screen
        // through onBackPressed, and any other item goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This method init ToolBar
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is the toolbar only after setSupportActionBar above, so this order
        // must hold.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // Relies on grades set in init() before setupToolbar is called.
        toolBarTitle.setText(grades.getName());
    }

    /**
     * This method handle default BackPress
     */
    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back just closes this screen.
        finish();
    }
}
