/*
 * Shows one institute's details as a tabbed screen. Once views are bound, init loads the selected
 * institute from shared preferences into the shared LGConstants.selectedInstituteData, reports an
 * analytics event, sets up the toolbar and builds the tabs. Each tab carries a string tag.
 * Selecting or reselecting a tab maps that tag to a new fragment and swaps it into frame_layout
 * under the same tag, which the setXResponse methods later use to find the fragment. The tag
 * strings in creatingTabs, setTabFunction and those lookups must therefore stay identical. Login
 * state, read from LGConstants.newActiveUser, decides the toolbar layout and how back press
 * behaves.
 */
package ins.learnerguru.in.activity;

import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.fragments.GradeFragment_;
import ins.learnerguru.in.fragments.InsEventYearFragment_;
import ins.learnerguru.in.fragments.InsGalleryFragment_;
import ins.learnerguru.in.fragments.InstituteAboutUsFragment_;
import ins.learnerguru.in.fragments.InstituteDetailsFragment_;
import ins.learnerguru.in.fragments.InstituteFacilitiesFragment_;
import ins.learnerguru.in.fragments.InstituteHistoryFragment_;
import ins.learnerguru.in.fragments.InstituteRulesFragment_;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;
import ins.learnerguru.in.newpojo.response.EventResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.newpojo.response.InstituteResponse;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Full-screen activity with no title bar and an overlaid action bar. All view and bean fields
 * below are filled in before init runs.
 */
