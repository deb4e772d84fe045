/*
 * Holds the views of one attendance row, found by id once per inflated row: the user's name and
 * photo, the status label, and the two buttons of which the adapter shows at most one.
 */
package ins.learnerguru.in.adapters.shiftattendance.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ShiftAttendanceViewHolder extends RecyclerView.ViewHolder {

    TextView userName;
    ImageView userImg;
    /**
     * makeAbsent and makePresent are hidden or shown by the adapter, and their click listeners are
     * replaced on each bind.
     */
    Button makeAbsent;
    Button makePresent;
    TextView attendanceStatus;

    public ShiftAttendanceViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        userImg = itemView.findViewById(R.id.userImg);
        makeAbsent = itemView.findViewById(R.id.makeAbsent);
        makePresent = itemView.findViewById(R.id.makePresent);
        attendanceStatus = itemView.findViewById(R.id.attendanceStatus);
    }
}
