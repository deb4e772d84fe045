/*
 * Lists the subjects of one exam with each subject's name, day, month and time slot, plus delete
 * and mark buttons whose visibility is fixed at construction. Delete sends a RemoveExamSubject
 * request built from the active user and the subject id. The mark button opens
 * SubjectMarkListActivity_ with the exam read from LGConstants.selectedExam, which ExamAdapter
 * sets when an exam card is tapped.
 */
package ins.learnerguru.in.adapters.examsubject;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.mark.SubjectMarkListActivity_;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ExamSessionTypes;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.exam.RemoveExamSubject;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class ExamDetailsAdapter extends RecyclerView.Adapter<ExamDetailsViewHolder> {

    private static final String TAG = ExamDetailsAdapter.class.getCanonicalName();

    private Activity activity;
    private List<ExamSubject> examList;
    private boolean showDeleteButton;
    private boolean showMarkButton;

    public ExamDetailsAdapter(Activity activity, List<ExamSubject> examList, boolean showDeleteButton, boolean showMarkButton) {
        this.activity = activity;
        this.examList = examList;
        this.showDeleteButton = showDeleteButton;
        this.showMarkButton = showMarkButton;
    }

    @NonNull
    @Override
    public ExamDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_details, parent, false);

        return new ExamDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamDetailsViewHolder holder, int position) {

        try {
            // Listeners are attached before any text is set, so they are in place even if a later
            // formatting step throws.
            ExamSubject subject = examList.get(position);

            setClickListener(holder, subject);

            holder.subjectTitle.setText(subject.getSubject_name());

            String time = "";

            // Time-based exams show a start to end range in "hh:mm aaa" form. Any other session
            // type shows the subject's session text as given.
            if(subject.getExam().getExam_session() == ExamSessionTypes.TIME_BASED.getCode()){
                time = LGDateUtils.getDateFormat(subject.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa") + " - "+ LGDateUtils.getDateFormat(subject.getEnd_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
            }else{
                time = subject.getExam_subject_session();
            }

            // Day and month both come from the start time: the "dd" and "MMM - yyyy" parts of the
            // same parsed timestamp.
            holder.examDay.setText(LGDateUtils.getDateFormat(subject.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "dd"));
            holder.examMonth.setText(LGDateUtils.getDateFormat(subject.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "MMM - yyyy"));
            holder.examTime.setText(time);

            holder.deleteExamSubject.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);

            holder.generateMark.setVisibility(showMarkButton ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            holder.examDay.setText("");
            holder.examMonth.setText("");
            holder.examTime.setText("");
            e.printStackTrace();
        }
    }

    private void setClickListener(ExamDetailsViewHolder holder, ExamSubject subject) {
        holder.deleteExamSubject.setOnClickListener(view -> {

            if (!LGTools.checkInternetStatus()) return;

            // The request is built at click time, so it carries whichever user is in
            // LGConstants.newActiveUser at that moment.
            ExamApiCalls.deleteExamSubject(removeExamSubject(subject), activity);
        });

        holder.generateMark.setOnClickListener(view -> {

            if (!LGTools.checkInternetStatus()) return;

            Intent intent = new Intent(activity, SubjectMarkListActivity_.class);
            // The exam comes from shared static state rather than from this subject, so it is
            // whichever exam was last stored there. putExtra accepts these objects only if their
            // types are Serializable or Parcelable.
            intent.putExtra("examItem", LGConstants.selectedExam);
            intent.putExtra("examSubjectItem", subject);
            activity.startActivity(intent);

        });
    }

    private RemoveExamSubject removeExamSubject(ExamSubject subject) {

        RemoveExamSubject removeExamSubject = new RemoveExamSubject();
        removeExamSubject.setAdded_by(LGConstants.newActiveUser.getUser_id());
        removeExamSubject.setExam_subject_id(subject.getId());

        Log.d(TAG, removeExamSubject.toString());

        return removeExamSubject;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return examList != null && !examList.isEmpty() ? examList.size() : 0;
    }
}
