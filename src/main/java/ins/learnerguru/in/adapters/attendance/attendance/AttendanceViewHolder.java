/*
 * Holds the views of one attendance row, found by id once per holder; the attendance adapter
 * shows, hides and sets listeners on the two buttons on each bind.
 */
package ins.learnerguru.in.adapters.attendance.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class AttendanceViewHolder extends RecyclerView.ViewHolder {
    TextView userName;
    ImageView userImg;
    TextView userIconText;
    Button makeAbsent;
    Button makePresent;
    TextView attendanceStatus;

    /**
     * A missing id leaves its field null; the adapter's catch block also writes to these fields,
     * so a null there would throw outside its try.
     */
    public AttendanceViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        makeAbsent = itemView.findViewById(R.id.makeAbsent);
        makePresent = itemView.findViewById(R.id.makePresent);
        attendanceStatus = itemView.findViewById(R.id.attendanceStatus);
    }
}
