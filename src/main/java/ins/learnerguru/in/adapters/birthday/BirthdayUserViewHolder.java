/*
 * Caches the views of one birthday user row, looked up once when the row is inflated so that each
 * bind in BirthdayUserAdapter reuses them instead of searching the view tree again.
 */
package ins.learnerguru.in.adapters.birthday;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class BirthdayUserViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are package-private so that BirthdayUserAdapter, in the same package, can set
     * them directly.
     */
    TextView userName, divisionText, gradeText, departmentName, userIconText;
    LinearLayout classLayout;
    ImageView userImg, userTypeIcon;

    public BirthdayUserViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        divisionText = itemView.findViewById(R.id.divisionText);
        gradeText = itemView.findViewById(R.id.gradeText);
        departmentName = itemView.findViewById(R.id.departmentName);
        classLayout = itemView.findViewById(R.id.classLayout);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        userTypeIcon = itemView.findViewById(R.id.userTypeIcon);
    }
}
