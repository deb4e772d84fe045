/*
 * Holds the views of one staff timetable row, looked up once from the item layout so that
 * StaffTimetableAdapter can rebind them by position without repeated lookups.
 */
package ins.learnerguru.in.adapters.homegroup.stafftimetable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class StaffTimetableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private, so the adapter in the same package writes to these fields directly.
     */
    TextView subjectTitle, gradeTitle,divisionTitle;
    TextView startTime;
    ImageView userImg;
    public StaffTimetableViewHolder(View itemView) {
        super(itemView);
        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        userImg = itemView.findViewById(R.id.userImg);
        gradeTitle = itemView.findViewById(R.id.gradeTitle);
        divisionTitle=  itemView.findViewById(R.id.divisionTitle);
        startTime = itemView.findViewById(R.id.startTime);
    }
}
