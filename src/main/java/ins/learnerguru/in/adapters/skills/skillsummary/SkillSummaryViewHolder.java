/*
 * Holds the views of one skill summary row. Each is looked up by id once, when the holder is
 * created, and the adapter then sets the fields directly on each bind without searching the view
 * tree again.
 */
package ins.learnerguru.in.adapters.skills.skillsummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class SkillSummaryViewHolder extends RecyclerView.ViewHolder {

    TextView skill_title, skill_score, skill_level;
    ProgressBar skill_score_bar;
    CardView cardItem;
    ImageView skillImg;


    public SkillSummaryViewHolder(View view) {
        super(view);

        // Every id must exist in the inflated layout. A missing id leaves its field null, and the
        // adapter's first use of that field throws.
        skill_title = view.findViewById(R.id.skill_title);
        skill_score = view.findViewById(R.id.skill_score);
        skill_level = view.findViewById(R.id.skill_level);
        skill_score_bar = view.findViewById(R.id.skill_score_bar);
        cardItem = view.findViewById(R.id.cardItem);
        skillImg = view.findViewById(R.id.skillImg);
    }
}