@EActivity(R.layout.activity_institute_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class InstituteDetailsActivity extends BaseActivity {

    static final String TAG = InstituteDetailsActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.loginButton)
    Button loginButton;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Set by the first back press when no user is logged in and cleared 10 s later by a posted
    // task. A second press while it is true exits the application.
    boolean isBackPressed = false;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {

        // This must run before setupToolbar and creatingTabs, because both read
        // selectedInstituteData and do not check it for null.
        LGConstants.selectedInstituteData = LGSharedPreferences.getResponsePreference(Institutes.class, "SelectedInstituteValue");
        lgAnalyticsTools.reportEvents(this, LGConstants.selectedInstituteData.getIns_name());
        setupToolbar();
        creatingTabs();
        // Tabs are added before the listener is attached. TabLayout selects the first tab added,
        // so that automatic selection fires no callback and loads no fragment.
        selectedTabs();

        // HOME is already selected at this point, so select() reaches onTabReselected, which calls
        // setTabFunction. That is what loads the first fragment.
        TabLayout.Tab tab = tablayout.getTabAt(0);

        if (tab != null)
            tab.select();

        // Opening login needs connectivity; with none the click does nothing here.
        loginButton.setOnClickListener(view -> {

            if (!LGTools.checkInternetStatus())
                return;

            goToSelectedScreen(this, LoginActivity_.class);
        });
    }

    // A user counts as logged in only when newActiveUser is non-null and its user_id is non-zero.
    // Only then does the toolbar become the support action bar with a back arrow and the login
    // button hidden. The title text is set in both cases.
    void setupToolbar() {

        if (LGConstants.newActiveUser != null && LGConstants.newActiveUser.getUser_id() != 0) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle("");
            toolbar.setNavigationIcon(R.drawable.arrow_left);
            loginButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
        }
        toolBarTitle.setText(LGConstants.selectedInstituteData.getIns_name());
    }

    private void creatingTabs() {

        Institutes selectedInstituties = LGConstants.selectedInstituteData;

        tablayout.addTab(tablayout.newTab().setText("HOME").setTag("HOME"));
        tablayout.addTab(tablayout.newTab().setText("CURRICULUM").setTag("CURRICULUM"));

        // The EVENT tab exists only when the institute's show_event permission equals the YES
        // code. Later tabs then shift one position, which is harmless because routing uses tags,
        // not positions.
        if (selectedInstituties.getInstitute_permission().getShow_event() == EGeneralStatus.YES.getCode())
            tablayout.addTab(tablayout.newTab().setText("EVENT").setTag("EVENT"));

        tablayout.addTab(tablayout.newTab().setText("GALLERY").setTag("GALLERY"));
        tablayout.addTab(tablayout.newTab().setText("ABOUT US").setTag("ABOUT US"));
        tablayout.addTab(tablayout.newTab().setText("RULES & REGULATIONS").setTag("RULES & REGULATIONS"));
        tablayout.addTab(tablayout.newTab().setText("FACILITIES").setTag("FACILITIES"));
        tablayout.addTab(tablayout.newTab().setText("HISTORY").setTag("HISTORY"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void selectedTabs() {
        // Unselect is ignored. Select and reselect both rebuild the fragment, so tapping the
        // current tab again reloads it from scratch.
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

    void setTabFunction(TabLayout.Tab tab) {

        // Without connectivity the tab still appears selected, but frame_layout keeps showing the
        // previous fragment.
        if (!LGTools.checkInternetStatus())
            return;

        if (tab == null || tab.getTag() == null)
            return;

        // The tag, not the visible text, picks the fragment; the two happen to be the same
        // strings.
        String tabTitle = tab.getTag().toString();
        Log.d(TAG, tabTitle);
        Fragment mFragment = null;

        switch (tabTitle) {
            case "HOME":
                mFragment = new InstituteDetailsFragment_();
                tabTitle = "HOME";
                break;
            case "CURRICULUM":
                mFragment = new GradeFragment_();
                tabTitle = "CURRICULUM";
                break;
            case "EVENT":
                mFragment = new InsEventYearFragment_();
                tabTitle = "EVENT";
                break;
            case "GALLERY":
                mFragment = new InsGalleryFragment_();
                tabTitle = "GALLERY";
                break;
            case "ABOUT US":
                mFragment = new InstituteAboutUsFragment_();
                tabTitle = "ABOUT US";
                break;
            case "RULES & REGULATIONS":
                mFragment = new InstituteRulesFragment_();
                tabTitle = "RULES & REGULATIONS";
                break;
            case "FACILITIES":
                mFragment = new InstituteFacilitiesFragment_();
                tabTitle = "FACILITIES";
                break;
            // HISTORY does not reassign tabTitle, but it already holds "HISTORY", so the fragment
            // tag is the same.
            case "HISTORY":
                mFragment = new InstituteHistoryFragment_();
                break;
            // An unknown tag leaves mFragment null, so loadFragment commits nothing.
            default:
                tabTitle = "";
                break;
        }
        loadFragment(mFragment, tabTitle);
    }

    // Returns whether a transaction was committed; setTabFunction ignores the result. replace
    // removes the previous fragment, so only the current tab's fragment can be found by tag.
    // commit is asynchronous, so the fragment is not attached the moment this returns.
    private boolean loadFragment(Fragment fragment, String flag) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_layout, fragment, flag)
                    .commit();
            return true;
        }
        return false;
    }

    public void setInstituteResponse(InstituteResponse instituteResponse) {

        // Works only while the HOME fragment is the one in frame_layout. Otherwise
        // findFragmentByTag finds nothing, and the result is used without a check.
        InstituteDetailsFragment_ instituteDetailsFragment = (InstituteDetailsFragment_) getSupportFragmentManager().findFragmentByTag("HOME");
        instituteDetailsFragment.setInstituteResponse(instituteResponse);
    }

    public void setGradeResponse(GradeResponse gradeResponse) {

        // Same precondition as above, but for the CURRICULUM tab's fragment.
        GradeFragment_ gradeFragment = (GradeFragment_) getSupportFragmentManager().findFragmentByTag("CURRICULUM");
        gradeFragment.setGradeResponse(gradeResponse);
    }

    public void setEventResponse(EventResponse eventResponse) {

        // Same precondition for the EVENT fragment, which exists only if that tab was created and
        // is currently selected.
        InsEventYearFragment_ insEventYearFragment = (InsEventYearFragment_) getSupportFragmentManager().findFragmentByTag("EVENT");
        insEventYearFragment.setEventResponse(eventResponse);

    }

    @Override
    public void onBackPressed() {
        // A logged-in user just leaves this screen. Otherwise the screen counts as the app's entry
        // point and needs a double press to exit.
        if( LGConstants.newActiveUser!=null && LGConstants.newActiveUser.getUser_id()!=0) {
            finish();
        }else {
            if (isBackPressed)
                LGIntentUtils.exitApplication(this);
            else {
                isBackPressed = true;
                LGTools.showToast("Press again to exit");
                // The Handler binds to the looper of the calling thread, here the main thread, so
                // the flag is reset on the UI thread after 10000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isBackPressed = false;
                    }
                }, 10000);
            }
        }
    }
}
