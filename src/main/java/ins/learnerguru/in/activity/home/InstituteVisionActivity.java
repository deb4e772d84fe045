/*
 * Shows the selected institute's vision text in a MathJax web view under a toolbar titled with
 * home_vision, or a no-data message when there is no text. The annotations declare the layout,
 * fullscreen mode and window features, inject the views and analytics bean, and run init() once
 * the views are bound. The data comes only from the shared static
 * LGConstants.selectedInstituteData; if that is unset, the no-data branch is shown.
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
public class InstituteVisionActivity extends BaseActivity {

    private static final String TAG = InstituteVisionActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.webview)
    MathJaxWebView webview;

    @ViewById(R.id.ins_image)
    ImageView ins_image;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @AfterViews
    public void init() {
        setupToolbar();
        // Each link of the chain is checked, so a missing institute, a missing page, a null vision
        // or an empty vision string all reach the no-data branch instead of throwing.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getInstitute_page()!= null && LGConstants.selectedInstituteData.getInstitute_page().getVision() != null && !LGConstants.selectedInstituteData.getInstitute_page().getVision().isEmpty()) {
            webview.setVisibility(View.VISIBLE);
            ins_image.setVisibility(View.GONE);
            webview.setText(LGConstants.selectedInstituteData.getInstitute_page().getVision());
        } else {
            // The fallback hides the web view and fills noContent and noContentImage through
            // LGSupport.setFailureValue, using the no_data_found text and the security_icon
            // drawable.
            webview.setVisibility(View.GONE);
            ins_image.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
        }
    }

    void setupToolbar() {
        // getSupportActionBar() is non-null below only because this toolbar has just been made the
        // action bar, so this call must stay first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is blanked so that only the custom toolBarTitle view shows the screen
        // name.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.home_vision));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow first reports a HomeButton analytics event and then acts like
        // Back; returning true marks the item as handled.
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
    }
}
