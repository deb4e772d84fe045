/*
 * Shows a screen with two tabs, a daily list and an academic calendar, that swap fragments in and
 * out of one frame. After the views are bound, init reports an analytics event, sets up the
 * toolbar, adds the two tagged tabs, attaches the selection listener and then selects the first
 * tab, which loads the first fragment. Each selection or reselection builds a new fragment chosen
 * by the tab's tag and replaces whatever is in R.id.frame_layout, but only while LGTools reports
 * an internet connection. The home arrow and back both end the activity.
 */
package ins.learnerguru.in.activity.viewcalendar;

import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.fragments.calender.AcademicCalenderFragment_;
import ins.learnerguru.in.fragments.calender.DailyActivityFragment_;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_daily_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class DailyListActivity extends BaseActivity {
    // Canonical class name, used by setTabFunction to log the chosen tab tag.
    private static final String TAG = DailyListActivity.class.getCanonicalName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Runs once the views are bound, so toolbar, toolBarTitle and tablayout are non-null here. The
    // listener must be attached before tab 0 is selected, or the first fragment would never load.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.calendar));
        setupToolbar();
        creatingTabs();
        selectedTabs();
        // TabLayout already marks the first added tab as selected when it is added, so select()
        // reaches the listener as onTabReselected. That is why reselection also loads a fragment.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    // The tags set here are the strings setTabFunction switches on. Renaming one side without the
    // other leaves that tab loading nothing.
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("DAILY").setTag("DAILY"));
        tablayout.addTab(tablayout.newTab().setText("CALENDER").setTag("CALENDER"));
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

            // Reselecting builds a fresh fragment and replaces the current one, so tapping the
            // active tab reloads its content.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction(tab);
            }
        });
    }

    void setTabFunction(TabLayout.Tab tab) {
        // Without a connection the tap is ignored, and the frame keeps the previous fragment, or
        // stays empty on the first selection.
        if (!LGTools.checkInternetStatus()) {
            return;
        }
        if (tab == null || tab.getTag() == null) {
            return;
        }
        String tag = tab.getTag().toString();
        Log.d(TAG, tag);
        Fragment fragment = null;
        String tagFragment = "";
        // A tag that matches neither case leaves fragment null, and loadFragment then does
        // nothing.
        switch (tag) {
            case "DAILY":
                tagFragment = "DAILY";
                fragment = new DailyActivityFragment_();
                break;
            case "CALENDER":
                tagFragment = "CALENDER";
                fragment = new AcademicCalenderFragment_();
                break;
        }

        loadFragment(fragment, tagFragment);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.calendar));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Returns true only when a fragment was given. replace removes any fragment already in
    // R.id.frame_layout, and tagFragment lets the new one be found by name. commit() is
    // asynchronous, so the new fragment appears only after the transaction runs.
    private boolean loadFragment(Fragment fragment, String tagFragment) {

        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_layout, fragment, tagFragment)
                    .commit();
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Back always finishes this activity outright; the fragment transactions above are not added
    // to a back stack.
    @Override
    public void onBackPressed() {
        finish();
    }
}
