/*
 * Shows a list of LGActivity items as cards in a RecyclerView. Each row is inflated from
 * adapter_activities and filled with the item's image, its HTML-rendered title and its difficulty
 * text. Tapping a card opens LGActivitiesDetailsActivity_ with the item attached, but only when
 * the connectivity check passes.
 */
package ins.learnerguru.in.lgadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.lgactivity.LGActivitiesDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.common.LGActivity;
import ins.learnerguru.in.utils.LGGetDefaultValues;

import java.util.List;

public class LGActivitiesAdapter extends RecyclerView.Adapter<LGActivitiesViewHolder> {
    private static final String TAG = LGActivitiesAdapter.class.getName();
    /**
     * Screen used both to build the detail Intent and to start it on tap.
     */
    private Activity activity;
    private List<LGActivity> activities;

    public LGActivitiesAdapter(Activity activity, List<LGActivity> activities) {
        this.activity = activity;
        this.activities = activities;
    }

    @NonNull
    @Override
    public LGActivitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false keeps the row's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.adapter_activities, parent, false);
        return new LGActivitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LGActivitiesViewHolder holder, int position) {
        LGActivity item = activities.get(position);
        String title = item.getTitle();

        BaseActivity.setImageFromUrl(item.getImage_url(), holder.userImg);
        holder.title.setText(LGTools.fromHtml(title));
        LGGetDefaultValues.getDifficultyLevelText(item.getDifficulty_type(), holder.subtitle);

        // Holders are recycled across positions, so setting the listener on every bind replaces
        // the one left from the holder's previous item.
        setClickListener(holder, item);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no bind ever reaches activities.get.
        if (activities == null || activities.isEmpty())
            return 0;

        return activities.size();
    }

    private void setClickListener(LGActivitiesViewHolder holder, LGActivity item) {
        holder.activityItemView.setOnClickListener(v -> {
            // When offline, checkInternetStatus shows its own toast, and the tap does nothing
            // else.
            boolean internetStatus = LGTools.checkInternetStatus();
            if(!internetStatus){
                return;
            }
            Intent intent = new Intent(activity, LGActivitiesDetailsActivity_.class);
            intent.putExtra("activityItem", item);
            activity.startActivity(intent);
        });
    }
}
