/*
 * Shows DailyHappening records in rows of the same adapter_daily_activity layout used for daily
 * activities, filling in the title, description, image and start time only. Tapping a row opens
 * the happening details screen with the record attached as an intent extra. Unlike the home list
 * adapter, no connectivity check runs first.
 */
package ins.learnerguru.in.adapters.dailyhappening;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.dailyhappenings.DailyHappeningDetailsActivity_;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappening;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class DailyHappeningAdapter extends RecyclerView.Adapter<DailyHappeningViewHolder> {

    private static final String TAG = DailyHappeningAdapter.class.getName();
    private Activity activity;
    private List<DailyHappening> dailyHappeningList;


    public DailyHappeningAdapter(Activity activity, List<DailyHappening> dailyHappeningList) {
        this.activity = activity;
        this.dailyHappeningList = dailyHappeningList;
    }

    @NonNull
    @Override
    public DailyHappeningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_daily_activity, parent, false);
        return new DailyHappeningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyHappeningViewHolder holder, int position) {
        // Binding errors are printed and swallowed, so a single bad record does not stop the list
        // from drawing.
        try {
            DailyHappening dailyHappening = dailyHappeningList.get(position);

            holder.dailyActivityTitle.setText(dailyHappening.getTitle());
            holder.dailyActivitySubTitle.setText(dailyHappening.getDescription());


            BaseActivity.setImageFromUrl(dailyHappening.getImage_url(), holder.userImg);

            // Only from_time is shown, reformatted from the full date-time pattern to hours,
            // minutes and AM/PM.
            holder.messageTime.setText(LGDateUtils.getDateFormat(dailyHappening.getFrom_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa"));
            setClickListener(holder, dailyHappening);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A new listener is set on every bind, replacing the one a recycled holder carried, so each
     * tap sends the record currently shown. The receiving screen must read the extra under the
     * same key string.
     */
    private void setClickListener(DailyHappeningViewHolder holder, DailyHappening dailyHappening) {
        holder.dailyActivityItem.setOnClickListener(v -> {
            Intent intent = new Intent(activity, DailyHappeningDetailsActivity_.class);
            intent.putExtra("DailyHappeningItem", dailyHappening);
            activity.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows.
        return dailyHappeningList != null && !dailyHappeningList.isEmpty() ? dailyHappeningList.size() : 0;
    }
}
