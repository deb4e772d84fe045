/*
 * Looks up the four views of one video room row once, when the holder is created, so
 * VideoRoomAdapter can set the image, heading, topic and the card's click listener on each bind
 * without searching the layout again.
 */
package ins.learnerguru.in.adapters.videoroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class VideoRoomViewHolder extends RecyclerView.ViewHolder {
    ImageView subjectImage;
    TextView subjectTitle;
    TextView subjectTopic;
    CardView liveRoomItem;

    public VideoRoomViewHolder(View itemView) {
        super(itemView);
        subjectImage = (ImageView) itemView.findViewById(R.id.subjectImage);
        subjectTitle = (TextView) itemView.findViewById(R.id.subjectTitle);
        subjectTopic = (TextView) itemView.findViewById(R.id.subjectTopic);
        liveRoomItem = (CardView) itemView.findViewById(R.id.liveRoomItem);
    }
}
