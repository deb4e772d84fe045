/*
 * Caches the views of one course row when it is inflated. CourseAdapter can then bind the title,
 * image, description and the fees and syllabus buttons without repeated lookups.
 */
package ins.learnerguru.in.adapters.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class CourseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private so that CourseAdapter, in the same package, reads them
     * directly. Each findViewById below returns null if its id is absent from the inflated layout.
     */
    TextView courseTitle;
    ImageView userImg;
    TextView userIconText;
    TextView courseDescription;
    LinearLayout departmentItem;
    RelativeLayout member_img_layout;
    Button feesButton;
    Button syllabusButton;

    public CourseViewHolder(View itemView) {
        super(itemView);
        this.courseTitle = itemView.findViewById(R.id.courseTitle);
        this.userImg = itemView.findViewById(R.id.userImg);
        this.userIconText = itemView.findViewById(R.id.userIconText);
        this.courseDescription = itemView.findViewById(R.id.courseDescription);
        this.departmentItem = itemView.findViewById(R.id.departmentItem);
        this.member_img_layout = itemView.findViewById(R.id.member_img_layout);
        this.feesButton = itemView.findViewById(R.id.feesButton);
        this.syllabusButton = itemView.findViewById(R.id.syllabusButton);
    }
}
