/*
 * Builds a vertical list of news sections, each with a heading, an optional show-all button and
 * its own horizontal, page-snapping RecyclerView of NewsAdapter cards. The page value given to the
 * constructor decides how every section is labelled and where show-all leads. With 0, the label is
 * the section's date string and the button opens NewsMonthActivity_. With 1, the label is the
 * month and year of the first news item and the button opens NewsDayActivity_. Any other value
 * labels the section with the first item's full date and hides the button. The chosen target
 * receives the section's NewsData as the "NewsData" extra.
 */
package ins.learnerguru.in.adapters.news;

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
import ins.learnerguru.in.activity.news.NewsDayActivity_;
import ins.learnerguru.in.activity.news.NewsMonthActivity_;
import ins.learnerguru.in.newpojo.response.NewsData;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class NewsSectionAdapter extends RecyclerView.Adapter<NewsSectionAdapter.SectionViewHolder> {

    private Activity activity;
    private List<NewsData> sectionModelArrayList;
    /**
     * Fixed for the adapter's life; only 0 and 1 give show-all a target.
     */
    private int page;

    public NewsSectionAdapter(Activity activity, List<NewsData> sectionModelArrayList, int page) {
        this.activity = activity;
        this.sectionModelArrayList = sectionModelArrayList;
        this.page = page;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_section_layout, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {

        final NewsData sectionModel = sectionModelArrayList.get(position);

        setChildLayoutView(holder, sectionModel);

        // Stays null for any page other than 0 or 1, which the click listener below checks before
        // launching.
        Intent intent = null;

        if (page == 0) {

            intent = new Intent(this.activity, NewsMonthActivity_.class);
            holder.showAllButton.setVisibility(View.VISIBLE);
            holder.sectionLabel.setText(sectionModel.getDate());

        } else if (page == 1) {

            intent = new Intent(this.activity, NewsDayActivity_.class);
            holder.showAllButton.setVisibility(View.VISIBLE);
            holder.sectionLabel.setText(LGDateUtils.getDateFormat(sectionModel.getNews().get(0).getPublishing_date(), "yyyy-MM-dd hh:mm:ss a", "MMM - yyyy"));

        } else {

            holder.showAllButton.setVisibility(View.GONE);
            holder.sectionLabel.setText(LGDateUtils.getDateFormat(sectionModel.getNews().get(0).getPublishing_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));

        }

        // Copied into an effectively final local because the anonymous listener cannot capture
        // intent, which is reassigned above.
        Intent finalIntent = intent;
        holder.showAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIntent == null) {
                    return;
                }
                // The extra is put on each click, overwriting the same key on the one Intent this
                // listener holds.
                finalIntent.putExtra("NewsData", sectionModel);
                activity.startActivity(finalIntent);
            }
        });

    }

    private void setChildLayoutView(SectionViewHolder holder, NewsData sectionModel) {

        // Turning off nested scrolling keeps the horizontal child out of the outer list's nested
        // scroll handling.
        holder.itemRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        // A new adapter is created on every bind, replacing the one set for this holder's previous
        // row; the holder's single snap helper stays attached across binds.
        holder.snapHelper.attachToRecyclerView(holder.itemRecyclerView);

        NewsAdapter itemListDataAdapter = new NewsAdapter(this.activity, sectionModel.getNews());
        holder.itemRecyclerView.setAdapter(itemListDataAdapter);

    }

    @Override
    public int getItemCount() {
        return sectionModelArrayList.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionLabel;

        private TextView showAllButton;

        private RecyclerView itemRecyclerView;

        /**
         * There is one PagerSnapHelper per holder because a SnapHelper serves one RecyclerView at
         * a time; attaching it again to the same RecyclerView on a rebind does nothing.
         */
        private final SnapHelper snapHelper = new PagerSnapHelper();

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionLabel = itemView.findViewById(R.id.sectionName);
            showAllButton = itemView.findViewById(R.id.showAllButton);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }

}
