/*
 * Holds the views of one available-staff row, looked up by id once at creation so that each bind
 * reuses them. These are the name, image, department, grade and division views and the Select and
 * Remove buttons, of which the adapter shows only one.
 */
package ins.learnerguru.in.adapters.substitutestaff;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class AvailableStaffViewHolder extends RecyclerView.ViewHolder {
    ImageView userImg;
    TextView userName, departmentName, gradeText, divisionText;
    Button selectButton,removeButton;
    /**
     * Contains the grade text; AvailableStaffAdapter toggles this whole layout rather than the
     * text alone.
     */
    LinearLayout  classLayout;
    public AvailableStaffViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        divisionText = itemView.findViewById(R.id.divisionText);
        gradeText = itemView.findViewById(R.id.gradeText);
        departmentName = itemView.findViewById(R.id.departmentName);
        classLayout = itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        selectButton = itemView.findViewById(R.id.selectButton);
        removeButton = itemView.findViewById(R.id.removeButton);
    }
}
