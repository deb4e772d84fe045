/*
 * Holds the views of one summary row, looked up once at inflation so later binds reuse them. The
 * fields are package-private because the adapter in the same package writes to them directly.
 */
package ins.learnerguru.in.adapters.hourlyattendance.attendancesummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class HourlyAttendanceSummaryViewHolder extends RecyclerView.ViewHolder {
    TextView userName;
    ImageView userImg;
    TextView percentage;
    TextView noOfDays;
    /**
     * Filled with the whole-number part of the percentage.
     */
    ProgressBar score_bar;

    public HourlyAttendanceSummaryViewHolder(View itemView) {
        super(itemView);
        userName = (TextView) itemView.findViewById(R.id.userName);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        percentage = (TextView) itemView.findViewById(R.id.percentage);
        noOfDays = (TextView) itemView.findViewById(R.id.noOfDays);
        score_bar = (ProgressBar) itemView.findViewById(R.id.score_bar);
    }
}
