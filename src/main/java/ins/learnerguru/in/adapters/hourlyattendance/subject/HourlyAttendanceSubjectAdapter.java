/*
 * Lists subjects with each subject's name, image and code, and a button that opens the hourly
 * attendance summary for that subject. Binding sets the views and then attaches a click listener
 * that captures the row's item. When clicked, the listener checks connectivity before starting the
 * summary activity with the item passed in the intent.
 */
package ins.learnerguru.in.adapters.hourlyattendance.subject;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSummaryActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class HourlyAttendanceSubjectAdapter extends RecyclerView.Adapter<HourlyAttendanceSubjectViewHolder> {

    private static final String TAG = HourlyAttendanceSubjectAdapter.class.getName() ;
    private List<SubjectGrade> subjectsList;
    private Activity activity;

    public HourlyAttendanceSubjectAdapter(Activity activity, List<SubjectGrade> subjectsList) {
    this.activity= activity;
    this.subjectsList = subjectsList;
    }

    @NonNull
    @Override
    public HourlyAttendanceSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hourly_subjects, parent, false);
        return new HourlyAttendanceSubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HourlyAttendanceSubjectViewHolder holder, int position) {
        // A subject grade with no subjects object throws here, and the exception is caught, so the
        // rest of that row, including the click listener, is not bound for that position.
        try {
            SubjectGrade item = subjectsList.get(position);

            String titleSubject = item.getSubjects().getName();
            BaseActivity.setImageFromUrl(item.getSubjects().getImage(), holder.userImg);
            holder.subjectTitle.setText(titleSubject);
            LGStringUtils.checkAndsetView (holder.subjectCode, item.getSubject_code());
            setClickListener(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every bind, so the new listener replaces the one a recycled row held and always
     * captures the current item.
     */
    private void setClickListener(HourlyAttendanceSubjectViewHolder holder, SubjectGrade item) {
        holder.attendanceSummary.setOnClickListener(v -> {
            // When the check fails, the click does nothing.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, HourlyAttendanceSummaryActivity_.class);
            // Passing the object as an extra requires SubjectGrade to be Serializable or
            // Parcelable, and the receiving screen must read it under the same key.
            intent.putExtra("subjectGradeItem", item);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return (subjectsList != null && !subjectsList.isEmpty()) ? subjectsList.size(): 0;
    }
}
