/*
 * Caches the six views of one account receipt row so AccountReceiptAdapter can fill them without
 * repeated lookups. The class and fields are package-private, so only code in this package binds
 * them, and each ID must exist in the inflated layout or the matching field is null.
 */
package ins.learnerguru.in.adapters.accountreceipt;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AccountReceiptViewHolder extends RecyclerView.ViewHolder {
    TextView accountType;
    TextView billNo;
    TextView paymentTo;
    TextView billedAmount;
    TextView transactionMode;
    CardView receiptItem;

    public AccountReceiptViewHolder(View itemView) {
        super(itemView);
        accountType = (TextView) itemView.findViewById(R.id.accountType);
        billNo = (TextView) itemView.findViewById(R.id.billNo);
        paymentTo = (TextView) itemView.findViewById(R.id.paymentTo);
        billedAmount = (TextView) itemView.findViewById(R.id.billedAmount);
        transactionMode = (TextView) itemView.findViewById(R.id.transactionMode);
        receiptItem = (CardView) itemView.findViewById(R.id.receiptItem);
    }
}
