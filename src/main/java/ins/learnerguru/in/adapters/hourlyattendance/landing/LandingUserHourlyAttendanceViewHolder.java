/*
 * Caches the subject image, subject name and status views of one landing hourly-attendance row, so
 * binding reads fields rather than searching again.
 */
package ins.learnerguru.in.adapters.hourlyattendance.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Holds the subject image, subject name and status of one adapter_landing_hourly_attendance_user row.
 */
class LandingUserHourlyAttendanceViewHolder extends RecyclerView.ViewHolder {

    ImageView subjectImage;
    TextView subjectName;
    TextView attendanceStatus;

    public LandingUserHourlyAttendanceViewHolder(View itemView) {
        // The lookups run once per holder. An id absent from the inflated layout leaves its field
        // null.
        super(itemView);
        subjectImage = itemView.findViewById(R.id.subjectImage);
        subjectName = itemView.findViewById(R.id.subjectName);
        attendanceStatus = itemView.findViewById(R.id.attendanceStatus);
    }
}
