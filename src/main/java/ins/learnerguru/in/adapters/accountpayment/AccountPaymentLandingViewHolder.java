/*
 * Holds the views of a landing payment card. These are the three text fields the adapter fills,
 * the image for the account-type icon, and the card that takes clicks. classLayout, userIconText
 * and borderColour are also looked up. All lookups happen once, in the constructor.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class AccountPaymentLandingViewHolder extends RecyclerView.ViewHolder {
    TextView paidTo;
    TextView billedDate;
    TextView paidAmount;

    LinearLayout classLayout;
    ImageView userImg;
    TextView userIconText;
    CardView cardItem;
    View borderColour;

    public AccountPaymentLandingViewHolder(View itemView) {
        super(itemView);

        paidTo = itemView.findViewById(R.id.paidTo);
        billedDate = itemView.findViewById(R.id.billedDate);
        paidAmount = itemView.findViewById(R.id.paidAmount);
        classLayout = itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        // cardItem takes the click listener, so the whole card is the touch target.
        cardItem = itemView.findViewById(R.id.cardItem);
        borderColour = itemView.findViewById(R.id.borderColour);
    }
}
