/*
 * Shows one page of users of the selected institute, with tabs that narrow the list by gender and
 * a search box that filters what is shown. The integer extra "page" picks both the user types
 * requested and the toolbar title. init sets up the toolbar, sends the request built by
 * getUserRequest and adds the three tabs. setResponse takes the returned users, hooks the tabs to
 * that list, and selects the first tab so setTabFunction builds the first adapter; it then
 * attaches the search watcher. Each tab change replaces the adapter, and the search text filters
 * only the adapter held in the adapter field at that moment.
 */
package ins.learnerguru.in.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGSortingUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_all_student_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AllUserListActivity extends BaseActivity {

    static final String TAG = AllUserListActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    // Adapter currently shown in userList. setAdapter replaces it on each tab change, and the
    // search watcher reads it, so it stays null until a tab has been handled.
    public UserAdapter adapter;
    @ViewById(R.id.userList)
    RecyclerView userList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.searchView)
    TextInputEditText searchView;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Which listing the screen shows: 0 for students, 1 for staff, and any other value for parents
    // (see getUserList). It is read once, in init.
    int page;

    @AfterViews
    public void init() {
        // Must be read before setupToolbar and callUserApi, since both branch on it; a missing
        // extra gives 0, the student list.
        page=getIntent().getIntExtra("page",0);
        lgAnalyticsTools.reportEvents(this, getString(R.string.user));
        setupToolbar();
        callUserApi();
        creatingTabs();

    }

    // Each tab's tag is the key setTabFunction switches on, so the tags must stay equal to its
    // case labels. TabLayout makes the first tab added the selected one.
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("ALL").setTag("ALL"));
        tablayout.addTab(tablayout.newTab().setText("MALE").setTag("MALE"));
        tablayout.addTab(tablayout.newTab().setText("FEMALE").setTag("FEMALE"));
    }

    private void callUserApi() {
        CommonApiCalls.listingUsers(getUserRequest(), this);
    }

    // Builds the listing request. Grade, department and division are sent as 0 and status as
    // enabled. The institute and the requesting user come from the shared LGConstants state, so
    // both must be set before this screen opens.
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

    // Maps page to user type codes: 0 gives the single student code, 1 gives seven staff-like
    // codes, and every other value, such as 2 or 5, gives the parent code.
    private List<Integer> getUserList() {
        List<Integer> userType = new ArrayList<>();
        if(page == 0) {
            userType.add(EUserType.USER_TYPE_STUDENT.getCode());
        }
        else if(page == 1) {
            userType.add(EUserType.USER_TYPE_MANAGER.getCode());
            userType.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
            userType.add(EUserType.USER_TYPE_STAFF.getCode());
            userType.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
            userType.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
            userType.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
            userType.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        }
        else {
            userType.add(EUserType.USER_TYPE_PARENT.getCode());
        }
        return userType;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The action bar's own title is blanked so only the custom title view shows text. Pages 0, 1
    // and 2 choose the student, staff and parent titles; any other page keeps the generic user
    // title while getUserList asks for parents.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        String toolbarTitle = getString(R.string.user);
        if(page == 0) {
            toolbarTitle=getString(R.string.student);
        }
        else if (page == 1) {
            toolbarTitle=getString(R.string.staff);
        }
        else if(page == 2){
            toolbarTitle=getString(R.string.parent);
        }
        toolBarTitle.setText(toolbarTitle);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Registers a listener bound to this response's full list. Both selection and reselection run
    // setTabFunction, because selecting the already selected first tab in setResponse is reported
    // as a reselection.
    private void selectedTabs(List<UserMapping> userMappingList) {

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction(tab,userMappingList);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction(tab,userMappingList);
            }
        });
    }

    // Without a connection it returns before touching anything, so the previous adapter and search
    // text remain. Otherwise it clears the search box and builds a fresh list: ALL copies every
    // user, while MALE and FEMALE pass "Male" or "Female" to LGSortingUtils.filterGender. A tag
    // that matches no case leaves the list empty and shows an empty adapter.
    void setTabFunction(TabLayout.Tab tab,List<UserMapping> userMappingList)
    {
        if(!LGTools.checkInternetStatus())
        {
            return;
        }

        if (tab != null && tab.getTag() != null) {

            List<UserMapping> userMappingListNew=new ArrayList<>();
            String tagforButton = tab.getTag().toString();
            Log.d(TAG, tagforButton);
            switch (tagforButton) {

                case "ALL":
                    // Clearing keeps the search box in step with the new, unfiltered adapter. If a
                    // watcher is attached, it first filters the old adapter with the empty text.
                    Objects.requireNonNull(searchView.getText()).clear();
                    userMappingListNew.clear();
                    userMappingListNew.addAll(userMappingList);
                    break;
                case "MALE":
                    Objects.requireNonNull(searchView.getText()).clear();
                    userMappingListNew.clear();
                    userMappingListNew.addAll(LGSortingUtils.filterGender(
                            "Male",userMappingList));
                    break;
                case "FEMALE":
                    Objects.requireNonNull(searchView.getText()).clear();
                    userMappingListNew.clear();
                    userMappingListNew.addAll(LGSortingUtils.filterGender(
                            "Female",userMappingList));
                    break;

            }
            setAdapter(userMappingListNew);
        }
    }

    // A null response, null data or an empty list shows the failure view with the no-user message
    // and hides both search and list. Otherwise the tab listener is attached before the first tab
    // is selected, so that selection fills the list, and the search watcher is attached last.
    public void setResponse(UserResponse userResponse) {

        if(userResponse==null||userResponse.getData()==null||userResponse.getData().isEmpty()){
            failure.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            userList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_user), R.drawable.security_icon,AllUserListActivity.this);
            return;
        }
        selectedTabs(userResponse.getData());
        // Tab 0 is ALL and is already selected, so select() fires onTabReselected and shows every
        // user. getTabAt returns null when no tabs exist, hence the check.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        searchView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        userList.setVisibility(View.VISIBLE);
        searchView();
    }

    // Builds a new layout manager and adapter on each call and stores the adapter in the field
    // that the search watcher filters.
    private void setAdapter(List<UserMapping> userMappingList) {
        userList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(linearLayoutManager);
        adapter = new UserAdapter(this, userMappingList);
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
        // The toolbar's up arrow reports a home-button event and then closes the screen, as back
        // does.
        if (itemId == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    // Each call adds another watcher to the box. Only onTextChanged acts, passing the text to
    // whichever adapter the field holds at that moment.
    public void searchView(){
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters the current adapter only; switching tabs clears the text and starts
                // again from the unfiltered tab list. Text typed before a tab has been handled is
                // ignored.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
