/*
 * Shows the gallery entries being attached to a news item as tiles, each with a remove icon. On
 * bind, an entry whose content type code equals EContentType.VIDEO gets a play icon, and any other
 * entry has its URL loaded as an image. Tapping a tile opens a video URL in the browser or an
 * image in the viewer. Tapping remove hands the entry to the host AddNewsGalleryActivity.
 */
package ins.learnerguru.in.adapters.news.addgallery;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.news.AddNewsGalleryActivity;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.NewsGallery;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class AddNewsGalleryAdapter extends RecyclerView.Adapter<AddNewsGalleryViewHolder> {

    private static final String TAG = AddNewsGalleryAdapter.class.getName();

    private Activity activity;

    private List<NewsGallery> newsGalleryList;

    public AddNewsGalleryAdapter(Activity activity, List<NewsGallery> newsGalleryList) {
        this.activity = activity;
        this.newsGalleryList = newsGalleryList;
    }

    @NonNull
    @Override
    public AddNewsGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_gallery, parent, false);
        return new AddNewsGalleryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AddNewsGalleryViewHolder holder, int position) {
        // Exceptions during binding are printed and swallowed, leaving that tile partly bound.
        try {
            NewsGallery newsGallery = newsGalleryList.get(position);
            Log.d(TAG, newsGallery.toString());

            // Videos show only the play icon and load no thumbnail, so the image is cleared.
            if (newsGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                // Both branches set playIcon visibility because holders are recycled: a tile that
                // last showed a video must hide the icon again when it shows an image.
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

    private void setClickListener(AddNewsGalleryViewHolder holder, NewsGallery newsGallery) {

        holder.galleryItem.setOnClickListener(v -> {

            // Both listeners do nothing while checkInternetStatus reports no connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            // Any content type code other than the video code is treated as an image.
            if (newsGallery.getContent_type_id() == EContentType.VIDEO.getCode()) {
                LGIntentUtils.openUrlInBrowser(activity, newsGallery.getContent_url());
            } else {
                LGIntentUtils.viewImage(newsGallery.getContent_url(), activity);
            }
        });

        // The host must be an AddNewsGalleryActivity; any other Activity passed to the constructor
        // makes the cast below throw ClassCastException when remove is tapped.
        holder.removeIcon.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            ((AddNewsGalleryActivity) activity).removeGalleryData(newsGallery);
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return newsGalleryList != null && !newsGalleryList.isEmpty() ? newsGalleryList.size() : 0;
    }
}
