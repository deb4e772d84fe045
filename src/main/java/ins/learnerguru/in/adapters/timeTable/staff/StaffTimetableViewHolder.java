/*
 * Holds the views of one staff timetable row, each found once by id when the row is inflated, so
 * that each bind can reuse them.
 */
package ins.learnerguru.in.adapters.timeTable.staff;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class StaffTimetableViewHolder extends RecyclerView.ViewHolder {
    TextView subjectName;
    RelativeLayout member_img_layout;
    ImageView userImg;
    TextView userIconText;
    TextView subjectTime;
    TextView subjectClass;
    /**
     * This is the substitute button; the adapter resets its visibility and click handler on every
     * bind.
     */
    Button substituteTimetable;

    /**
     * Each id must exist in the inflated row layout; a missing one leaves its field null, and the
     * adapter's first use of it would throw inside its try block.
     */
    public StaffTimetableViewHolder(View itemView) {
        super(itemView);
        subjectName = itemView.findViewById(R.id.subjectName);
        member_img_layout = itemView.findViewById(R.id.member_img_layout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        subjectTime = itemView.findViewById(R.id.subjectTime);
        subjectClass = itemView.findViewById(R.id.subjectClass);
        substituteTimetable = itemView.findViewById(R.id.substituteTimetable);
    }
}
