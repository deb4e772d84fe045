/*
 * Holds the title, score, level, progress bar, card and image views of one adapter_skills row.
 * SkillsAdapter and UserSkillsAdapter both use it, since both inflate that layout.
 */
package ins.learnerguru.in.adapters.skills;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class SkillsViewHolder extends RecyclerView.ViewHolder {

    TextView skill_title;
    TextView skill_score;
    TextView skill_level;
    ProgressBar skill_score_bar;
    CardView cardItem;
    ImageView skillImg;
    /**
     * The lookups run once per holder, and RecyclerView reuses the holder across many binds. An id
     * missing from adapter_skills leaves its field null.
     */
    public SkillsViewHolder(View itemView) {
        super(itemView);

        skill_title         = itemView.findViewById(R.id.skill_title);
        skill_score         = itemView.findViewById(R.id.skill_score);
        skill_level         = itemView.findViewById(R.id.skill_level);
        skill_score_bar     = itemView.findViewById(R.id.skill_score_bar);
        cardItem = itemView.findViewById(R.id.cardItem);
        skillImg = itemView.findViewById(R.id.skillImg);
    }

}
