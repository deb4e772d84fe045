/*
 * Holds an account type card's icon, title and clickable card view, each found once when the
 * holder is built.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class AccountTypeLandingViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView accountTypeTitle;
    CardView cardItem;

    public AccountTypeLandingViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        accountTypeTitle = itemView.findViewById(R.id.accountTypeTitle);
        cardItem = itemView.findViewById(R.id.cardItem);
    }
}
