/*
 * Keeps the title, subtitle, card and image views of one adapter_home_daily_happening card, found
 * once at construction. The item id must be a CardView in that layout, since the lookup result is
 * assigned to a CardView field.
 */
package ins.learnerguru.in.adapters.dailyhappening;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class HomeDailyHappeningViewHolder extends RecyclerView.ViewHolder {

    TextView dailyHappeningsTitle;
    TextView dailyHappeningsSubTitle;
    CardView dailyHappeningsItem;
    ImageView dailyHappeningsImage;

    public HomeDailyHappeningViewHolder(View itemView) {
        super(itemView);

        dailyHappeningsTitle = itemView.findViewById(R.id.dailyHappeningsTitle);
        dailyHappeningsSubTitle = itemView.findViewById(R.id.dailyHappeningsSubTitle);
        dailyHappeningsItem = itemView.findViewById(R.id.dailyHappeningsItem);
        dailyHappeningsImage = itemView.findViewById(R.id.dailyHappeningsImage);

    }
}
