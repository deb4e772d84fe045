/*
 * Lists events as cards that show a title, a cover image and a start time and date, and opens the
 * event's details screen when a card is tapped. The cover comes from the event's galleries through
 * getRandomImage. An event without galleries gets a bundled placeholder. The time text and the
 * date text are both built from the single start_date string.
 */
package ins.learnerguru.in.adapters.event.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.event.EventDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class HomeEventAdapter extends RecyclerView.Adapter<HomeEventViewHolder> {
    private static final String TAG = HomeEventAdapter.class.getName();
    private Activity activity;
    /**
     * Shared with the caller by reference; null is treated as empty.
     */
    private List<Event> eventList;

    public HomeEventAdapter(Activity activity, List<Event> eventList) {
        this.activity = activity;
        this.eventList = eventList;
    }

    @NonNull
    @Override
    public HomeEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_event, parent, false);
        return new HomeEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeEventViewHolder holder, int position) {
        try {
            Event event = eventList.get(position);
            holder.eventTitle.setText(event.getTitle());
            EventGallery eventGallery = getRandomImage(event.getEvent_galaries());
            // With no gallery item the no_image drawable is loaded through Glide, so a recycled
            // card shows the placeholder rather than the previous event's cover.
            if (eventGallery != null) {
                BaseActivity.setImageFromUrl(eventGallery.getContent_url(), holder.eventImage);
            } else {
                Glide.with(activity).load(R.drawable.no_image).into(holder.eventImage);
            }
            // Both fields read start_date using the pattern "yyyy-MM-dd hh:mm:ss a"; this one
            // outputs a 12-hour time with an AM/PM marker, and the next outputs abbreviated month,
            // day and year.
            holder.eventTime.setText(LGDateUtils.getDateFormat(event.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa"));
            holder.eventDate.setText(LGDateUtils.getDateFormat(event.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
            setClickListener(holder, event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Uses the first gallery item as the cover image.
    private EventGallery getRandomImage(List<EventGallery> list) {
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    private void setClickListener(HomeEventViewHolder holder, Event event) {
        holder.eventItem.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            Intent intent = new Intent(activity, EventDetailsActivity_.class);
            // The whole Event travels as an extra; the details screen has to read it under this
            // same key.
            intent.putExtra("EventItem", event);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 cards.
        if (eventList != null && !eventList.isEmpty()) {
            return eventList.size();
        }
        return 0;
    }
}
