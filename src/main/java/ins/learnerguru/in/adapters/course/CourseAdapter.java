/*
 * Lists grades with a title, image, optional description and two buttons: one opens the subject
 * list and the other the fee list for that grade. onBindViewHolder fills each reused row and calls
 * setClickListener, which passes the grade to the next screen as the "gradeItem" Intent extra. The
 * fees button's visibility comes from the institute permission of LGConstants.newActiveUser, which
 * must be set before rows are bound.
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
import ins.learnerguru.in.activity.academics.SubjectListActivity_;
import ins.learnerguru.in.activity.fees.FeeListActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseViewHolder> {
    private static final String TAG = CourseAdapter.class.getName();
    private Activity activity;
    private List<Grades> gradesList;

    public CourseAdapter(Activity activity, List<Grades> grades) {
        this.activity = activity;
        this.gradesList = grades;
    }

    @Override
    @NonNull
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.adapter_course, parent, false);
        CourseViewHolder viewHolder = new CourseViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final CourseViewHolder holder, int position) {
        try {

            Grades grades = gradesList.get(position);

            String courseName = grades.getName();
            String courseDescription = grades.getDescription();
            String imageUrl = grades.getImage_url();

            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);

            // set course title
            holder.courseTitle.setText(courseName);

            // The description is hidden when it is empty or its HTML-rendered text just repeats
            // the name. For example, a description of "<b>Grade 5</b>" renders as "Grade 5",
            // matches a name of "Grade 5", and is hidden.
            if (courseDescription == null || courseDescription.isEmpty() || LGTools.fromHtml(courseDescription).toString().equals(grades.getName())) {
                holder.courseDescription.setVisibility(View.GONE);
            } else {
                // VISIBLE is set explicitly because a recycled row may have been hidden for an
                // earlier grade.
                holder.courseDescription.setVisibility(View.VISIBLE);
                holder.courseDescription.setText(LGTools.fromHtml(courseDescription));
            }

            // This runs after the description is set, so if reading the permission throws, the
            // catch below skips setClickListener for this row.
            holder.feesButton.setVisibility(LGConstants.newActiveUser.getInstitute_permission().getShow_fees() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE);

            // sending and attaching click listener on each item
            setClickListener(holder, grades);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(final CourseViewHolder holder, final Grades grades) {
        holder.syllabusButton.setOnClickListener((view) -> {
            if (!LGTools.checkInternetStatus()) return;

            Intent intent = new Intent(activity, SubjectListActivity_.class);
            // Putting the grade in as an extra needs Grades to be Serializable or Parcelable. Both
            // buttons use the same "gradeItem" key.
            intent.putExtra("gradeItem", grades);
            activity.startActivity(intent);
        });

        holder.feesButton.setOnClickListener((view) -> {
            // Offline clicks are ignored before any Intent is built.
            if (!LGTools.checkInternetStatus()) return;

            Intent intent = new Intent(activity, FeeListActivity_.class);
            intent.putExtra("gradeItem", grades);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return (gradesList != null && !gradesList.isEmpty()) ? gradesList.size() : 0;
    }
}
