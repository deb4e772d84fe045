/*
 * Binds achievement records to rows that show only the date and the note, reusing the
 * adapter_achievements row layout. Unlike AchievementsAdapter, no mark or progress is set here,
 * and each bind reads just the record at its position.
 */
package ins.learnerguru.in.adapters.achievements;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Achievements;

import java.util.List;

public class AchievementsSummaryAdapter extends RecyclerView.Adapter<AchievementsSummaryViewHolder> {

    private static final String TAG = AchievementsSummaryAdapter.class.getName();

    private Activity activity;
    private List<Achievements> achievements;

    public AchievementsSummaryAdapter(Activity activity, List<Achievements> achievements) {
        this.activity = activity;
        this.achievements = achievements;
    }

    @Override
    @NonNull
    public AchievementsSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_achievements, viewGroup, false);
        // The holder looks up only the date and note views, so any other views in that layout are
        // left as inflated.
        return new AchievementsSummaryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AchievementsSummaryViewHolder achievementsViewHolder, int i) {
        final Achievements achievement = achievements.get(i);
        // Writes the whole list to the debug log on each bind.
        Log.d(TAG, achievements.toString());
        achievementsViewHolder.achievement_date.setText(achievement.getAchievement_date());
        achievementsViewHolder.note.setText(LGTools.fromHtml(achievement.getNote()));
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return achievements != null && !achievements.isEmpty() ? achievements.size() : 0;
    }
}
