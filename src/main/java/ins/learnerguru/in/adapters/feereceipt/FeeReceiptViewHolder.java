/*
 * Caches the views of an adapter_feereceipt row for FeeReceiptAdapter: five text views for the
 * receipt details and the ImageView that serves as its download button. Each is found once when
 * the row is created, so rebinding a recycled row skips the lookups.
 */
package ins.learnerguru.in.adapters.feereceipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class FeeReceiptViewHolder extends RecyclerView.ViewHolder {
    TextView feesTitle, feesType, transactionId, transactionDate, paidAmount;
    ImageView downloadBtn;
    public FeeReceiptViewHolder(View itemView) {
        super(itemView);

        feesTitle = itemView.findViewById(R.id.feesTitle);
        feesType = itemView.findViewById(R.id.feesType);
        paidAmount = itemView.findViewById(R.id.paidAmount);
        transactionDate = itemView.findViewById(R.id.transactionDate);
        transactionId = itemView.findViewById(R.id.transactionId);
        downloadBtn = itemView.findViewById(R.id.downloadBtn);
    }
}
