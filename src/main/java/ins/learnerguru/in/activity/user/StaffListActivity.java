/*
 * Shows the staff of the selected institute, one role per tab, with a search box that filters the
 * loaded list. init runs once the views are bound. It logs an analytics event, sets up the
 * toolbar, adds five role tabs and attaches their listener, then selects the first tab, which
 * sends the first listing request. Each tab selection or reselection turns its tag into a user
 * type code and passes a request and this activity to CommonApiCalls.listingUsers. setResponse,
 * which takes a UserResponse, either shows the empty state or sorts the data by name and binds a
 * new UserAdapter.
 */
package ins.learnerguru.in.activity.user;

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
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSortingUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_staff_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class StaffListActivity extends BaseActivity {

    static final String TAG = StaffListActivity.class.getName();
    // A new adapter replaces this one on every non-empty response, and the search watcher filters
    // whichever adapter is in this field when the text changes.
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
    @ViewById(R.id.searchView)
    TextInputEditText searchView;
    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    // Order matters here: tabs must exist before getTabAt(0), and the listener must be attached
    // before select() so that the selection reaches setTabFunction.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.user));
        setupToolbar();
        creatingTabs();
        selectedTabs();
        // TabLayout marks the first added tab as selected while no listener is attached yet. This
        // select() therefore arrives as a reselection, which is why onTabReselected also loads.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    // Each tag must match a case label in setTabFunction exactly, or tapping that tab sends no
    // request.
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("STAFF").setTag("STAFF"));
        tablayout.addTab(tablayout.newTab().setText("ACCOUNTANT").setTag("ACCOUNTANT"));
        tablayout.addTab(tablayout.newTab().setText("PRINCIPAL").setTag("PRINCIPAL"));
        tablayout.addTab(tablayout.newTab().setText("MANAGER").setTag("MANAGER"));
        tablayout.addTab(tablayout.newTab().setText("TRANSPORT").setTag("TRANSPORT"));
    }

    private void selectedTabs() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction(tab);
            }

            // Nothing is cleared on leaving a tab; the next response replaces the list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reloads the same role, and also handles the first select() made in init.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction(tab);
            }
        });
    }

    // When offline it returns at once, so the previous list stays on screen. The tag is compared
    // as a String, and an unknown tag falls through the switch without a request. For example,
    // tapping ACCOUNTANT sends USER_TYPE_ACCOUNTANT's code.
    void setTabFunction(TabLayout.Tab tab) {
        if (!LGTools.checkInternetStatus()) {
            return;
        }
        if (tab != null && tab.getTag() != null) {
            String tag = String.valueOf(tab.getTag());
            Log.d(TAG, tag);
            switch (tag) {
                case "STAFF":
                    callUserApi(EUserType.USER_TYPE_STAFF.getCode());
                    break;
                case "ACCOUNTANT":
                    callUserApi(EUserType.USER_TYPE_ACCOUNTANT.getCode());
                    break;
                case "PRINCIPAL":
                    callUserApi(EUserType.USER_TYPE_PRINCIPAL.getCode());
                    break;
                case "MANAGER":
                    callUserApi(EUserType.USER_TYPE_MANAGER.getCode());
                    break;
                case "TRANSPORT":
                    callUserApi(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
                    break;
            }
        }
    }


    // Only the institute id and the role are set; department, grade and division go as 0. It calls
    // getId on LGConstants.selectedInstituteData, so that must be set before any tab is selected.
    private void callUserApi(int type) {
        CommonApiCalls.listingUsers(LGSelectionUtils.getUserRequest(LGConstants.selectedInstituteData.getId(), 0, 0, 0, type), this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.staff));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A null response, null data or an empty list all show the no-user message and hide both the
    // search box and the list. Otherwise the adapter is rebuilt before the search watcher is
    // attached, so the watcher has an adapter to filter.
    public void setResponse(UserResponse response) {
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            userList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user), R.drawable.security_icon, this);
            return;
        }
        searchView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        userList.setVisibility(View.VISIBLE);
        setAdapter(response);
        searchView();



    }

    // The response's list is handed to sortingByNameAToZ, and then that same list object is given
    // to the adapter. A new layout manager is also created for each response.
    private void setAdapter(UserResponse response) {
        LGSortingUtils.sortingByNameAToZ(response.getData());
        userList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(mLayoutManager);
        adapter = new UserAdapter(this, response.getData());
        userList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // The toolbar's up arrow (android.R.id.home) logs an analytics event and then closes the
    // screen the same way back does. Any other item goes to the superclass.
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



    // Each keystroke passes the whole current text to the adapter's filter, so deleting characters
    // widens the results again.
    public void searchView() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }



}
