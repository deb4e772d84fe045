/*
 * Shows fee receipts in a RecyclerView, one row per receipt, built from the
 * adapter_feereceipt_summary layout and held in a FeeReceiptSummaryViewHolder. Binding fills in
 * the fee title, the transaction id, a reformatted date, the paid amount and the payer's joined
 * first and last name. The currency symbol comes from the shared static
 * LGConstants.selectedInstituteData, so that must be set before any row binds.
 */
package ins.learnerguru.in.adapters.feesreceiptsummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.fees.FeesReceiptSummaryActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class FeeReceiptSummaryAdapter extends RecyclerView.Adapter<FeeReceiptSummaryViewHolder> {
    private static final String TAG = FeeReceiptSummaryAdapter.class.getName();
    private FeesReceiptSummaryActivity activity;
    /**
     * Held by reference, not copied; after changing this list the caller must notify the adapter
     * for the rows to update.
     */
    private List<FeeReceipt> feeReceiptList;

    public FeeReceiptSummaryAdapter(FeesReceiptSummaryActivity activity, List<FeeReceipt> feeReceiptList) {
        this.activity = activity;
        this.feeReceiptList = feeReceiptList;
    }


    @NonNull
    @Override
    public FeeReceiptSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feereceipt_summary, parent, false);
        FeeReceiptSummaryViewHolder receiptHistoryViewHolder = new FeeReceiptSummaryViewHolder(view);
        return receiptHistoryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeeReceiptSummaryViewHolder holder, int position) {
        try {
            // Any null along the getter chains below lands in the catch, leaving the row partly
            // bound, with the remaining fields blank.
            holder.feesTitle.setText("");
            holder.transactionId.setText("");
            holder.transactionDate.setText("");
            holder.paidAmount.setText("");
            holder.personName.setText("");
            FeeReceipt receipt = feeReceiptList.get(position);
            holder.feesTitle.setText(receipt.getFeetype().getTitle());
            holder.transactionId.setText(receipt.getTransaction_id());
            // Parses the stored yyyy-MM-dd date and shows it as a three-letter month, the day, a
            // comma and the full year, with no space after the comma.
            holder.transactionDate.setText(LGDateUtils.getDateFormat(receipt.getTransaction_date(), "yyyy-MM-dd", "MMM dd,yyyy"));
            // The symbol and the rounded amount are joined with one space; the amount goes through
            // float before rounding to two digits.
            holder.paidAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+" "+ LGSupport.roundToTwoDigits(receipt.getPaid_amount().floatValue()));
            holder.personName.setText(LGValidationUtils.joinName(receipt.getUsers().getF_name(), receipt.getUsers().getL_name()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never reached with a
        // missing list.
        return feeReceiptList != null && !feeReceiptList.isEmpty() ? feeReceiptList.size() : 0;
    }


}
