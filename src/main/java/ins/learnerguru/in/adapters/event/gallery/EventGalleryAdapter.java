/*
 * Shows an event's gallery as read-only rows: the same video and image display as the editable
 * gallery, but with only an open action. Each bind uses the content type id to choose between
 * showing the play icon and loading the image from its URL. It then binds a tap that opens videos
 * in a browser and images in a viewer. Taps are ignored while offline.
 */
package ins.learnerguru.in.adapters.event.gallery;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class EventGalleryAdapter extends RecyclerView.Adapter<EventGalleryViewHolder> {
    private static final String TAG = EventGalleryAdapter.class.getName();
    private Activity activity;
    /**
     * The caller's list is stored as is, so later edits show on the next bind; null is treated as
     * empty.
     */
    private List<EventGallery> serviceCenterGalleryList;

    public EventGalleryAdapter(Activity activity, List<EventGallery> serviceCenterGalleryList) {
        this.activity = activity;
        this.serviceCenterGalleryList = serviceCenterGalleryList;
    }

    @NonNull
    @Override
    public EventGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gallery, parent, false);
        return new EventGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventGalleryViewHolder holder, int position) {
        // Exceptions are printed and swallowed, so one bad item does not stop the other rows from
        // drawing.
        try {
            EventGallery serviceCenterGallery = serviceCenterGalleryList.get(position);
            Log.d(TAG, serviceCenterGallery.toString());
            // Videos get no thumbnail load, so a reused holder's earlier image is cleared.
            if (serviceCenterGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.galleryImage.setImageDrawable(null);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                BaseActivity.setImageFromUrl(serviceCenterGallery.getContent_url(), holder.galleryImage);
            }
            // Set again on each bind because the holder is recycled, so the listener always refers
            // to the item now in this row.
            setClickListener(holder, serviceCenterGallery);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setClickListener(EventGalleryViewHolder holder, EventGallery serviceCenterGallery) {
        holder.linearItemView.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            // Uses the same content-type test as the bind, so the icon shown and the tap action
            // agree.
            if (serviceCenterGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                LGIntentUtils.openUrlInBrowser(activity, serviceCenterGallery.getContent_url());
            } else {
                LGIntentUtils.viewImage(serviceCenterGallery.getContent_url(), activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        if (serviceCenterGalleryList != null && !serviceCenterGalleryList.isEmpty()) {
            return serviceCenterGalleryList.size();
        }
        return 0;
    }
}
