/*
 * Holds the views of one substitute summary row, looked up once by id when the row is inflated so
 * that binds can set them directly.
 */
package ins.learnerguru.in.adapters.timeTable.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * The class and its fields are package-private, so only code in this package, such as
 * SubstitutesAdapter, accesses these views.
 */
class SubstitutesViewHolder extends RecyclerView.ViewHolder {

    TextView subjectName;
    TextView staffName;
    RelativeLayout member_img_layout;
    ImageView userImg;
    TextView userIconText;
    TextView subjectTime;
    TextView subjectClass;

    /**
     * Each id must exist in the row layout; a missing one leaves its field null, and the bind that
     * uses it throws.
     */
    public SubstitutesViewHolder(View itemView) {
        super(itemView);
        subjectName = itemView.findViewById(R.id.subjectName);
        staffName = itemView.findViewById(R.id.staffName);
        member_img_layout = itemView.findViewById(R.id.member_img_layout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        subjectTime = itemView.findViewById(R.id.subjectTime);
        subjectClass = itemView.findViewById(R.id.subjectClass);
    }
}
