/*
 * Lists grades with a title, image and optional description, and opens GradeDetailsActivity_ for
 * the tapped row. onCreateViewHolder inflates adapter_ins_grade, and onBindViewHolder fills the
 * row and calls setClickListener. That listener hands the grade over as the "gradeItem" Intent
 * extra, with the row's gradeItem layout as the click target.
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
import ins.learnerguru.in.activity.GradeDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;

import java.util.List;

public class InsGradeAdapter extends RecyclerView.Adapter<InsGradeViewHolder> {
    private static final String TAG = InsGradeAdapter.class.getName();
    private Activity activity;
    /**
     * The list is held by reference, so the rows reflect later changes to it only after the
     * adapter is notified.
     */
    private List<Grades> gradesList;

    public InsGradeAdapter(Activity activity, List<Grades> grades) {
        this.activity = activity;
        this.gradesList = grades;
    }

    @Override
    @NonNull
    public InsGradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.adapter_ins_grade, parent, false);
        InsGradeViewHolder viewHolder = new InsGradeViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final InsGradeViewHolder holder, int position) {
        try {

            Grades grades = gradesList.get(position);

            String gradeName = grades.getName();
            String gradeDescription = grades.getDescription();
            String imageUrl = grades.getImage_url();

            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);

            // set grade title
            holder.gradeTitle.setText(gradeName);

            // This follows the same rule as the course list: a description whose rendered HTML
            // equals the name, such as "<i>Class 3</i>" for "Class 3", is hidden. Both branches
            // set visibility because rows are recycled.
            if (gradeDescription == null || gradeDescription.isEmpty() || LGTools.fromHtml(gradeDescription).toString().equals(grades.getName())) {
                holder.gradeDescription.setVisibility(View.GONE);
            } else {
                holder.gradeDescription.setVisibility(View.VISIBLE);
                holder.gradeDescription.setText(LGTools.fromHtml(gradeDescription));
            }

            // sending and attaching click listener on each item
            setClickListener(holder, grades);

        } catch (Exception e) {
            // Errors while binding one row are printed and do not stop the rest of the list.
            e.printStackTrace();
        }
    }

    private void setClickListener(final InsGradeViewHolder holder, final Grades grades) {
        holder.gradeItem.setOnClickListener((view) -> {
            // When offline the tap does nothing. Otherwise the grade travels as an extra, so
            // Grades must be Serializable or Parcelable.
            if (!LGTools.checkInternetStatus()) return;

            Intent intent = new Intent(activity, GradeDetailsActivity_.class);
            intent.putExtra("gradeItem", grades);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return (gradesList != null && !gradesList.isEmpty()) ? gradesList.size() : 0;
    }
}
