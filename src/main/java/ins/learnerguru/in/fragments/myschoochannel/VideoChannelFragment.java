/*
 * Lists videos from the institute's YouTube playlist and wires subscribe and share buttons to the
 * institute's channel link. init decides whether to request videos, using the playlist id and the
 * show_youtube permission. Otherwise it shows the failure panel at once. Results come back through
 * setYoutubeResponse, which renders through setYoutubeAdapter or falls back to setFailureValue.
 * The activity field set in init is the context for all later calls.
 */
package ins.learnerguru.in.fragments.myschoochannel;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.youtube.YoutubeAdapter;
import ins.learnerguru.in.apicalls.YoutubeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.youtube.YoutubeItem;
import ins.learnerguru.in.newpojo.response.youtube.YoutubeResponse;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGShareUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.activity_youtube)
public class VideoChannelFragment extends Fragment {

    private static final String TAG = VideoChannelFragment.class.getName();

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.youtubeList)
    RecyclerView recycler_view;

    @ViewById(R.id.subscribeButton)
    Button subscribeButton;
    @ViewById(R.id.shareButton)
    Button shareButton;

    @ViewById(R.id.channelDetailCard)
    CardView channelDetailCard;
    /**
     * Set in init, and used as the context by the click listeners, the adapter and the failure
     * panel.
     */
    Activity activity;

    @AfterViews
    public void init() {

        activity = getActivity();

        // init requires LGConstants.newActiveUser, its institutes and its institute_permission to
        // be non-null, because they are read without checks. Videos are requested only when the
        // playlist id passes validateString and show_youtube equals the YES code.
        boolean canCallYoutube = LGValidationUtils.validateString(LGConstants.newActiveUser.getInstitutes().getYoutube_playlist_id())
                && LGConstants.newActiveUser.getInstitute_permission().getShow_youtube() == EGeneralStatus.YES.getCode() ? true : false;
        if (canCallYoutube) {
            YoutubeApiCalls.getYoutubeVideo(LGConstants.newActiveUser.getInstitutes().getYoutube_playlist_id(), activity);
        } else
            setFailureValue();

        // If the institute's channel link fails validation, a fixed channel URL is used instead,
        // so both buttons always get a link.
        if (LGValidationUtils.validateString(LGConstants.newActiveUser.getInstitutes().getYoutube_channel_link()))
            setChannelValue(LGConstants.newActiveUser.getInstitutes().getYoutube_channel_link());
        else
            setChannelValue("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
    }

    /**
     * Both listeners capture the same link. Calling this again replaces the listeners set by an
     * earlier call.
     */
    void setChannelValue(String subscriptionLink) {
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LGIntentUtils.openUrlInBrowser(activity, subscriptionLink);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LGShareUtils.shareText(subscriptionLink, activity);
            }
        });
    }

    public void setYoutubeResponse(YoutubeResponse response) {
        // A null response, null items and an empty list all lead to the failure panel. No success
        // flag is checked here.
        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
            recycler_view.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);

            setYoutubeAdapter(response.getItems());

        } else
            setFailureValue();
    }

    /**
     * Reached both when the request is not allowed and when a response has no items. Because it
     * uses activity, init must have run first.
     */
    void setFailureValue() {
        recycler_view.setVisibility(View.GONE);
        failure.setVisibility(View.VISIBLE);
        LGSupport.setFailureValue(noContent, noContentImage, "No Videos Found",
                R.drawable.security_icon, activity);
    }

    /**
     * Each call creates a new layout manager and adapter, replacing any from an earlier response.
     * VERTICAL is also LinearLayoutManager's default orientation.
     */
    private void setYoutubeAdapter(List<YoutubeItem> youtubeItemList) {
        recycler_view.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        YoutubeAdapter youtubeAdapter = new YoutubeAdapter(activity, youtubeItemList);
        recycler_view.setAdapter(youtubeAdapter);
    }

}
