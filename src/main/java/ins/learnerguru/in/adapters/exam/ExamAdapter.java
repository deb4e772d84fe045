/*
 * Shows exams as cards with a title, a status-based date or label, and buttons that advance or
 * cancel the exam. Each bind fills a recycled holder and wires click handlers that call
 * ExamApiCalls with the exam id and the host activity. Tapping a card stores the exam in the
 * static LGConstants.selectedExam before starting ExamDetailsActivity_, which is how the next
 * screen gets it. canEditExam is fixed at construction and decides whether either status button
 * can appear.
 */
package ins.learnerguru.in.adapters.exam;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.exam.ExamDetailsActivity_;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EExamStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Exam;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamViewHolder> {

    private static final String TAG = ExamAdapter.class.getCanonicalName();

    private Activity activity;
    private List<Exam> examList;
    /**
     * When false, both status buttons are hidden on every row, whatever the exam's status.
     */
    private boolean canEditExam;

    public ExamAdapter(Activity activity, List<Exam> examList, boolean canEditExam) {
        this.activity = activity;
        this.examList = examList;
        this.canEditExam = canEditExam;
    }

    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam, parent, false);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
        try {
            // Any exception below, such as an out-of-range position or a null field, is printed
            // and swallowed, and the row stays as far as binding got.
            Exam exam = examList.get(position);

            holder.examTitle.setText(exam.getTitle());

            String date = "";

            if (exam.getStatus_id() == EExamStatus.EXAM_LIVE.getCode()) {
                if (LGDateUtils.isDateBetween(exam.getStart_date(), exam.getEnd_date())) {
                    date = "On Going";
                } else {
                    // Both dates are parsed as "yyyy-MM-dd hh:mm:ss a", shown as "MMM dd,yyyy" and
                    // joined by " - ". A status with no branch here leaves the label empty.
                    date = LGDateUtils.getDateFormat(exam.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy") + " - " + LGDateUtils.getDateFormat(exam.getEnd_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
                }
            } else if (exam.getStatus_id() == EExamStatus.EXAM_COMPLETED.getCode()) {
                date = "Completed On " + LGDateUtils.getDateFormat(exam.getEnd_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
            } else if (exam.getStatus_id() == EExamStatus.EXAM_RESULT_PUBLISHED.getCode()) {
                date = "Result Published";
            } else if (exam.getStatus_id() == EExamStatus.EXAM_CANCEL.getCode()) {
                date = "Cancelled";
            }

            LGStringUtils.checkAndsetView(holder.examDate, date);

            setClickListener(holder, exam);

            // The label and the click action branch on the same status codes, so the button text
            // names the request that setButtonClick will send.
            setButtonText(exam, holder);

            if (canEditExam) {

                holder.changeStatusButton.setVisibility(View.VISIBLE);

                // Neither setButtonText nor setButtonClick has a step for published or cancelled
                // exams, so the button is hidden for them.
                if (exam.getStatus_id() == EExamStatus.EXAM_RESULT_PUBLISHED.getCode() || exam.getStatus_id() == EExamStatus.EXAM_CANCEL.getCode()) {
                    holder.changeStatusButton.setVisibility(View.GONE);
                } else {
                    holder.changeStatusButton.setVisibility(View.VISIBLE);
                }

                // Each branch sets visibility explicitly because holders are recycled; a reused
                // row would otherwise keep the previous exam's buttons.
                if (exam.getStatus_id() == EExamStatus.EXAM_CREATED.getCode() || exam.getStatus_id() == EExamStatus.EXAM_LIVE.getCode()) {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelButton.setVisibility(View.GONE);
                }
            } else {
                holder.changeStatusButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The steps run created, live, completed, result published. Any other status gets an empty
     * label, so a recycled button does not keep stale text.
     */
    private void setButtonText(Exam exam, ExamViewHolder holder) {
        String text = "";

        if (exam.getStatus_id() == EExamStatus.EXAM_CREATED.getCode()) {
            text = "Set Live";
        } else if (exam.getStatus_id() == EExamStatus.EXAM_LIVE.getCode()) {
            text = "Set Completed";
        } else if (exam.getStatus_id() == EExamStatus.EXAM_COMPLETED.getCode()) {
            text = "Publish Result";
        }

        holder.changeStatusButton.setText(text);
    }

    /**
     * Uses the status captured when the row was bound, not a fresh one. A status with no next step
     * sends nothing.
     */
    private void setButtonClick(Exam exam) {
        if (exam.getStatus_id() == EExamStatus.EXAM_CREATED.getCode()) {
            ExamApiCalls.setLive(exam.getId(), activity);
        } else if (exam.getStatus_id() == EExamStatus.EXAM_LIVE.getCode()) {
            ExamApiCalls.setCompleted(exam.getId(), activity);
        } else if (exam.getStatus_id() == EExamStatus.EXAM_COMPLETED.getCode()) {
            ExamApiCalls.setResultPublished(exam.getId(), activity);
        }
    }

    private void setClickListener(ExamViewHolder holder, Exam exam) {
        // Every bind replaces all three listeners, so a recycled holder acts only on its current
        // exam. Each handler does nothing when LGTools.checkInternetStatus returns false.
        holder.examItem.setOnClickListener(view -> {

            if (!LGTools.checkInternetStatus()) return;

            LGConstants.selectedExam = exam;

            Intent intent = new Intent(activity, ExamDetailsActivity_.class);
            activity.startActivity(intent);
        });

        holder.changeStatusButton.setOnClickListener(view -> {

            if (!LGTools.checkInternetStatus()) return;

            setButtonClick(exam);
        });

        holder.cancelButton.setOnClickListener(view -> {

            if (!LGTools.checkInternetStatus()) return;

            ExamApiCalls.setCancel(exam.getId(), activity);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return examList != null && !examList.isEmpty() ? examList.size() : 0;
    }
}
