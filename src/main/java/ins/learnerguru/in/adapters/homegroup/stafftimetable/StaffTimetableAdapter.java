/*
 * Renders a staff member's timetable as a RecyclerView list, one row per TimeTable entry, showing
 * the subject image and name, the grade, the slot's time range and, when allowed, the division.
 * The list passed to the constructor is kept by reference and read on every bind and count, so
 * changes to it show only after the adapter is notified. Rows are inflated once in
 * onCreateViewHolder and then rebound by position, which is why onBindViewHolder resets every view
 * before filling it.
 */
package ins.learnerguru.in.adapters.homegroup.stafftimetable;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class StaffTimetableAdapter extends RecyclerView.Adapter<StaffTimetableViewHolder> {
    private static final String TAG = StaffTimetableAdapter.class.getName();

    private Activity activity;
    /**
     * Held as given and may be null; getItemCount treats null or empty as zero rows.
     */
    private List<TimeTable> getTimeTableResponse;

    public StaffTimetableAdapter(Activity activity, List<TimeTable> response) {
        this.activity = activity;
        getTimeTableResponse = response;
    }

    @NonNull
    @Override
    public StaffTimetableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stafftimetable_item_view, parent, false);
        return new StaffTimetableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffTimetableViewHolder holder, int position) {
        TimeTable timeTable = getTimeTableResponse.get(position);
        // A null subject, grade or slot throws here and is only printed; the text views are
        // cleared first, so views after the failure stay empty rather than showing a recycled row.
        holder.subjectTitle.setText("");
        holder.gradeTitle.setText("");
        holder.startTime.setText("");
        holder.divisionTitle.setVisibility(View.GONE);
        try {
            String subject_name = timeTable.getSubject().getName();
            String subject_image = timeTable.getSubject().getImage();

            BaseActivity.setImageFromUrl(subject_image, holder.userImg);
            holder.subjectTitle.setText(LGTools.fromHtml(subject_name));
            holder.gradeTitle.setText(LGTools.fromHtml(timeTable.getGrade().getName()));
            // Joins start and end with a spaced dash, so start 09:00 and end 09:45 give "09:00 -
            // 09:45".
            holder.startTime.setText(timeTable.getSlot().getStart_time() + " - " + timeTable.getSlot().getEnd_time());
            // The division line shows only when the entry has a division and the grade's
            // show-division flag equals the YES code; otherwise it stays hidden, as it must after
            // a recycled row has shown it.
            if (timeTable.getDivision() != null && timeTable.getGrade().getShow_division() == EGeneralStatus.YES.getCode()) {
                LGStringUtils.checkAndsetView(holder.divisionTitle, timeTable.getDivision().getDivision_name());
                holder.divisionTitle.setVisibility(View.VISIBLE);
            } else {
                holder.divisionTitle.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so a missing response shows an empty list rather than
        // throwing.
        return (getTimeTableResponse != null) && (!getTimeTableResponse.isEmpty()) ? getTimeTableResponse.size() : 0;
    }
}
