/*
 * Caches the four text views of an inflated adapter_fee row for FeeAdapter. Each is looked up once
 * per row, and a missing id leaves its field null, which makes binding throw.
 */
package ins.learnerguru.in.adapters.fee;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class FeeViewHolder extends RecyclerView.ViewHolder {
    TextView feesTitle, feesType, installmentAmount, feesAmount;
    public FeeViewHolder(View itemView) {
        super(itemView);

        feesTitle = itemView.findViewById(R.id.feesTitle);
        feesType = itemView.findViewById(R.id.feesType);
        feesAmount = itemView.findViewById(R.id.feesAmount);
        installmentAmount = itemView.findViewById(R.id.installmentAmount);
    }
}
