/*
 * Holds the views of one bus user row, found once by id at inflation so each bind can reuse them.
 * BusUsersAdapter hides classLayout as a unit when a user has no grade, and it passes userIconText
 * along with userImg to the image helper.
 */
package ins.learnerguru.in.adapters.transport.bususers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class BusUsersViewHolder extends RecyclerView.ViewHolder {
    TextView userName, divisionText, gradeText, departmentName, userIconText;
    LinearLayout classLayout;
    ImageView userImg;

    public BusUsersViewHolder(View itemView) {
        super(itemView);

        userName = itemView.findViewById(R.id.userName);
        divisionText = itemView.findViewById(R.id.divisionText);
        gradeText = itemView.findViewById(R.id.gradeText);
        departmentName = itemView.findViewById(R.id.departmentName);
        classLayout = itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
    }
}
