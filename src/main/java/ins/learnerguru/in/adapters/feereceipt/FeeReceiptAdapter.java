/*
 * Shows paid fee receipts as rows of the adapter_feereceipt layout. Each row has its fee type's
 * title and "frequency - category" label, the transaction id, the transaction date and the paid
 * amount. Binding first attaches a download listener to the row's button and then fills the text.
 * The listener builds a receipt PDF address from the users id of the hosting FeesDetailsActivity
 * and the receipt's transaction id, and hands it to LGIntentUtils.viewPdf. The adapter needs that
 * activity type because it reads its users field. The paid amount uses the currency symbol from
 * LGConstants.selectedInstituteData.
 */
package ins.learnerguru.in.adapters.feereceipt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EFeesCategory;
import ins.learnerguru.in.enums.EFeesFrequency;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

public class FeeReceiptAdapter extends RecyclerView.Adapter<FeeReceiptViewHolder> {
    private static final String TAG = "ins.learnerguru.in.adapters.feereceipt.FeeReceiptAdapter";
    private FeesDetailsActivity activity;
    private List<FeeReceipt> feeReceiptList;

    public FeeReceiptAdapter(FeesDetailsActivity activity, List<FeeReceipt> feeReceiptList) {
        this.activity = activity;
        this.feeReceiptList = feeReceiptList;
    }

    @NonNull
    @Override
    public FeeReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_feereceipt, parent, false);
        FeeReceiptViewHolder vh = new FeeReceiptViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final FeeReceiptViewHolder holder, final int pos) {
        // A receipt with no fee type, a null paid amount or an unparsable date throws here; the
        // exception is printed and later fields of that row stay blank.
        try {
            FeeReceipt feeReceipt = feeReceiptList.get(pos);
            // The listener is set before any field of the receipt's fee type is read, so the
            // download button works even when the text binding below throws. Each rebind replaces
            // the listener, so a reused row never opens an earlier receipt.
            setClickListener(holder, feeReceipt);
            holder.feesTitle.setText("");
            holder.feesType.setText("");
            holder.transactionId.setText("");
            holder.transactionDate.setText("");
            holder.paidAmount.setText("");
            holder.feesTitle.setText(feeReceipt.getFeetype().getTitle());
            holder.feesType.setText(getFrequencyText(feeReceipt.getFeetype().getFrequency_type())+" - "+getCatgoryText(feeReceipt.getFeetype().getCategory()));
            holder.transactionId.setText(feeReceipt.getTransaction_id());
            // Dates arrive as yyyy-MM-dd and are shown as MMM dd,yyyy: a three-letter month, a
            // two-digit day, a comma, then the year.
            holder.transactionDate.setText(LGDateUtils.getDateFormat(feeReceipt.getTransaction_date(), "yyyy-MM-dd", "MMM dd,yyyy"));
            holder.paidAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+ " "+LGSupport.roundToTwoDigits(feeReceipt.getPaid_amount().floatValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(FeeReceiptViewHolder holder, FeeReceipt feeReceipt) {
        // The user id is read when the button is tapped, not when the row is bound. If
        // LGTools.checkInternetStatus reports no connection, the tap does nothing.
        holder.downloadBtn.setOnClickListener(v -> {
            if (LGTools.checkInternetStatus()) {
                // The path ends with the user id and then the transaction id: a user id of 12 and
                // a transaction of T9 end it with 12/T9.
                String url = "https://www.fee-portal.example/api/inslg/feereceipt/receiptpdf/"+ activity.users.getId()+"/"+feeReceipt.getTransaction_id();
                LGIntentUtils.viewPdf(url, activity);
            }
        });
    }

    /**
     * This is the same mapping as in the fee adapters: unmatched frequency codes read "Monthly".
     */
    private String getFrequencyText(int feesFrequencyCode) {
        if (EFeesFrequency.ONETIME.getCode() == feesFrequencyCode) {
            return "One Time";
        } else if (EFeesFrequency.YEARLY.getCode() == feesFrequencyCode) {
            return "Yearly";
        } else if (EFeesFrequency.EVERY_SIX_MONTHS.getCode() == feesFrequencyCode) {
            return "Half Yearly";
        } else if (EFeesFrequency.EVERY_THREE_MONTHS.getCode() == feesFrequencyCode) {
            return "quarterly";
        } else {
            return "Monthly";
        }
    }

    /**
     * Codes other than GENERAL and COURSE are labelled "Speacial".
     */
    private String getCatgoryText(int feesCategoryCode) {
        if (EFeesCategory.GENERAL.getCode() == feesCategoryCode) {
            return "General";
        } else if (EFeesCategory.COURSE.getCode() == feesCategoryCode) {
            return "Grade";
        } else {
            return "Speacial";
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (feeReceiptList != null && !feeReceiptList.isEmpty()) ? feeReceiptList.size() : 0;
    }
}
