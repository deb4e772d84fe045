/*
 * Binds a list of user fee records to card rows showing the user's photo, name, grade with an
 * optional division, remaining balance and last date. Each bind fills one row from the record at
 * its position, and a tap opens the fee details screen for that record's user. The list is kept by
 * reference, so callers that change it must notify the adapter.
 */
package ins.learnerguru.in.adapters.accountpayment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserFee;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class PendingFeeLandingAdapter extends RecyclerView.Adapter<PendingFeeLandingViewHolder> {
    private static final String TAG = PendingFeeLandingAdapter.class.getName();
    private Activity activity;
    private List<UserFee> userFees;

    public PendingFeeLandingAdapter(Activity activity, List<UserFee> userFees) {
        this.activity = activity;
        this.userFees = userFees;
    }

    @Override
    public PendingFeeLandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pending_fee_landing_user, parent, false);
        return new PendingFeeLandingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PendingFeeLandingViewHolder holder, int position) {
        try {
            final UserFee userFee = userFees.get(position);
            // The listener is attached before any field is read, so a row whose later steps throw
            // still opens on tap.
            setClickListener(holder, userFees.get(position));
            String title = LGValidationUtils.joinName(userFee.getUsers().getF_name(), userFee.getUsers().getL_name());
            BaseActivity.setImageFromUrl(userFee.getUsers().getProfile_image(), holder.userImg);
            // Balance is actual minus paid as floats, e.g. 1500 and 500 show "1000.0".
            holder.balanceAmount.setText(String.valueOf(userFee.getActual_amount().floatValue() - userFee.getPaid_amount().floatValue()));
            holder.lastDate.setText(LGDateUtils.getDateFormat(userFee.getLast_date(), "yyyy-MM-dd hh:mm:ss a", "dd-MM-yyyy"));
            LGStringUtils.checkAndsetView(holder.userName, title);
            String text = userFee.getGrades().getName();
            // The suffix needs both a selected division and a grade flagged to show divisions,
            // e.g. "Class 5" with division "A" becomes "Class 5 - A".
            if (LGConstants.selectedDivisionData != null && userFee.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                text += " - " + userFee.getDivisions().getDivision_name();
            }
            LGStringUtils.checkAndsetView(holder.gradeText, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(PendingFeeLandingViewHolder holder, UserFee userdata) {
        holder.cardItem.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, FeesDetailsActivity_.class);
            // Both extra keys must match what the details screen reads.
            intent.putExtra("userItem", userdata.getUsers());
            intent.putExtra("tabPosition", 0);
            activity.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // Null or empty lists report zero rows.
        return userFees != null && !userFees.isEmpty() ? userFees.size() : 0;
    }
}
