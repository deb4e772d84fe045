/*
 * Holds the image, play icon and tappable container of one adapter_gallery tile, found once at
 * creation and read directly by NewsGalleryAdapter through package-private fields.
 */
package ins.learnerguru.in.adapters.news.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class NewsGalleryViewHolder extends RecyclerView.ViewHolder {

    ImageView galleryImage, playIcon;
    LinearLayout linearItemView;

    public NewsGalleryViewHolder(View itemView) {
        super(itemView);
        galleryImage = itemView.findViewById(R.id.galleryImage);
        linearItemView = itemView.findViewById(R.id.linearItemView);
        playIcon = itemView.findViewById(R.id.playIcon);
    }
}
