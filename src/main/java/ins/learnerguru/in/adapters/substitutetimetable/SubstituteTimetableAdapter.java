/*
 * Binds each substitute timetable entry to a list row: the subject image and name, the slot's
 * start and end times, and two text lines whose content depends on the viewing user. The adapter
 * keeps the hosting activity and the entry list it was given. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it from the entry at that
 * position. Whether the current user holds the ADD_SUBSTITUTES permission decides what the grade
 * and division lines show.
 */
package ins.learnerguru.in.adapters.substitutetimetable;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubstituteTimeTable;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class SubstituteTimetableAdapter extends RecyclerView.Adapter<SubstituteTimetableViewHolder> {

    private static final String TAG = SubstituteTimetableAdapter.class.getCanonicalName();
    private Activity activity;
    /**
     * The list is stored as passed in, not copied, and read by position, so the owner must call a
     * matching notify method after changing it for rows to update.
     */
    private List<SubstituteTimeTable> getTimeTableResponse;

    public SubstituteTimetableAdapter(Activity activity, List<SubstituteTimeTable> getTimeTableResponse) {
        this.activity = activity;
        this.getTimeTableResponse = getTimeTableResponse;
    }

    @NonNull
    @Override
    public SubstituteTimetableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_substitute_timetable, parent, false);
        return new SubstituteTimetableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubstituteTimetableViewHolder holder, int position) {
        SubstituteTimeTable getTimeTableResponse = this.getTimeTableResponse.get(position);
        // Cleared first, so an entry lacking subject, slot or grade does not keep a recycled
        // row's text.
        holder.subjectTitle.setText("");
        holder.startTime.setText("");
        holder.endTime.setText("");
        holder.gradeTitle.setText("");
        holder.divisionTitle.setText("");
        // An exception from a null subject, slot, grade or staff is printed and stops binding at
        // that point, so the fields cleared above stay blank or partly filled.
        try {
            String titleHtml = getTimeTableResponse.getSubject().getName();
            BaseActivity.setImageFromUrl(getTimeTableResponse.getSubject().getImage(), holder.userImg);
            holder.subjectTitle.setText(LGTools.fromHtml(titleHtml));
            holder.startTime.setText(getTimeTableResponse.getSlot().getStart_time());
            holder.endTime.setText(getTimeTableResponse.getSlot().getEnd_time());
            holder.subjectTitle.setText(LGTools.fromHtml(titleHtml));

            String classNameHtml = "",divisionNameHtml = "";
            // With the permission, the grade line carries grade plus division and the second line
            // carries the staff member's first and last names joined. Without it, grade and
            // division go on separate lines. For grade 5, division A and show_division YES, a
            // permitted user sees "5 A" and the staff name, and others see "5" and "A".
            if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_SUBSTITUTES.getCode())) {
                classNameHtml = getTimeTableResponse.getGrade().getName();
                // The division is added only when the grade asks for divisions to be shown and the
                // entry has one attached; otherwise the line is the grade name alone.
                if (getTimeTableResponse.getGrade().getShow_division() == EGeneralStatus.YES.getCode() && getTimeTableResponse.getDivision() != null) {
                    classNameHtml += " " + getTimeTableResponse.getDivision().getDivision_name();
                }

                divisionNameHtml = LGValidationUtils.joinName(getTimeTableResponse.getStaff().getF_name(), getTimeTableResponse.getStaff().getL_name());
            }
            else {
                classNameHtml = getTimeTableResponse.getGrade().getName();
                if (getTimeTableResponse.getGrade().getShow_division() == EGeneralStatus.YES.getCode() && getTimeTableResponse.getDivision() != null) {
                    divisionNameHtml = getTimeTableResponse.getDivision().getDivision_name();
                }
            }
            LGStringUtils.checkAndsetView(holder.gradeTitle, classNameHtml);
            LGStringUtils.checkAndsetView(holder.divisionTitle, divisionNameHtml);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the adapter can be built before
        // any data arrives.
        return getTimeTableResponse != null && !getTimeTableResponse.isEmpty() ? getTimeTableResponse.size() : 0;
    }


}
