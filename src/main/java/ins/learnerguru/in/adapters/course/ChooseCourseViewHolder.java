/*
 * Holds the views of one choose-course row, looked up once when the row is inflated so that
 * binding does not search the layout again.
 */
package ins.learnerguru.in.adapters.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ChooseCourseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private so that ChooseCourseAdapter reads them directly. An id
     * missing from the inflated layout leaves its field null.
     */
    TextView courseTitle;
    ImageView userImg;
    TextView userIconText;
    RelativeLayout member_img_layout;
    Button divisionBtn;
    Button sendMsgBtn;

    public ChooseCourseViewHolder(View itemView) {
        super(itemView);
        this.courseTitle = itemView.findViewById(R.id.courseTitle);
        this.userImg = itemView.findViewById(R.id.userImg);
        this.userIconText = itemView.findViewById(R.id.userIconText);
        this.member_img_layout = itemView.findViewById(R.id.member_img_layout);
        this.divisionBtn = itemView.findViewById(R.id.divisionBtn);
        this.sendMsgBtn = itemView.findViewById(R.id.sendMsgBtn);
    }
}
