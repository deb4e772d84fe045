/*
 * Lists the users mapped to a bus as RecyclerView rows showing name, profile image, department,
 * grade and division. Each bind first makes the row visible and fills the name and image. It then
 * shows, fills or hides the department, grade and division views according to which of the user's
 * mappings are present. A failure during binding hides the row's content but keeps its space.
 */
package ins.learnerguru.in.adapters.transport.bususers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class BusUsersAdapter extends RecyclerView.Adapter<BusUsersViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.transport.bususers.BusUsersAdapter";

    private Activity activity;
    private List<UserMapping> userMappings;

    public BusUsersAdapter(Activity activity, List<UserMapping> userMappings) {
        this.activity = activity;
        this.userMappings = userMappings;
    }

    @NonNull
    @Override
    public BusUsersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.adapter_bus_user, parent, false);
        return new BusUsersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BusUsersViewHolder holder, int position) {
        try {
            // Reset first, because the catch below sets INVISIBLE, and a recycled holder would
            // otherwise stay hidden for a user that binds fine.
            holder.itemView.setVisibility(View.VISIBLE);
            UserMapping userMapping = userMappings.get(position);
            // LGValidationUtils.joinName combines the name parts; a null getUsers() throws here
            // and lands in the catch.
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String profile_image = userMapping.getUsers().getProfile_image();
            holder.userName.setText(userName);
            LGSupport.checkAndSetImageCircular(holder.userImg, holder.userIconText, profile_image, userName, activity);
            // The department and grade views are set when present and cleared otherwise, so a
            // recycled row does not show an earlier user's values.
            if (userMapping.getDepartments() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDepartments().getName());
            } else {
                holder.departmentName.setText("");
            }
            // The whole class layout is shown only when there is a grade, so a recycled row never
            // keeps an earlier grade visible.
            if (userMapping.getGrades() != null) {
                holder.classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(holder.gradeText, userMapping.getGrades().getName());
            } else {
                holder.classLayout.setVisibility(View.GONE);
            }
            // Division needs the grade too: divisions without grades are hidden.
            if (userMapping.getDivisions() != null && userMapping.getGrades() != null && userMapping.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                // The division name is shown only when the grade's show_division value equals the
                // code of EGeneralStatus.YES.
                LGStringUtils.checkAndsetView(holder.divisionText, userMapping.getDivisions().getDivision_name());
            } else {
                holder.divisionText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // INVISIBLE rather than GONE keeps the row's height, so the list does not shift around
            // a row that failed.
            holder.itemView.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return userMappings != null && !userMappings.isEmpty() ? userMappings.size() : 0;
    }
}
