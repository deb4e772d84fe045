/*
 * Lists the curriculum departments of the active user's institute for selection. init reads the
 * pageType extra, reports an analytics event, sets up the toolbar, and calls
 * CommonApiCalls.listingDepartment with the institute id, a status code and the user type id taken
 * from LGConstants.newActiveUser. setDepartmentResponse filters the response through
 * getFinalDepartment and shows either the filtered list or a failure panel. The back key and the
 * home button both finish the activity.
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

@SuppressWarnings("ConstantConditions")
@EActivity(R.layout.activity_choose_department_list)
@Fullscreen
public class AssignmentChooseDepartmentActivity extends BaseActivity
{
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.departmentList)
    RecyclerView departmentList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Starts at 0 and is overwritten in init from the "pageType" intent extra; no other code in
     * this class reads it.
     */
    public int pageType=0;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @AfterViews
    public void init()
    {
        // getIntExtra returns 0 when the extra is absent, matching the field's starting value.
        pageType=getIntent().getIntExtra("pageType",0);
        lgAnalyticsTools.reportEvents(this,getString(R.string.departmentText));
        setupToolbar();
        // LGConstants.newActiveUser must be set before this screen opens, because its getters are
        // called without a null check.
        CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(),LGConstants.newActiveUser.getUser_type_id(),this);
    }

    public void setDepartmentResponse(DepartmentResponse departmentResponse)
    {
        try
        {
            // Emptiness is checked after filtering, so a list with no curriculum departments
            // shows the failure panel.
            List<Departments> finalDepartments = (departmentResponse == null || departmentResponse.getData() == null) ? null : getFinalDepartment(departmentResponse.getData());
            if (finalDepartments == null || finalDepartments.isEmpty())
            {
                departmentList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found),R.drawable.security_icon,this);
            }
            else
            {
                departmentList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);

                    // Receives the filtered list, not the raw response data.
                    setAdapter(finalDepartments);

            }
        }
        catch (Exception e)
        {
            // Any exception is only printed; views already switched keep their new visibility.
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list and leaves the input unchanged, keeping an entry only when
     * getIs_curriculum() equals EGeneralStatus.YES's code. For example, if only the first and
     * third of three departments carry that code, the result holds those two, in the same order.
     */
    private List<Departments> getFinalDepartment(List<Departments> departmentList)
    {
        List<Departments> list=new ArrayList<>();
        for (int i = 0; i < departmentList.size(); i++)
        {
            if(departmentList.get(i).getIs_curriculum()==EGeneralStatus.YES.getCode())
                list.add(departmentList.get(i));
        }
        return list;
    }


    private void setAdapter(List<Departments> departmentArrayList)
    {
        // Item changes will not resize the RecyclerView itself.
        departmentList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        departmentList.setLayoutManager(linearLayoutManager);
        // Each call to setAdapter adds another divider decoration on top of any earlier ones.
        departmentList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ChooseDepartmentAdapter departmentAdapter = new ChooseDepartmentAdapter(this,departmentArrayList);
        departmentList.setAdapter(departmentAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Matches the up arrow enabled in setupToolbar.
        if (id == android.R.id.home)
        {
            lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setupToolbar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is left empty so that toolBarTitle shows the text instead.
        getSupportActionBar().setTitle("");
        // Uses the same departmentText string that init sends as the analytics event name.
        toolBarTitle.setText(getResources().getString(R.string.departmentText));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    @Override
    public void onBackPressed()
    {
        // Calls finish() without super.onBackPressed, so back simply closes this screen.
        finish();
    }
}
