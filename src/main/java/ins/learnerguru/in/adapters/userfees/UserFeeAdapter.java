/*
 * Lists a user's fees in a RecyclerView, one row per fee, showing its title, frequency and
 * category label, amount due, amount paid and last date. onBindViewHolder reads each UserFee and
 * turns the numeric frequency and category codes into text with two private helpers. It prefixes
 * amounts with the currency symbol of the selected institute held statically in LGConstants, so
 * that value must be set before rows are bound.
 */
package ins.learnerguru.in.adapters.userfees;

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
import ins.learnerguru.in.newpojo.response.CommonResponse.UserFee;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

public class UserFeeAdapter extends RecyclerView.Adapter<UserFeeViewHolder> {
    private final static String TAG = UserFeeAdapter.class.getCanonicalName();
    private Activity activity;
    private List<UserFee> userFeeList;

    public UserFeeAdapter(Activity activity, List<UserFee> userFeeList) {
        this.activity = activity;
        this.userFeeList = userFeeList;
    }

    @NonNull
    @Override
    public UserFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_userfee, parent, false);
        return new UserFeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserFeeViewHolder viewHolder, int position) {
        // If the selected institute is null, or an amount, date or fee type is missing, the catch
        // logs it and the row is cleared.
        try {
            UserFee fee = userFeeList.get(position);

            viewHolder.feesTitle.setText(fee.getFeetype().getTitle());
            // The type line is frequency then category, for example "Yearly - General".
            viewHolder.feesType.setText(getFrequencyText(fee.getFeetype().getFrequency_type()) + " - " + getCatgoryText(fee.getFeetype().getCategory()));
            // Amounts are converted to float before rounding and shown as symbol, a space, then
            // the rounded value.
            viewHolder.feesAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol() + " " + LGSupport.roundToTwoDigits(fee.getActual_amount().floatValue()));
            viewHolder.paidAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol() + " " + LGSupport.roundToTwoDigits(fee.getPaid_amount().floatValue()));
            // Converts the stored year-month-day text into a short month name, a two-digit day, a
            // comma and a four-digit year.
            viewHolder.lastDate.setText(LGDateUtils.getDateFormat(fee.getLast_date(), "yyyy-MM-dd", "MMM dd,yyyy"));

        } catch (Exception exp) {
            exp.printStackTrace();
            // Blanking all five fields stops a recycled holder from showing an earlier fee's text
            // next to this fee's partial data.
            viewHolder.feesTitle.setText("");
            viewHolder.feesType.setText("");
            viewHolder.feesAmount.setText("");
            viewHolder.paidAmount.setText("");
            viewHolder.lastDate.setText("");
        }
    }

    /**
     * Any code not matched above, including unknown ones, is labelled Monthly.
     */
    private String getFrequencyText(int frequency) {
        if (EFeesFrequency.ONETIME.getCode() == frequency) {
            return "One Time";
        } else if (EFeesFrequency.YEARLY.getCode() == frequency) {
            return "Yearly";
        } else if (EFeesFrequency.EVERY_SIX_MONTHS.getCode() == frequency) {
            return "Half Yearly";
        } else if (EFeesFrequency.EVERY_THREE_MONTHS.getCode() == frequency) {
            return "quarterly";
        } else {
            return "Monthly";
        }
    }

    /**
     * COURSE is shown as Grade, and every code other than GENERAL and COURSE gets the last label.
     */
    private String getCatgoryText(int category) {
        if (EFeesCategory.GENERAL.getCode() == category) {
            return "General";
        } else if (EFeesCategory.COURSE.getCode() == category) {
            return "Grade";
        } else {
            return "Speacial";
        }
    }


    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise its size.
        return userFeeList != null && !userFeeList.isEmpty() ? userFeeList.size() : 0;
    }
}
