/*
 * Shows activities as landing-page cards, each with an image, an HTML title and a scrolling
 * subtitle built from grade, subject and chapter. Tapping a card opens the activity detail screen,
 * but only when the connectivity check passes. Rows are inflated in onCreateViewHolder, and each
 * call to onBindViewHolder fills a row and sets its listener again.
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

import java.util.List;

public class LandingActivitiesAdapter extends RecyclerView.Adapter<LandingActivitiesViewHolder> {

    private Activity activity;
    private List<Activities> activitiesList;
    private static final String TAG = LandingActivitiesAdapter.class.getName();


    public LandingActivitiesAdapter(Activity activity, List<Activities> activitiesList) {
        this.activity = activity;
        this.activitiesList = activitiesList;
    }

    @NonNull
    @Override
    public LandingActivitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_landing_activity, parent, false);
        return new LandingActivitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingActivitiesViewHolder holder, int position) {
        // Only positions below getItemCount are bound, so the list is non-null here.
        Activities activities = activitiesList.get(position);
        String title = activities.getTitle();
        BaseActivity.setImageFromUrl(activities.getImage_url(), holder.activityImage);
        holder.activityTitle.setText(LGTools.fromHtml(title));
        // Each missing part is left out along with its separator. For example, grade "7", no
        // subject and chapter "Plants" gives "7 - Plants". With only grade "7" the result is "7";
        // with no chapter, the trailing " - " left by an earlier part is removed.
        String subTitle = (activities.getGrade() == null ? "" : activities.getGrade().getName() + " - ") +
                (activities.getSubject() == null ? "" : activities.getSubject().getName() + " - ") +
                (activities.getChapter() == null ? "" : activities.getChapter().getTitle());
        // The length check protects the case where grade, subject and chapter are all null. The
        // subtitle is then "", and cutting three characters would call substring with a negative
        // end and throw.
        if (activities.getChapter() == null && subTitle.length() >= 3) subTitle = subTitle.substring(0, subTitle.length() - 3);
        // The subtitle goes through the same HTML conversion as the title, so markup in the names
        // is rendered rather than shown as text.
        holder.activitySubTitle.setText(LGTools.fromHtml(subTitle));
        // A TextView only scrolls a marquee while it is selected, so this lets a long subtitle
        // move if the layout uses marquee ellipsizing.
        holder.activitySubTitle.setSelected(true);
        setClickListener(holder, activities);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return activitiesList != null && !activitiesList.isEmpty() ?
                activitiesList.size() : 0;
    }

    private void setClickListener(LandingActivitiesViewHolder holder, Activities activities) {
        holder.linearItemView.setOnClickListener(view -> {

            // Offline taps are dropped without starting the detail screen.
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Intent intent = new Intent(activity, ActivitiesDetailsActivity_.class);
            // The item is passed under the key "activityItem", the same key the other activities
            // adapter uses.
            intent.putExtra("activityItem", activities);
            activity.startActivity(intent);
        });
    }
}
