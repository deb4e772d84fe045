/*
 * Caches the views of a subject row: the title, image, code and the button that opens the
 * attendance summary.
 */
package ins.learnerguru.in.adapters.hourlyattendance.subject;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class HourlyAttendanceSubjectViewHolder extends RecyclerView.ViewHolder {
    TextView subjectTitle;
    ImageView userImg;
    TextView subjectCode;
    /**
     * The adapter attaches its click listener to this button on every bind.
     */
    Button attendanceSummary;

    public HourlyAttendanceSubjectViewHolder(View itemView) {
        super(itemView);
        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        userImg = itemView.findViewById(R.id.userImg);
        subjectCode = itemView.findViewById(R.id.subjectCode);
        attendanceSummary = itemView.findViewById(R.id.attendanceSummary);
    }
}
