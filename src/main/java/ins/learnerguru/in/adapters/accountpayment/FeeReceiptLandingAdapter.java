/*
 * Shows fee receipts as cards with the payer's name, photo, paid amount, transaction date and
 * grade label. Tapping a card opens the fees details screen for that payer, with tab position 1.
 * Binding runs in one try block: the click listener is set first, then the fields. Any exception
 * is printed and the remaining fields for that card are skipped.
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
import ins.learnerguru.in.activity.fees.FeesDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class FeeReceiptLandingAdapter extends RecyclerView.Adapter<FeeReceiptLandingViewHolder> {
    private static final String TAG = FeeReceiptLandingAdapter.class.getName();
    private Activity activity;
    private List<FeeReceipt> feeReceipts;

    public FeeReceiptLandingAdapter(Activity activity, List<FeeReceipt> feeReceipts) {
        this.activity = activity;
        this.feeReceipts = feeReceipts;
    }

    @NonNull
    @Override
    public FeeReceiptLandingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_fee_receipt_landing_user, viewGroup, false);
        FeeReceiptLandingViewHolder viewHolder = new FeeReceiptLandingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeeReceiptLandingViewHolder holder, int position) {
        try {
            FeeReceipt item = feeReceipts.get(position);
            // The listener is attached before the user, grade or division is read. So even if one
            // of them is null and throws, the tap still opens this receipt's user.
            setClickListener(holder, feeReceipts.get(position));

            // Both name parts are joined; a missing part is left out.
            String userName = LGValidationUtils.joinName(item.getUsers().getF_name(), item.getUsers().getL_name());
            // The receipt must carry a user. A null user throws here, and the catch below ends the
            // bind.
            String imageUrl = item.getUsers().getProfile_image();
            holder.paidAmount.setText(String.valueOf(item.getPaid_amount()));
            // This input pattern has no AM/PM marker, unlike the pattern the account landing cards
            // use.
            holder.paidDate.setText(LGDateUtils.getDateFormat(item.getTransaction_date(), "yyyy-MM-dd hh:mm:ss",
                    "dd-MM-yyyy"));

            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
            LGStringUtils.checkAndsetView(holder.userName, userName);

            String gradeName = item.getGrades().getName();
            // The division is appended only when a division is globally selected and the grade's
            // show_division equals the YES code. For example, grade "Grade 5" with division "A"
            // gives "Grade 5 - A". Otherwise the grade name is shown alone.
            if (LGConstants.selectedDivisionData != null) {
                if (item.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                    gradeName = gradeName + " - " + item.getDivisions().getDivision_name();
                }
            }
            LGStringUtils.checkAndsetView(holder.gradeText, gradeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Sets the Click listener on view Holder
    private void setClickListener(FeeReceiptLandingViewHolder holder, FeeReceipt item) {
        holder.cardItem.setOnClickListener(v -> {
            // Taps are ignored while there is no internet connection.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, FeesDetailsActivity_.class);
            // The user from the receipt is passed, not the receipt itself, together with
            // tabPosition 1.
            intent.putExtra("userItem", item.getUsers());
            intent.putExtra("tabPosition", 1);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        return (feeReceipts != null && !feeReceipts.isEmpty()) ? feeReceipts.size() : 0;
    }


}
