/*
 * Holds the date and status text views of one attendance summary row, looked up once when the row
 * is created so that each bind can reuse them.
 */
package ins.learnerguru.in.adapters.attendance.attendancesummary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AttendanceSummaryViewHolder extends RecyclerView.ViewHolder {

    TextView dateTime, attendanceStatus;

    public AttendanceSummaryViewHolder(View view) {
        super(view);
        dateTime = view.findViewById(R.id.dateTime);
        attendanceStatus = view.findViewById(R.id.attendanceStatus);
    }
}
