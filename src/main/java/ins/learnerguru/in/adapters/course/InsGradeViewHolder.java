/*
 * Caches the views of one grade row when it is inflated, and InsGradeAdapter reads these
 * package-private fields directly while binding.
 */
package ins.learnerguru.in.adapters.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class InsGradeViewHolder extends RecyclerView.ViewHolder {

    TextView gradeTitle;
    ImageView userImg;
    TextView userIconText;
    TextView gradeDescription;
    /**
     * The container that InsGradeAdapter attaches the tap listener to, so the tap target is this
     * layout rather than a button.
     */
    LinearLayout gradeItem;
    RelativeLayout member_img_layout;

    public InsGradeViewHolder(View itemView) {
        super(itemView);
        this.gradeTitle = itemView.findViewById(R.id.gradeTitle);
        this.userImg = itemView.findViewById(R.id.userImg);
        this.userIconText = itemView.findViewById(R.id.userIconText);
        this.gradeDescription = itemView.findViewById(R.id.gradeDescription);
        this.gradeItem = itemView.findViewById(R.id.gradeItem);
        this.member_img_layout = itemView.findViewById(R.id.member_img_layout);
    }
}
