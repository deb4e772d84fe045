/*
 * Shows account payments as landing cards with payee, billed date, amount and account-type icon,
 * and opens the payment details screen on tap. Binding runs inside one try block. The click
 * listener is set first, then the text fields and the image. Any exception is printed and the
 * three text fields are cleared.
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
import ins.learnerguru.in.activity.account.AccountPaymentDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountPayment;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class AccountPaymentLandingAdapter extends RecyclerView.Adapter<AccountPaymentLandingViewHolder> {
    private static final String TAG = AccountPaymentLandingAdapter.class.getName();
    private Activity activity;
    private List<AccountPayment> accountPayments;

    public AccountPaymentLandingAdapter(Activity activity, List<AccountPayment> accountPayments) {
        this.activity = activity;
        this.accountPayments = accountPayments;
    }

    @NonNull
    @Override
    public AccountPaymentLandingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_landing_payment, viewGroup, false);
        AccountPaymentLandingViewHolder viewHolder = new AccountPaymentLandingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountPaymentLandingViewHolder holder, int position) {
        // Any failure while binding is logged and the card's text is cleared, so a recycled card
        // does not keep another payment's details.
        try {
            AccountPayment item = accountPayments.get(position);
            // The listener is set before any field is read. So even if a later step throws,
            // tapping the card opens this position's payment.
            setClickListener(holder, accountPayments.get(position));

            String paymentTo = item.getPayment_to();
            // A null account type leaves the card without an icon url.
            String imageUrl = item.getAccount_type() != null ? item.getAccount_type().getIcon_url() : null;

            holder.paidTo.setText(paymentTo);
            // The billed date is passed with a 12-hour input pattern that includes an AM/PM
            // marker, and a day-month-year output pattern.
            holder.billedDate.setText(LGDateUtils.getDateFormat(item.getBilled_date(), "yyyy-MM-dd hh:mm:ss a",
                    "dd-MM-yyyy"));
            // The amount is shown as a bare number, without the currency symbol the payment list
            // adds.
            holder.paidAmount.setText(String.valueOf(item.getAmount()));
            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
        } catch (Exception e) {
            e.printStackTrace();
            holder.paidTo.setText("");
            holder.billedDate.setText("");
            holder.paidAmount.setText("");
        }
    }

    //Sets the Click listener on view Holder
    private void setClickListener(AccountPaymentLandingViewHolder holder, AccountPayment item) {
        holder.cardItem.setOnClickListener(v -> {
            // Taps are ignored while there is no internet connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, AccountPaymentDetailsActivity_.class);
            intent.putExtra("AccountPaymentItem", item);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        return (accountPayments != null && !accountPayments.isEmpty()) ? accountPayments.size() : 0;
    }
}
