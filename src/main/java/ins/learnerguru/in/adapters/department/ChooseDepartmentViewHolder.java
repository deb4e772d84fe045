/*
 * Looks up one department row's views once per holder so ChooseDepartmentAdapter can fill them and
 * attach its grade and send-message listeners on every bind.
 */
package ins.learnerguru.in.adapters.department;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ChooseDepartmentViewHolder extends RecyclerView.ViewHolder {

     ImageView userImg;
     TextView userIconText;
     TextView departmentTitle;
     RelativeLayout member_img_layout;
     /**
      * Package-private so the adapter in this package reads them directly; findViewById leaves a
      * field null when the inflated layout lacks its id.
      */
     Button sendMsgBtn, gradeBtn;

    public ChooseDepartmentViewHolder(View itemView) {
        super(itemView);

        departmentTitle = (TextView) itemView.findViewById(R.id.departmentTitle);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        userIconText = (TextView) itemView.findViewById(R.id.userIconText);
        member_img_layout = (RelativeLayout) itemView.findViewById(R.id.member_img_layout);
        sendMsgBtn = (Button) itemView.findViewById(R.id.sendMsgBtn);
        gradeBtn = (Button) itemView.findViewById(R.id.gradeBtn);
    }
}
