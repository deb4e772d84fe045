/*
 * Holds one account ledger row's views, looked up once when the holder is built so every later
 * bind reuses them.
 */
package ins.learnerguru.in.adapters.accountledger;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AccountLedgerViewHolder extends RecyclerView.ViewHolder {
    TextView accountTypeTitle;
    RelativeLayout ledgerItem;
    ImageView icon;

    public AccountLedgerViewHolder(View itemView) {
        super(itemView);
        accountTypeTitle = itemView.findViewById(R.id.accountTypeTitle);
        // ledgerItem is the row container that the adapter gives the click listener.
        ledgerItem = itemView.findViewById(R.id.ledgerItem);
        icon = itemView.findViewById(R.id.icon);
    }
}
