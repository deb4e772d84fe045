/*
 * Lists exam subjects as cards showing the subject image, the subject name as HTML, a grade label
 * that can include the division, and either a start and end time or a session label. Tapping a
 * card while online stores the subject's exam in the static LGConstants.selectedExam and then
 * starts ExamDetailsActivity_. No intent extras are added, so the exam reaches that screen only
 * through this shared static field.
 */
package ins.learnerguru.in.adapters.homegroup.exam;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.exam.ExamDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ExamSessionTypes;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamViewHolder> {
    private static final String TAG = ExamAdapter.class.getName();
    private Activity activity;
    private List<ExamSubject> examSubjects;

    public ExamAdapter(Activity activity, List<ExamSubject> examSubjects) {
        this.activity = activity;
        this.examSubjects = examSubjects;
    }


    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_exam, parent, false);
        ExamViewHolder holder = new ExamViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
        // This lookup sits outside the try, so an out-of-range position throws instead of being
        // caught.
        ExamSubject subject = examSubjects.get(position);
        try {
            String title = subject.getSubject_name();
            BaseActivity.setImageFromUrl(subject.getSubject().getImage(), holder.userImg);
            holder.title.setText(LGTools.fromHtml(title));
            // Selecting the title lets a marquee ellipsize, if the layout sets one, scroll a long
            // subject name; a TextView that is not selected does not scroll.
            holder.title.setSelected(true);
            String grade = subject.getGrade().getName();
            String gradeName;
            // The division is added only when division data exists and the grade's show_division
            // equals the YES code, so grade "5" with division "A" shows "5 A", and otherwise just
            // "5".
            if (subject.getDivisions() != null && subject.getGrade().getShow_division() == EGeneralStatus.YES.getCode()) {
                gradeName = grade + " " + subject.getDivisions().getDivision_name();
            } else {
                gradeName = grade;
            }
            String date;
            // Time-based sessions parse the start and end in 12-hour "yyyy-MM-dd hh:mm:ss a" form
            // and show only the clock times, joined by " - ", such as "09:00 AM - 10:30 AM"; any
            // other session shows its text unchanged.
            if (subject.getExam().getExam_session() == ExamSessionTypes.TIME_BASED.getCode()) {
                date = LGDateUtils.getDateFormat(subject.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa") + " - " + LGDateUtils.getDateFormat(subject.getEnd_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
            } else {
                date = subject.getExam_subject_session();
            }

            holder.subtitle.setText(date);
            holder.classname.setText(gradeName);
            setClickListener(holder, subject);
        } catch (Exception e) {
            // On a failed bind the texts and the click listener are cleared, so a recycled card
            // neither shows nor opens another subject.
            e.printStackTrace();
            holder.title.setText("");
            holder.subtitle.setText("");
            holder.classname.setText("");
            holder.cardItem.setOnClickListener(null);
        }
    }

    private void setClickListener(ExamViewHolder holder, ExamSubject subject) {
        holder.cardItem.setOnClickListener(view -> {
            // When offline the tap returns without changing the selected exam.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // This must run before startActivity so the details screen starts after the exam has
            // been stored.
            LGConstants.selectedExam = subject.getExam();
            Intent detailsIntent = new Intent(activity, ExamDetailsActivity_.class);
            activity.startActivity(detailsIntent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        return examSubjects != null && !examSubjects.isEmpty() ? examSubjects.size() : 0;
    }


}
