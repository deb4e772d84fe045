/*
 * Caches the four views of one achievements row, so the adapter fills them without searching the
 * row again at each bind.
 */
package ins.learnerguru.in.adapters.achievements;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Holds the date, note, mark bar and mark label of one adapter_achievements row.
 */
class AchievementsViewHolder extends RecyclerView.ViewHolder {

    TextView achievement_date;
    TextView note;
    ProgressBar progressBar;
    TextView txtProgress;

    public AchievementsViewHolder(View itemView) {
        // The lookups run once per holder. An id absent from the inflated layout leaves that field
        // null.
        super(itemView);
        achievement_date = itemView.findViewById(R.id.achievements_date);
        note = itemView.findViewById(R.id.note);
        progressBar = itemView.findViewById(R.id.progressBar);
        txtProgress = itemView.findViewById(R.id.txtProgress);
    }
}
