/*
 * Shows the selected institute's facilities text on the institute details screen, reusing the
 * about-us layout and its view ids. It reads LGConstants.selectedInstituteData once, in init after
 * the views are bound, and falls back to a no-data panel when the text is missing.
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

/**
 * Shares fragment_institute_about_us, so aboutUsText here holds the facilities text.
 */
@EFragment(R.layout.fragment_institute_about_us)
public class InstituteFacilitiesFragment extends Fragment {

    @ViewById(R.id.aboutUsText)
    MathJaxWebView aboutUsText;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    /**
     * Assigned by casting the host in init, so the host must be an InstituteDetailsActivity_.
     */
    InstituteDetailsActivity_ activity;

    private static final String TAG = InstituteFacilitiesFragment.class.getName();


    @AfterViews
    public void init() {
        activity = (InstituteDetailsActivity_) getActivity();
        // A null selection, a null page, or a null or empty facilities string all lead to the
        // failure branch. A string of spaces still counts as content.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getInstitute_page() != null
                && LGConstants.selectedInstituteData.getInstitute_page().getFacilities() != null && !LGConstants.selectedInstituteData.getInstitute_page().getFacilities().isEmpty()) {
            aboutUsText.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            aboutUsText.setText(LGConstants.selectedInstituteData.getInstitute_page().getFacilities());
        } else {
            // Hiding the text and showing the failure panel together means exactly one of the two
            // is visible once init finishes.
            aboutUsText.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            // Uses the same no_data_found message and security_icon image as the about-us screen.
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
