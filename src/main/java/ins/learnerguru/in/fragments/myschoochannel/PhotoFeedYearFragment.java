/*
 * Shows one year's photo feed for the institute in LGConstants.selectedInstituteData. init records
 * an analytics event, starts the feed request and shows or hides the add button from the user's
 * permission. The feed then arrives through setPhotoFeedResponse, which either fills the
 * RecyclerView with a section adapter or shows the failure panel. The activity field is set in
 * init and used as the context in setPhotoFeedResponse, so init must run before a response is
 * delivered.
 */
package ins.learnerguru.in.fragments.myschoochannel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.photofeed.AddPhotofeedActivity_;
import ins.learnerguru.in.adapters.photofeed.PhotoFeedSectionAdapter;
import ins.learnerguru.in.apicalls.PhotoFeedApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.PhotoFeedResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_photofeed_year)
public class PhotoFeedYearFragment extends Fragment {

    private static final String TAG = PhotoFeedYearFragment.class.getName();
    @ViewById(R.id.photofeedListView)
    RecyclerView photofeedListView;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.addPhotoFeed)
    FloatingActionButton addPhotoFeed;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Cached from getActivity() in init. It stays null until init runs, and it is the context
     * passed to the layout manager, the adapter and LGSupport.
     */
    Activity activity;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        activity = getActivity();

        lgAnalyticsTools.reportEvents(activity,
                "Photo Yearly Show All");

        // The result arrives later through setPhotoFeedResponse; this method does not render the list
        // itself.
        PhotoFeedApiCalls.getPhotoFeedByYear(LGConstants.selectedInstituteData.getId(), EGeneralStatus.YES.getCode(),
                activity);

        // A null user and a user id of 0 are both treated as no signed-in user. In either case the
        // add button is hidden, so only a user with a non-zero id and the ADD_PHOTO_FEED
        // permission sees it.
        if (LGConstants.newActiveUser != null && LGConstants.newActiveUser.getUser_id() != 0) {

            boolean hasPermission = LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(),
                    EPermissions.ADD_PHOTO_FEED.getCode());

            if (hasPermission) {
                addPhotoFeed.show();
            } else {
                addPhotoFeed.hide();
            }

        } else {
            addPhotoFeed.hide();
        }

        //add photofeed
        addPhotoFeed.setOnClickListener(view -> startActivity(new Intent(getActivity(), AddPhotofeedActivity_.class)));

    }

    public void setPhotoFeedResponse(PhotoFeedResponse response) {

        // An empty list is handled like a failed call. For example, a successful response with
        // zero items still shows the no-photos message.
        if (response != null && response.isSuccess() && response.getData() != null && response.getData().size() != 0) {
            photofeedListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);

            photofeedListView.setHasFixedSize(true);

            // Each call builds a new layout manager and adapter, replacing any set by an earlier
            // response.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            photofeedListView.setLayoutManager(layoutManager);

            PhotoFeedSectionAdapter feedAdapter = new PhotoFeedSectionAdapter(activity, response.getData(), 0);
            photofeedListView.setAdapter(feedAdapter);

        } else {
            // The list and the failure panel are shown one at a time, the opposite of the branch
            // above.
            failure.setVisibility(View.VISIBLE);
            photofeedListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_photos_available),
                    R.drawable.security_icon, activity);
        }

    }

}
