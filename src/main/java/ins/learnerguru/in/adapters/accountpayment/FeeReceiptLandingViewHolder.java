/*
 * Caches the views of one list row that shows a user's image or icon text, name, grade, paid date
 * and paid amount inside a card with a border view. Each lookup runs once when the holder is
 * created, so binding code reads the package-private fields directly instead of searching the view
 * tree again.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class FeeReceiptLandingViewHolder extends RecyclerView.ViewHolder {
    TextView paidDate;
    TextView userName;
    TextView gradeText;
    TextView paidAmount;
    ImageView userImg;
    TextView userIconText;
    CardView cardItem;
    View borderColour;

    public FeeReceiptLandingViewHolder(View itemView) {
        super(itemView);
        paidDate = itemView.findViewById(R.id.paidDate);
        userName = itemView.findViewById(R.id.userName);
        gradeText = itemView.findViewById(R.id.gradeText);
        paidAmount = itemView.findViewById(R.id.paidAmount);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        cardItem = itemView.findViewById(R.id.cardItem);
        borderColour = itemView.findViewById(R.id.borderColour);
    }
}
