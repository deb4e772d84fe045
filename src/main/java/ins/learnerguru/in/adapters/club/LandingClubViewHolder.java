/*
 * Holds the name, image and card views of one club card, found once when the card is inflated.
 */
package ins.learnerguru.in.adapters.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class LandingClubViewHolder extends RecyclerView.ViewHolder {

    TextView clubName;
    ImageView userImg;
    /**
     * Click target for the whole card.
     */
    CardView cardItem;

    public LandingClubViewHolder(View view) {
        super(view);
        clubName = view.findViewById(R.id.clubName);
        userImg = view.findViewById(R.id.userImg);
        cardItem = view.findViewById(R.id.cardItem);
    }
}
