/*
 * Lists marks in a RecyclerView, filling each adapter_mark row from one Mark in onBindViewHolder.
 * An absent mark shows Absent and no score. Otherwise the row shows obtained/max, or a blank score
 * for grade exams, plus Pass or Fail taken from is_pass. The grade column shows exam_grade when
 * validateString accepts it, else a single space.
 */
package ins.learnerguru.in.adapters.mark;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.CommonResponse.Mark;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class MarkAdapter extends RecyclerView.Adapter<MarkViewHolder> {

    private static final String TAG = MarkAdapter.class.getName();

    private List<Mark> markList;
    private Activity activity;

    public MarkAdapter(Activity activity, List<Mark> markList) {
        this.activity = activity;
        this.markList = markList;
    }

    @NonNull
    @Override
    public MarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mark, parent, false);
        return new MarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarkViewHolder holder, int position) {
        try {

            Mark mark = markList.get(position);
            // True when is_grade matches EGeneralStatus.YES's code; it is used only to blank the
            // numeric score.
            Boolean isGradeExam = mark.getIs_grade() == EGeneralStatus.YES.getCode();

            // A mark with no exam subject shows a blank subject name; the rest of the row is still
            // filled.
            holder.subjectName.setText(mark.getExamsubject() != null ? mark.getExamsubject().getSubject_name() : " ");

            if (mark.getIs_absent() == EGeneralStatus.YES.getCode()) {
                holder.markStatus.setText("Absent");
                // Absent is drawn in the same green as Pass.
                holder.markStatus.setTextColor(activity.getResources().getColor(R.color.green));
                holder.subjectMark.setText(" ");
            } else {

                // For a scored exam with obtained 45 and max 100, the text is the String.valueOf
                // forms of those two values joined by a slash; grade exams show a space instead.
                holder.subjectMark.setText(isGradeExam ? " " : String.valueOf(mark.getObtained_mark()) + "/" + String.valueOf(mark.getMax_mark()));

                if (mark.getIs_pass() == EGeneralStatus.YES.getCode()) {
                    holder.markStatus.setText("Pass");
                    holder.markStatus.setTextColor(activity.getResources().getColor(R.color.green));
                } else {
                    // Any is_pass value other than YES's code counts as Fail and is drawn in red.
                    holder.markStatus.setText("Fail");
                    holder.markStatus.setTextColor(activity.getResources().getColor(R.color.Red));
                }
            }

            // The grade column is filled for every row, absent or not.
            holder.markGrade.setText(LGValidationUtils.validateString(mark.getExam_grade()) ? mark.getExam_grade() : " ");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return markList != null && !markList.isEmpty() ? markList.size() : 0;
    }
}
