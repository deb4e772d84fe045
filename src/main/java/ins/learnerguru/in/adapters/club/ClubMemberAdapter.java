/*
 * Lists club members in a RecyclerView, showing each member's name, profile image, department,
 * grade and division. ClubMemberAdapter inflates rows into ClubMemberViewHolder and binds one
 * ClubMember per position, reading the name and image from the member's user record. Rows have no
 * click handling, and the Activity passed in is only stored.
 */
package ins.learnerguru.in.adapters.club;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.CommonResponse.ClubMember;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class ClubMemberAdapter extends RecyclerView.Adapter<ClubMemberViewHolder> {

    private static final String TAG = ClubMemberAdapter.class.getName();
    private Activity activity;
    /**
     * Member entries read on every bind and count; a null list gives zero rows.
     */
    private List<ClubMember> clubList;

    public ClubMemberAdapter(Activity activity, List<ClubMember> clubList) {
        this.activity = activity;
        this.clubList = clubList;
    }

    @NonNull
    @Override
    public ClubMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_club_member, parent, false);
        return new ClubMemberViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ClubMemberViewHolder holder, int position) {
        try {
            // The name and image below both come through item.getUsers(), so a member without a
            // user record throws, and the catch leaves the row partly bound.
            ClubMember item = clubList.get(position);
            // A missing first or last name is left out of the concatenated name.
            String name = LGValidationUtils.joinName(item.getUsers().getF_name(), item.getUsers().getL_name());
            String imageURL = item.getUsers().getProfile_image();
            holder.userName.setText(name);
            BaseActivity.setImageFromUrl(imageURL, holder.userImg);
            // Department and grade views are cleared or hidden when absent, so a recycled row
            // does not keep the previous member's values.
            if (item.getDepartment() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, item.getDepartment().getName());
            } else {
                LGStringUtils.checkAndsetView(holder.departmentName, "");
            }
            // Only the layout is hidden when there is no grade; gradeText keeps its last value but
            // is not visible.
            if (item.getGrade() != null) {
                holder.classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(holder.gradeText, item.getGrade().getName());
            } else {
                holder.classLayout.setVisibility(View.GONE);
            }
            // Division shows only when a grade exists and allows divisions.
            if(item.getDivision() != null&&item.getGrade() != null&&item.getGrade().getShow_division() == EGeneralStatus.YES.getCode())
            {
                LGStringUtils.checkAndsetView(holder.divisionText, item.getDivision().getDivision_name());
                holder.divisionText.setVisibility(View.VISIBLE);
            }else {
                // Reached when any of the three conditions fails; for example, a division that is
                // present is still hidden when its grade's show_division is not YES's code.
                holder.divisionText.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Any exception is printed; views set before it keep their values.
            ex.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return (clubList != null && !clubList.isEmpty()) ? clubList.size() : 0;

    }


}
