/*
 * Keeps the views of one activity row so that binding can set them without searching the layout
 * each time.
 */
package ins.learnerguru.in.lgadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class LGActivitiesViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    CardView activityItemView;
    ImageView userImg;
    TextView subtitle;
    TextView subtitleIcon;

    /**
     * If the row layout has no view with one of these ids, that field stays null.
     */
    public LGActivitiesViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        activityItemView = itemView.findViewById(R.id.activityItemView);
        userImg = itemView.findViewById(R.id.userImg);
        subtitle = itemView.findViewById(R.id.subtitle);
    }
}
