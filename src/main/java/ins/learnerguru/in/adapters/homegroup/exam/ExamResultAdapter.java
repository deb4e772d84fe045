/*
 * Lists exam subjects as result cards. It uses the same adapter_landing_exam layout as the
 * upcoming-exam list and fills in the subject image, the HTML subject name, a grade label with an
 * optional division, and a time range or session text. A tap while online stores the subject's
 * exam in the static LGConstants.selectedExam and opens ExamDetailsActivity_ with no extras, so
 * that static field is the only handoff. Rows are held in ExamResultViewHolder, whose ids match
 * the shared layout.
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

public class ExamResultAdapter extends RecyclerView.Adapter<ExamResultViewHolder> {
    private static final String TAG = ExamResultAdapter.class.getName();
    private Activity activity;
    private List<ExamSubject> examSubjects;

    public ExamResultAdapter(Activity activity, List<ExamSubject> examSubjects) {
        this.activity = activity;
        this.examSubjects = examSubjects;
    }


    @NonNull
    @Override
    public ExamResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_exam, parent, false);
        ExamResultViewHolder holder = new ExamResultViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamResultViewHolder holder, int position) {
        // Read outside the try, so an invalid position throws here instead of being swallowed.
        ExamSubject subject = examSubjects.get(position);
        try {
            String title = subject.getSubject_name();
            BaseActivity.setImageFromUrl(subject.getSubject().getImage(), holder.userImg);
            holder.title.setText(  LGTools.fromHtml(title));
            // Marks the title selected so that a marquee ellipsize in the layout can scroll a name
            // too long for the card.
            holder.title.setSelected(true);
            String grade = subject.getGrade().getName();
            String gradeName;
            // The division name is appended only if divisions are present and show_division equals
            // the YES code; grade "8" with division "B" gives "8 B".
            if (subject.getDivisions() != null && subject.getGrade().getShow_division() == EGeneralStatus.YES.getCode()) {
                gradeName = grade + " " + subject.getDivisions().getDivision_name();
            } else {
                gradeName = grade;
            }
            String date;
            // For the time-based session code the start and end are parsed as 12-hour timestamps
            // with AM/PM, reduced to "hh:mm" plus the marker, and joined as "start - end"; other
            // codes use the session text as is.
            if (subject.getExam().getExam_session() == ExamSessionTypes.TIME_BASED.getCode()) {
                date = LGDateUtils.getDateFormat(subject.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa") + " - " + LGDateUtils.getDateFormat(subject.getEnd_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
            } else {
                date = subject.getExam_subject_session();
            }

            holder.subtitle.setText(date);
            holder.classname.setText(gradeName);
            setClickListener(holder, subject);
        } catch (Exception e) {
            // Removing the listener and blanking the texts keeps a reused card from showing or
            // opening an earlier subject after a failed bind.
            e.printStackTrace();
            holder.cardItem.setOnClickListener(null);
            holder.title.setText("");
            holder.subtitle.setText("");
            holder.classname.setText("");
        }
    }

    private void setClickListener(ExamResultViewHolder holder, ExamSubject subject) {
        holder.cardItem.setOnClickListener(view -> {
            // An offline tap does nothing, and the selected exam stays as it was.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // The exam is stored before the activity starts, because the intent carries no data of
            // its own.
            LGConstants.selectedExam = subject.getExam();
            Intent detailsIntent = new Intent(activity, ExamDetailsActivity_.class);
            activity.startActivity(detailsIntent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero cards.
        return examSubjects != null && !examSubjects.isEmpty() ? examSubjects.size() : 0;
    }


}
