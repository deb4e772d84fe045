/*
 * Shows the image gallery of the currently selected institute inside InstituteDetailsActivity_. No
 * request is made: once views are bound, init calls setValue, which reads the image list already
 * held in LGConstants.selectedInstituteData. It then shows either the list or a "no data" panel.
 */
package ins.learnerguru.in.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.InstituteDetailsActivity_;
import ins.learnerguru.in.adapters.gallery.InsGalleryAdapter;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.InsGallery;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ins_gallery)
public class InsGalleryFragment extends Fragment {
    private static final String TAG = InsGalleryFragment.class.getName();
    @ViewById(R.id.galleyList)
    RecyclerView galleyList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    InstituteDetailsActivity_ activity;

    @AfterViews
    public void init() {
        // The cast requires the host to be InstituteDetailsActivity_. The activity is kept as the
        // context for the adapter and failure helper.
        activity = (InstituteDetailsActivity_) getActivity();
        setValue();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public, so it can be called again to refresh the view from whatever selectedInstituteData
     * holds at that moment.
     */
    public void setValue() {
        try {
            // Also covers no selected institute at all, so a missing selection, a null image list
            // or an empty one all show the no-data panel.
            if (LGConstants.selectedInstituteData == null || LGConstants.selectedInstituteData.getInstitute_image() == null || LGConstants.selectedInstituteData.getInstitute_image().isEmpty()) {
                galleyList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, activity);
                return;
            }
            galleyList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(LGConstants.selectedInstituteData.getInstitute_image());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a vertical list with dividers. Nested scrolling is off so an enclosing scroll
     * container drives the list.
     */
    private void setAdapter(List<InsGallery> insGallery) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        galleyList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // Decorations accumulate, so a repeated setValue call with data adds one more divider each
        // time.
        galleyList.addItemDecoration(divider);
        InsGalleryAdapter adapter = new InsGalleryAdapter(activity, insGallery);
        galleyList.setNestedScrollingEnabled(false);
        galleyList.setAdapter(adapter);
    }
}
