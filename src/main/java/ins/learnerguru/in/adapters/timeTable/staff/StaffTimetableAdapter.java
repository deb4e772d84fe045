/*
 * Lists a staff member's timetable entries: each row shows the subject image and name, the slot's
 * time range and the class, plus a button for assigning a substitute. On bind, the button is shown
 * only to users with the ADD_SUBSTITUTES permission, and it gets a listener tied to that row's
 * entry. Tapping it reads the date shown by the hosting timetable screen. It then starts
 * AddSubstituteTimetableActivity_ with the entry and that date as extras, so the adapter must be
 * hosted by StaffTimeTableActivity or TimeTableActivity.
 */
package ins.learnerguru.in.adapters.timeTable.staff;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.timetable.AddSubstituteTimetableActivity_;
import ins.learnerguru.in.activity.timetable.StaffTimeTableActivity;
import ins.learnerguru.in.activity.timetable.TimeTableActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;

import java.util.List;

public class StaffTimetableAdapter extends RecyclerView.Adapter<StaffTimetableViewHolder> {

    private static final String TAG = StaffTimetableAdapter.class.getCanonicalName();
    private Activity activity;
    /**
     * Kept as given, not copied, and read by position.
     */
    private List<TimeTable> getTimeTableResponse;

    public StaffTimetableAdapter(Activity activity, List<TimeTable> getTimeTableResponse) {
        this.activity = activity;
        this.getTimeTableResponse = getTimeTableResponse;
    }

    @NonNull
    @Override
    public StaffTimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_staff_timetable, parent, false);
        return new StaffTimetableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffTimetableViewHolder holder, int position) {
        TimeTable timeTableResponse = getTimeTableResponse.get(position);
        // Cleared first, so an entry lacking subject, slot or grade does not keep a recycled
        // row's text or substitute target.
        holder.subjectName.setText("");
        holder.subjectTime.setText("");
        holder.subjectClass.setText("");
        try {
            // The listener is set before any field is read, so even an entry whose subject or slot
            // is null still rebinds the recycled button to this entry.
            setClickListener(holder, timeTableResponse);
            // Visibility is set on every bind, before the reads that may throw, so the button
            // always matches the permission check, even for a malformed entry.
            int visibility = View.GONE;
            if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_SUBSTITUTES.getCode())) {
                visibility = View.VISIBLE;
            }
            holder.substituteTimetable.setVisibility(visibility);
            String titleHtml = timeTableResponse.getSubject().getName();
            BaseActivity.setImageFromUrl(timeTableResponse.getSubject().getImage(), holder.userImg);
            holder.subjectName.setText(LGTools.fromHtml(titleHtml));
            // Start and end are joined with a spaced dash, so "09:00" and "09:45" give "09:00 -
            // 09:45".
            holder.subjectTime.setText(timeTableResponse.getSlot().getStart_time() + " - " + timeTableResponse.getSlot().getEnd_time());

            String classNameHtml = timeTableResponse.getGrade().getName();
            // The division is added only when the grade asks for it and the entry has one
            // attached: grade 5 with division A gives "5 A", and otherwise the text is just "5".
            if (timeTableResponse.getGrade().getShow_division() == EGeneralStatus.YES.getCode() && timeTableResponse.getDivision() != null) {
                classNameHtml += " " + timeTableResponse.getDivision().getDivision_name();
            }
            holder.subjectClass.setText(classNameHtml);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A host that is neither StaffTimeTableActivity nor TimeTableActivity fails the cast when the
     * button is tapped.
     */
    private void setClickListener(final StaffTimetableViewHolder holder, final TimeTable timeTable) {
        holder.substituteTimetable.setOnClickListener(view -> {

            // Without a connection the tap is dropped before the host activity or the date is
            // read.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // The date is the one shown by the hosting timetable screen, staff or common.
            long publishedTime = activity instanceof StaffTimeTableActivity ? ((StaffTimeTableActivity) activity).publishedTime : ((TimeTableActivity) activity).publishedTime;

            // The extra keys "TimeTableItem" and "dateString" must match wherever the started
            // activity reads them, so renaming one means changing both sides.
            Intent intent = new Intent(activity, AddSubstituteTimetableActivity_.class);
            intent.putExtra("TimeTableItem", timeTable);
            // publishedTime is formatted with the pattern "yyyy-MM-dd hh:mm:ss a", which asks for
            // a 12-hour hour followed by an AM/PM marker.
            intent.putExtra("dateString",LGDateUtils.formatDatePicker(publishedTime, "yyyy-MM-dd hh:mm:ss a"));
            activity.startActivity(intent);

        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return getTimeTableResponse != null && !getTimeTableResponse.isEmpty() ? getTimeTableResponse.size() : 0;
    }


}
