/*
 * Looks up each student row's views once per inflated row, so the adapters in this package can set
 * text, image, tick and visibility directly.
 */
package ins.learnerguru.in.adapters.StudentListAdpter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class StudentListViewHolder extends RecyclerView.ViewHolder {
    TextView userName,gradeName,regNo;
    /**
     * The tick state lives on studentName, while userName shows the same name without a tick.
     */
    CheckedTextView  studentName;
    ImageView userImg;
    RelativeLayout parentView;

    public StudentListViewHolder(View view) {
        super(view);
        userName=view.findViewById(R.id.userName);
        studentName=view.findViewById(R.id.studentName);
        userImg=view.findViewById(R.id.userImg);
        regNo =  view.findViewById(R.id.regNo);
        gradeName = view.findViewById(R.id.gradeName);
        parentView = view.findViewById(R.id.parentView);
    }
}
