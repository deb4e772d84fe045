/*
 * Looks up the date, time, subject image, subject title and card views of one adapter_live_room
 * row once, so LiveRoomAdapter in the same package can fill them on each bind. The card receives
 * the row's click handler.
 */
package ins.learnerguru.in.adapters.liveroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class LiveRoomViewHolder extends RecyclerView.ViewHolder {
    TextView liveRoomDate;
    TextView liveRoomTime;
    ImageView subjectImage;
    TextView subjectTitle;
    CardView liveRoomItem;
    public LiveRoomViewHolder(View itemView) {
        super(itemView);
        liveRoomDate = itemView.findViewById(R.id.liveRoomDate);
        liveRoomTime = itemView.findViewById(R.id.liveRoomTime);
        subjectImage = itemView.findViewById(R.id.subjectImage);
        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        liveRoomItem = itemView.findViewById(R.id.liveRoomItem);
}
}
