/*
 * Shows account types as landing cards with a title and an icon, and opens the account summary
 * screen on tap. Unlike the ledger list, the register comes from the account type itself, so this
 * adapter does not depend on a particular host activity. Any exception while binding is printed,
 * and binding stops at that step.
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
import ins.learnerguru.in.activity.account.AccountSummaryActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountType;

import java.util.List;

public class AccountTypeLandingAdapter extends RecyclerView.Adapter<AccountTypeLandingViewHolder> {
    private static final String TAG = AccountTypeLandingAdapter.class.getName();
    private Activity activity;
    private List<AccountType> accountTypes;

    public AccountTypeLandingAdapter(Activity activity, List<AccountType> accountTypes) {
        this.activity = activity;
        this.accountTypes = accountTypes;
    }

    @NonNull
    @Override
    public AccountTypeLandingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_landing_account_type, viewGroup, false);
        AccountTypeLandingViewHolder viewHolder = new AccountTypeLandingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountTypeLandingViewHolder holder, int position) {
        try {
            AccountType item = accountTypes.get(position);
            // Setting the listener first means the tap target is right even if the title or image
            // step throws.
            setClickListener(holder, accountTypes.get(position));

            holder.accountTypeTitle.setText(item.getTitle());
            // The icon url is used as given, with no tint or background applied, unlike the ledger
            // rows.
            BaseActivity.setImageFromUrl(item.getIcon_url(), holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Sets the Click listener on view Holder
    private void setClickListener(AccountTypeLandingViewHolder holder, AccountType item) {
        holder.cardItem.setOnClickListener(v -> {
            // Taps are ignored while there is no internet connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, AccountSummaryActivity_.class);
            intent.putExtra("AccountTypeItem", item);
            // The register passed is the one held by the tapped account type.
            intent.putExtra("AccountRegisterItem", item.getAccount_register());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        return (accountTypes != null && !accountTypes.isEmpty()) ? accountTypes.size() : 0;
    }
}
