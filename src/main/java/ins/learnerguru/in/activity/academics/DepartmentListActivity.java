/*
 * Lists the departments of the active user's institute in a vertical list, or shows a no-data
 * panel in its place. When the views are ready, init logs an analytics event, sets up the toolbar
 * and sends a department listing request built from LGConstants.newActiveUser.
 * setDepartmentResponse takes a department response, narrows it with getFinalDepartment for
 * students, and then either builds the adapter or shows the failure panel. The class reads the
 * shared LGConstants.newActiveUser, so that user must be set before this screen opens.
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

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.department.DepartmentAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.DepartmentResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_department_list)
@Fullscreen
public class DepartmentListActivity extends BaseActivity {

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.departmentList)
    RecyclerView departmentList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    /**
     * Injected analytics helper, used for the screen-open event and the toolbar home-button event.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs only after the views are bound, so setupToolbar can use toolbar and toolBarTitle
     * safely; a null LGConstants.newActiveUser throws here, outside any try.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.departmentText));
        setupToolbar();
        // The request carries the institute id, the YES status code and the user type, and the
        // last argument is this activity.
        CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(),
                LGConstants.newActiveUser.getUser_type_id(), this);
    }

    public void setDepartmentResponse(DepartmentResponse departmentResponse) {
        // Any exception from filtering or binding is printed and swallowed, which leaves the views
        // as they were.
        try {
            // A null response, null data or an empty list after the students' filter all show the
            // same "no data found" panel instead of the list.
            List<Departments> finalDepartments = (departmentResponse == null || departmentResponse.getData() == null) ? null : getFinalDepartment(departmentResponse.getData());
            if (finalDepartments == null || finalDepartments.isEmpty()) {
                departmentList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                // Fills the shared failure panel with the no_data_found text and the security_icon
                // image.
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found),
                        R.drawable.security_icon, this);
            } else {
                departmentList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(finalDepartments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Students only see departments that are part of the curriculum.
    private List<Departments> getFinalDepartment(List<Departments> departments) {
        // Non-students get the same list instance back, unfiltered. Students get a new list in the
        // original order that holds only entries whose is_curriculum equals the YES code; for
        // example, flags YES, other, YES give two departments.
        if (LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_STUDENT.getCode()) {
            return departments;
        } else {
            final List<Departments> finalDepartments = new ArrayList<>();
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getIs_curriculum() == EGeneralStatus.YES.getCode())
                    finalDepartments.add(departments.get(i));
            }
            return finalDepartments;
        }
    }

    /**
     * Each call builds a fresh vertical layout manager and a DepartmentAdapter over the given
     * list, replacing any previous adapter; setHasFixedSize tells the RecyclerView that content
     * changes do not resize it.
     */
    private void setAdapter(List<Departments> departments) {
        departmentList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        departmentList.setLayoutManager(linearLayoutManager);
        departmentList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        DepartmentAdapter departmentAdapter = new DepartmentAdapter(this, departments);
        departmentList.setAdapter(departmentAdapter);
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home; it is logged and then closes the
     * screen, while other items fall through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The action bar title is cleared so that only the custom toolBarTitle text shows;
     * getSupportActionBar is non-null once setSupportActionBar has run.
     */
    void setupToolbar() {
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.departmentText));
        this.toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * Back only finishes this activity and does not call the base back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
