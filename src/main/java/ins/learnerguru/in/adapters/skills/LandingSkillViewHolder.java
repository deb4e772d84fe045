/*
 * Looks up the name text, icon and card view of one adapter_landing_skills row.
 * LandingSkillAdapter fills them on bind and, if binding fails, clears them.
 */
package ins.learnerguru.in.adapters.skills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class LandingSkillViewHolder extends RecyclerView.ViewHolder {
    TextView  skillName;
    ImageView icon;
    CardView  cardItem;

    /**
     * Each lookup gives null if the layout lacks that id, and binding that row would then fail.
     */
    public LandingSkillViewHolder(@NonNull View itemView) {
        super(itemView);
        skillName   = itemView.findViewById(R.id.skillName);
        icon        = itemView.findViewById(R.id.icon);
        cardItem    = itemView.findViewById(R.id.cardItem);
    }
}
