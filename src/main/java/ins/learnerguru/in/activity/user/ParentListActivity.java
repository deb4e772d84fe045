/*
 * Lists the parents for the currently selected institute, department, grade and division, with
 * ALL, MALE and FEMALE tabs and a text box that filters the shown list. Once views are bound,
 * init() fills the selection header, sets up the toolbar, and adds the tabs and their listener.
 * Each onResume asks the API helper for parent users, and setResponse stores the returned mappings
 * in userMappingList, the shared state every tab reads from. Selecting a tab builds a fresh list
 * from that stored copy, filtered by gender where needed. setAdapter then binds it to a new
 * UserAdapter, whose filter the search box drives.
 */
package ins.learnerguru.in.activity.user;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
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
import java.util.Objects;
import java.util.stream.Collectors;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_parent_list)
public class ParentListActivity extends BaseActivity
{
    static final String TAG = ParentListActivity.class.getName();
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
    @ViewById(R.id.searchView)
    TextInputEditText searchView;

    @Bean
    AnalyticsTools lgAnalyticsTools;


    // Full, unfiltered result of the last response. Tabs derive their lists from it without
    // changing it, and setResponse empties it before each refill.
    List<UserMapping> userMappingList = new ArrayList<>();

    // Replaced on every tab change. The search watcher reads this field on each keystroke, so it
    // always filters the adapter currently shown.
    public UserAdapter adapter;

    @AfterViews
    public void init()
    {
        LGSelectionUtils.setSelectedValue(ParentListActivity.this);
        lgAnalyticsTools.reportEvents(ParentListActivity.this, getString(R.string.user));
        setupToolbar();
        // Tabs are added before the listener is attached. The automatic selection of the first tab
        // on add therefore fires no callback, and no list is built until a response arrives.
        this.creatingTabs();
        this.selectedTabs();
    }

    private void creatingTabs()
    {
        // Both text and tag are set, but setTabFunction switches on the tag, so changing only the
        // displayed text keeps filtering working.
        tablayout.addTab(tablayout.newTab().setText("ALL").setTag("ALL"));
        tablayout.addTab(tablayout.newTab().setText("MALE").setTag("MALE"));
        tablayout.addTab(tablayout.newTab().setText("FEMALE").setTag("FEMALE"));
    }

    private void callUserApi()
    {
        // The request reads the ids of the globally selected institute, department, grade and
        // division, so each of those selections must be non-null before this screen resumes.
        CommonApiCalls.listingParent(LGSelectionUtils.getUserRequest(LGConstants.selectedInstituteData.getId(),
                LGConstants.selectedDepartmentData.getId(), LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(),
                EUserType.USER_TYPE_PARENT.getCode()), this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The selection header and the user list are refreshed on every resume, not only on first
        // start, so returning to the screen reloads the data.
        LGSelectionUtils.setSelectedValue(ParentListActivity.this);
        this.callUserApi();
    }

    void setupToolbar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(this.getString(R.string.parent));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    private void selectedTabs()
    {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Reached when a different tab is chosen, including the switch to tab 0 made by
                // setResponse.
                setTabFunction(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                // Reselection also rebuilds the list. setResponse selects tab 0, which is usually
                // already selected, and only this callback then shows the new data.
                setTabFunction(tab);
            }
        });
    }

    void setTabFunction(TabLayout.Tab tab)
    {
        List<UserMapping> searchList = new ArrayList<>();
       // Without a connection the method returns early, and the list currently shown stays in
       // place.
       if (!LGTools.checkInternetStatus())
        {
            return;
        }
        if (tab != null)
        {
            if (tab.getTag() != null)
            {
                String tabTag = tab.getTag().toString();
                Log.d(TAG, tabTag);
                switch (tabTag)
                {
                    case "ALL":
                        // Clearing the search text first keeps an old query from narrowing the new
                        // list. It also fires the watcher with empty text on the adapter still
                        // bound.
                        Objects.requireNonNull(searchView.getText()).clear();
                        searchList.clear();
                        searchList.addAll(userMappingList);

                        break;

                    case "MALE":
                        Objects.requireNonNull(searchView.getText()).clear();
                        searchList.clear();
                        searchList.addAll(filterGender("Male", userMappingList));
                        break;


                    case "FEMALE":
                        Objects.requireNonNull(searchView.getText()).clear();
                        searchList.clear();
                        searchList.addAll(filterGender("Female", userMappingList));
                        break;

                    default:
                        break;
                }
                // An unrecognised tag falls through to default and binds an empty list.
                setAdapter(searchList);
            }

        }
    }

    // Returns a new list and leaves the input untouched. Matching is a whole-string comparison
    // that ignores case, so with gender "Male" a stored "MALE" or "male" matches, but "M" does
    // not.
    private List<UserMapping> filterGender(String gender, List<UserMapping> userMapping)
    {

        List<UserMapping> userFilterList = new ArrayList<>();
        // Both branches ignore case. A null user or gender maps to "" and never matches.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            userFilterList = userMapping.stream()
                    .filter((element) -> gender.equalsIgnoreCase(element.getUsers()!= null
                            && element.getUsers().getGender() != null ? element.getUsers().getGender() : ""))
                    .collect(Collectors.toList());

        }
        else
        {

            for (UserMapping obj : userMapping)
            {
                if (obj.getUsers() != null && obj.getUsers().getGender() != null &&
                        (!obj.getUsers().getGender().isEmpty())&&
                        obj.getUsers().getGender().equalsIgnoreCase(gender))
                {
                    userFilterList.add(obj);
                }
            }
        }

        return userFilterList;
    }

    public void setResponse(UserResponse response)
    {
        // Emptied first, so a failed or empty response leaves no stale users for the tabs to show.
        userMappingList.clear();
        if (response != null && response.getData() != null && !response.getData().isEmpty())
        {
            userMappingList.addAll(response.getData());
            TabLayout.Tab firstTab = tablayout.getTabAt(0);
            if (firstTab != null)
            {
                // Selecting tab 0 rebuilds and binds the list. If tab 0 is already selected, the
                // reselect callback does the same work.
                firstTab.select();
            }
            searchView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            userList.setVisibility(View.VISIBLE);
            // The search watcher is attached only once there is data to filter.
            searchView();
        }
        else
        {
            // A null response, null data or an empty list all end here: the list and search box
            // are hidden and the failure panel shows the no-user message.
            failure.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            userList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user),
                    R.drawable.security_icon, ParentListActivity.this);
        }
    }

    private  void setAdapter(List<UserMapping> searchList)
    {
        // The list is passed through the sorting helper before binding, so every tab orders its
        // users the same way.
        LGSortingUtils.sortingByNameAToZ(searchList);
        userList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(layoutManager);
        // A new adapter is built on each call, so any search filter applied to the previous
        // adapter is dropped.
        adapter = new UserAdapter(this, searchList);
        userList.setAdapter(adapter);
    }
    @Override
    public void onBackPressed()
    {
        // Back closes this activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The toolbar's home arrow logs its own analytics event and then behaves like back.
            lgAnalyticsTools.reportEvents(ParentListActivity.this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void searchView()
    {
        searchView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // adapter is only assigned in setAdapter; text typed before a tab has been handled
                // is ignored.
                if (adapter != null)
                {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
