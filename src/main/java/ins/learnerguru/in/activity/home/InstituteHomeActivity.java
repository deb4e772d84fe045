/*
 * Shows the selected institute's home page. init() runs once views are bound: it sets up the
 * toolbar with the institute's name, then loads the home page text from the shared
 * LGConstants.selectedInstituteData into the web view, or shows an image and a no-data message
 * instead. The Up button reports an analytics event and goes back.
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

/**
 * The layout and window settings declared here are applied by InstituteHomeActivity_, which also
 * binds the annotated fields and calls init().
 */
@EActivity(R.layout.activity_ins_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class InstituteHomeActivity extends BaseActivity {
    private static final String TAG = "ins.learnerguru.in.activity.home.InstituteHomeActivity";

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @Bean
    AnalyticsTools lgAnalyticsTools;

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
        // Each link is checked before the next is read. An empty home page string counts as
        // missing, so it also leads to the fallback.
        if (LGConstants.selectedInstituteData != null &&
                LGConstants.selectedInstituteData.getInstitute_page() != null &&
                LGConstants.selectedInstituteData.getInstitute_page().getHome_page() != null &&
                !LGConstants.selectedInstituteData.getInstitute_page().getHome_page().isEmpty())  {
            webview.setVisibility(View.VISIBLE);
            ins_image.setVisibility(View.GONE);
            webview.setText(LGConstants.selectedInstituteData.getInstitute_page().getHome_page());
        } else {
            webview.setVisibility(View.GONE);
            ins_image.setVisibility(View.VISIBLE);
            // Only the web view and image visibility change here; the message text and icon go to
            // LGSupport.setFailureValue along with the noContent views.
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found),
                    R.drawable.security_icon, this);
        }
    }

    // Reads LGConstants.selectedInstituteData, and leaves the title unset when it is null.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The bar's own title is blanked so that only the custom toolBarTitle view shows a name.
        getSupportActionBar().setTitle("");
        if (LGConstants.selectedInstituteData != null) {
            toolBarTitle.setText(LGConstants.selectedInstituteData.getIns_name());
        }
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // The event is reported before onBackPressed, and returning true marks the Up press as
        // handled.
        lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        // Content is loaded only in init(), so a change to selectedInstituteData while the
        // activity is paused is not shown on resume.
        super.onResume();
    }
}
