/*
 * Caches the date and note views of one achievement summary row, found by ID once per holder so
 * the summary adapter can set their text directly.
 */
package ins.learnerguru.in.adapters.achievements;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AchievementsSummaryViewHolder extends RecyclerView.ViewHolder {

     TextView achievement_date;
     TextView note;

    public AchievementsSummaryViewHolder(View itemView) {
        super(itemView);
        achievement_date = (TextView)itemView.findViewById(R.id.achievements_date);
        note = (TextView) itemView.findViewById(R.id.note);
    }
}
