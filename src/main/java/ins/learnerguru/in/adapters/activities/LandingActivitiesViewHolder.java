/*
 * Holds the title, subtitle, card and image views of one landing row, found once when the row is
 * inflated and reused on every rebind.
 */
package ins.learnerguru.in.adapters.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class LandingActivitiesViewHolder extends RecyclerView.ViewHolder {

    TextView activityTitle;
    TextView activitySubTitle;
    CardView linearItemView;
    ImageView activityImage;

    public LandingActivitiesViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each cast must match the view's type in the layout. Otherwise creating the row throws
        // ClassCastException.
        activityTitle = (TextView) itemView.findViewById(R.id.activityTitle);
        activitySubTitle = (TextView) itemView.findViewById(R.id.activitySubTitle);
        linearItemView = (CardView) itemView.findViewById(R.id.linearItemView);
        activityImage = (ImageView) itemView.findViewById(R.id.activityImage);
    }
}
