/*
 * Shows the institute's history page from LGConstants.selectedInstituteData in a MathJaxWebView,
 * falling back to a no-data message and image when there is none. It uses the same layout and flow
 * as the facilities screen: the bound views and the AnalyticsTools bean are in place before
 * init(). init() sets up the toolbar and then picks either the content or the fallback; the back
 * arrow logs an event before navigating back.
 */
package ins.learnerguru.in.activity.home;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_ins_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class InstituteHistoryActivity extends BaseActivity {

    private static final String TAG = InstituteHistoryActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)      Toolbar                 toolbar;
    @ViewById(R.id.title)
    TextView                toolBarTitle;
    @ViewById(R.id.webview)
    MathJaxWebView webview;
    @ViewById(R.id.noContentImage)
    ImageView               noContentImage;
    @ViewById(R.id.noContent)
    TextView                noContent;
    @ViewById(R.id.ins_image)
    ImageView               ins_image;
    // Read only when the up arrow is pressed, and injected before init() runs.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init()
    {
        setupToolbar();
        // The null checks walk from the selected institute to its page to the history page, and an
        // empty history string is treated like a missing one. For example, a selected institute
        // with no page object shows the fallback without calling the history getter at all.
        if(LGConstants.selectedInstituteData!=null && LGConstants.selectedInstituteData.getInstitute_page() != null &&
                LGConstants.selectedInstituteData.getInstitute_page().getHistory_page() != null &&  !LGConstants.selectedInstituteData.getInstitute_page().getHistory_page().isEmpty())
        {
            webview.setVisibility(View.VISIBLE);
            ins_image.setVisibility(View.GONE);
            webview.setText(LGConstants.selectedInstituteData.getInstitute_page().getHistory_page());
        } else {
            webview.setVisibility(View.GONE);
            ins_image.setVisibility(View.VISIBLE);
            // Fallback: the no-data string and icon go into noContent and noContentImage, while
            // ins_image is shown in the web view's place.
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found), R.drawable.security_icon,this);
        }
    }

    void setupToolbar(){
        // Must precede getSupportActionBar(), which would otherwise have no bar to return. The
        // built-in title is then blanked so only toolBarTitle's text is visible.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.home_history));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow: the event is logged before back navigation, and returning true stops the
        // superclass from handling the same item.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
