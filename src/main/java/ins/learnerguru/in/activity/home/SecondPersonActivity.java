/*
 * Shows the selected institute's second-person message in the MathJax web view, with that person's
 * image loaded by Glide when one is given, under a toolbar titled with home_intro. If there is no
 * message, a no-data message is shown instead. The annotations declare the layout, fullscreen mode
 * and window features, inject views and the analytics bean, and call init() after binding. All
 * content is read from the shared static LGConstants.selectedInstituteData, which must already be
 * populated, or the no-data branch is taken.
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
public class SecondPersonActivity extends BaseActivity {

    private static final String TAG = SecondPersonActivity.class.getName();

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
        // The whole chain is null-checked, so a missing institute, a missing page or an empty
        // message goes to the no-data branch rather than throwing.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getInstitute_page()!= null && LGConstants.selectedInstituteData.getInstitute_page().getSecond_person_message() != null && !LGConstants.selectedInstituteData.getInstitute_page().getSecond_person_message().isEmpty()) {
            // The image is optional: a null or empty image value hides the view, while a present
            // value is handed to Glide, which loads it asynchronously into ins_image.
            if(LGConstants.selectedInstituteData.getInstitute_page().getSecond_person_image() != null && !LGConstants.selectedInstituteData.getInstitute_page().getSecond_person_image().isEmpty()){
                ins_image.setVisibility(View.VISIBLE);
                Glide.with(this).load(LGConstants.selectedInstituteData.getInstitute_page().getSecond_person_image()).into(ins_image);
            } else {
                ins_image.setVisibility(View.GONE);
            }
            webview.setVisibility(View.VISIBLE);
            ins_image.setVisibility(View.VISIBLE);
            webview.setText(LGConstants.selectedInstituteData.getInstitute_page().getSecond_person_message());
        } else {
            // Without a message, the web view is hidden and LGSupport.setFailureValue fills
            // noContent and noContentImage with the no_data_found text and the security_icon
            // drawable.
            webview.setVisibility(View.GONE);
            ins_image.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
        }
    }

    void setupToolbar() {
        // The toolbar has to be installed as the action bar before getSupportActionBar() is used,
        // or that call returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default title is cleared so the custom toolBarTitle view carries the home_intro text
        // alone.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.home_intro));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow logs a HomeButton analytics event and then performs Back; returning true
        // stops further menu handling.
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
