/*
 * Renders one row per entry of an attendance response's data list, showing the entry's date as
 * dd-MM-yyyy and a Present or Absent label. The adapter keeps the activity, used only to look up
 * colours, and the response, which it reads on every bind and count. A RecyclerView calls
 * onCreateViewHolder to inflate a row, then onBindViewHolder to fill that row for a position.
 */
package ins.learnerguru.in.adapters.attendance.attendancesummary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.enums.EAttendanceStatus;
import ins.learnerguru.in.newpojo.response.AttendanceResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Attendance;
import ins.learnerguru.in.utils.LGDateUtils;

public class AttendanceSummaryAdapter extends RecyclerView.Adapter<AttendanceSummaryViewHolder> {
    private static final String TAG = AttendanceSummaryAdapter.class.getName();
    private Activity activity;
    private AttendanceResponse attendanceResponse;

    public AttendanceSummaryAdapter(Activity activity, AttendanceResponse attendanceResponse) {
        this.activity = activity;
        this.attendanceResponse = attendanceResponse;
    }

    @NonNull
    @Override
    public AttendanceSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_attendance_summary, viewGroup, false);
        return new AttendanceSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttendanceSummaryViewHolder viewHolder, int position) {
        // The position indexes straight into the data list, and getItemCount bounds positions by
        // that list's size, so the list must not change without notifying the adapter.
        Attendance attendance = attendanceResponse.getData().get(position);
        viewHolder.dateTime.setText(LGDateUtils.formatDatePicker(LGDateUtils.getDateInLong(attendance.getAttendance_date()), "dd-MM-yyyy"));
        // Any status code other than the absent code, including an unknown one, is shown as
        // Present in green.
        String attendanceStatus = "Present";
        if (EAttendanceStatus.ABSENT.getCode() == attendance.getAttendance_status()) {
            viewHolder.attendanceStatus.setTextColor(activity.getResources().getColor(R.color.google_signin_button_colour));
            attendanceStatus = "Absent";
        } else {
            viewHolder.attendanceStatus.setTextColor(activity.getResources().getColor(android.R.color.holo_green_dark));
        }
        viewHolder.attendanceStatus.setText(attendanceStatus);

    }

    @Override
    public int getItemCount() {
        // A null response, a null list or an empty list gives zero rows, so no bind is attempted.
        return (attendanceResponse != null && attendanceResponse.getData() != null && !attendanceResponse.getData().isEmpty()) ? attendanceResponse.getData().size() : 0;
    }
}
