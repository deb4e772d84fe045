/*
 * Caches the views of one member's attendance row once at inflation. The adapter in this package
 * sets their text, image, visibility and click listeners directly through the package-private
 * fields.
 */
package ins.learnerguru.in.adapters.hourlyattendance.editattendance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class EditAttendanceViewHolder extends RecyclerView.ViewHolder {
    TextView userName;
    ImageView userImg;
    TextView userIconText;
    Button makeAbsent;
    /**
     * The adapter never shows makeAbsent and makePresent at the same time; at most one is visible.
     */
    Button makePresent;
    TextView attendanceStatus;

    public EditAttendanceViewHolder(View itemView) {
        super(itemView);
        userName = (TextView) itemView.findViewById(R.id.userName);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        userIconText = (TextView) itemView.findViewById(R.id.userIconText);
        makeAbsent = (Button) itemView.findViewById(R.id.makeAbsent);
        makePresent = (Button) itemView.findViewById(R.id.makePresent);
        attendanceStatus = (TextView) itemView.findViewById(R.id.attendanceStatus);
    }
}
