/*
 * Caches the five text views of one adapter_userfee row so UserFeeAdapter can fill them on each
 * bind. The class is package-private and is created by that adapter in this package.
 */
package ins.learnerguru.in.adapters.userfees;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class UserFeeViewHolder extends RecyclerView.ViewHolder {
    TextView feesTitle, feesType, feesAmount, paidAmount, lastDate;

    public UserFeeViewHolder(View itemView) {
        super(itemView);
        feesTitle = itemView.findViewById(R.id.feesTitle);
        feesType = itemView.findViewById(R.id.feesType);
        feesAmount = itemView.findViewById(R.id.feesAmount);
        paidAmount = itemView.findViewById(R.id.paidAmount);
        lastDate = itemView.findViewById(R.id.lastDate);
    }
}
