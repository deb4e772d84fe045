/*
 * Caches the views of one pending-fee row: balance, user name, grade, last date, user image or
 * icon text, the tappable card and a border view. Lookups run once per holder, and the
 * package-private fields let PendingFeeLandingAdapter set them directly.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class PendingFeeLandingViewHolder extends RecyclerView.ViewHolder {
    TextView balanceAmount;
    TextView userName;
    TextView gradeText;
    TextView lastDate;
    ImageView userImg;
    TextView userIconText;
    CardView cardItem;
    View borderColour;

    public PendingFeeLandingViewHolder(View itemView) {
        super(itemView);
        // Each ID must exist in the inflated row layout, or the field is null and binding that row
        // fails.
        balanceAmount = (TextView) itemView.findViewById(R.id.balanceAmount);
        userName = (TextView) itemView.findViewById(R.id.userName);
        gradeText = (TextView) itemView.findViewById(R.id.gradeText);
        lastDate = (TextView) itemView.findViewById(R.id.lastDate);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        userIconText = (TextView) itemView.findViewById(R.id.userIconText);
        cardItem = (CardView) itemView.findViewById(R.id.cardItem);
        borderColour = itemView.findViewById(R.id.borderColour);
    }

}
