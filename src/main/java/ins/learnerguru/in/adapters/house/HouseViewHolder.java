/*
 * Holds references to the child views of one adapter_house row, looked up once in the constructor
 * so each bind reuses them instead of searching the layout again. The fields have package access,
 * which lets HouseAdapter in the same package set text, images, visibility and click handlers on
 * them.
 */
package ins.learnerguru.in.adapters.house;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class HouseViewHolder extends RecyclerView.ViewHolder {
    TextView houseTitle;
    Button sendMsgBtn;
    Button viewDetailsBtn;
    TextView houseDescription;
    ImageView userImg;
    TextView userIconText;
    LinearLayout departmentItem;
    RelativeLayout member_img_layout;
    public HouseViewHolder(View itemView) {
        super(itemView);
        houseTitle = itemView.findViewById(R.id.houseTitle);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        houseDescription = itemView.findViewById(R.id.houseDescription);
        departmentItem = itemView.findViewById(R.id.departmentItem);
        member_img_layout = itemView.findViewById(R.id.member_img_layout);
        sendMsgBtn = itemView.findViewById(R.id.sendMsgBtn);
        viewDetailsBtn = itemView.findViewById(R.id.viewDetailsBtn);
    }
}
