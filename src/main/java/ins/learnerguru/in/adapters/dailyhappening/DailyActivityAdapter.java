/*
 * Binds a list of DailyActivity records into rows of the adapter_daily_activity layout for the
 * calendar fragment that owns the adapter. Each row gets a title, a description and an image.
 * Category 1 rows show a start date and open the event screen on tap. All other rows show a
 * start-to-end time range and open the daily happening screen. The list is held by reference, so
 * the caller must notify the adapter after changing it.
 */
package ins.learnerguru.in.adapters.dailyhappening;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.dailyhappenings.DailyHappeningActivity_;
import ins.learnerguru.in.activity.event.EventActivity_;
import ins.learnerguru.in.fragments.calender.DailyActivityFragment;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyActivity;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class DailyActivityAdapter extends RecyclerView.Adapter<DailyActivityViewHolder> {

    private static final String TAG = DailyActivityAdapter.class.getName();
    private DailyActivityFragment activity;
    private List<DailyActivity> dailyHappeningList;


    /**
     * The fragment is kept so intents can be built from its host activity and started through the
     * fragment.
     */
    public DailyActivityAdapter(DailyActivityFragment activity, List<DailyActivity> dailyHappeningList) {
        this.activity = activity;
        this.dailyHappeningList = dailyHappeningList;
    }

    @NonNull
    @Override
    public DailyActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_daily_activity, parent, false);
        return new DailyActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyActivityViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so one bad record cannot crash the
        // list.
        try {
            DailyActivity dailyHappening = dailyHappeningList.get(position);

            holder.dailyActivityTitle.setText(dailyHappening.getTitle());
            holder.dailyActivitySubTitle.setText(dailyHappening.getDescription());


            BaseActivity.setImageFromUrl(dailyHappening.getContent_url(), holder.userImg);

            // Category 1 is the only value that takes the event branch; every other value,
            // including 0, falls to the else branch.
            if (dailyHappening.getCategory() == 1) {
                holder.dailyActivityItem.setOnClickListener(v -> {
                    // With no connectivity the tap does nothing and no screen opens; in both
                    // branches no extras are put on the intent.
                    if (!LGTools.checkInternetStatus()) return;
                    Intent intent = new Intent(activity.getActivity(), EventActivity_.class);
                    activity.startActivity(intent);
                });
                holder.messageTime.setText(LGDateUtils.getDateFormat(dailyHappening.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));

            } else {
                holder.dailyActivityItem.setOnClickListener(v -> {
                    if (!LGTools.checkInternetStatus()) return;
                    Intent intent = new Intent(activity.getActivity(), DailyHappeningActivity_.class);
                    activity.startActivity(intent);
                });
                // Both ends are parsed with the same input pattern and printed as hours and
                // minutes with an AM/PM marker, then joined by a spaced hyphen.
                String messageTime = LGDateUtils.getDateFormat(dailyHappening.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa") + " - "
                        + LGDateUtils.getDateFormat(dailyHappening.getEnd_date(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
                holder.messageTime.setText(messageTime);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero rows instead of failing.
        return dailyHappeningList != null && !dailyHappeningList.isEmpty() ? dailyHappeningList.size() : 0;
    }
}
