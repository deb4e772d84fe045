/*
 * Shows a day's timetable slots and lets a user open the attendance screens for each teaching
 * slot. Each bind classifies the slot. A break or lunch break gets a fixed icon and label, with
 * both attendance buttons hidden. Any other slot shows its subject, staff and grade with an
 * optional division, plus either an add button (no attendance recorded yet) or an edit button
 * (attendance recorded and the active user holds the edit-attendance permission). A click starts
 * the add or list activity with the slot and a selected date read from the host, so clicks require
 * the host to be AttendanceTimeTableActivity.
 */
package ins.learnerguru.in.adapters.hourlyattendance.attendancetimetable;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.hourlyattendance.AddHourlyAttendanceActivity_;
import ins.learnerguru.in.activity.hourlyattendance.AttendanceTimeTableActivity;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceListActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.AttendanceTimeTableData;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class AttendanceTimetableAdapter extends RecyclerView.Adapter<AttendanceTimetableViewHolder> {
    private static final String TAG = AttendanceTimetableAdapter.class.getName();
    private Activity activity;
    private List<AttendanceTimeTableData> getTimeTableResponse;

    public AttendanceTimetableAdapter(Activity activity, List<AttendanceTimeTableData> getTimeTableResponse) {
        this.activity = activity;
        this.getTimeTableResponse = getTimeTableResponse;
    }

    @NonNull
    @Override
    public AttendanceTimetableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_attendance_timetable, viewGroup, false);
        return new AttendanceTimetableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceTimetableViewHolder holder, int i) {
        // This is read outside the try block, so an error fetching the entry reaches RecyclerView
        // instead of being printed.
        AttendanceTimeTableData attendanceTimeTableData = getTimeTableResponse.get(i);
        TimeTable timeTable = attendanceTimeTableData.getTimetable();
        try {
            // The "" defaults keep image, staff and grade blank for break slots, which never
            // assign them. subjectName needs no default because every branch sets it.
            String userImg = "", subjectName, subjectStaff = "", gradeName = "";
            // The break check runs before the lunch-break check, so a slot flagged as both renders
            // with the interval icon.
            if (timeTable.getSlot().getIs_break() == EGeneralStatus.YES.getCode()) {
                Glide.with(activity).load(R.drawable.ic_interval)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_interval))
                        .into(holder.userImg);
                // The scale type is reset in every branch because a recycled row may come from a
                // subject slot that set FIT_XY.
                holder.userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Both buttons are hidden here for the same reason: a recycled row may still have
                // one visible from a teaching slot.
                holder.addAttendanace.setVisibility(View.GONE);
                holder.editAttendanace.setVisibility(View.GONE);
                subjectStaff = "Interval";
                subjectName = "Interval";
            } else if (timeTable.getSlot().getIs_lunch_break() == EGeneralStatus.YES.getCode()) {
                Glide.with(activity).load(R.drawable.ic_lunch)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_lunch))
                        .into(holder.userImg);
                holder.userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.addAttendanace.setVisibility(View.GONE);
                holder.editAttendanace.setVisibility(View.GONE);
                subjectStaff = "Interval";
                subjectName = "Interval";
            } else {
                // Subject and staff are null-checked separately, so a slot with a subject but no
                // staff still shows the subject, with a blank staff line.
                userImg = (timeTable.getSubject() == null) ? "" : timeTable.getSubject().getImage();
                subjectName = (timeTable.getSubject() == null) ? "" : timeTable.getSubject().getName();
                subjectStaff = (timeTable.getStaff() == null) ? "" : LGValidationUtils.joinName(timeTable.getStaff().getF_name(), timeTable.getStaff().getL_name());
                if (timeTable.getGrade() != null && timeTable.getGrade().getName() != null && !timeTable.getGrade().getName().isEmpty()) {
                    gradeName = timeTable.getGrade().getName();
                    // The division is appended only when the grade is flagged to show it and the
                    // division name is non-empty. For grade "8" and division "B", the label reads
                    // "8 B".
                    if (timeTable.getGrade().getShow_division() == EGeneralStatus.YES.getCode()
                            && timeTable.getDivision() != null && timeTable.getDivision().getDivision_name() != null && !timeTable.getDivision().getDivision_name().isEmpty()) {
                        gradeName += " " + timeTable.getDivision().getDivision_name();
                    }
                }
                BaseActivity.setImageFromUrl(userImg, holder.userImg);
                holder.userImg.setScaleType(ImageView.ScaleType.FIT_XY);
                // Permission is checked for LGConstants.newActiveUser on every bind, so any change
                // to it takes effect as rows rebind.
                boolean canEdit = LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(),
                        EPermissions.EDIT_ATTENDANCE.getCode());
                // If attendance is recorded, add is hidden and edit depends on permission. If not,
                // add is always offered and edit never is, whatever the permission.
                if (attendanceTimeTableData.getAttendance_status()== EGeneralStatus.YES.getCode()){
                    holder.addAttendanace.setVisibility(View.GONE);
                    holder.editAttendanace.setVisibility(canEdit ?View.VISIBLE: View.GONE);
                }else {
                    holder.addAttendanace.setVisibility(View.VISIBLE);
                    holder.editAttendanace.setVisibility(View.GONE);
                }
            }
            holder.subjectStaff.setText(subjectStaff);
            // The subject text passes through fromHtml, so markup in a subject name is rendered
            // rather than shown literally.
            holder.subjectName.setText(LGTools.fromHtml(subjectName));
            LGStringUtils.checkAndsetView(holder.gradeName, gradeName);
            String timing = timeTable.getSlot().getStart_time() + " - " + timeTable.getSlot().getEnd_time();
            holder.subjectTime.setText(timing);
            // Listeners are attached for every slot, including breaks, but on breaks their buttons
            // are hidden and cannot be tapped.
            setClickListener(holder, timeTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both listeners capture the bound timeTable, and the next bind of a recycled row replaces
     * them with listeners for its new slot.
     */
    private void setClickListener(AttendanceTimetableViewHolder holder, TimeTable timeTable) {
        holder.addAttendanace.setOnClickListener(v -> {
            // The click does nothing when LGTools.checkInternetStatus() reports no connection.
            if (!LGTools.checkInternetStatus())
                return;
            // This cast throws ClassCastException under any other host activity. publishedTime is
            // read at click time, so the date sent is whatever the screen holds when tapped.
            AttendanceTimeTableActivity attendanceTimeTableActivity = (AttendanceTimeTableActivity) activity;
            Intent intent = new Intent(activity, AddHourlyAttendanceActivity_.class);
            intent.putExtra("TimeTableItem", timeTable);
            intent.putExtra("selectedDate", attendanceTimeTableActivity.publishedTime);
            activity.startActivity(intent);
        });
        holder.editAttendanace.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus())
                return;
            AttendanceTimeTableActivity attendanceTimeTableActivity = (AttendanceTimeTableActivity) activity;
            // Edit opens the list of recorded entries instead of the add form, with the same two
            // extras.
            Intent intent = new Intent(activity, HourlyAttendanceListActivity_.class);
            intent.putExtra("TimeTableItem", timeTable);
            intent.putExtra("selectedDate", attendanceTimeTableActivity.publishedTime);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return (getTimeTableResponse == null || getTimeTableResponse.isEmpty()) ? 0 : getTimeTableResponse.size();
    }
}
