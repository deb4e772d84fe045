/*
 * Holds the title, clickable row layout and image of one inflated row, looked up once so
 * ObservedTodayAdapter can bind them without searching the view tree again.
 */
package ins.learnerguru.in.adapters.observedtoday;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class ObservedTodayViewHolder extends RecyclerView.ViewHolder {
    TextView eventTitle;
    LinearLayout eventItem;

    ImageView eventImage;

    public ObservedTodayViewHolder(View itemView) {
        super(itemView);
        eventTitle = itemView.findViewById(R.id.eventTitle);
        eventItem = itemView.findViewById(R.id.eventItem);
        eventImage = itemView.findViewById(R.id.eventImage);
    }
}
