/*
 * Lists the students of the selected institute, department, grade and division, with tabs that
 * narrow the loaded list to all, male or female students. init calls
 * LGSelectionUtils.setSelectedValue, logs analytics, sets up the toolbar and adds the tabs and
 * their listener. The request itself is sent only from onResume, each time the activity returns to
 * the front. setResponse stores the returned users in userMappingList and selects the first tab.
 * Each tab then filters that stored list by gender, and sortBy shows the empty state or sorts the
 * result and binds a new UserAdapter. It uses sortingByRegistrationNo when the active user's
 * institute permission has joining_date_sort set to YES, and sortingByNameAToZ otherwise.
 */
package ins.learnerguru.in.activity.user;

import android.os.Build;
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

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSortingUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_student_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class StudentListActivity extends BaseActivity {

    static final String TAG = StudentListActivity.class.getName();
    public UserAdapter adapter;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.userList)
    RecyclerView userList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    // The full list from the last response. Tabs filter from it without a new request. It is
    // cleared at the start of each setResponse, so after an empty response every tab shows
    // nothing.
    List<UserMapping> userMappingList = new ArrayList<>();

    // No tab is selected and no request is sent here. The first load comes from onResume, which
    // follows this in the activity lifecycle.
    @AfterViews
    public void init() {
        LGSelectionUtils.setSelectedValue(this);
        lgAnalyticsTools.reportEvents(this, getString(R.string.user));
        setupToolbar();
        creatingTabs();
        selectedTabs();

    }

    // Tags must match the case labels in setTabFunction; an unmatched tag leaves the filtered list
    // empty.
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("ALL").setTag("ALL"));
        tablayout.addTab(tablayout.newTab().setText("MALE").setTag("MALE"));
        tablayout.addTab(tablayout.newTab().setText("FEMALE").setTag("FEMALE"));
    }

    // It calls getId on the selected institute, department, grade and division in LGConstants, so
    // all four must be set before the activity resumes.
    private void callUserApi() {
        CommonApiCalls.listingUsers(LGSelectionUtils.getUserRequest(LGConstants.selectedInstituteData.getId(), LGConstants.selectedDepartmentData.getId(), LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(), EUserType.USER_TYPE_STUDENT.getCode()), this);
    }

    // Runs on first start and on every return, refreshing the selection and reloading the list, so
    // a selection changed elsewhere shows up here.
    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        callUserApi();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.student));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    private void selectedTabs() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction(tab);
            }
        });
    }

    // When offline it returns without touching the list. Otherwise it builds a new list from
    // userMappingList on each call, so switching tabs never removes stored users. For example,
    // with users whose genders are "male", "Female" and null, MALE shows one, FEMALE shows one,
    // and ALL shows all three.
    void setTabFunction(TabLayout.Tab tab) {
        if (!LGTools.checkInternetStatus()) {
            return;
        }
        if (tab != null && tab.getTag() != null) {
            List<UserMapping> newList = new ArrayList<>();
            String tag = String.valueOf(tab.getTag());
            Log.d(TAG, tag);
            switch (tag) {
                case "ALL":
                    newList.clear();
                    newList.addAll(userMappingList);
                    break;
                case "MALE":
                    newList.clear();
                    newList.addAll(filterGender("Male", userMappingList));
                    break;
                case "FEMALE":
                    newList.clear();
                    newList.addAll(filterGender("Female", userMappingList));
                    break;
            }
            // An empty filtered result shows the empty state in sortBy.
            sortBy(newList);
        }
    }


    // Matching ignores case, so "MALE" and "male" both count. A user with no user object or a null
    // gender never matches: the stream path compares against "" and the loop checks for it
    // explicitly. Streams are used only from API 24 (N), and the loop gives the same result on
    // older versions.
    private List<UserMapping> filterGender(String gender, List<UserMapping> mappingList) {
        List<UserMapping> filteredList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filteredList = mappingList.stream().filter(user -> gender.equalsIgnoreCase(user.getUsers() != null && user.getUsers().getGender() != null ? user.getUsers().getGender() : "")).collect(Collectors.toList());
        } else {
            for (UserMapping user : mappingList) {
                if ((user.getUsers() != null && user.getUsers().getGender() != null && !user.getUsers().getGender().isEmpty() && user.getUsers().getGender().equalsIgnoreCase(gender))) {
                    filteredList.add(user);
                }
            }
        }
        return filteredList;

    }

    // The stored list is cleared first, so a null or empty response also empties any later tab
    // filter.
    public void setResponse(UserResponse response) {
        userMappingList.clear();
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            userList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user), R.drawable.security_icon, this);
            return;
        }
        userMappingList.addAll(response.getData());
        // Selecting the first tab builds the list through setTabFunction
        TabLayout.Tab tab = tablayout.getTabAt(0);
        // If tab 0 is already selected, TabLayout reports a reselection, which also calls
        // setTabFunction and so still rebuilds the list.
        if (tab != null) {
            tab.select();
        }
        // This runs after select(), so these visibilities replace any that setTabFunction set
        // during the selection.
        failure.setVisibility(View.GONE);
        userList.setVisibility(View.VISIBLE);
    }

    // A new layout manager and adapter are made for each filtered list, so the adapter always
    // holds the current tab's users.
    private void setAdapter(List<UserMapping> mappingList) {
        userList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(mLayoutManager);
        adapter = new UserAdapter(this, mappingList);
        userList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // The up arrow (android.R.id.home) logs an analytics event and closes the screen like back;
    // other items go to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        switch (menuItemId) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // The permission is read from LGConstants.newActiveUser on each call, and the list returned by
    // the sorting method is what reaches the adapter. For example, when getJoining_date_sort()
    // equals EGeneralStatus.YES.getCode(), the rows come from sortingByRegistrationNo.
    private void sortBy(List<UserMapping> newList) {
        if (newList == null || newList.isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            userList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user), R.drawable.security_icon, this);
            return;
        }
        failure.setVisibility(View.GONE);
        userList.setVisibility(View.VISIBLE);
        if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode()) {
            setAdapter(LGSortingUtils.sortingByRegistrationNo(newList));
        } else {
            setAdapter(LGSortingUtils.sortingByNameAToZ(newList));
        }
    }


}
