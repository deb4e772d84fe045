/*
 * Caches the views of one timetable row at inflation time. The class and fields are
 * package-private, so only code in this package, such as the adapter, creates and fills it.
 */
package ins.learnerguru.in.adapters.hourlyattendance.attendancetimetable;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AttendanceTimetableViewHolder extends RecyclerView.ViewHolder {
    TextView subjectName;
    TextView gradeName;
    TextView subjectStaff;
    ImageView userImg;
    TextView subjectTime;
    /**
     * Shown only for teaching slots with no recorded attendance. editAttendanace appears only when
     * attendance exists and the user may edit.
     */
    Button addAttendanace;
    Button editAttendanace;

    public AttendanceTimetableViewHolder(View itemView) {
        super(itemView);
        subjectName = (TextView) itemView.findViewById(R.id.subjectName);
        gradeName = (TextView) itemView.findViewById(R.id.gradeName);
        subjectStaff = (TextView) itemView.findViewById(R.id.subjectStaff);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        subjectTime = (TextView) itemView.findViewById(R.id.subjectTime);
        addAttendanace = (Button) itemView.findViewById(R.id.addAttendanace);
        editAttendanace = (Button) itemView.findViewById(R.id.editAttendanace);
    }
}
