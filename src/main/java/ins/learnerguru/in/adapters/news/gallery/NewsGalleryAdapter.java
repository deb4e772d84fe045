/*
 * Shows a news item's gallery as read-only tiles, binding as the add-gallery adapter does but with
 * no remove action. An entry whose content type code equals EContentType.VIDEO shows a play icon
 * over a blank image and opens its URL in the browser on tap. Every other entry loads its URL as
 * an image and opens it in the image viewer.
 */
package ins.learnerguru.in.adapters.news.gallery;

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
import ins.learnerguru.in.newpojo.response.CommonResponse.NewsGallery;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class NewsGalleryAdapter extends RecyclerView.Adapter<NewsGalleryViewHolder> {

    private static final String TAG = NewsGalleryAdapter.class.getName();

    private Activity activity;

    private List<NewsGallery> newsGalleryList;

    /**
     * The list is stored by reference, so changes the caller makes to it appear on the next bind
     * or notify.
     */
    public NewsGalleryAdapter(Activity activity, List<NewsGallery> serviceCenterGalleryList) {
        this.activity = activity;
        this.newsGalleryList = serviceCenterGalleryList;
    }

    @NonNull
    @Override
    public NewsGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gallery, parent, false);
        return new NewsGalleryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsGalleryViewHolder holder, int position) {
        // Exceptions while binding are printed and swallowed so one bad entry cannot crash the
        // list.
        try {
            NewsGallery newsGallery = newsGalleryList.get(position);
            Log.d(TAG, newsGallery.toString());

            if (newsGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                // Visibility is set in both branches, and the drawable is cleared for videos,
                // because a recycled holder may still carry a previous entry's state.
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.galleryImage.setImageDrawable(null);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                BaseActivity.setImageFromUrl(newsGallery.getContent_url(), holder.galleryImage);
            }

            setClickListener(holder, newsGallery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(NewsGalleryViewHolder holder, NewsGallery newsGallery) {
        holder.linearItemView.setOnClickListener(v -> {

            // Taps are ignored while checkInternetStatus reports no connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            if (newsGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                LGIntentUtils.openUrlInBrowser(activity, newsGallery.getContent_url());
            } else {
                LGIntentUtils.viewImage(newsGallery.getContent_url(), activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return newsGalleryList != null && !newsGalleryList.isEmpty() ? newsGalleryList.size() : 0;
    }
}
