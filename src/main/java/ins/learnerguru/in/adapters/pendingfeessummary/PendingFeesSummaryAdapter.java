/*
 * Lists pending fees from UserFee records for PendingFeesSummaryActivity. Each row shows the fee
 * type title, the person's name, an HTML block with department, grade and division, the actual and
 * paid amounts with the selected institute's currency symbol, and the last date in another format.
 * Rows have no click handling.
 */
package ins.learnerguru.in.adapters.pendingfeessummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.fees.PendingFeesSummaryActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserFee;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class PendingFeesSummaryAdapter extends RecyclerView.Adapter<PendingFeesSummaryViewHolder> {

    private static final String TAG = PendingFeesSummaryAdapter.class.getCanonicalName();

    private PendingFeesSummaryActivity activity;
    /**
     * A null or empty list gives no rows.
     */
    private List<UserFee> pendingFees;

    public PendingFeesSummaryAdapter(PendingFeesSummaryActivity activity, List<UserFee> pendingFees) {
        this.activity = activity;
        this.pendingFees = pendingFees;
    }

    @NonNull
    @Override
    public PendingFeesSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pendingfee_summary, parent, false);
        return new PendingFeesSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PendingFeesSummaryViewHolder holder, int position) {
        try {
            UserFee userFee = pendingFees.get(position);

                // getFeetype() and getUsers() must not be null. If either is, the exception is
                // printed and the rest of the row keeps its previous values.
                holder.feesTitle.setText(userFee.getFeetype().getTitle());

                String userData = "";
                userData +=  LGValidationUtils.joinName(userFee.getUsers().getF_name(), userFee.getUsers().getL_name());
                holder.personName.setText(userData);

                // The same string is emptied and reused to build the HTML details block once the
                // name is set.
                userData = "";

                // Each missing department or grade still adds its line break, so the line count stays
                // fixed, e.g. no department gives "<br>Grade<br>Div".
                userData += (userFee.getDepartments() == null?"":userFee.getDepartments().getName())+ "<br>" ;
                userData += (userFee.getGrades()==null?"":userFee.getGrades().getName())+ "<br>" ;

                // The division is added only when the grade has show_division set to YES, as in
                // the parent-student list; grades must be non-null whenever divisions are present.
                userData += ( userFee.getDivisions() != null && userFee.getGrades().getShow_division() == EGeneralStatus.YES.getCode() ) ? userFee.getDivisions().getDivision_name() : "" ;
                // fromHtml turns each <br> into a line break, so personDetails shows up to three
                // lines.
                holder.personDetails.setText(LGTools.fromHtml(userData));

                // Both amounts need LGConstants.selectedInstituteData to be set and are turned
                // into float before rounding. For example, a symbol S and an amount of 1250.5 give
                // "S " followed by the result of roundToTwoDigits(1250.5f).
                holder.actualAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+" "+ LGSupport.roundToTwoDigits(userFee.getActual_amount().floatValue()));
                holder.paidAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+" "+LGSupport.roundToTwoDigits(userFee.getPaid_amount().floatValue()));

                // The stored last date is read with the yyyy-MM-dd pattern and shown as MMM
                // dd,yyyy: a short month name, the day, a comma, then the year with no space.
                holder.lastDate.setText(LGDateUtils.getDateFormat(userFee.getLast_date(),"yyyy-MM-dd","MMM dd,yyyy"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return pendingFees != null && !pendingFees.isEmpty() ? pendingFees.size() : 0;
    }
}
