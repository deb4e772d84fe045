/*
 * Renders pending-attendance entries as rows showing department, grade, an image loaded from the
 * grade's URL and, when allowed, a division name. Each bind reads the grade and the grade's
 * department directly, so every entry needs both. The division is optional and is shown only under
 * the rule checked in onBindViewHolder.
 */
package ins.learnerguru.in.adapters.attendance.pendingattendance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.PendingAttendanceData;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class PendingAttendanceAdapter extends RecyclerView.Adapter<PendingAttendanceViewHolder> {
    private static final String TAG = PendingAttendanceAdapter.class.getName();
    private Activity activity;
    private List<PendingAttendanceData> pendingAttendanceDataList;

    public PendingAttendanceAdapter(Activity activity, List<PendingAttendanceData> pendingAttendanceDataList) {
        this.activity = activity;
        this.pendingAttendanceDataList = pendingAttendanceDataList;
    }

    @NonNull
    @Override
    public PendingAttendanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_pending_attendance, viewGroup, false);
        return new PendingAttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PendingAttendanceViewHolder holder, int position) {
        PendingAttendanceData pendingAttendanceData = pendingAttendanceDataList.get(position);
        String gradeName = pendingAttendanceData.getGrade().getName();
        // The division name is null when the entry has no division. It is used only inside the
        // branch below, which checks the division again.
        String divisionName = pendingAttendanceData.getDivision() != null ? pendingAttendanceData.getDivision().getDivision_name() : null;
        String departmentName = pendingAttendanceData.getGrade().getDepartment().getName();
        holder.departmentText.setText(departmentName);
        holder.gradeText.setText(gradeName);
        BaseActivity.setImageFromUrl(pendingAttendanceData.getGrade().getImage_url(), holder.userImg);
        // The division shows only when the entry has one and the grade's show-division flag equals
        // the YES code. Otherwise the view is hidden, so a recycled row cannot keep showing a
        // division left over from an earlier bind.
        if (pendingAttendanceData.getDivision() != null && pendingAttendanceData.getGrade().getShow_division() == EGeneralStatus.YES.getCode()) {
            LGStringUtils.checkAndsetView(holder.divisionText, divisionName);
        } else {
            holder.divisionText.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (this.pendingAttendanceDataList != null && !this.pendingAttendanceDataList.isEmpty()) ? this.pendingAttendanceDataList.size() : 0;
    }
}
