/*
 * Shows a fullscreen list of curriculum departments for the current user's institute, with a
 * toolbar whose arrow closes the screen. Once views are bound, init reads the page type, reports a
 * screen event, sets up the toolbar and asks CommonApiCalls for the departments, passing this
 * activity along. setDepartmentResponse takes a response, keeps only curriculum departments and
 * either fills the RecyclerView through setAdapter or shows the failure panel.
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

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.department.ChooseDepartmentAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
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

@Fullscreen
@EActivity(R.layout.activity_choose_department_list)
public class ChooseDepartmentActivity extends BaseActivity {

    /**
     * These view fields are assigned by id when the content view is set, so they are null until
     * init() runs.
     */
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    /**
     * Injected before views are bound; used for the screen event and the home-button event.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.departmentList)
    RecyclerView departmentList;
    /**
     * Read from the intent in init(); stays 0 when the launching intent has no such extra.
     */
    public int pageType = 0;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        pageType = getIntent().getIntExtra("pageType", 0);
        lgAnalyticsTools.reportEvents(this, getString(R.string.departmentText));
        setupToolbar();
        // Needs LGConstants.newActiveUser set before this screen opens; institute id, the YES
        // status code and user type id choose the departments, and this activity is passed so the
        // reply can be delivered to it.
        CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(), this);
    }

    /**
     * A null response, null data or no curriculum department shows the failure panel instead of
     * the list. Any exception is logged and leaves the current visibility unchanged.
     */
    public void setDepartmentResponse(DepartmentResponse departmentResponse) {
        try {
            // Emptiness is checked after filtering, so a list with no curriculum departments
            // shows the failure panel.
            List<Departments> finalDepartments = (departmentResponse == null || departmentResponse.getData() == null) ? null : getFinalDepartment(departmentResponse.getData());
            if (finalDepartments == null || finalDepartments.isEmpty()) {
                departmentList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
                return;
            }
            departmentList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // Only the filtered list reaches the adapter, e.g. a response of 5 departments with 2
            // marked curriculum gives 2 rows.
            setAdapter(finalDepartments);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list keeping, in their original order, the departments whose is_curriculum
     * equals the YES code; flags YES, NO, YES keep the first and third. The result is never null
     * and is empty when nothing matches.
     */
    private List<Departments> getFinalDepartment(List<Departments> data) {
        List<Departments> departmentsList = new ArrayList<>();
        for (int i=0;i<data.size();i++){
            if (data.get(i).getIs_curriculum() == EGeneralStatus.YES.getCode()){
                departmentsList.add(data.get(i));
            }
        }
        return departmentsList;
    }

    /**
     * This method init RecyclerView and adapter
     */
    private void setAdapter(List<Departments> departments) {
        // The list's own size does not change with its contents, so RecyclerView can skip relayout
        // of itself when items change.
        departmentList.setHasFixedSize(true);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        departmentList.setLayoutManager(ll);
        departmentList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets this activity and the filtered list; the list is not copied here.
        ChooseDepartmentAdapter adapter = new ChooseDepartmentAdapter(this, departments);
        departmentList.setAdapter(adapter);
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
        // getSupportActionBar() returns the toolbar only after setSupportActionBar above, so these
        // lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanking the action bar title leaves the custom title TextView as the only visible
        // title.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.departmentText));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * This method handle default BackPress
     */
    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back always just closes this screen.
        finish();
    }
}
