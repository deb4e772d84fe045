/*
 * Lists absent students in a RecyclerView. Each row shows the student's first and last name
 * joined, a profile image, a grade label and a department. onBindViewHolder builds the grade label
 * from the grade name and adds the division only when the grade's flag asks for it. It writes
 * grade and department through checkAndsetView.
 */
package ins.learnerguru.in.adapters.attendance.absenteessummary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.CommonResponse.Attendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class AbsenteesAdapter extends RecyclerView.Adapter<AbsenteesViewHolder> {

    private static final String TAG = AbsenteesAdapter.class.getName();
    private List<Attendance> attendanceList;
    private Activity activity;

    public AbsenteesAdapter(Activity activity, List<Attendance> attendanceList) {
        this.activity=activity;
        this.attendanceList=attendanceList;
    }

    @NonNull
    @Override
    public AbsenteesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_absentees, parent, false);
        return new AbsenteesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsenteesViewHolder holder, int position) {
        final Attendance attendance = attendanceList.get(position);
        // First and last name are joined with a space; a missing part is left out.
        String studentName = LGValidationUtils.joinName(attendance.getUsers().getF_name(), attendance.getUsers().getL_name());

        Grades grades = attendance.getGrades();
        // The label starts empty, so a row with no grade passes an empty string, not null, to
        // checkAndsetView.
        String gradeName = "";

        if(grades != null)
            gradeName += attendance.getGrades().getName();
        // Example: grade "Class 5" with show_division equal to the YES code and division "A" gives
        // "Class 5 - A"; any other flag value leaves "Class 5".
        if(attendance.getDivisions() != null && grades != null
                && attendance.getGrades().getShow_division() == EGeneralStatus.YES.getCode())
            gradeName += " - " + attendance.getDivisions().getDivision_name();
        // With no department the department view is set blank, so a recycled row does not keep the
        // previous student's text.
        if(attendance.getDepartments() != null)
            LGStringUtils.checkAndsetView(holder.userDepartment,
                    attendance.getDepartments().getName());
        else
            LGStringUtils.checkAndsetView(holder.userDepartment, "");
        LGStringUtils.checkAndsetView(holder.userGrade, gradeName);
        holder.userName.setText(studentName);
        // getUsers() is read without a null check here and above, so each attendance must carry
        // its user or the bind throws.
        BaseActivity.setImageFromUrl(attendance.getUsers().getProfile_image(), holder.userImg);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (attendanceList != null && !attendanceList.isEmpty()) ? attendanceList.size() : 0;
    }
}
