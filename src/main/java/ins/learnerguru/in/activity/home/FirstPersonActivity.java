/*
 * init sets up the toolbar and then reads the institute page from
 * LGConstants.selectedInstituteData. When the page has a non-empty first-person message, the
 * message goes into the web view and the photo is shown if one is given. Otherwise the web view is
 * hidden and the no-data panel is filled. The toolbar home button reports an event and goes back.
 */
package ins.learnerguru.in.activity.home;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.InstitutePages;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Shows the first person's message and optional photo from the shared selected-institute data, or
 * a no-data message.
 */
@EActivity(R.layout.activity_ins_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class FirstPersonActivity extends BaseActivity {

    private static final String TAG = FirstPersonActivity.class.getName();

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
        // A null selected institute is handled like a missing page, so nothing is dereferenced.
        InstitutePages page = LGConstants.selectedInstituteData != null ? LGConstants.selectedInstituteData.getInstitute_page() : null;
        if (page != null && page.getFirst_person_message() != null && !page.getFirst_person_message().isEmpty()) {
            // The photo is optional.
            if (page.getFirst_person_image() != null && !page.getFirst_person_image().isEmpty()) {
                ins_image.setVisibility(View.VISIBLE);
                // Glide loads the image URL asynchronously into the view, tied to this activity's
                // lifecycle.
                Glide.with(this).load(page.getFirst_person_image()).into(ins_image);
            } else {
                ins_image.setVisibility(View.GONE);
            }
            webview.setVisibility(View.VISIBLE);
            webview.setText(page.getFirst_person_message());
        } else {
            // Only the web view is hidden here; ins_image keeps the visibility set by the layout.
            webview.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
        }
    }

    // Emptying the action bar title leaves the toolbar's own title view as the visible title. This
    // must run after the views are bound.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.home_intro));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports the event first and then leaves through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
