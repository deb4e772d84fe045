/*
 * Shows PhotoFeed items as image tiles in a RecyclerView and opens a details screen for the tapped
 * item. Video items get a play icon instead of a loaded picture. Each bind reads the item at that
 * position, logs it, and chooses the video or photo branch by comparing content_type with
 * EContentType.VIDEO's code. It then attaches a click listener. PhotoFeedSectionAdapter creates
 * one of these adapters per section, with that section's photo list, to fill its horizontal inner
 * row.
 */
package ins.learnerguru.in.adapters.photofeed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.photofeed.PhotoFeedDetailsActivity_;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoFeed;

import java.util.List;

public class PhotoFeedAdapter extends RecyclerView.Adapter<PhotoFeedViewHolder> {

    private static final String TAG = PhotoFeedAdapter.class.getName();

    private Activity activity;
    private List<PhotoFeed> photoFeedList;

    public PhotoFeedAdapter(Activity activity, List<PhotoFeed> photoFeedList) {
        this.activity = activity;
        this.photoFeedList = photoFeedList;
    }

    @NonNull
    @Override
    public PhotoFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_photo_gallery, parent, false);
        return new PhotoFeedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoFeedViewHolder holder, int position) {
        // Any exception while binding, such as an index outside the list, is printed and ignored,
        // leaving the tile with its previous content.
        try {
            PhotoFeed photoFeed = photoFeedList.get(position);
            Log.d(TAG, photoFeed.toString());
            // Video items never load an image here, so the image is cleared to keep a recycled
            // holder from showing an earlier photo behind the play icon.
            if(photoFeed.getContent_type() == EContentType.VIDEO.getCode()) {
                holder.galleryImage.setImageDrawable(null);
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                // For every other content type, GONE removes the play icon from layout so it takes
                // no space, and content_url is used as the image address.
                holder.playIcon.setVisibility(View.GONE);
                BaseActivity.setImageFromUrl(photoFeed.getContent_url(), holder.galleryImage);
            }
            setClickListener(holder, photoFeed);

        } catch (Exception e) { e.printStackTrace(); }
    }

    private void setClickListener(PhotoFeedViewHolder holder, PhotoFeed photoFeed) {
        // Each bind sets a fresh listener that captures this row's photoFeed. The tap is ignored
        // when the connectivity check fails; otherwise the item goes to the details screen under
        // the "PhotoFeedItem" extra.
        holder.linearItemView.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            Intent intent = new Intent(activity, PhotoFeedDetailsActivity_.class);
            intent.putExtra("PhotoFeedItem", photoFeed);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 tiles.
        return (photoFeedList != null && !photoFeedList.isEmpty()) ? photoFeedList.size() : 0;
    }
}
