/*
 * Fills the home screen's daily happening cards from a list of DailyHappening records, showing the
 * title, the image and a from-to time range. Tapping a card checks connectivity and, if online,
 * opens the details screen with the tapped record passed as an intent extra. The list is held by
 * reference, and a null list shows no cards.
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
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappening;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class HomeDailyHappeningAdapter extends RecyclerView.Adapter<HomeDailyHappeningViewHolder> {

    private static final String TAG = HomeDailyHappeningAdapter.class.getName();
    private Activity activity;
    private List<DailyHappening> dailyHappenings;


    public HomeDailyHappeningAdapter(Activity activity, List<DailyHappening> dailyHappenings) {
        this.activity = activity;
        this.dailyHappenings = dailyHappenings;
    }

    @NonNull
    @Override
    public HomeDailyHappeningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_daily_happening, parent, false);
        return new HomeDailyHappeningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDailyHappeningViewHolder holder, int position) {

        // Exceptions during binding are printed and swallowed, leaving the card with whatever was
        // set before the failure.
        try {
            DailyHappening dailyHappening = dailyHappenings.get(position);

            holder.dailyHappeningsTitle.setText(dailyHappening.getTitle());


            BaseActivity.setImageFromUrl(dailyHappening.getImage_url(), holder.dailyHappeningsImage);


            // Both times are reparsed from the full date-time pattern and shown as hours and
            // minutes with AM/PM, joined by a spaced hyphen into one subtitle.
            String content = LGDateUtils.getDateFormat(dailyHappening.getFrom_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa")
                    + " - " + LGDateUtils.getDateFormat(dailyHappening.getTo_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");

            holder.dailyHappeningsSubTitle.setText(content);
            setClickListener(holder, dailyHappening);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The anonymous listener captures the record from this bind. Setting it again on rebind
     * replaces the old listener, so a recycled card never opens a previous record.
     */
    private void setClickListener(HomeDailyHappeningViewHolder holder, DailyHappening dailyHappening) {
        holder.dailyHappeningsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps are ignored and no screen is opened.
                if (!LGTools.checkInternetStatus()) return;
                Intent intent = new Intent(activity, DailyHappeningDetailsActivity_.class);
                intent.putExtra("DailyHappeningItem", dailyHappening);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dailyHappenings != null && !dailyHappenings.isEmpty() ? dailyHappenings.size() : 0;
    }
}
