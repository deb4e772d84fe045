/*
 * Holds the four views of one adapter_youtube row: title text, thumbnail, clickable LinearLayout
 * container and share button. They are looked up once when the holder is created, so binding reads
 * the package-private fields directly without searching the layout again.
 */
package ins.learnerguru.in.adapters.youtube;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class YoutubeViewHolder extends RecyclerView.ViewHolder {
    TextView youtubeTitle;
    ImageView youtubeImage;
    LinearLayout youtubeItem;
    Button shareButton;

    public YoutubeViewHolder(View view) {
        super(view);
        youtubeTitle = (TextView) view.findViewById(R.id.youtubeTitle);
        youtubeItem = (LinearLayout) view.findViewById(R.id.youtubeItem);
        youtubeImage = (ImageView) view.findViewById(R.id.youtubeImage);
        shareButton = (Button) view.findViewById(R.id.shareButton);
    }
}
