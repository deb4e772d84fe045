/*
 * Caches the name text, image, icon text and card views of one adapter_landing_house row, so
 * LandingHouseAdapter in the same package can bind them without repeated findViewById lookups. The
 * card is the row's click target.
 */
package ins.learnerguru.in.adapters.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class LandingHouseViewHolder extends RecyclerView.ViewHolder {
    TextView houseName;
    ImageView userImg;
    TextView userIconText;
    CardView cardItem;
    public LandingHouseViewHolder(View itemView) {
        super(itemView);
        houseName = itemView.findViewById(R.id.houseName);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        cardItem = itemView.findViewById(R.id.cardItem);
    }
}
