/*
 * Holds the views of one calendar row, found once by id when the holder is created.
 * CalendarAdapter reads these package-private fields directly to set the date texts, their colour,
 * the schedule, and which of the two buttons is visible.
 */
package ins.learnerguru.in.adapters.viewcalendar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class CalendarViewHolder extends RecyclerView.ViewHolder {
    CardView calendarItem;
    TextView dateText;
    TextView monthText;
    TextView dayText;
    TextView schedule;
    /**
     * Shown for non-holidays, while notifyHoliday is shown for holidays. Permissions can hide
     * either one.
     */
    Button setAsHolidayBtn;
    Button notifyHoliday;

    public CalendarViewHolder(View itemView) {
        super(itemView);
        calendarItem = (CardView) itemView.findViewById(R.id.calendarItem);
        dateText = (TextView) itemView.findViewById(R.id.dateText);
        monthText = (TextView) itemView.findViewById(R.id.monthText);
        dayText = (TextView) itemView.findViewById(R.id.dayText);
        schedule = (TextView) itemView.findViewById(R.id.schedule);
        setAsHolidayBtn = (Button) itemView.findViewById(R.id.setAsHolidayBtn);
        notifyHoliday = (Button) itemView.findViewById(R.id.notifyHoliday);
    }
}
