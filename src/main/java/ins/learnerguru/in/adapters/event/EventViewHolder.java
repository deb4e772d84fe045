/*
 * Caches the title, time, date, image and container views of one event card, so the adapter binds
 * them without repeating lookups.
 */
package ins.learnerguru.in.adapters.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Holds the views of one adapter_event event card; eventItem takes the click.
 */
class EventViewHolder extends RecyclerView.ViewHolder {

    TextView eventTitle, eventTime, eventDate;
    ImageView eventImage;
    LinearLayout eventItem;

    public EventViewHolder(View itemView) {
        // findViewById infers each field's type. A layout view of another type under one of these
        // ids fails here with ClassCastException.
        super(itemView);
        eventTitle = itemView.findViewById(R.id.eventTitle);
        eventTime = itemView.findViewById(R.id.eventTime);
        eventDate = itemView.findViewById(R.id.eventDate);
        eventImage = itemView.findViewById(R.id.eventImage);
        eventItem = itemView.findViewById(R.id.eventItem);
    }
}
