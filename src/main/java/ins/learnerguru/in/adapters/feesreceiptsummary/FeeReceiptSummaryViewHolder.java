/*
 * Caches the six text views of one fee receipt row, found by id once when the holder is created so
 * that rebinding a recycled row does not search the view tree again.
 */
package ins.learnerguru.in.adapters.feesreceiptsummary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class FeeReceiptSummaryViewHolder extends RecyclerView.ViewHolder {
    TextView feesTitle;
    TextView feesType;
    TextView paidAmount;
    TextView transactionDate;
    TextView transactionId;
    TextView personName;


    /**
     * If the inflated layout lacks any of these ids, that field stays null and setting its text
     * during binding throws inside the adapter's try block.
     */
    public FeeReceiptSummaryViewHolder(View itemView) {
        super(itemView);
        feesTitle = itemView.findViewById(R.id.feesTitle);
        feesType = itemView.findViewById(R.id.feesType);
        paidAmount = itemView.findViewById(R.id.paidAmount);
        transactionDate = itemView.findViewById(R.id.transactionDate);
        transactionId = itemView.findViewById(R.id.transactionId);
        personName = itemView.findViewById(R.id.personName);
    }
}
