/*
 * Caches a read-only gallery row's thumbnail, play icon and clickable container, each looked up
 * once by id so that every bind can reuse them.
 */
package ins.learnerguru.in.adapters.event.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class EventGalleryViewHolder extends RecyclerView.ViewHolder {
    ImageView galleryImage;
    ImageView playIcon;
    LinearLayout linearItemView;

    public EventGalleryViewHolder(@NonNull View itemView) {
        super(itemView);
        galleryImage = itemView.findViewById(R.id.galleryImage);
        playIcon = itemView.findViewById(R.id.playIcon);
        linearItemView = itemView.findViewById(R.id.linearItemView);
    }
}
