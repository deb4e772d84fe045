package ins.learnerguru.in.adapters.pendingfeessummary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Holds the six TextViews of one inflated adapter_pendingfee_summary row, looked up once so
 * PendingFeesSummaryAdapter can set fee title, name, details, both amounts and last date on each
 * bind.
 */
class PendingFeesSummaryViewHolder extends RecyclerView.ViewHolder {
    TextView feesTitle;
    TextView personDetails;

    TextView actualAmount;
    TextView paidAmount;

    TextView personName;
    TextView lastDate;

    public PendingFeesSummaryViewHolder(View itemView) {
        super(itemView);
        feesTitle = itemView.findViewById(R.id.feesTitle);
        personDetails = itemView.findViewById(R.id.personDetails);
        paidAmount = itemView.findViewById(R.id.paidAmount);
        actualAmount = itemView.findViewById(R.id.actualAmount);
        personName = itemView.findViewById(R.id.personName);
        lastDate = itemView.findViewById(R.id.lastDate);
    }
}
