/*
 * Shows account receipts as landing cards with payer, receipt date, amount and account-type icon,
 * and opens the receipt details screen on tap. Binding follows the same order as the payment
 * landing cards: click listener first, then text and image. If any exception occurs while binding,
 * its stack trace is printed and binding stops at that step.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.account.AccountReceiptDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountReceipt;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class AccountReceiptLandingAdapter extends RecyclerView.Adapter<AccountReceiptLandingViewHolder> {
    private static final String TAG = AccountReceiptLandingAdapter.class.getName();
    private Activity activity;
    private List<AccountReceipt> accountReceipts;

    public AccountReceiptLandingAdapter(Activity activity, List<AccountReceipt> accountReceipts) {
        this.activity = activity;
        this.accountReceipts = accountReceipts;
    }

    @NonNull
    @Override
    public AccountReceiptLandingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_landing_receipt, viewGroup, false);
        AccountReceiptLandingViewHolder viewHolder = new AccountReceiptLandingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountReceiptLandingViewHolder holder, int position) {
        try {
            AccountReceipt item = accountReceipts.get(position);
            // The listener is attached before any field is read. So even if a later step throws, a
            // tap opens this position's receipt.
            setClickListener(holder, accountReceipts.get(position));

            String recceivedFrom = item.getReceived_from();
            // A receipt with no account type gets an empty icon url rather than null.
            String imageUrl = item.getAccount_type() == null ? "" : item.getAccount_type().getIcon_url();

            holder.recceivedFrom.setText(recceivedFrom);
            // The receipt date is passed with a 12-hour input pattern that includes an AM/PM
            // marker, and a day-month-year output pattern.
            holder.receiptDate.setText(LGDateUtils.getDateFormat(item.getReceipt_date(), "yyyy-MM-dd hh:mm:ss a",
                    "dd-MM-yyyy"));
            holder.receivedAmount.setText(String.valueOf(item.getAmount()));
            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Sets the Click listener on view Holder
    private void setClickListener(AccountReceiptLandingViewHolder holder, AccountReceipt item) {
        holder.cardItem.setOnClickListener(v -> {
            // Taps are ignored while there is no internet connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, AccountReceiptDetailsActivity_.class);
            // The receipt object is passed under the key "AccountReceiptItem".
            intent.putExtra("AccountReceiptItem", item);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        return (accountReceipts != null && !accountReceipts.isEmpty()) ? accountReceipts.size() : 0;
    }
}
