/*
 * Hosts a two-tab channel screen that swaps a video fragment and a photo feed fragment into
 * frame_layout. init builds the tabs, attaches the selection listener and then selects the first
 * tab, which loads its fragment; onResume selects that tab again. Fragments are tagged
 * VIDEO_CHANNEL and PHOTO_FEED so that setYoutubeResponse and setPhotoFeedResponse can find the
 * attached one and pass data to it.
 */
package ins.learnerguru.in.activity;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.fragments.myschoochannel.PhotoFeedYearFragment_;
import ins.learnerguru.in.fragments.myschoochannel.VideoChannelFragment_;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.PhotoFeedResponse;
import ins.learnerguru.in.newpojo.response.youtube.YoutubeResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_school_channel)
public class MySchoolChannelActivity extends BaseActivity {
  private static final String TAG = MySchoolChannelActivity.class.getCanonicalName();

  @Bean
  AnalyticsTools lgAnalyticsTools;

  @ViewById(R.id.title)
  TextView toolBarTitle;
  @ViewById(R.id.tabanim_toolbar)
  Toolbar toolbar;
  @ViewById(R.id.tablayout)
  TabLayout tablayout;

  @AfterViews
  public void init() {
    lgAnalyticsTools.reportEvents(
        this, MySchoolChannelActivity.this.getResources().getString(R.string.student_absentees_summary));

    // Order matters here: the tabs exist before the listener, and the listener exists before the
    // select. TabLayout selects the first added tab by itself, so the select below fires
    // onTabReselected, which is why reselection also loads a fragment.
    creatingTabs();
    selectedTabs();
    TabLayout.Tab firstTab = tablayout.getTabAt(0);
    if (firstTab != null) firstTab.select();
    setupToolbar();
  }

  void setupToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    toolBarTitle.setText(getResources().getString(R.string.our_channel));
    toolbar.setNavigationIcon(R.drawable.arrow_left);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // respond to menu item selection
    switch (item.getItemId()) {
      case android.R.id.home:
        lgAnalyticsTools.reportEvents(
            this, MySchoolChannelActivity.this.getResources().getString(R.string.student_absentees_summary));
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume returns to the video tab and replaces its fragment with a new instance.
    TabLayout.Tab firstTab = tablayout.getTabAt(0);
    if (firstTab != null) firstTab.select();
  }

  private void creatingTabs() {
    TabLayout tabLayout = tablayout;
    tabLayout.addTab(tabLayout.newTab().setText("Video Channel"));
    tabLayout.addTab(tabLayout.newTab().setText("Photo Feed"));
  }

  private void selectedTabs() {
    tablayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            setTabFunction();
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
            setTabFunction();
          }
        });
  }

  /**
   * Returns without change when offline, leaving the current fragment in place. A position other
   * than 0 or 1, such as -1 when no tab is selected, loads nothing.
   */
  void setTabFunction() {
    if (!LGTools.checkInternetStatus()) return;
    Fragment fragment = null;
    String title = "";
    int tabPos = tablayout.getSelectedTabPosition();
    switch (tabPos) {
      case 0:
        fragment = new VideoChannelFragment_();
        title = "VIDEO_CHANNEL";
        break;
      case 1:
        fragment = new PhotoFeedYearFragment_();
        title = "PHOTO_FEED";
        break;
    }
    if (fragment == null) return;
    loadFragment(fragment, title);
  }

  /**
   * replace drops whatever fragment was in frame_layout, and the tag lets the setters find the new
   * one; the transaction is not added to the back stack.
   */
  private boolean loadFragment(Fragment fragment, String title) {
    if (fragment != null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.frame_layout, fragment, title)
          .commit();
      return true;
    }
    return false;
  }

  /**
   * Works only while the video fragment is attached under VIDEO_CHANNEL; otherwise the lookup
   * yields null and the call throws.
   */
  public void setYoutubeResponse(YoutubeResponse youtubeResponse) {
    ((VideoChannelFragment_) getSupportFragmentManager().findFragmentByTag("VIDEO_CHANNEL"))
        .setYoutubeResponse(youtubeResponse);
  }

  /**
   * Needs the photo feed tab to be the one loaded, because its tag is replaced away whenever the
   * video tab is selected.
   */
  public void setPhotoFeedResponse(PhotoFeedResponse photoFeedResponse) {
    ((PhotoFeedYearFragment_) getSupportFragmentManager().findFragmentByTag("PHOTO_FEED"))
        .setPhotoFeedResponse(photoFeedResponse);
  }

  /**
   * Back closes this screen without starting another.
   */
  @Override
  public void onBackPressed() {
    finish();
  }
}
