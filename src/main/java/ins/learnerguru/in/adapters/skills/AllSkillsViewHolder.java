/*
 * Looks up the title text, the clickable row layout and the icon of one adapter_all_skills row
 * once, so AllSkillsAdapter can fill them on each bind without searching the view again.
 */
package ins.learnerguru.in.adapters.skills;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AllSkillsViewHolder extends RecyclerView.ViewHolder {
    TextView skillTitle;
    RelativeLayout skillItem;
    ImageView icon;
    /**
     * findViewById returns null for an id missing from the layout.
     */
    public AllSkillsViewHolder(View itemView) {
        super(itemView);
        skillTitle = itemView.findViewById(R.id.skillTitle);
        skillItem = itemView.findViewById(R.id.skillItem);
        icon = itemView.findViewById(R.id.icon);
    }
}
