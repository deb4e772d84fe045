/*
 * Lists attendance entries, each row showing a name, a photo and an Absent or Present label. If
 * the signed-in user holds the edit-attendance permission, one button is shown to flip that
 * status. onBindViewHolder fills the row and then wires the buttons through setClickListener. The
 * buttons send the new status with ShiftAttendanceApiCalls.updateAttendance, passing the entry's
 * attendance id. If binding fails, the row is blanked and its listeners are removed.
 */
package ins.learnerguru.in.adapters.shiftattendance.attendance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.ShiftAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Attendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.GetAttendanceData;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class ShiftAttendanceAdapter extends RecyclerView.Adapter<ShiftAttendanceViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.shiftattendance.attendance.ShiftAttendanceAdapter";

    private Activity activity;
    private List<GetAttendanceData> getAttendanceData;

    public ShiftAttendanceAdapter(Activity activity, List<GetAttendanceData> getAttendanceData) {
        this.activity = activity;
        this.getAttendanceData = getAttendanceData;
    }

    @NonNull
    @Override
    public ShiftAttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_attenance_list, parent, false);
        ShiftAttendanceViewHolder shiftAttendanceViewHolder = new ShiftAttendanceViewHolder(view);
        return shiftAttendanceViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftAttendanceViewHolder holder, int position) {
        try {
            // Both the attendance record and the user come from the same entry; a null in either
            // reaches the catch block below.
            Attendance attendance = getAttendanceData.get(position).getAttendance();
            UserMapping userMapping = getAttendanceData.get(position).getUser();
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String imgUrl = userMapping.getUsers().getProfile_image();

            holder.userName.setText(userName);
            BaseActivity.setImageFromUrl(imgUrl, holder.userImg);

            // Checked again on every bind against LGConstants.newActiveUser, so that user must be
            // set before the list is shown.
            boolean allowAttendanceEdit = LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.EDIT_ATTENDANCE.getCode());

            // Only the YES code reads as Absent; any other value, including an unknown one, reads
            // as Present.
            holder.attendanceStatus.setText(attendance.getAttendance_status() == EGeneralStatus.YES.getCode() ? "Absent" : "Present");
            // Only the button that reverses the current status is visible: an absent entry offers
            // makePresent, and any other entry offers makeAbsent.
            if (allowAttendanceEdit) {
                if (attendance.getAttendance_status() == EGeneralStatus.YES.getCode()) {
                    holder.makePresent.setVisibility(View.VISIBLE);
                    holder.makeAbsent.setVisibility(View.GONE);
                } else {
                    holder.makePresent.setVisibility(View.GONE);
                    holder.makeAbsent.setVisibility(View.VISIBLE);
                }
            } else {
                holder.makePresent.setVisibility(View.GONE);
                holder.makeAbsent.setVisibility(View.GONE);
            }

            // Listeners are reset on every bind so that a recycled row's buttons act on the entry
            // it now shows, not an earlier one.
            setClickListener(holder, getAttendanceData.get(position));
        } catch (Exception e) {
            e.printStackTrace();
            // Clear what a recycled row still holds from the entry it showed before.
            holder.userName.setText("");
            holder.userImg.setImageDrawable(null);
            holder.attendanceStatus.setText("");
            holder.makePresent.setVisibility(View.GONE);
            holder.makeAbsent.setVisibility(View.GONE);
            holder.makePresent.setOnClickListener(null);
            holder.makeAbsent.setOnClickListener(null);
        }
    }

    /**
     * Each listener captures this entry. makeAbsent sends the YES code and makePresent sends the
     * NO code, with the activity passed to the call. When LGTools reports no connection, the click
     * sends nothing.
     */
    private void setClickListener(ShiftAttendanceViewHolder holder, GetAttendanceData getAttendanceData) {
        holder.makeAbsent.setOnClickListener( view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            ShiftAttendanceApiCalls.updateAttendance(getAttendanceData.getAttendance().getId(),EGeneralStatus.YES.getCode(),activity);
        });

        holder.makePresent.setOnClickListener( view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            ShiftAttendanceApiCalls.updateAttendance(getAttendanceData.getAttendance().getId(),EGeneralStatus.NO.getCode(),activity);
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return (getAttendanceData != null && !getAttendanceData.isEmpty()) ? getAttendanceData.size() : 0;
    }
}
