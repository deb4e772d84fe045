/*
 * Looks up a photo tile's image, play icon and clickable container once, when the holder is
 * created, so PhotoFeedAdapter can fill and toggle them on each bind without further lookups.
 */
package ins.learnerguru.in.adapters.photofeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class PhotoFeedViewHolder extends RecyclerView.ViewHolder {
    ImageView galleryImage, playIcon;
    LinearLayout linearItemView;

    public PhotoFeedViewHolder(View convertView) {
        super(convertView);

        galleryImage = convertView.findViewById(R.id.galleryImage);
        playIcon = convertView.findViewById(R.id.playIcon);
        linearItemView = convertView.findViewById(R.id.linearItemView);
    }
}
