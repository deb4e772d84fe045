/*
 * Shows institute gallery items in a RecyclerView. An item whose content type matches the VIDEO
 * code shows a play icon over an empty image, and any other item loads its content URL as an image
 * through BaseActivity.setImageFromUrl. A tap opens a video URL in the browser and any other item
 * in the image viewer, but only while the device is online.
 */
package ins.learnerguru.in.adapters.gallery;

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
import ins.learnerguru.in.newpojo.response.CommonResponse.InsGallery;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class InsGalleryAdapter extends RecyclerView.Adapter<InsGalleryViewHolder> {
    private static final String TAG = InsGalleryAdapter.class.getName();
    private Activity activity;
    /**
     * Held by reference; its order decides the order of the rows.
     */
    private List<InsGallery> insGalleries;

    public InsGalleryAdapter(Activity activity, List<InsGallery> insGalleries) {
        this.activity = activity;
        this.insGalleries = insGalleries;
    }


    @NonNull
    @Override
    public InsGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ins_gallery, parent, false);
        InsGalleryViewHolder holder = new InsGalleryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InsGalleryViewHolder holder, int position) {
        try {
            InsGallery gallery = insGalleries.get(position);
            // Video items only show the play icon and load no thumbnail, so any image left from
            // a previous item is cleared.
            if (gallery.getContent_type_id()==EContentType.VIDEO.getCode()){
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.insGallery.setImageDrawable(null);
            }else {
                // The play icon has to be hidden again here because a recycled holder may still
                // show it from a video item it displayed earlier.
                holder.playIcon.setVisibility(View.GONE);
                BaseActivity.setImageFromUrl(gallery.getContent_url(),holder.insGallery);
            }
            // The listener is set again on every bind so that a recycled view opens the item it
            // shows now, not the one it was first bound to.
            setClickListener(holder,gallery);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setClickListener(InsGalleryViewHolder holder, InsGallery gallery) {
        holder.insGallery.setOnClickListener(view -> {
            // When offline the tap returns without opening anything.
            if (!LGTools.checkInternetStatus()){
                return;
            }
            // The content type is checked again at tap time; it is the same gallery object
            // captured at bind time.
            if (gallery.getContent_type_id()==EContentType.VIDEO.getCode()){
                LGIntentUtils.openUrlInBrowser(activity,gallery.getContent_url());
            }else {
                LGIntentUtils.viewImage(gallery.getContent_url(), activity);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return insGalleries != null && !insGalleries.isEmpty() ? insGalleries.size() : 0;
    }
}
