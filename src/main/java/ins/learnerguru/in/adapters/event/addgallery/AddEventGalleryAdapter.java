/*
 * Shows an event's gallery items in a RecyclerView where each row can be opened or removed. Each
 * bind picks video or image display from the item's content type id, then attaches fresh listeners
 * for that item. Opening goes to a browser for videos and to an image viewer otherwise. Removal is
 * handed to the hosting AddEventGalleryActivity, so the adapter never changes the list itself.
 */
package ins.learnerguru.in.adapters.event.addgallery;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.event.AddEventGalleryActivity;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class AddEventGalleryAdapter extends RecyclerView.Adapter<AddEventGalleryViewHolder> {
    private static final String TAG = AddEventGalleryAdapter.class.getName();
    private Activity activity;
    /**
     * Held by reference, not copied, so rows show whatever the caller's list holds at bind time;
     * null counts as empty.
     */
    private List<EventGallery> eventGalleryList;

    public AddEventGalleryAdapter(Activity activity, List<EventGallery> serviceCenterGalleryList) {
        this.activity = activity;
        this.eventGalleryList = serviceCenterGalleryList;
    }

    @NonNull
    @Override
    public AddEventGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_gallery, parent, false);
        return new AddEventGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddEventGalleryViewHolder holder, int position) {
        // A failure while binding, such as a bad position or a missing view, is only printed, and
        // the row may stay partly bound.
        try {
            EventGallery serviceCenterGallery = eventGalleryList.get(position);
            Log.d(TAG, serviceCenterGallery.toString());
            // Video items show only the play icon and load no thumbnail, so the image of a
            // previous non-video row is cleared from a recycled holder.
            if (serviceCenterGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.galleryImage.setImageDrawable(null);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                BaseActivity.setImageFromUrl(serviceCenterGallery.getContent_url(), holder.galleryImage);
            }
            // Reattached on every bind because holders are recycled; each new lambda captures the
            // current item and replaces the previous one.
            setClickListener(holder, serviceCenterGallery);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setClickListener(AddEventGalleryViewHolder holder, EventGallery serviceCenterGallery) {
        holder.galleryItem.setOnClickListener(view -> {
            // While offline the tap is ignored.
            if (!LGTools.checkInternetStatus()) return;
            if (serviceCenterGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                LGIntentUtils.openUrlInBrowser(activity, serviceCenterGallery.getContent_url());
            } else {
                LGIntentUtils.viewImage(serviceCenterGallery.getContent_url(), activity);
            }
        });
        // The cast requires the Activity given to the constructor to be an
        // AddEventGalleryActivity; otherwise the tap throws, outside the bind's try block.
        holder.removeIcon.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            ((AddEventGalleryActivity) activity).removeGalleryData(serviceCenterGallery);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so no rows are drawn.
        if (eventGalleryList != null && !eventGalleryList.isEmpty()) {
            return eventGalleryList.size();
        }
        return 0;
    }
}
