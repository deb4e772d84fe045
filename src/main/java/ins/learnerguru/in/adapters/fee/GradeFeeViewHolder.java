/*
 * Holds the four text views of an adapter_fee row for GradeFeeAdapter. They are found once when
 * the row is created, so each bind reuses them instead of searching the view tree.
 */
package ins.learnerguru.in.adapters.fee;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class GradeFeeViewHolder extends RecyclerView.ViewHolder {
    TextView feesTitle, feesType, installmentAmount, feesAmount;
    public GradeFeeViewHolder(View itemView) {
        super(itemView);

        feesTitle = itemView.findViewById(R.id.feesTitle);
        feesType = itemView.findViewById(R.id.feesType);
        feesAmount = itemView.findViewById(R.id.feesAmount);
        installmentAmount = itemView.findViewById(R.id.installmentAmount);
    }
}
