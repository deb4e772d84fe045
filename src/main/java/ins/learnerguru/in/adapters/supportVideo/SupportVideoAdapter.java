/*
 * Shows a list of support videos, each row with a thumbnail, title and description, and opens a
 * video's link in the browser when its card is tapped. RecyclerView inflates rows through
 * onCreateViewHolder and fills them in onBindViewHolder. Each bind also attaches a tap handler
 * tied to that row's entry. The hosting activity is kept for launching the browser.
 */
package ins.learnerguru.in.adapters.supportVideo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.LgSupportVideo;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class SupportVideoAdapter extends RecyclerView.Adapter<SupportVideoHolder> {

    private static final String TAG = SupportVideoAdapter.class.getCanonicalName();

    private Activity activity;

    private List<LgSupportVideo> lgSupportVideoList;

    public SupportVideoAdapter(Activity activity, List<LgSupportVideo> lgSupportVideoList) {
        this.activity = activity;
        this.lgSupportVideoList = lgSupportVideoList;
    }

    @NonNull
    @Override
    public SupportVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_support_video, parent, false);
        return new SupportVideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportVideoHolder holder, int position) {
        // An exception while reading the entry or setting a view is printed, and the row keeps
        // whatever was set before it.
        try {
            LgSupportVideo lgSupportVideo = lgSupportVideoList.get(position);

            // set image
            BaseActivity.setImageFromUrl(lgSupportVideo.getImage_url(), holder.videoImage);

            // set title
            holder.videoTitle.setText(lgSupportVideo.getTitle());

            // set description
            holder.videoDescription.setText(lgSupportVideo.getDescription());

            // set on action
            setClickListener(holder, lgSupportVideo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is replaced on every bind, so a recycled card opens its current video rather
     * than the one it showed before.
     */
    private void setClickListener(final SupportVideoHolder holder, final LgSupportVideo lgSupportVideo) {
        holder.cardItem.setOnClickListener(view -> {
            // The connection is checked at tap time, not at bind time; without one, the tap does
            // nothing.
            if(!LGTools.checkInternetStatus()) {
                return;
            }
            LGIntentUtils.openUrlInBrowser(activity, lgSupportVideo.getVideo_url());
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return lgSupportVideoList != null && !lgSupportVideoList.isEmpty() ? lgSupportVideoList.size() : 0;
    }
}
