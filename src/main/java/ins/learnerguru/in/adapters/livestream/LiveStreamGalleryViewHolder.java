/*
 * Caches the gallery image and play icon views of one row, found by id once when the row is
 * created. The adapter reads these package-private fields directly on every bind.
 */
package ins.learnerguru.in.adapters.livestream;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class LiveStreamGalleryViewHolder extends RecyclerView.ViewHolder {

    ImageView insGallery;
    ImageView playIcon;

    public LiveStreamGalleryViewHolder(View itemView) {
        super(itemView);

        insGallery = itemView.findViewById(R.id.insGallery);
        playIcon = itemView.findViewById(R.id.playIcon);
    }
}
