/*
 * Turns a list of BirthdayData groups into section rows, each with a date heading and a horizontal
 * nested list of users filled by UserLandingAdapter. The heading comes from the birth date of the
 * first user mapping in the group. When page is 1 the heading shows only the month, and a button
 * opens BirthdayDayActivity_ with the whole group. On any other page it shows day and month and
 * hides the button. The activity and list are kept as the references passed in.
 */
package ins.learnerguru.in.adapters.birthday;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.birthday.BirthdayDayActivity_;
import ins.learnerguru.in.adapters.user.UserLandingAdapter;
import ins.learnerguru.in.newpojo.response.BirthdayData;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class BirthdaySectionAdapter extends RecyclerView.Adapter<BirthdaySectionAdapter.SectionViewHolder> {
    private static final String TAG = BirthdaySectionAdapter.class.getCanonicalName();

    private Activity activity;
    private List<BirthdayData> sectionModelArrayList;
    /**
     * Chooses the heading format and whether the show-all button appears; only the value 1 is
     * treated specially.
     */
    private int page;


    public BirthdaySectionAdapter(Activity activity, List<BirthdayData> sectionModelArrayList, int page) {
        this.activity = activity;
        this.sectionModelArrayList = sectionModelArrayList;
        this.page = page;


    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.birthday_section_layout, parent, false);
        SectionViewHolder viewHolder = new SectionViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // The list must be non-null here; getItemCount also calls size() on it without a check.
        final BirthdayData sectionModel = sectionModelArrayList.get(position);
        // A new layout manager and adapter are set on every bind, so a recycled holder drops the
        // previous group's users.
        setChildLayoutView(holder, sectionModel);
        String date = "";
        // The date stays empty unless every link from the first mapping to its birth date is
        // present, for example when a group's mappings list is empty.
        if (sectionModel.getUserMappings() != null && !sectionModel.getUserMappings().isEmpty() && sectionModel.getUserMappings().get(0) != null && sectionModel.getUserMappings().get(0).getUsers() != null && sectionModel.getUserMappings().get(0).getUsers().getBirth_date() != null) {
            date = sectionModel.getUserMappings().get(0).getUsers().getBirth_date();
        }
        if (sectionModel.getUserMappings() != null && !sectionModel.getUserMappings().isEmpty() && sectionModel.getUserMappings().get(0) != null && sectionModel.getUserMappings().get(0).getUsers() != null) {
            Log.d(TAG, sectionModel.getUserMappings().get(0).getUsers().getF_name());
        }
        if (page == 1) {
            holder.showAllButton.setVisibility(View.VISIBLE);
            // The stored date is read with the 'yyyy-MM-dd hh:mm:ss a' pattern; a value such as
            // 2005-03-14 12:00:00 PM is meant to give March here and 14 March with the other
            // pattern below.
            holder.sectionLabel.setText((date != null && !date.isEmpty()) ? LGDateUtils.getDateFormat(date, "yyyy-MM-dd hh:mm:ss a", "MMMM") : "");

        } else {
            holder.showAllButton.setVisibility(View.GONE);

            // This output pattern ends with a space, which becomes part of the label text.
            holder.sectionLabel.setText((date != null && !date.isEmpty()) ? LGDateUtils.getDateFormat(date, "yyyy-MM-dd hh:mm:ss a", "dd MMMM ") : "");

        }
        Log.d(TAG, date);

        // The listener is reattached on each bind even when the button is hidden, so it always
        // captures the group now shown in this holder; BirthdayData must be Serializable or
        // Parcelable for putExtra to accept it.
        holder.showAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BirthdayDayActivity_.class);
                intent.putExtra("BirthdayData", sectionModel);
                activity.startActivity(intent);
            }
        });


    }

    private void setChildLayoutView(SectionViewHolder holder, BirthdayData sectionModel) {
        holder.itemRecyclerView.setVisibility(View.VISIBLE);
        // Disabling nested scrolling lets the horizontal child list leave vertical scrolling to
        // the outer list.
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        // Create layout for the RecyclerView.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);


        UserLandingAdapter itemListDataAdapter =
                new UserLandingAdapter(activity, sectionModel.getUserMappings());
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

        public SectionViewHolder(View view) {
            super(view);

            sectionLabel = view.findViewById(R.id.sectionName);
            showAllButton = view.findViewById(R.id.showAllButton);
            itemRecyclerView =
                    view.findViewById(R.id.item_recycler_view);
        }
    }

}
