/*
 * Binds a list of SubstituteTimeTable entries to summary rows. Each row shows the subject, the
 * substitute staff's name and photo, the slot's start and end time, and the class the lesson is
 * for. Rows have no click handlers and are display only. Each bind writes the fields from the
 * entry at that position, and an exception stops the bind partway.
 */
package ins.learnerguru.in.adapters.timeTable.summary;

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
import ins.learnerguru.in.newpojo.response.CommonResponse.SubstituteTimeTable;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class SubstitutesAdapter extends RecyclerView.Adapter<SubstitutesViewHolder> {

    private static final String TAG = SubstitutesAdapter.class.getName();
    private Activity activity;
    /**
     * Kept by reference; a null list is allowed and counts as empty.
     */
    private List<SubstituteTimeTable> substituteTimeTables;

    public SubstitutesAdapter(Activity activity, List<SubstituteTimeTable> substituteTimeTables) {
        this.activity = activity;
        this.substituteTimeTables = substituteTimeTables;
    }

    @NonNull
    @Override
    public SubstitutesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_substitutes_timetable, parent, false);
        return new SubstitutesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubstitutesViewHolder holder, int position) {
        SubstituteTimeTable substituteTimeTables = this.substituteTimeTables.get(position);
        try {
            String subjectName = substituteTimeTables.getSubject().getName();
            // A null staff shows an empty name and no photo.
            String staffName = substituteTimeTables.getStaff() != null ? LGValidationUtils.joinName(substituteTimeTables.getStaff().getF_name(), substituteTimeTables.getStaff().getL_name()) : "";

            if (substituteTimeTables.getStaff() != null) {
                BaseActivity.setImageFromUrl(substituteTimeTables.getStaff().getProfile_image(), holder.userImg);
            } else {
                // Cleared so a recycled row does not keep the previous entry's staff photo.
                holder.userImg.setImageDrawable(null);
            }
            // The subject name goes through LGTools.fromHtml, while the staff name is set as plain
            // text.
            holder.subjectName.setText(LGTools.fromHtml(subjectName));
            holder.staffName.setText(staffName);
            String subjectTime = substituteTimeTables.getSlot().getStart_time() + " - " + substituteTimeTables.getSlot().getEnd_time();
            holder.subjectTime.setText(subjectTime);

            // The class label is the grade name, with the division name appended after a space
            // only when the grade's show_division equals YES and a division exists. For example,
            // grade "5" with division "A" gives "5 A"; otherwise it is just "5".
            String subjectForClass = substituteTimeTables.getGrade().getName();

            if (substituteTimeTables.getGrade().getShow_division() == EGeneralStatus.YES.getCode() && substituteTimeTables.getDivision() != null) {
                subjectForClass += " " + substituteTimeTables.getDivision().getDivision_name();
            }

            holder.subjectClass.setText(subjectForClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return substituteTimeTables != null && !substituteTimeTables.isEmpty() ? substituteTimeTables.size() : 0;
    }

}
