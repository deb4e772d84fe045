/*
 * Keeps the card and the image and text views of one support video row, looked up once by id so
 * the adapter can fill them on each bind.
 */
package ins.learnerguru.in.adapters.supportVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class SupportVideoHolder extends RecyclerView.ViewHolder {
    CardView cardItem;
    ImageView videoImage;
    TextView videoTitle;
    TextView videoDescription;

    /**
     * The whole card is looked up, not only its image, because it is the tap target that opens the
     * video.
     */
    public SupportVideoHolder(View view) {
        super(view);
        cardItem = view.findViewById(R.id.cardItem);
        videoImage = view.findViewById(R.id.videoImage);
        videoTitle = view.findViewById(R.id.videoTitle);
        videoDescription = view.findViewById(R.id.videoDescription);
    }
}
