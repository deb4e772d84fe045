/*
 * Looks up the title, score, level, progress bar, card and user image views of one row by id. It
 * matches SkillsViewHolder except that the picture comes from userImg instead of skillImg.
 */
package ins.learnerguru.in.adapters.skills;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class UserSkillsViewHolder extends RecyclerView.ViewHolder {
    TextView skill_title;
    TextView skill_score;
    TextView skill_level;
    ProgressBar skill_score_bar;
    CardView cardItem;
    ImageView userImg;
    /**
     * Any of these ids missing from the inflated layout leaves its field null.
     */
    public UserSkillsViewHolder(View itemView) {
        super(itemView);

        skill_title         = itemView.findViewById(R.id.skill_title);
        skill_score         = itemView.findViewById(R.id.skill_score);
        skill_level         = itemView.findViewById(R.id.skill_level);
        skill_score_bar     = itemView.findViewById(R.id.skill_score_bar);
        cardItem = itemView.findViewById(R.id.cardItem);
        userImg = itemView.findViewById(R.id.userImg);

    }
}
