/*
 * Caches the views of one club member row, found once at inflation so ClubMemberAdapter can fill
 * them directly on each bind.
 */
package ins.learnerguru.in.adapters.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ClubMemberViewHolder extends RecyclerView.ViewHolder {

    TextView userName, divisionText,gradeText,departmentName;
    ImageView userImg;
    /**
     * Wraps the grade display; ClubMemberAdapter toggles the visibility of this layout rather than
     * that of gradeText.
     */
    LinearLayout classLayout;
    TextView userIconText;

    public ClubMemberViewHolder(View view) {
        super(view);
        userName = view.findViewById(R.id.userName);
        userImg = view.findViewById(R.id.userImg);
        userIconText = view.findViewById(R.id.userIconText);
        classLayout = view.findViewById(R.id.classLayout);
        divisionText = view.findViewById(R.id.divisionText);
        gradeText = view.findViewById(R.id.gradeText);
        departmentName = view.findViewById(R.id.departmentName);
    }
}
