/*
 * Holds the views of one adapter_daily_activity row. They are looked up once when the holder is
 * built, so each bind reads the package-private fields directly instead of searching the view tree
 * again. Any id missing from the inflated layout leaves its field null.
 */
package ins.learnerguru.in.adapters.dailyhappening;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class DailyActivityViewHolder extends RecyclerView.ViewHolder {

    TextView dailyActivityTitle;
    TextView dailyActivitySubTitle;

    TextView messageTime;
    TextView userIconText;
    RelativeLayout dailyActivityItem;
    ImageView userImg;

    public DailyActivityViewHolder(View itemView) {
        super(itemView);

        dailyActivityTitle = itemView.findViewById(R.id.dailyActivityTitle);
        dailyActivitySubTitle = itemView.findViewById(R.id.dailyActivitySubTitle);
        messageTime = itemView.findViewById(R.id.messageTime);
        userIconText = itemView.findViewById(R.id.userIconText);
        dailyActivityItem = itemView.findViewById(R.id.dailyActivityItem);
        userImg = itemView.findViewById(R.id.userImg);


    }
}
