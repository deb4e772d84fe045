/*
 * Holds the date label and the two status bars of one summary row, found by id once when the row
 * is inflated.
 */
package ins.learnerguru.in.adapters.shiftattendance.attendancesummary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class ShiftAttendanceSummaryViewHolder extends RecyclerView.ViewHolder {

    TextView dateTime;
    View anView;
    View fnView;

    public ShiftAttendanceSummaryViewHolder(View itemView) {
        super(itemView);
        dateTime = itemView.findViewById(R.id.dateTime);
        anView = itemView.findViewById(R.id.anView);
        fnView = itemView.findViewById(R.id.fnView);
    }
}
