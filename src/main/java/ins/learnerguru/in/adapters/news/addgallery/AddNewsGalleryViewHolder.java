/*
 * Holds the image, remove icon, play icon and tappable container of one adapter_add_gallery tile,
 * looked up once so AddNewsGalleryAdapter can bind them and attach listeners through
 * package-private fields.
 */
package ins.learnerguru.in.adapters.news.addgallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AddNewsGalleryViewHolder extends RecyclerView.ViewHolder {

    ImageView galleryImage, removeIcon, playIcon;

    RelativeLayout galleryItem;

    public AddNewsGalleryViewHolder(View itemView) {
        super(itemView);
        galleryImage = itemView.findViewById(R.id.galleryImage);
        removeIcon = itemView.findViewById(R.id.removeIcon);
        playIcon = itemView.findViewById(R.id.playIcon);
        galleryItem = itemView.findViewById(R.id.galleryItem);
    }
}
