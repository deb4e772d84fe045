/*
 * Lists account payments as cards showing account type, bill number, payee, amount with currency
 * symbol, and transaction mode. Tapping a card opens the payment details screen. Each bind reads
 * the item at its position and sets a fresh click listener that carries that item.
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
import ins.learnerguru.in.activity.account.AccountPaymentDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ETransactionMode;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountPayment;

import java.util.List;

public class AccountPaymentAdapter extends RecyclerView.Adapter<AccountPaymentViewHolder> {
    private static final String TAG = AccountPaymentAdapter.class.getName();
    private Activity activity;
    private List<AccountPayment> accountPaymentList;

    public AccountPaymentAdapter(Activity activity, List<AccountPayment> accountPaymentList) {
        this.activity = activity;
        this.accountPaymentList = accountPaymentList;
    }

    @NonNull
    @Override
    public AccountPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_account_payment, viewGroup, false);
        AccountPaymentViewHolder viewHolder = new AccountPaymentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountPaymentViewHolder holder, int position) {
        AccountPayment item = accountPaymentList.get(position);
        // A payment without an account type shows no type.
        holder.accountType.setText(item.getAccount_type() != null ? item.getAccount_type().getTitle() : "");
        holder.billNo.setText(item.getBill_no());
        holder.paymentTo.setText(item.getPayment_to());
        // The amount is prefixed with the currency symbol of the globally selected institute, so
        // selectedInstituteData must be set before binding. For example, symbol "$" and amount 250
        // give "$ 250".
        holder.billedAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol() + " " + item.getAmount());
        // Only the CASH code shows "Cash". Every other value, including an unknown code, shows
        // "Cheque/Bank".
        holder.transactionMode.setText(item.getTransaction_mode() == ETransactionMode.CASH.getCode() ? "Cash" : "Cheque/Bank");


        setClickListener(holder, item);
    }

    //Sets the Click listener on view Holder
    private void setClickListener(AccountPaymentViewHolder holder, AccountPayment item) {
        holder.paymentItem.setOnClickListener(v -> {
            // Taps are ignored while there is no internet connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, AccountPaymentDetailsActivity_.class);
            // The whole payment object goes into the intent under the key "AccountPaymentItem".
            intent.putExtra("AccountPaymentItem", item);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        return (accountPaymentList != null && !accountPaymentList.isEmpty()) ? accountPaymentList.size() : 0;
    }
}
