/*
 * Caches the views of an adapter_daily_activity row for the daily happening list, finding each id
 * once at construction so binds set text, image and listener through plain fields. Its fields
 * match the daily activity holder because both adapters inflate the same layout.
 */
package ins.learnerguru.in.adapters.dailyhappening;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class DailyHappeningViewHolder extends RecyclerView.ViewHolder {

    TextView dailyActivityTitle;
    TextView dailyActivitySubTitle;

    TextView messageTime;
    TextView userIconText;
    RelativeLayout dailyActivityItem;
    ImageView userImg;

    public DailyHappeningViewHolder(View itemView) {
        super(itemView);

        dailyActivityTitle = itemView.findViewById(R.id.dailyActivityTitle);
        dailyActivitySubTitle = itemView.findViewById(R.id.dailyActivitySubTitle);
        messageTime = itemView.findViewById(R.id.messageTime);
        userIconText = itemView.findViewById(R.id.userIconText);
        dailyActivityItem = itemView.findViewById(R.id.dailyActivityItem);
        userImg = itemView.findViewById(R.id.userImg);


    }
}
