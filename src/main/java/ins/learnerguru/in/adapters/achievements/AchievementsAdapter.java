/*
 * Binds achievement records to rows showing the date, a note passed through LGTools.fromHtml, and
 * the mark as both a progress bar and a percentage label. Rows come from the adapter_achievements
 * layout, one per list element, and each bind reads only the record at its position.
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

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsViewHolder> {

    private static final String TAG = AchievementsAdapter.class.getName();

    private Activity activity;
    private List<Achievements> achievements;

    public AchievementsAdapter(Activity activity, List<Achievements> achievements) {
        this.activity = activity;
        this.achievements = achievements;
    }

    @Override
    @NonNull
    public AchievementsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_achievements, viewGroup, false);
        return new AchievementsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AchievementsViewHolder achievementsViewHolder, int i) {
        final Achievements achievement = achievements.get(i);
        // Writes the whole list, not just this record, to the debug log on each bind.
        Log.d(TAG, achievements.toString());
        achievementsViewHolder.achievement_date.setText(achievement.getAchievement_date());
        achievementsViewHolder.note.setText(LGTools.fromHtml(achievement.getNote()));
        // The bar takes the mark truncated to an int while the label keeps the full value, e.g.
        // 72.5 gives a bar at 72 and the text "72.5 %".
        achievementsViewHolder.progressBar.setProgress((int)achievement.getMark());
        achievementsViewHolder.txtProgress.setText(String.valueOf(achievement.getMark())+" %");
    }


    @Override
    public int getItemCount() {
        // Null or empty lists give zero rows.
        return achievements != null && !achievements.isEmpty() ? achievements.size() : 0;
    }
}
