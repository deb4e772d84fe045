/*
 * Caches the views of one timetable row, found by id in the item layout when the holder is
 * created, so TimetableAdapter can write to them directly on each bind.
 */
package ins.learnerguru.in.adapters.homegroup.timeTable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class TimetableViewHolder extends RecyclerView.ViewHolder {
    TextView title, subtitle;
    LinearLayout childView, linearItemView;
    /**
     * userImg shows either the subject image or a break drawable, and staffIcon gets the person
     * icon on subject rows.
     */
    ImageView userImg, subtitleIcon, staffIcon;
    TextView staffName;
    TextView userIconText;

    public TimetableViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        childView = itemView.findViewById(R.id.childView);
        linearItemView = itemView.findViewById(R.id.linearItemView);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        subtitle = itemView.findViewById(R.id.subtitle);
        subtitleIcon = itemView.findViewById(R.id.subtitleIcon);
        staffName = itemView.findViewById(R.id.staffName);
        staffIcon = itemView.findViewById(R.id.staffIcon);
    }
}
