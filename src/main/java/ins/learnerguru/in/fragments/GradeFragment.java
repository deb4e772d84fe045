/*
 * Shows the grades of the currently selected institute inside InstituteDetailsActivity_. Once its
 * views are bound, init asks InsCommonApiCalls for the grades, passing the activity. The result is
 * shown through setGradeResponse, which picks between the list and a "no data" panel. The
 * institute id comes from the shared LGConstants.selectedInstituteData.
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
import ins.learnerguru.in.adapters.course.InsGradeAdapter;
import ins.learnerguru.in.apicalls.InsCommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_grade)
public class GradeFragment extends Fragment {
    private static final String TAG = GradeFragment.class.getName();
    @ViewById(R.id.gradeList)
    RecyclerView gradeList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    InstituteDetailsActivity_ activity;

    /**
     * The cast requires the host to be InstituteDetailsActivity_. selectedInstituteData must be
     * set before this runs, or getId throws.
     */
    @AfterViews
    public void init() {
        activity = (InstituteDetailsActivity_) getActivity();
        InsCommonApiCalls.getGradeByInstituteId(LGConstants.selectedInstituteData.getId(), activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setGradeResponse(GradeResponse gradeResponse) {
        try {
            // A null response, null data or an empty list all show the failure panel with the
            // no-data message in place of the list.
            if (gradeResponse == null || gradeResponse.getData() == null || gradeResponse.getData().isEmpty()) {
                gradeList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, activity);
                return;
            }
            gradeList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(gradeResponse.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a vertical list with dividers. Fixed size is safe because the item count does not
     * change after the adapter is attached. Nested scrolling is off so an enclosing scroll
     * container moves the list.
     */
    private void setAdapter(List<Grades> data) {
        gradeList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        gradeList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        gradeList.addItemDecoration(divider);
        InsGradeAdapter adapter = new InsGradeAdapter(activity, data);
        gradeList.setNestedScrollingEnabled(false);
        gradeList.setAdapter(adapter);
    }

}
