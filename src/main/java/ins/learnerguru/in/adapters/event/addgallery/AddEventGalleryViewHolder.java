/*
 * Holds the views of one editable gallery row, found by id once when the holder is created so that
 * each bind reuses them. galleryItem takes the open tap, removeIcon the remove tap, and playIcon
 * marks videos.
 */
package ins.learnerguru.in.adapters.event.addgallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AddEventGalleryViewHolder extends RecyclerView.ViewHolder {
    ImageView galleryImage;
    ImageView removeIcon;
    ImageView playIcon;
    RelativeLayout galleryItem;

    public AddEventGalleryViewHolder(@NonNull View itemView) {
        super(itemView);
        galleryImage = itemView.findViewById(R.id.galleryImage);
        removeIcon = itemView.findViewById(R.id.removeIcon);
        playIcon = itemView.findViewById(R.id.playIcon);
        galleryItem = itemView.findViewById(R.id.galleryItem);
    }
}
