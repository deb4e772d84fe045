/*
 * Holds the gallery image and the play icon of one row, found by id once per holder so that
 * rebinding reuses them.
 */
package ins.learnerguru.in.adapters.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class InsGalleryViewHolder extends RecyclerView.ViewHolder {
    ImageView insGallery;
    ImageView playIcon;

    public InsGalleryViewHolder(View itemView) {
        super(itemView);
        insGallery = itemView.findViewById(R.id.insGallery);
        playIcon = itemView.findViewById(R.id.playIcon);
    }
}
