/*
 * Shows notifications grouped by day. Each outer row is a section with a date heading and a nested
 * list of that day's notifications. onBindViewHolder turns the group's date into a heading, then
 * setChildLayoutView gives the nested RecyclerView a fresh vertical LinearLayoutManager and a
 * NotificationAdapter over that group's notifications. The Activity from the constructor is passed
 * to every child adapter, which uses it to start screens when a notification is tapped.
 */
package ins.learnerguru.in.adapters.notification;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.newpojo.response.GroupNotificationData;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class NotificationSectionAdapter extends RecyclerView.Adapter<NotificationSectionAdapter.SectionViewHolder> {

    private Activity context;
    private List<GroupNotificationData> sectionModelArrayList;

    public NotificationSectionAdapter(Activity context, List<GroupNotificationData> sectionModelArrayList) {
        this.context = context;
        this.sectionModelArrayList = sectionModelArrayList;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_section_layout, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {

        GroupNotificationData groupNotificationData = sectionModelArrayList.get(position);

        // The default heading is the group date, given as year-month-day and shown as abbreviated
        // month, day, comma and four-digit year.
        String dateValue = LGDateUtils.getDateFormat(
                groupNotificationData.getDate(),
                "yyyy-MM-dd",
                "MMM dd,yyyy");

        // Before the checks, the date is reformatted with a time part added. "Today" is tested
        // first, then "Yesterday", and if neither matches the formatted date stays as the heading.
        if (LGDateUtils.isToday(
                LGDateUtils.getDateFormat(
                        groupNotificationData.getDate(),
                        "yyyy-MM-dd", "yyyy-MM-dd hh:mm"))) {
            dateValue = "Today";
        } else if (LGDateUtils.isYesterday(
                LGDateUtils.getDateFormat(
                        groupNotificationData.getDate(),
                        "yyyy-MM-dd", "yyyy-MM-dd hh:mm"))) {
            dateValue = "Yesterday";
        }

        holder.sectionLabel.setText(dateValue);

        setChildLayoutView(holder, groupNotificationData);

    }

    private void setChildLayoutView(SectionViewHolder holder, GroupNotificationData groupNotificationData) {

        // Nested scrolling is off, so the inner list does not scroll by itself and the outer list
        // does the scrolling.
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false);

        holder.itemRecyclerView.setLayoutManager(layoutManager);

        // A new adapter and layout manager are made on every bind, so a recycled section shows
        // only the group now at its position.
        NotificationAdapter notificationAdapter = new NotificationAdapter(
                context,
               groupNotificationData.getNotification());
        holder.itemRecyclerView.setAdapter(notificationAdapter);
    }


    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return sectionModelArrayList.size();
    }

    /**
     * Holds a section's heading, the view with id section_show_all_button and the nested list, all
     * looked up once per inflated section.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionLabel;
        private TextView showAllButton;
        private RecyclerView itemRecyclerView;

        public SectionViewHolder(View view) {
            super(view);

            sectionLabel = (TextView) view.findViewById(R.id.section_label);
            showAllButton = (TextView) view.findViewById(R.id.section_show_all_button);
            itemRecyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);
        }
    }
}
