/*
 * Turns a list of fee types into rows of the adapter_fee layout. onCreateViewHolder inflates a row
 * and caches its views in a FeeViewHolder, and onBindViewHolder fills them with the title, a
 * "frequency - category" label, the per-installment amount times the installment count, and the
 * total. Both amount lines take their currency symbol from the shared
 * LGConstants.selectedInstituteData, which must be set before rows are bound. The list is held by
 * reference, so a caller that changes it must notify the adapter.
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

public class FeeAdapter extends RecyclerView.Adapter<FeeViewHolder> {
    private static final String TAG = "ins.learnerguru.in.adapters.fee.FeeAdapter";
    private Activity activity;
    private List<FeeType> feeTypes;

    public FeeAdapter(Activity activity, List<FeeType> feeTypes) {
        this.activity = activity;
        this.feeTypes = feeTypes;
    }

    @NonNull
    @Override
    public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row gets its layout params from it.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_fee, parent, false);
        FeeViewHolder vh = new FeeViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final FeeViewHolder holder, final int pos) {
        // Any exception while binding, such as a null fee type or no selected institute data, is
        // printed; the row's text is cleared first, so fields after the failure stay blank.
        try {
            // Blanking first matters because holders are reused: without it, a failed bind would
            // show the fee of whatever position the holder displayed before.
            holder.feesTitle.setText("");
            holder.feesType.setText("");
            holder.installmentAmount.setText("");
            holder.feesAmount.setText("");
            FeeType feeType = feeTypes.get(pos);
            holder.feesTitle.setText(feeType.getTitle());
            holder.feesType.setText(getFrequencyText(feeType.getFrequency_type())+" - "+getCatgoryText(feeType.getCategory()));
            // With an amount of 1500 and 4 installments, this line shows the symbol,
            // roundToTwoDigits(1500), then " * 4". The next line multiplies first and formats the
            // total from 6000.
            holder.installmentAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+ " "+LGSupport.roundToTwoDigits(feeType.getAmount())+" * "+feeType.getNo_of_installment());
            holder.feesAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+ " "+LGSupport.roundToTwoDigits(feeType.getAmount()*feeType.getNo_of_installment()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes are compared against EFeesFrequency in this order; any code matching none of the four
     * named ones, including unknown codes, is labelled "Monthly".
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
     * Only GENERAL and COURSE have their own labels, and COURSE is shown as "Grade"; every other
     * code falls through to "Speacial".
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
        // A null list counts as no rows, so the adapter can be built before its data is ready.
        return (feeTypes != null && !feeTypes.isEmpty()) ? feeTypes.size() : 0;
    }
}
