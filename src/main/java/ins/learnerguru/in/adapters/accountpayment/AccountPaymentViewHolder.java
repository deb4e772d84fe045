/*
 * Holds the six views of an account payment row, found once at creation so each bind only sets
 * text and a listener.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AccountPaymentViewHolder extends RecyclerView.ViewHolder {
    TextView accountType;
    TextView billNo;
    TextView paymentTo;
    TextView billedAmount;
    TextView transactionMode;
    CardView paymentItem;

    public AccountPaymentViewHolder(View itemView) {
        super(itemView);
        accountType = itemView.findViewById(R.id.accountType);
        billNo = itemView.findViewById(R.id.billNo);
        paymentTo = itemView.findViewById(R.id.paymentTo);
        billedAmount = itemView.findViewById(R.id.billedAmount);
        transactionMode = itemView.findViewById(R.id.transactionMode);
        // paymentItem is the card view that receives the tap listener.
        paymentItem = itemView.findViewById(R.id.paymentItem);
    }
}
