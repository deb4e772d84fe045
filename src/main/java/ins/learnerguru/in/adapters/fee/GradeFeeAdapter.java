/*
 * Binds fee types to rows of the same adapter_fee layout as FeeAdapter, through
 * GradeFeeViewHolder, with the same title, "frequency - category" label, installment line and
 * total. Error handling differs: text is not blanked before binding, and a failed bind clears only
 * the two amount lines. Currency symbols come from the shared LGConstants.selectedInstituteData,
 * which must be set before binding.
 */
package ins.learnerguru.in.adapters.fee;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EFeesCategory;
import ins.learnerguru.in.enums.EFeesFrequency;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeType;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

public class GradeFeeAdapter extends RecyclerView.Adapter<GradeFeeViewHolder> {
    private static final String TAG = "ins.learnerguru.in.adapters.fee.GradeFeeAdapter";
    private Activity activity;
    private List<FeeType> feeTypes;

    public GradeFeeAdapter(Activity activity, List<FeeType> feeTypes) {
        this.activity = activity;
        this.feeTypes = feeTypes;
    }

    @NonNull
    @Override
    public GradeFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached because RecyclerView adds it to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_fee, parent, false);
        GradeFeeViewHolder vh = new GradeFeeViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final GradeFeeViewHolder holder, final int pos) {
        // Failures during binding are only printed; the amount lines of the row are cleared.
        try {
            // Title and type are not reset first, so if this lookup or getTitle throws, a reused
            // holder keeps the title and type of the position it showed before.
            FeeType feeType = feeTypes.get(pos);
            holder.feesTitle.setText(feeType.getTitle());
            holder.feesType.setText(getFrequencyText(feeType.getFrequency_type())+" - "+getCatgoryText(feeType.getCategory()));
            holder.installmentAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+ " "+LGSupport.roundToTwoDigits(feeType.getAmount())+" * "+feeType.getNo_of_installment());
            // The total is the amount times the installment count before roundToTwoDigits: 250
            // with 12 installments is formatted from 3000.
            holder.feesAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+ " "+LGSupport.roundToTwoDigits(feeType.getAmount()*feeType.getNo_of_installment()));

        } catch (Exception e) {
            e.printStackTrace();
            holder.installmentAmount.setText("");
            holder.feesAmount.setText("");
        }
    }

    /**
     * Unmatched frequency codes default to "Monthly".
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
     * Codes other than GENERAL and COURSE all read "Speacial".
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
        // Null and empty lists both give zero rows.
        return (feeTypes != null && !feeTypes.isEmpty()) ? feeTypes.size() : 0;
    }
}
