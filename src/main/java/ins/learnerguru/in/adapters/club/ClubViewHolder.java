/*
 * Caches the views of one club row when it is inflated, so ClubAdapter binds them without repeated
 * lookups.
 */
package ins.learnerguru.in.adapters.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ClubViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row container that ClubAdapter makes clickable to open the club's details.
     */
    LinearLayout departmentItem;
    /**
     * ClubAdapter shows or hides clubDescription for each row.
     */
    TextView clubTitle,userIconText,clubDescription;
    ImageView userImg;
    RelativeLayout member_img_layout;

    public ClubViewHolder(View view) {
        super(view);
        clubTitle = view.findViewById(R.id.clubTitle);
        userImg = view.findViewById(R.id.userImg);
        userIconText = view.findViewById(R.id.userIconText);
        clubDescription=view.findViewById(R.id.clubDescription);
        departmentItem = view.findViewById(R.id.departmentItem);
        member_img_layout = view.findViewById(R.id.member_img_layout);

    }
}
