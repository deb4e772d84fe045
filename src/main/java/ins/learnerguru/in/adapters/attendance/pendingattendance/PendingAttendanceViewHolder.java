/*
 * Caches the views of one pending-attendance row: three text views, an icon text, an image layout,
 * the image view and the card. The pending-attendance adapter's bind fills only the department,
 * grade, division and image views.
 */
package ins.learnerguru.in.adapters.attendance.pendingattendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class PendingAttendanceViewHolder extends RecyclerView.ViewHolder {

    TextView departmentText, gradeText, divisionText;
    TextView userIconText;
    RelativeLayout member_img_layout;
    ImageView userImg;
    CardView cardItem;

    public PendingAttendanceViewHolder(View view) {
        super(view);
        departmentText = view.findViewById(R.id.departmentText);
        gradeText = view.findViewById(R.id.gradeText);
        divisionText = view.findViewById(R.id.divisionText);
        userIconText = view.findViewById(R.id.userIconText);
        member_img_layout = view.findViewById(R.id.member_img_layout);
        userImg = view.findViewById(R.id.userImg);
        cardItem = view.findViewById(R.id.cardItem);

    }
}
