/*
 * Shows the selected institute's history page in a MathJax web view, or a no-data message when
 * there is none. Its subclass InstituteHistoryFragment_ binds the view fields and then calls
 * init() once the view exists. The text comes from the shared static
 * LGConstants.selectedInstituteData, not from fragment arguments, so it reflects whatever was
 * selected before this view was created.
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
public class InstituteHistoryFragment extends Fragment {

    private static final String TAG = InstituteHistoryFragment.class.getName();
    InstituteDetailsActivity_ activity;

    @ViewById(R.id.aboutUsText)
    MathJaxWebView aboutUsText;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    public InstituteHistoryFragment() {
        // Required empty public constructor
    }
    @AfterViews
    public void init(){
        // The host is cast to InstituteDetailsActivity_; here it is only handed to
        // LGSupport.setFailureValue.
        activity = (InstituteDetailsActivity_)getActivity();
        // Each link of the chain is null-checked in order before the next is read; an empty
        // history string takes the failure branch just like a missing one.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getInstitute_page() != null
                && LGConstants.selectedInstituteData.getInstitute_page().getHistory_page() != null && !LGConstants.selectedInstituteData.getInstitute_page().getHistory_page().isEmpty()){
            aboutUsText.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // Only non-empty history text reaches this call.
            aboutUsText.setText(LGConstants.selectedInstituteData.getInstitute_page().getHistory_page());
        }else {
            aboutUsText.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            // Fills the no-data text and icon inside the failure container that was just made
            // visible.
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found),R.drawable.security_icon,activity);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
