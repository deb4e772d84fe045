/*
 * Caches the views of one absentee row, found by id once when the holder is created so each bind
 * only sets text and images.
 */
package ins.learnerguru.in.adapters.attendance.absenteessummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AbsenteesViewHolder extends RecyclerView.ViewHolder {
    TextView userName;
    TextView userGrade;
    TextView userDepartment;
    TextView userIconText;
    RelativeLayout member_img_layout;
    ImageView userImg;
    CardView cardItem;

    /**
     * If the inflated layout lacks one of these ids the field stays null, and a bind that writes
     * to it would throw.
     */
    public AbsenteesViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        userGrade = itemView.findViewById(R.id.userGrade);
        userDepartment = itemView.findViewById(R.id.userDepartment);
        userIconText = itemView.findViewById(R.id.userIconText);
        member_img_layout = itemView.findViewById(R.id.member_img_layout);
        userImg = itemView.findViewById(R.id.userImg);
        cardItem = itemView.findViewById(R.id.cardItem);
    }
}
