package ins.learnerguru.in.adapters.parentstudent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Holds the views of one inflated adapter_user card, looked up once so ParentStudentListAdapter
 * can bind each student without searching the view tree again. cardItem receives the tap that
 * switches the active user.
 */
public class ParentStudentViewHolder extends RecyclerView.ViewHolder {
    CardView cardItem;
    TextView userName;
    TextView divisionText;
    TextView gradeText;
    TextView departmentName;
    TextView userIconText;
    ImageView userImg;
    /**
     * The adapter shows or hides this layout with the grade, and sets it to horizontal or vertical
     * by institute type.
     */
    LinearLayout classLayout;

    public ParentStudentViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        divisionText =  itemView.findViewById(R.id.divisionText);
        gradeText = itemView.findViewById(R.id.gradeText);
        departmentName = itemView.findViewById(R.id.departmentName);
        classLayout =  itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        cardItem = itemView.findViewById(R.id.cardItem);
    }
}
