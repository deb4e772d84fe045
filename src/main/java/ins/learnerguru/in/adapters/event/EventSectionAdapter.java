/*
 * Shows EventData sections. Each section row holds a label, a show-all button and a horizontal
 * inner RecyclerView driven by an EventAdapter that snaps one card at a time. The page value
 * chosen at construction decides the label and where show-all leads. Page 0 shows the raw date and
 * opens EventMonthActivity_. Page 1 shows a "MMM - yyyy" label from the first event and opens
 * EventDayActivity_. Any other value hides the button and shows the first event's full date. The
 * intent is built at bind time, and the section is attached only when the button is tapped.
 */
package ins.learnerguru.in.adapters.event;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.event.EventDayActivity_;
import ins.learnerguru.in.activity.event.EventMonthActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.EventData;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class EventSectionAdapter extends RecyclerView.Adapter<EventSectionAdapter.SectionViewHolder> {

    //region local variable
    private Activity activity;
    private List<EventData> sectionModelArrayList;
    /**
     * Holds 0 or 1 for the two linked modes; any other value is treated as the final level with no
     * show-all target.
     */
    private int page;
    //endregion

    //region Constructor
    public EventSectionAdapter(Activity activity, List<EventData> sectionModelArrayList, int page) {
        this.activity = activity;
        this.sectionModelArrayList = sectionModelArrayList;
        this.page = page;
    }
    //endregion

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_section_layout, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        EventData eventData = sectionModelArrayList.get(position);

        setChildLayoutView(holder, eventData);

        Intent intent = null;

        if (page == 0) {
            intent = new Intent(activity, EventMonthActivity_.class);

            holder.showAllButton.setVisibility(View.VISIBLE);

            // Set date
            holder.sectionLabel.setText(eventData.getDate());

        } else if (page == 1) {
            intent = new Intent(activity, EventDayActivity_.class);

            holder.showAllButton.setVisibility(View.VISIBLE);

            // Set date
            holder.sectionLabel.setText(LGDateUtils.getDateFormat(eventData.getEvent().get(0).getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM - yyyy"));

        } else {
            holder.showAllButton.setVisibility(View.GONE);

            // Set date
            holder.sectionLabel.setText(LGDateUtils.getDateFormat(eventData.getEvent().get(0).getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));

        }

        // intent is reassigned above, so it is not effectively final and the lambda needs this
        // final copy.
        final Intent finalIntent = intent;
        holder.showAllButton.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // finalIntent is null only in the hidden-button mode, so a tap there does nothing.
            if (finalIntent == null) {
                return;
            }
            // The extra is attached on each tap, and a repeat tap overwrites the same key on the
            // same Intent.
            finalIntent.putExtra("EventData", eventData);
            activity.startActivity(finalIntent);
        });
    }

    private void setChildLayoutView(SectionViewHolder holder, EventData eventData) {
        // With nested scrolling off, the inner horizontal list does not take part in the outer
        // list's vertical scrolling.
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        SnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws if an OnFlingListener is already set. A recycled holder
        // still has the previous bind's snap helper attached, so clearing it first avoids that
        // exception.
        holder.itemRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(holder.itemRecyclerView);

        // A fresh EventAdapter is built on every bind, so the inner list always reflects the
        // current section.
        EventAdapter itemRecycleViewAdapter = new EventAdapter(activity, eventData.getEvent());
        holder.itemRecyclerView.setAdapter(itemRecycleViewAdapter);
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null check here, so the section list must be
        // non-null.
        return sectionModelArrayList.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        //region local variable
        private TextView sectionLabel;
        private TextView showAllButton;
        private RecyclerView itemRecyclerView;
        //endregion

        public SectionViewHolder(View view) {
            super(view);
            sectionLabel = view.findViewById(R.id.sectionName);
            showAllButton = view.findViewById(R.id.showAllButton);
            itemRecyclerView = view.findViewById(R.id.item_recycler_view);
        }
    }
}
