/*
 * Holds the views of one attendance row, found once by id at inflation. parentView receives the
 * row's taps, and studentCheckBox is a CheckedTextView whose checked state AttendanceUserAdapter
 * sets.
 */
package ins.learnerguru.in.adapters.user;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class AttendanceUserViewHolder extends RecyclerView.ViewHolder {
    TextView userName, gradeName;
    RelativeLayout parentView;
    CheckedTextView studentCheckBox;
    ImageView userImg;

    public AttendanceUserViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        studentCheckBox = itemView.findViewById(R.id.studentCheckBox);
        userImg = itemView.findViewById(R.id.userImg);
        gradeName = itemView.findViewById(R.id.gradeName);
        parentView = itemView.findViewById(R.id.parentView);
    }
}
