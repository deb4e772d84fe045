/*
 * Shows live-stream gallery items in a RecyclerView, one adapter_ins_gallery row per
 * LiveStreamGallery entry. onBindViewHolder chooses the look from the content type: video items
 * only reveal a play icon, and all other items load their content URL as an image. Each bind also
 * attaches a click handler. When the network check passes, that handler opens video URLs in a
 * browser and other items in an image viewer, both through LGIntentUtils. The adapter keeps the
 * list and the activity exactly as it was given them and never changes either.
 */
package ins.learnerguru.in.adapters.livestream;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveStreamGallery;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class LiveStreamGalleryAdapter extends RecyclerView.Adapter<LiveStreamGalleryViewHolder> {

    private static final String TAG = LiveStreamGalleryAdapter.class.getName();

    /**
     * Backing list, read by position; it may be null, which getItemCount treats as an empty list.
     */
    private List<LiveStreamGallery> insGalleries;
    private Activity activity;

    public LiveStreamGalleryAdapter(Activity activity, List<LiveStreamGallery> insGalleries) {
        this.activity = activity;
        this.insGalleries = insGalleries;
    }

    @NonNull
    @Override
    public LiveStreamGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ins_gallery, parent, false);
        return new LiveStreamGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveStreamGalleryViewHolder holder, int position) {
        try {
            LiveStreamGallery instituteGallery = insGalleries.get(position);

            // Video rows get no image loaded here; only non-video rows call setImageFromUrl.
            if (instituteGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.insGallery.setImageDrawable(null);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                BaseActivity.setImageFromUrl(instituteGallery.getContent_url(), holder.insGallery);
            }

            // The click listener is replaced on every bind, so a recycled row always acts on the
            // item now bound to it.
            setClickListener(holder, instituteGallery);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(LiveStreamGalleryViewHolder holder, LiveStreamGallery instituteGallery) {

        holder.insGallery.setOnClickListener(view -> {

            // With no connection the click does nothing.
            if(!LGTools.checkInternetStatus()) {
                return;
            }

            if (instituteGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {

                LGIntentUtils.openUrlInBrowser(activity, instituteGallery.getContent_url());

            } else {
                LGIntentUtils.viewImage(instituteGallery.getContent_url(), activity);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return insGalleries != null && !insGalleries.isEmpty() ? insGalleries.size() : 0;
    }
}
