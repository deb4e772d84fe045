/*
 * Shows a list of grades for two host screens, a diary flow and an assignment flow. Each row has a
 * send-message button and an optional division button. onCreateViewHolder inflates a row,
 * onBindViewHolder fills it from the grade at that position, and setClickListener wires both
 * buttons. A click picks the next screen by comparing the host activity's simple class name. It
 * passes data through static fields on LGConstants (diaryGrade, addDiary, addAssignment) and a
 * saved preference rather than Intent extras, so those values are set before the next activity
 * starts.
 */
package ins.learnerguru.in.adapters.course;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.AddAssignmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseCourseActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDivisionActivity_;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity_;
import ins.learnerguru.in.activity.diary.ChooseCourseActivity_;
import ins.learnerguru.in.activity.diary.ChooseDivisionActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.utils.LGSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ChooseCourseAdapter extends RecyclerView.Adapter<ChooseCourseViewHolder> {
    private static final String TAG = ChooseCourseAdapter.class.getName();
    private Activity activity;
    /**
     * The list is kept by reference, not copied, and a null list makes getItemCount report zero
     * rows.
     */
    private List<Grades> gradesList;

    public ChooseCourseAdapter(Activity activity, List<Grades> grades) {
        this.activity = activity;
        this.gradesList = grades;
    }

    @Override
    @NonNull
    public ChooseCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.adapter_choose_course, parent, false);
        ChooseCourseViewHolder viewHolder = new ChooseCourseViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ChooseCourseViewHolder holder, int position) {
        try {

            Grades grades = gradesList.get(position);

            String courseName = grades.getName();
            String imageUrl = grades.getImage_url();

            // The division button shows only when the grade's show_division code equals
            // EGeneralStatus.YES. The GONE branch is needed because a recycled row keeps the
            // visibility of the grade it showed before.
            holder.divisionBtn.setVisibility(grades.getShow_division() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE);

            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);

            // set course title
            holder.courseTitle.setText(courseName);

            // sending and attaching click listener on each item
            setClickListener(holder, grades);

        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, so one bad grade does not stop
            // the rest of the list from rendering.
            e.printStackTrace();
        }
    }

    private void setClickListener(final ChooseCourseViewHolder holder, final Grades grades) {
        // Each bind replaces the row's earlier listeners, so a recycled row acts on the grade it
        // currently shows.
        holder.sendMsgBtn.setOnClickListener((view) -> {
            if (!LGTools.checkInternetStatus()) return;

            // This is saved before the host check, so the GRADE selection mode is recorded even
            // when the host matches neither branch below.
            LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.GRADE.getCode());

            // The recipient list holds only the student user type code.
            ArrayList<Integer> sendTO = new ArrayList<>();
            sendTO.add(EUserType.USER_TYPE_STUDENT.getCode());

            // For the diary host, the draft diary gets the student recipient list and the grade
            // label as its display message. The grade is stored in LGConstants.diaryGrade before
            // AddDiaryMsgActivity_ starts.
            if (activity.getClass().getSimpleName().equals(ChooseCourseActivity_.class.getSimpleName())) {
                LGConstants.addDiary.setUser_type_list(sendTO);
                LGConstants.addDiary.setDisplayMessage(activity.getResources().getString(R.string.gradeText));
                LGConstants.diaryGrade = grades;
                Intent intent = new Intent(activity, AddDiaryMsgActivity_.class);
                activity.startActivity(intent);

            } else if (activity.getClass().getSimpleName().equals(AssignmentChooseCourseActivity_.class.getSimpleName())) {
                // For the assignment host, the same steps run against LGConstants.addAssignment
                // and then AddAssignmentActivity_ starts. Any other host gets no navigation.
                LGConstants.addAssignment.setUser_type_list(sendTO);
                LGConstants.addAssignment.setDisplayMessage(activity.getResources().getString(R.string.gradeText));
                LGConstants.diaryGrade = grades;
                Intent intent = new Intent(activity, AddAssignmentActivity_.class);
                activity.startActivity(intent);
            }

        });

        // The division flow stores only the grade, with no recipient list, and opens the division
        // chooser that matches the host screen. When offline the tap does nothing.
        holder.divisionBtn.setOnClickListener((view) -> {
            if (!LGTools.checkInternetStatus()) return;

            if (activity.getClass().getSimpleName().equals(ChooseCourseActivity_.class.getSimpleName())) {
                LGConstants.diaryGrade = grades;

                Intent intent = new Intent(activity, ChooseDivisionActivity_.class);
                activity.startActivity(intent);

            } else if (activity.getClass().getSimpleName().equals(AssignmentChooseCourseActivity_.class.getSimpleName())) {
                LGConstants.diaryGrade = grades;

                Intent intent = new Intent(activity, AssignmentChooseDivisionActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (gradesList != null && !gradesList.isEmpty()) ? gradesList.size() : 0;
    }
}
