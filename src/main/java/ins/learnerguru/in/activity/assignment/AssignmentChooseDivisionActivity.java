/*
 * Shows the divisions of the grade stored in LGConstants.diaryGrade as a vertical list for the
 * user to pick from. init logs an analytics event and caches that grade. It titles the toolbar
 * with the grade's name, then calls CommonApiCalls.listingDivision with the grade id and the YES
 * status code, passing this activity. setDivisionResponse is the public entry point that receives a
 * DivisionResponse: an empty result swaps the list for a failure panel, and any other result fills
 * the list through a ChooseDivisionAdapter. The toolbar's back arrow and the system back button
 * both just finish the activity.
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

@EActivity(R.layout.activity_choose_division_list)
@Fullscreen
public class AssignmentChooseDivisionActivity extends BaseActivity {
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
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.departmentDescription)
    TextView departmentDescription;
    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;
    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Grade whose divisions are listed. It is copied from the shared LGConstants.diaryGrade in
     * init, so that field must be set before this screen starts, and setupToolbar reads its name.
     */
    Grades grades;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs only after the views are bound. The grade has to be cached before setupToolbar and the
     * API call, because both read it.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.gradeText));

        grades = LGConstants.diaryGrade;

        setupToolbar();

        CommonApiCalls.listingDivision(grades.getId(), EGeneralStatus.YES.getCode(), this);
    }

    /**
     * A null response, null data and an empty list all take the same failure branch, which shows
     * the no-data message with the security icon. Any exception while updating the views is
     * printed and swallowed, so the screen stays as it was at that point.
     */
    public void setDivisionResponse(DivisionResponse response) {
        try {
            if (response == null || response.getData() == null || response.getData().isEmpty()) {
                courseList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources()
                        .getString(R.string.no_data_found), R.drawable.security_icon, this);
            } else {
                courseList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(response.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new vertical layout manager, a divider decoration and a
     * ChooseDivisionAdapter over the given list. setHasFixedSize tells the RecyclerView that
     * adapter changes won't change its own size.
     */
    private void setAdapter(List<Divisions> divisions) {
        courseList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseList.setLayoutManager(layoutManager);
        courseList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ChooseDivisionAdapter chooseDivisionAdapter = new ChooseDivisionAdapter(this, divisions);
        courseList.setAdapter(chooseDivisionAdapter);
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home. It is logged and then sent through
     * onBackPressed, so both ways out end the same; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* Set up Toolbar */
    void setupToolbar() {

        // The action bar title is set to an empty string so that only the custom title TextView
        // shows the grade name.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(grades.getName());

    }

    /**
     * Finishes directly, without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
