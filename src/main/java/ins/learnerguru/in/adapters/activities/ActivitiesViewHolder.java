/*
 * Holds the views of one activity row, looked up once when the row is inflated, so binding does
 * not search the view tree again.
 */
package ins.learnerguru.in.adapters.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class ActivitiesViewHolder extends RecyclerView.ViewHolder {

    ImageView userImg;
    TextView title;
    TextView subtitle;
    TextView subtitleIcon;
    CardView activityItemView;

    public ActivitiesViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each cast assumes the layout's view type for that id. A mismatch throws
        // ClassCastException when the row is created.
        title = (TextView) itemView.findViewById(R.id.title);
        activityItemView = (CardView) itemView.findViewById(R.id.activityItemView);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
    }
}
