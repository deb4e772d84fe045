/*
 * Shows Event cards inflated from adapter_event. Each card gets a title, an image taken from the
 * first gallery entry, and a start time and date reformatted from the server string. Tapping a
 * card while online opens EventDetailsActivity_ with the event as an extra. EventSectionAdapter
 * creates one of these for each section's horizontal list.
 */
package ins.learnerguru.in.adapters.event;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.event.EventDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventViewHolder> {

  private static final String TAG = EventAdapter.class.getName();

  //region local Variable
  private Activity activity;
  private List<Event> eventList;
  //endregion

  //region Constructor
  public EventAdapter(Activity activity, List<Event> eventList) {
    this.activity = activity;
    this.eventList = eventList;
  }
  //endregion

  @NonNull
  @Override
  public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event, parent, false);
    return new EventViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
    try {
      // Binding runs inside a try block, so a bad event is printed and its row stays partly bound
      // instead of crashing the list.
      Event event = eventList.get(position);
      // Set name of the event
      holder.eventTitle.setText(event.getTitle());

      // Use the first gallery image as the event image
      String imageUrl = "";

      // getRandomImage always returns the first gallery entry, or null when the list is null or
      // empty.
      EventGallery eventGallery = getRandomImage(event.getEvent_galaries());

      // A null gallery, a null URL and an empty URL all leave imageUrl at its empty default.
      if (eventGallery != null && eventGallery.getContent_url() != null && !eventGallery.getContent_url().isEmpty()) {
        imageUrl = eventGallery.getContent_url();
      }

      // Set image
      BaseActivity.setImageFromUrl(imageUrl, holder.eventImage);

      // Set time and Date
      holder.eventTime.setText(LGDateUtils.getDateFormat(event.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa"));
      // start_date must parse with "yyyy-MM-dd hh:mm:ss a". The same value yields the time text
      // above ("hh:mm aaa") and the date text here ("MMM dd,yyyy").
      holder.eventDate.setText(LGDateUtils.getDateFormat(event.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));

      // Handle click listener
      setClickListener(holder, event);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The name notwithstanding, selection is not random: index 0 is used every time.
   */
  private EventGallery getRandomImage(List<EventGallery> eventGalleryList) {

    EventGallery eventGallery = null;

    if (eventGalleryList != null && !eventGalleryList.isEmpty()) {

      eventGallery = eventGalleryList.get(0);
    }

    return eventGallery;
  }

  private void setClickListener(EventViewHolder holder, final Event event) {
    // A new listener is set on every bind so that it refers to this row's event.
    holder.eventItem.setOnClickListener(view -> {
      if (!LGTools.checkInternetStatus()) {
        return;
      }
      Intent intent = new Intent(activity, EventDetailsActivity_.class);
      // The Event is passed whole, so it must be Serializable or Parcelable.
      intent.putExtra("EventItem", event);
      activity.startActivity(intent);
    });
  }

  @Override
  public int getItemCount() {
    // A null list and an empty list both give zero cards.
    return eventList != null && !eventList.isEmpty() ? eventList.size() : 0;
  }
}
