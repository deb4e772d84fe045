/*
 * Holds the views of one timetable row, found once by id when the row is inflated, so each bind
 * reaches them without searching the layout again.
 */
package ins.learnerguru.in.adapters.timeTable.student;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * The class and its fields are package-private, so only code in this package, such as
 * StudentTimetableAdapter, reads and sets these views directly.
 */
class StudentTimetableViewHolder extends RecyclerView.ViewHolder {

    TextView subjectName;
    TextView subjectStaff;
    RelativeLayout member_img_layout;
    ImageView userImg;
    TextView userIconText;
    TextView subjectTime;
    Button substituteTimetable;

    /**
     * The row layout must contain each of these ids, since findViewById leaves a field null when
     * its id is absent.
     */
    public StudentTimetableViewHolder(View itemView) {
        super(itemView);
        subjectName = itemView.findViewById(R.id.subjectName);
        subjectStaff = itemView.findViewById(R.id.subjectStaff);
        member_img_layout = itemView.findViewById(R.id.member_img_layout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        subjectTime = itemView.findViewById(R.id.subjectTime);
        substituteTimetable = itemView.findViewById(R.id.substituteTimetable);
    }
}
