/*
 * Displays the selected institute's rules page in a MathJax web view, falling back to a no-data
 * message when it is absent. InstituteRulesFragment_ binds the view fields and invokes init()
 * after the view is created. The content is read from the static
 * LGConstants.selectedInstituteData, so that must be set before this fragment's view is built.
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
public class InstituteRulesFragment extends Fragment {

    private static final String TAG = InstituteRulesFragment.class.getName();

    InstituteDetailsActivity_ activity;
    @ViewById(R.id.aboutUsText)
    MathJaxWebView aboutUsText;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    public InstituteRulesFragment() {
        // Required empty public constructor
    }

    @AfterViews
    public void init(){
        // The host is cast to InstituteDetailsActivity_; it is used only for
        // LGSupport.setFailureValue.
        activity = (InstituteDetailsActivity_)getActivity();
        // The chain is null-checked step by step; a null or empty rules string falls to the else
        // branch.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getInstitute_page() != null
                && LGConstants.selectedInstituteData.getInstitute_page().getRules_page() != null && !LGConstants.selectedInstituteData.getInstitute_page().getRules_page().isEmpty()){
            aboutUsText.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // Reached only with non-empty rules text.
            aboutUsText.setText(LGConstants.selectedInstituteData.getInstitute_page().getRules_page());
        }else {
            aboutUsText.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            // Sets the no-data string and icon on the views inside the now-visible failure
            // container.
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found),R.drawable.security_icon,activity);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
