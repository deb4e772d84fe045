/*
 * Holds the views of one absentee row, looked up once by id when the row is inflated, so
 * onBindViewHolder can fill them without searching again.
 */
package ins.learnerguru.in.adapters.shiftattendance.absenteessummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ShiftAbsentUserViewHolder extends RecyclerView.ViewHolder {

    TextView userName;
    TextView divisionText;
    TextView gradeText;
    TextView departmentName;
    /**
     * Wraps the grade and division texts; the adapter changes its visibility and orientation.
     */
    LinearLayout classLayout;
    ImageView userImg;
    /**
     * fnView and anView are plain bars whose background color shows the forenoon and afternoon
     * status.
     */
    View fnView;
    View anView;

    public ShiftAbsentUserViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        divisionText = itemView.findViewById(R.id.divisionText);
        gradeText = itemView.findViewById(R.id.gradeText);
        departmentName = itemView.findViewById(R.id.departmentName);
        classLayout = itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        fnView = itemView.findViewById(R.id.fnView);
        anView = itemView.findViewById(R.id.anView);
    }
}
