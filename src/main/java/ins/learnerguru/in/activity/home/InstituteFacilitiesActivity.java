/*
 * Shows the facilities text of the institute held in LGConstants.selectedInstituteData in a
 * MathJaxWebView, or a no-data message and image when that text is absent or empty.
 * AndroidAnnotations binds the annotated view fields and the AnalyticsTools bean and then calls
 * init(), which sets up the toolbar before choosing what to show. Pressing the back arrow reports
 * an analytics event and then navigates back.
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
public class InstituteFacilitiesActivity extends BaseActivity {

    private static final String TAG = InstituteFacilitiesActivity.class.getName();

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
    // Injected before init() runs. It is used only for the up-button event.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init()
    {
        setupToolbar();
        // Each link in the chain (selected institute, institute page, facilities) is checked for
        // null, and an empty string also counts as missing. The static selection must be set
        // before this activity starts, otherwise the fallback is shown.
        if(LGConstants.selectedInstituteData!=null && LGConstants.selectedInstituteData.getInstitute_page() != null && LGConstants.selectedInstituteData.getInstitute_page().getFacilities() != null &&  !LGConstants.selectedInstituteData.getInstitute_page().getFacilities().isEmpty()){
            webview.setVisibility(View.VISIBLE);
            ins_image.setVisibility(View.GONE);
            webview.setText(LGConstants.selectedInstituteData.getInstitute_page().getFacilities());
        } else {
            webview.setVisibility(View.GONE);
            ins_image.setVisibility(View.VISIBLE);
            // The fallback fills noContent and noContentImage with the no-data string and icon,
            // and ins_image is shown in the web view's place.
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found), R.drawable.security_icon,this);
        }
    }

    void setupToolbar(){
        // setSupportActionBar must come first, or getSupportActionBar() below would return no bar.
        // The built-in title is blanked so that only toolBarTitle's text appears.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.facilities));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow: the event is logged, then back navigation runs. Returning true marks the item
        // as handled so the superclass does not act on it as well.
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
