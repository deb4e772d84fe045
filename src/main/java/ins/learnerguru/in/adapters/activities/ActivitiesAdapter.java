/*
 * Shows a list of Activities items as cards, each with an image, an HTML-rendered title and a
 * difficulty label, and opens a detail screen for the tapped item. RecyclerView asks getItemCount
 * for the row count, inflates rows through onCreateViewHolder and fills them in onBindViewHolder,
 * which also attaches a fresh click listener. The host Activity is kept so that the click can
 * start the next screen.
 */
package ins.learnerguru.in.adapters.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.activities.ActivitiesDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;
import ins.learnerguru.in.utils.LGGetDefaultValues;

import java.util.List;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesViewHolder> {

    private Activity activity;
    private List<Activities> activityList;
    private static final String TAG = ActivitiesAdapter.class.getName();

    public ActivitiesAdapter(Activity activity, List<Activities> activityList) {
        this.activity = activity;
        this.activityList = activityList;
    }

    @NonNull
    @Override
    public ActivitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_activities, parent, false);
        return new ActivitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivitiesViewHolder holder, int position) {
        // Only positions below getItemCount are bound, so the list is non-null whenever this runs.
        Activities activities = activityList.get(position);
        String title = activities.getTitle();
        BaseActivity.setImageFromUrl(activities.getImage_url(), holder.userImg);
        holder.title.setText(LGTools.fromHtml(title));
        // The helper is given the subtitle view and fills it from the difficulty code itself.
        LGGetDefaultValues.getDifficultyLevelText(activities.getDifficulty_type(),holder.subtitle);
        setClickListener(holder, activities);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return activityList != null && !activityList.isEmpty() ?
                activityList.size() : 0;
    }

    private void setClickListener(ActivitiesViewHolder holder, Activities activities) {
        // The lambda captures the item bound now. Rebinding a recycled row replaces the listener,
        // so a tap opens the row's current item.
        holder.activityItemView.setOnClickListener(view -> {

            // When the connectivity check returns false the tap does nothing.
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Intent intent = new Intent(activity, ActivitiesDetailsActivity_.class);
            // The extra is stored under the key "activityItem", so the receiving screen has to
            // read it with that key.
            intent.putExtra("activityItem", activities);
            activity.startActivity(intent);
        });
    }
}
