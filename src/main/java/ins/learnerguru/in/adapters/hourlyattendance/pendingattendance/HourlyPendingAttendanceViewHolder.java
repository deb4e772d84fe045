/*
 * Holds the row views of a pending-attendance entry, looked up once per inflated row so that
 * binding does not search the layout again.
 */
package ins.learnerguru.in.adapters.hourlyattendance.pendingattendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Package-private, so only code in this package can create it.
 */
class HourlyPendingAttendanceViewHolder extends RecyclerView.ViewHolder {
    TextView departmentText;
    TextView gradeText;
    TextView divisionText;
    TextView subjectText;
    /**
     * The adapter loads the grade's image into this view.
     */
    ImageView departmentImage;

    public HourlyPendingAttendanceViewHolder(View itemView) {
        super(itemView);
        departmentText= itemView.findViewById(R.id.departmentText);
        gradeText= itemView.findViewById(R.id.gradeText);
        divisionText= itemView.findViewById(R.id.divisionText);
        subjectText= itemView.findViewById(R.id.subjectText);
        departmentImage=itemView.findViewById(R.id.departmentImage);

    }
}
