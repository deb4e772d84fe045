/*
 * Shows the same event cards as the home adapter but is hosted by a Fragment rather than an
 * Activity. It reuses the adapter_home_event layout and the same binding of title, cover, time and
 * date. When there is no cover it passes an empty URL to BaseActivity.setImageFromUrl instead of
 * loading a placeholder. Tapping a card opens the event details screen while online.
 */
package ins.learnerguru.in.adapters.event.landing;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.event.EventDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class LandingEventAdapter extends RecyclerView.Adapter<LandingEventViewHolder> {
    private static final String TAG = LandingEventAdapter.class.getName();
    /**
     * Despite its name this is the hosting Fragment; its attached Activity supplies the context
     * for the details Intent.
     */
    private Fragment activity;
    private List<Event> eventList;

    public LandingEventAdapter(Fragment activity, List<Event> eventList) {
        this.activity = activity;
        this.eventList = eventList;
    }

    @NonNull
    @Override
    public LandingEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_event, parent, false);
        return new LandingEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingEventViewHolder holder, int position) {
        try {
            Event event = eventList.get(position);
            holder.eventTitle.setText(event.getTitle());
            EventGallery eventGallery = getRandomImage(event.getEvent_galaries());
            // Falls back to "" when the event has no gallery, the first item is null, or its
            // content_url is null or empty, so this line never passes null.
            BaseActivity.setImageFromUrl((eventGallery != null && eventGallery.getContent_url() != null && !eventGallery.getContent_url().isEmpty() ? eventGallery.getContent_url() : ""), holder.eventImage);
            holder.eventTime.setText(LGDateUtils.getDateFormat(event.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa"));
            holder.eventDate.setText(LGDateUtils.getDateFormat(event.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
            setClickListener(holder, event);
        } catch (Exception ex) {
            // Errors are printed only, so one bad event does not stop the other cards from
            // binding.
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

    private void setClickListener(LandingEventViewHolder holder, Event event) {
        holder.eventItem.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            // The fragment must be attached when the card is tapped, because getActivity supplies
            // the Intent's context.
            Intent intent = new Intent(activity.getActivity(), EventDetailsActivity_.class);
            intent.putExtra("EventItem", event);
            // Started through the Fragment rather than through its Activity.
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
