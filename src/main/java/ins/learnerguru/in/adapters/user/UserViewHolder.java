/*
 * Has the same view fields and looks up the same ids as UserLandingViewHolder, for any row layout
 * that contains those ids. The lookups happen once per inflated view so that binding code can
 * reuse them. The fields are package-private, for use by adapters in this package.
 */
package ins.learnerguru.in.adapters.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class UserViewHolder extends RecyclerView.ViewHolder {
    TextView userName, divisionText, gradeText, departmentName;
    LinearLayout classLayout;
    CardView cardItem;
    TextView userIconText;
    View borderColour;
    ImageView userImg;

    public UserViewHolder(View itemView) {
        // A layout without one of these ids leaves that field null.
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        divisionText = itemView.findViewById(R.id.divisionText);
        gradeText = itemView.findViewById(R.id.gradeText);
        departmentName = itemView.findViewById(R.id.departmentName);
        classLayout = itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        cardItem = itemView.findViewById(R.id.cardItem);
        borderColour = itemView.findViewById(R.id.borderColour);
    }
}
