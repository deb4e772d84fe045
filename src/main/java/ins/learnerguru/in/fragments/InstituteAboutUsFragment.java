/*
 * Shows the selected institute's about-us text on an institute details screen, or a no-data panel
 * when there is none. The content comes from the shared static LGConstants.selectedInstituteData
 * and is read once, when init runs after the views are bound.
 */
package ins.learnerguru.in.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.InstituteDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_institute_about_us)
public class InstituteAboutUsFragment extends Fragment {

    @ViewById(R.id.aboutUsText)
    MathJaxWebView aboutUsText;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    /**
     * Filled in init by casting the host, so the host must be an InstituteDetailsActivity_ or the
     * cast throws ClassCastException.
     */
    InstituteDetailsActivity_ activity;

    private static final String TAG = InstituteAboutUsFragment.class.getName();


    @AfterViews
    public void init() {
        activity = (InstituteDetailsActivity_) getActivity();
        // Each link in the chain is checked before use, so a missing selection, page or text all
        // lead to the no-data branch. Only a non-empty string counts: "" fails, while "  " passes
        // and is shown as is.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getInstitute_page() != null
                && LGConstants.selectedInstituteData.getInstitute_page().getAbout_us() != null && !LGConstants.selectedInstituteData.getInstitute_page().getAbout_us().isEmpty()) {
            aboutUsText.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            aboutUsText.setText(LGConstants.selectedInstituteData.getInstitute_page().getAbout_us());
        } else {
            // The text view and the failure panel are toggled together, so only one of them is
            // ever visible after init.
            aboutUsText.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            // The message comes from the no_data_found resource and goes into noContent, with
            // security_icon for noContentImage.
            LGSupport.setFailureValue(noContent, noContentImage,getResources().getString(R.string.no_data_found),R.drawable.security_icon,activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
