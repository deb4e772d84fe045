/*
 * Shows the institute's staff split into four sections (correspondent, principal, teaching staff
 * and non-teaching staff), each with its own heading and list. init sets up the toolbar and sends
 * a grouped request built from a fixed set of staff user types. setResponse, given the grouped
 * result, reads the first data entry and shows or hides each section depending on whether its list
 * has users. Every section that is shown gets its own adapter; there are no tabs or search here.
 */
package ins.learnerguru.in.activity.user;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserCategory;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserGroupByDesiginationData;
import ins.learnerguru.in.newpojo.response.UserGroupByDesiginationResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_all_group_user_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AllUserListByDesiginationActivity extends BaseActivity {

    static final String TAG = AllUserListByDesiginationActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Each section is a layout holding a heading and a list, and the layout is hidden when its
    // group is empty.
    @ViewById(R.id.correspondentLayout)
    LinearLayout correspondentLayout;
    @ViewById(R.id.correspondentHeading)
    TextView correspondentHeading;
    @ViewById(R.id.correspondentList)
    RecyclerView correspondentList;

    @ViewById(R.id.principalLayout)
    LinearLayout principalLayout;
    @ViewById(R.id.principalHeading)
    TextView principalHeading;
    @ViewById(R.id.principalList)
    RecyclerView principalList;

    @ViewById(R.id.teachingStaffLayout)
    LinearLayout teachingStaffLayout;
    @ViewById(R.id.teachingStaffHeading)
    TextView teachingStaffHeading;
    @ViewById(R.id.teachingStaffList)
    RecyclerView teachingStaffList;

    @ViewById(R.id.nonTeachingStaffLayout)
    LinearLayout nonTeachingStaffLayout;
    @ViewById(R.id.nonTeachingStaffHeading)
    TextView nonTeachingStaffHeading;
    @ViewById(R.id.nonTeachingStaffList)
    RecyclerView nonTeachingStaffList;

    // Runs analytics, then the toolbar, then the request; the views are already bound when this
    // runs.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.user));
        setupToolbar();
        callUserApi();
    }

    private void callUserApi() {
        CommonApiCalls.getUserGroupByDesigination(getUserRequest(), this);
    }

    // Uses the same filters as the flat list: 0 for grade, department and division, and enabled
    // status. The institute and the requesting user come from LGConstants, which must be set
    // before this screen opens.
    public GetUser getUserRequest() {
        GetUser getUser = new GetUser();
        getUser.setGrade_id(0);
        getUser.setDepartment_id(0);
        getUser.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getUser.setUser_status(EStatus.ENABLED.getCode());
        getUser.setUser_type_id(getUserList());
        getUser.setDivision_id(0);
        getUser.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, getUser.toString());
        return getUser;
    }

    // Always the same seven staff-like type codes; no page extra is read here.
    private List<Integer> getUserList() {
        List<Integer> userType = new ArrayList<>();
        userType.add(EUserType.USER_TYPE_MANAGER.getCode());
        userType.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        userType.add(EUserType.USER_TYPE_STAFF.getCode());
        userType.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
        userType.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
        userType.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
        userType.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        return userType;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The action bar's own title is blanked so only the custom title view shows the fixed staff
    // title.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        String toolbarTitle = getString(R.string.staff);
        toolBarTitle.setText(toolbarTitle);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A null response, null data or an empty list only makes the failure view visible with the
    // no-user message. The section layouts keep whatever visibility they already had.
    public void setResponse(UserGroupByDesiginationResponse userGroupByDesiginationResponse) {

        if (userGroupByDesiginationResponse == null || userGroupByDesiginationResponse.getData() == null || userGroupByDesiginationResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user), R.drawable.security_icon, AllUserListByDesiginationActivity.this);
            return;
        }

        // Only the first entry is read; any further entries in the data list are ignored.
        UserGroupByDesiginationData userGroupByDesiginationData = userGroupByDesiginationResponse.getData().get(0);

        failure.setVisibility(View.GONE);

        // Each group follows the same rule. Null or empty hides its layout; otherwise the heading
        // gets the category's descriptive name and the list gets a new adapter. The groups are
        // independent, so an entry with only teaching staff shows just that section.
        if (userGroupByDesiginationData.getCorrespondent() == null || userGroupByDesiginationData.getCorrespondent().isEmpty()) {
            correspondentLayout.setVisibility(View.GONE);
        } else {
            correspondentHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.CORRESPONDENT.getCode()));
            correspondentLayout.setVisibility(View.VISIBLE);
            setAdapter(userGroupByDesiginationData.getCorrespondent(), correspondentList);
        }

        if (userGroupByDesiginationData.getPrincipal() == null || userGroupByDesiginationData.getPrincipal().isEmpty()) {
            principalLayout.setVisibility(View.GONE);
        } else {
            principalLayout.setVisibility(View.VISIBLE);
            principalHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.PRINCIPAL.getCode()));
            setAdapter(userGroupByDesiginationData.getPrincipal(), principalList);
        }

        if (userGroupByDesiginationData.getTeaching_staff() == null || userGroupByDesiginationData.getTeaching_staff().isEmpty()) {
            teachingStaffLayout.setVisibility(View.GONE);
        } else {

            teachingStaffHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.TEACHING_STAFF.getCode()));
            teachingStaffLayout.setVisibility(View.VISIBLE);
            setAdapter(userGroupByDesiginationData.getTeaching_staff(), teachingStaffList);
        }

        if (userGroupByDesiginationData.getNon_teaching_staff() == null || userGroupByDesiginationData.getNon_teaching_staff().isEmpty()) {
            nonTeachingStaffLayout.setVisibility(View.GONE);
        } else {
            nonTeachingStaffHeading.setText(EUserCategory.getDescriptiveName(EUserCategory.NON_TEACHING_STAFF.getCode()));
            nonTeachingStaffLayout.setVisibility(View.VISIBLE);
            setAdapter(userGroupByDesiginationData.getNon_teaching_staff(), nonTeachingStaffList);
        }
    }

    // The target list is passed in, so one helper serves all four sections. Each adapter is held
    // only by its RecyclerView; no field keeps it.
    private void setAdapter(List<UserMapping> userMappingList, RecyclerView userList) {
        userList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(linearLayoutManager);
        UserAdapter adapter = new UserAdapter(this, userMappingList);
        userList.setAdapter(adapter);
    }

    // Closes the screen directly instead of using the superclass back handling.
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow logs a home-button event, then closes the screen, as back does.
        if (itemId == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
}
