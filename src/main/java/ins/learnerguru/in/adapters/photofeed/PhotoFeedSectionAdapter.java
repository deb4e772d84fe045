/*
 * Builds a vertical list of photo feed sections. Each section has a label, an optional show-all
 * button and a horizontal, page-snapping row of its photos drawn by PhotoFeedAdapter. The page
 * value fixed at construction decides, for every row, how the label is made and which screen the
 * button opens, with the section's PhotoFeedData passed along. Each bind rebuilds the inner
 * RecyclerView's layout manager, snap helper and adapter, so a recycled holder shows only the new
 * section's photos.
 */
package ins.learnerguru.in.adapters.photofeed;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.photofeed.PhotoFeedDayActivity_;
import ins.learnerguru.in.activity.photofeed.PhotoFeedMonthActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.PhotoFeedData;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class PhotoFeedSectionAdapter extends RecyclerView.Adapter<PhotoFeedSectionAdapter.SectionViewHolder> {

    private Activity activity;
    private List<PhotoFeedData> sectionModelArrayList;
    /**
     * Set once in the constructor and never changed, so every section in this adapter uses the
     * same label and button rules.
     */
    private int page;

    public PhotoFeedSectionAdapter(Activity activity, List<PhotoFeedData> sectionModelArrayList, int page) {
        this.activity = activity;
        this.sectionModelArrayList = sectionModelArrayList;
        this.page = page;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_section_layout, parent, false);
        return new SectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {

        final PhotoFeedData sectionModel = sectionModelArrayList.get(position);
        setChildLayoutView(holder, sectionModel);
        // Page 0 lists years, page 1 months, anything else days
        Intent intent = null;
        if (page == 0) {
            intent = new Intent(activity, PhotoFeedMonthActivity_.class);
            holder.showAllButton.setVisibility(View.VISIBLE);
            // Year sections show the date string exactly as received, with no reformatting.
            holder.sectionLabel.setText(sectionModel.getDate());
        } else if (page == 1) {
            intent = new Intent(activity, PhotoFeedDayActivity_.class);
            holder.showAllButton.setVisibility(View.VISIBLE);
            // The label comes from the first photo's date_created, which LGDateUtils.getDateFormat
            // converts from "yyyy-MM-dd hh:mm:ss" to "MMM - yyyy". A section with an empty photo
            // list throws at get(0), and nothing here catches it.
            holder.sectionLabel.setText(LGDateUtils.getDateFormat(sectionModel.getPhotoFeed().get(0).getDate_created(), "yyyy-MM-dd hh:mm:ss", "MMM - yyyy"));
        } else {
            // Day sections hide the button and leave intent null, which the listener below also
            // checks.
            holder.showAllButton.setVisibility(View.GONE);
            holder.sectionLabel.setText(LGDateUtils.getDateFormat(sectionModel.getPhotoFeed().get(0).getDate_created(), "yyyy-MM-dd hh:mm:ss", "MMM dd,yyyy"));
        }
        // A lambda may capture only effectively final locals, and intent is assigned in branches,
        // so it is copied into finalIntent.
        Intent finalIntent = intent;
        holder.showAllButton.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            if (finalIntent == null) return;

            // The whole section goes to the next screen under the "PhotoFeedData" extra.
            finalIntent.putExtra("PhotoFeedData", sectionModel);
            activity.startActivity(finalIntent);
        });
    }

    private void setChildLayoutView(SectionViewHolder holder, PhotoFeedData sectionModel) {

        // Turning off nested scrolling keeps the inner horizontal list out of the outer list's
        // nested-scroll handling.
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has an OnFlingListener. A recycled holder still carries the previous bind's snap
        // helper, so the old listener is cleared first.
        holder.itemRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(holder.itemRecyclerView);
        // The inner adapter gets the section's own photo list, one tile per photo.
        PhotoFeedAdapter itemListDataAdapter = new PhotoFeedAdapter(activity, sectionModel.getPhotoFeed());
        holder.itemRecyclerView.setAdapter(itemListDataAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per PhotoFeedData section.
        return sectionModelArrayList.size();
    }

    /**
     * Looks up the label, button and inner list once per holder, and every bind reuses them.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {
        private TextView showAllButton;
        private TextView sectionLabel;
        private RecyclerView itemRecyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionLabel = itemView.findViewById(R.id.sectionName);
            showAllButton = itemView.findViewById(R.id.showAllButton);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }
}
