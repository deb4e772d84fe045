/*
 * Holds the views of a landing receipt card. These are the payer, date and amount text fields, the
 * icon image, and the clickable card, plus classLayout, userIconText and borderColour. All are
 * resolved once in the constructor.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class AccountReceiptLandingViewHolder extends RecyclerView.ViewHolder {
    TextView recceivedFrom;
    TextView receiptDate;
    TextView receivedAmount;

    LinearLayout classLayout;
    ImageView userImg;
    TextView userIconText;
    CardView cardItem;
    View borderColour;

    public AccountReceiptLandingViewHolder(View itemView) {
        super(itemView);

        // The field and the layout id share the spelling recceivedFrom, and the adapter uses the
        // field by that name. Renaming one means changing the layout id, the field and the adapter
        // together.
        recceivedFrom = itemView.findViewById(R.id.recceivedFrom);
        receiptDate = itemView.findViewById(R.id.receiptDate);
        receivedAmount = itemView.findViewById(R.id.receivedAmount);
        classLayout = itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        // cardItem is the whole card that the adapter makes clickable.
        cardItem = itemView.findViewById(R.id.cardItem);
        borderColour = itemView.findViewById(R.id.borderColour);
    }
}
