/*
 * Shows classes whose hourly attendance is still pending, one row per entry, with department,
 * grade, subject and, where the grade allows, division names, plus the grade's image. Each bind
 * reads the entry at the row's position and resets every view, so recycled rows never keep stale
 * text or visibility. The list is held by reference, and a null list counts as empty.
 */
package ins.learnerguru.in.adapters.hourlyattendance.pendingattendance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.HourlyPendingAttendanceData;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class HourlyPendingAttendanceAdapter extends RecyclerView.Adapter<HourlyPendingAttendanceViewHolder> {

    private static final String TAG = HourlyPendingAttendanceAdapter.class.getName();
    private List<HourlyPendingAttendanceData> pendingAttendanceDataList;
    private Activity activity;

    public HourlyPendingAttendanceAdapter(Activity activity, List<HourlyPendingAttendanceData> pendingAttendanceData) {
        this.activity = activity;
        this.pendingAttendanceDataList = pendingAttendanceData;
    }

    @NonNull
    @Override
    public HourlyPendingAttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hourly_pending_attendance,parent, false);
        return new HourlyPendingAttendanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HourlyPendingAttendanceViewHolder holder, int position) {
        HourlyPendingAttendanceData pendingAttendanceData = pendingAttendanceDataList.get(position);
        // Each name falls back to an empty string when either the part or its name is null, so a
        // missing grade, department or subject gives a blank label instead of an exception.
        String gradeName = pendingAttendanceData.getGrade() != null && pendingAttendanceData.getGrade().getName()!=null ? pendingAttendanceData.getGrade().getName():"";
        String departmentName = pendingAttendanceData.getDepartment() != null && pendingAttendanceData.getDepartment().getName() != null ? pendingAttendanceData.getDepartment().getName():"";
        String subjectName = pendingAttendanceData.getSubject() != null && pendingAttendanceData.getSubject().getName() != null ? pendingAttendanceData.getSubject().getName():"";
        LGStringUtils.checkAndsetView(holder.departmentText,departmentName);
        LGStringUtils.checkAndsetView(holder.gradeText,gradeName);
        LGStringUtils.checkAndsetView(holder.subjectText,subjectName);
        // An entry with no grade loads no image, so a recycled row does not keep an earlier one.
        BaseActivity.setImageFromUrl(pendingAttendanceData.getGrade() != null ? pendingAttendanceData.getGrade().getImage_url() : null,holder.departmentImage);
        // The division row appears only when the entry has a division and a grade, and that
        // grade's show-division code equals YES; a missing grade hides it even if a division
        // exists.
        if(pendingAttendanceData.getDivision() != null && pendingAttendanceData.getGrade() != null && pendingAttendanceData.getGrade().getShow_division() == EGeneralStatus.YES.getCode()) {
            LGStringUtils.checkAndsetView(holder.divisionText,pendingAttendanceData.getDivision().getDivision_name());
            holder.divisionText.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a reused row that last showed a division does not keep it
            // visible.
            holder.divisionText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null or empty list.
        return (pendingAttendanceDataList != null && !pendingAttendanceDataList.isEmpty()) ? pendingAttendanceDataList.size(): 0;
    }
}
