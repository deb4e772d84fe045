/*
 * Lists members with their hourly attendance entry and lets a permitted user flip each entry
 * between absent and present. Each bind shows name, image and status, works out edit rights from
 * the host activity and the active user's permissions, then shows only the button that reverses
 * the current status. A tap sends the entry id and the new status code to
 * HourlyAttendanceApiCalls.updateHourlyAttendance along with the activity; this adapter does not
 * change the row itself.
 */
package ins.learnerguru.in.adapters.hourlyattendance.editattendance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.attendance.AttendanceStaffListActivity_;
import ins.learnerguru.in.apicalls.HourlyAttendanceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.HourlyAttendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.GetHourlyAttendanceData;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class EditAttendanceAdapter extends RecyclerView.Adapter<EditAttendanceViewHolder> {
    private static final String TAG = EditAttendanceAdapter.class.getName();
    private Activity activity;
    private List<GetHourlyAttendanceData> getAttendanceData;

    public EditAttendanceAdapter(Activity activity, List<GetHourlyAttendanceData> getAttendanceData) {
        this.activity = activity;
        this.getAttendanceData = getAttendanceData;
    }

    @NonNull
    @Override
    public EditAttendanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_user_attenance_list, viewGroup, false);
        return new EditAttendanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EditAttendanceViewHolder holder, int i) {
        try {
            // The entry and the user are read separately from the same list element. A null in
            // either throws inside the try and sends the row to the clearing branch below.
            HourlyAttendance attendance = getAttendanceData.get(i).getAttendance();
            UserMapping userMapping = getAttendanceData.get(i).getUser();
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String userImg = userMapping.getUsers().getProfile_image();
            holder.userName.setText(userName);
            BaseActivity.setImageFromUrl(userImg, holder.userImg);
            LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
            // This is the default rule for any host activity: the edit-attendance permission.
            boolean canEdit = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(),
                    EPermissions.EDIT_ATTENDANCE.getCode());
            // The check compares simple class names, so inside AttendanceStaffListActivity_ the
            // staff-attendance permission fully replaces the default. A user holding only
            // EDIT_ATTENDANCE there sees no buttons.
            canEdit = activity.getClass().getSimpleName().equals(AttendanceStaffListActivity_.class.getSimpleName()) ?
                    lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(),
                            EPermissions.EDIT_STAFF_ATTENDANCE.getCode()) : canEdit;
            // A status equal to the YES code reads as absent, in red. Every other code, including
            // NO, reads as present, in grey.
            holder.attendanceStatus.setText((attendance.getAttendance_status() == EGeneralStatus.YES.getCode()) ? "Absent" : "Present");
            holder.attendanceStatus.setTextColor(attendance.getAttendance_status() == EGeneralStatus.YES.getCode() ?
                    activity.getResources().getColor(R.color.Red) : activity.getResources().getColor(R.color.grey_colour));
            // Editors see exactly one button, the one that moves the entry to the opposite status.
            // Non-editors see neither.
            if (canEdit) {
                if (attendance.getAttendance_status() == EGeneralStatus.YES.getCode()) {
                    //absent
                    holder.makePresent.setVisibility(View.VISIBLE);
                    holder.makeAbsent.setVisibility(View.GONE);
                } else {
                    //present
                    holder.makePresent.setVisibility(View.GONE);
                    holder.makeAbsent.setVisibility(View.VISIBLE);
                }
            } else {
                holder.makePresent.setVisibility(View.GONE);
                holder.makeAbsent.setVisibility(View.GONE);
            }
            // Listeners are attached even when both buttons are hidden, but hidden buttons cannot
            // be tapped.
            setClickListener(holder, getAttendanceData.get(i));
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

    private void setClickListener(EditAttendanceViewHolder holder, GetHourlyAttendanceData getHourlyAttendanceData) {
        // makeAbsent sends the YES code and makePresent sends the NO code, matching how the status
        // is read above. The entry id is taken from the captured element when the button is
        // clicked.
        holder.makeAbsent.setOnClickListener(v -> {
            // No request is sent without connectivity.
            if (!LGTools.checkInternetStatus())
                return;
            HourlyAttendanceApiCalls.updateHourlyAttendance(getHourlyAttendanceData.getAttendance().getId(),
                    EGeneralStatus.YES.getCode(), activity);
        });

        holder.makePresent.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus())
                return;
            HourlyAttendanceApiCalls.updateHourlyAttendance(getHourlyAttendanceData.getAttendance().getId(),
                    EGeneralStatus.NO.getCode(), activity);
        });
    }

    @Override
    public int getItemCount() {
        return (getAttendanceData == null || getAttendanceData.isEmpty()) ? 0 : getAttendanceData.size();
    }
}
