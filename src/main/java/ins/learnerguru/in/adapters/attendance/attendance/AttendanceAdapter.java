/*
 * Lists users with their attendance in a RecyclerView and lets a permitted user switch each record
 * between absent and present. Each entry pairs an Attendance record with a UserMapping.
 * onBindViewHolder shows the joined name, profile image and status text, then checks edit rights:
 * the staff edit permission on the two staff screens, the general one elsewhere. With permission
 * only the button that flips the current status is shown, and it sends the record id and the new
 * status code to AttendanceApiCalls.updateAttendance. The adapter does not change its own rows or
 * notify itself after a tap.
 */
package ins.learnerguru.in.adapters.attendance.attendance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.attendance.AttendanceStaffListActivity_;
import ins.learnerguru.in.activity.shiftattendance.StaffAttendanceGroupListActivity_;
import ins.learnerguru.in.apicalls.AttendanceApiCalls;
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

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceViewHolder> {
    private static final String TAG = AttendanceAdapter.class.getName();
    private Activity activity;
    /**
     * The caller's list, read at bind time; each item needs both an attendance and a user whose
     * users value is set, or the bind ends in the catch block.
     */
    private List<GetAttendanceData> getAttendanceData;

    public AttendanceAdapter(Activity activity, List<GetAttendanceData> getAttendanceData) {
        this.activity=activity;
        this.getAttendanceData=getAttendanceData;
    }

    @NonNull
    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_attenance_list, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AttendanceViewHolder holder, int position) {

        // Any failure while binding, such as a null user or attendance, is printed and swallowed,
        // and the row is cleared of what it showed before.
        try {
            final Attendance attendance = getAttendanceData.get(position).getAttendance();
            UserMapping userMapping = getAttendanceData.get(position).getUser();
            String studentName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());

            String profile_image = userMapping.getUsers().getProfile_image();

            holder.userName.setText(studentName);
            BaseActivity.setImageFromUrl(profile_image, holder.userImg);

            // Both permission checks use the id of LGConstants.newActiveUser; if that is null the
            // bind throws and the row is cleared.
            LGPermissionUtils permissionUtils = LGPermissionUtils.getInstance();
            boolean hasPermission = permissionUtils
                    .hasPermission(LGConstants.newActiveUser.getUser_id(),
                            EPermissions.EDIT_ATTENDANCE.getCode());

            // The host is matched by simple class name, so any activity with one of those two
            // simple names gets the staff permission check.
            String className = activity.getClass().getSimpleName();

            boolean gotPermission = false;
            // Staff attendance screens use the staff attendance permission instead
            if(className.equals(AttendanceStaffListActivity_.class.getSimpleName())
                    || activity.getClass().getSimpleName().equals(
                            StaffAttendanceGroupListActivity_.class.getSimpleName())){
                gotPermission = permissionUtils
                        .hasPermission(LGConstants.newActiveUser.getUser_id(),
                                EPermissions.EDIT_STAFF_ATTENDANCE.getCode());
            } else
                gotPermission = hasPermission;

            // A status equal to the YES code reads as absent; any other value reads as present.
            holder.attendanceStatus.setText(attendance.getAttendance_status() == EGeneralStatus.YES.getCode()
                        ? "Absent" : "Present");

            // Only the opposite action is offered: an absent record shows makePresent, a present
            // one makeAbsent, and without permission both are hidden. Visibility is set in every
            // branch so a recycled row keeps none of its old state.
            if(gotPermission){
                if(attendance.getAttendance_status() == EGeneralStatus.YES.getCode()){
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

            // Listeners are attached even when both buttons are hidden; they are replaced on each
            // bind so a recycled row acts on its new record.
            setClickListener(holder, getAttendanceData.get(position));
        } catch (Exception e) {
            // Clearing text, image, visibility and listeners keeps a recycled holder from showing
            // or acting on the previous record after a failed bind.
            e.printStackTrace();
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
     * Each handler captures this row's item, so the record id is read from that object when the
     * button is tapped.
     */
    private void setClickListener(AttendanceViewHolder holder, GetAttendanceData getAttendanceData){

        // makeAbsent sends the YES code, the same value bound as "Absent"; makePresent sends the
        // NO code.
        holder.makeAbsent.setOnClickListener(view -> {
            // Offline taps send nothing.
            if (!LGTools.checkInternetStatus()) return;
            AttendanceApiCalls.updateAttendance(
                    getAttendanceData.getAttendance().getId(), EGeneralStatus.YES.getCode(), activity);
        });

        holder.makePresent.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            AttendanceApiCalls.updateAttendance(
                    getAttendanceData.getAttendance().getId(), EGeneralStatus.NO.getCode(), activity);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (getAttendanceData != null && !getAttendanceData.isEmpty()) ? getAttendanceData.size() : 0;
    }
}
