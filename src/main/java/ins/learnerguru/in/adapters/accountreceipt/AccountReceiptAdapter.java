/*
 * Binds account receipts to card rows showing account type, receipt number, received-from name,
 * amount with the selected institute's currency symbol, and payment mode. Tapping a card opens the
 * receipt details screen with the whole receipt as an extra. The amount line depends on
 * LGConstants.selectedInstituteData being set before rows are bound.
 */
package ins.learnerguru.in.adapters.accountreceipt;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.account.AccountReceiptDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ETransactionMode;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountReceipt;

import java.util.List;

public class AccountReceiptAdapter extends RecyclerView.Adapter<AccountReceiptViewHolder> {
 private static final String TAG = AccountReceiptAdapter.class.getName();
 private Activity activity;
 private List<AccountReceipt> accountReceipts;

 public AccountReceiptAdapter(Activity activity, List<AccountReceipt> accountReceipts) {
  this.activity = activity;
  this.accountReceipts = accountReceipts;
 }

 @NonNull
 @Override
 public AccountReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.adapter_account_receipt, parent, false);
  return new AccountReceiptViewHolder(v);
 }

 @Override
 public void onBindViewHolder(@NonNull AccountReceiptViewHolder holder, int i) {
  // Unlike the fee adapter nothing here catches exceptions, so a null selected institute crashes
  // the bind; a receipt without an account type shows no type.
  final AccountReceipt accountReceipt = accountReceipts.get(i);
  holder.accountType.setText(accountReceipt.getAccount_type() != null ? accountReceipt.getAccount_type().getTitle() : "");
  holder.billNo.setText(accountReceipt.getReceipt_no());
  holder.paymentTo.setText(accountReceipt.getReceived_from());
  // Symbol and amount are joined with a space, e.g. symbol "Rs" and amount 250 give "Rs 250".
  holder.billedAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol() + " " + accountReceipt.getAmount());
  // Only the cash code reads "Cash"; every other mode code, including unknown ones, is labelled
  // "Cheque/Bank".
  holder.transactionMode.setText(accountReceipt.getTransaction_mode() == ETransactionMode.CASH.getCode() ? "Cash" : "Cheque/Bank");
  // Set on every bind so a recycled card opens the receipt it now displays.
  setClickListener(holder, accountReceipt);
 }

 private void setClickListener(AccountReceiptViewHolder holder, AccountReceipt accountReceipt) {
  holder.receiptItem.setOnClickListener(view -> {
   // Offline taps are dropped without opening anything.
   if (!LGTools.checkInternetStatus()) {
    return;
   }
   Intent intent = new Intent(activity, AccountReceiptDetailsActivity_.class);
   // The receipt travels as an extra, so its type must be Serializable or Parcelable, and the
   // details screen must read the same key.
   intent.putExtra("AccountReceiptItem", accountReceipt);
   activity.startActivity(intent);
  });
 }

 @Override
 public int getItemCount() {
  // Null and empty lists both give zero rows.
  return accountReceipts != null && !accountReceipts.isEmpty() ? accountReceipts.size() : 0;
 }
}
