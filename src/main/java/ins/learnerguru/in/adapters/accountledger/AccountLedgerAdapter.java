/*
 * Shows a list of account types as rows, each with a title and a tinted circular icon, and opens
 * the account summary screen for the tapped type. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from the list by position. Each bind also replaces the row's click
 * listener, so a recycled row always carries its current item. The click path reads the selected
 * account register from the hosting activity, so this adapter only works inside that activity.
 */
package ins.learnerguru.in.adapters.accountledger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.account.AccountSummaryActivity_;
import ins.learnerguru.in.activity.account.ChooseLedgerActivity;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountType;

import java.util.List;

public class AccountLedgerAdapter extends RecyclerView.Adapter<AccountLedgerViewHolder> {
    private static final String TAG = AccountLedgerAdapter.class.getName();
    /**
     * Supplies the resources used to tint the icon and starts the summary screen. On click it is
     * also cast to the ledger chooser to read its selected register.
     */
    private Activity activity;
    private List<AccountType> accountTypeList;

    public AccountLedgerAdapter(Activity activity, List<AccountType> accountTypeList) {
        this.activity = activity;
        this.accountTypeList = accountTypeList;
    }

    @NonNull
    @Override
    public AccountLedgerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_ledger, viewGroup, false);
        AccountLedgerViewHolder viewHolder = new AccountLedgerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountLedgerViewHolder holder, int position) {
        AccountType item = accountTypeList.get(position);
        holder.accountTypeTitle.setText(item.getTitle());

        BaseActivity.setImageFromUrl(item.getIcon_url(), holder.icon);
        holder.icon.setBackground(activity.getResources().getDrawable(R.color.colorPrimary));
        // The circular shape resource must be the icon's background before the next line, because
        // getBackground is cast to GradientDrawable and then recoloured.
        holder.icon.setBackgroundResource(R.drawable.circular_text_view);
        GradientDrawable drawable = (GradientDrawable) holder.icon.getBackground();
        // The icon image is tinted white, and the circle behind it is filled with the primary
        // colour, so each icon shows white on a coloured disc.
        holder.icon.setColorFilter(activity.getResources().getColor(R.color.White));
        drawable.setColor(activity.getResources().getColor(R.color.colorPrimary));

        setClickListener(holder, item);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the list can be created before its
        // data arrives.
        return (accountTypeList != null && !accountTypeList.isEmpty()) ? accountTypeList.size() : 0;
    }

    //Sets the Click listener on view Holder
    private void setClickListener(AccountLedgerViewHolder holder, AccountType item) {
        holder.ledgerItem.setOnClickListener(v -> {
            // Taps are ignored while LGTools reports no internet connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // The hosting activity must be a ChooseLedgerActivity, otherwise this cast throws on
            // tap.
            ChooseLedgerActivity activity1 = (ChooseLedgerActivity) activity;
            Intent intent = new Intent(activity, AccountSummaryActivity_.class);
            intent.putExtra("AccountTypeItem", item);
            // The tapped account type and the chooser's selected register are both passed as
            // extras, so the summary screen gets the pair.
            intent.putExtra("AccountRegisterItem", activity1.selectedAccountRegister);
            activity.startActivity(intent);
        });
    }
}
