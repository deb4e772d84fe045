/*
 * Caches the views of one department row, including the clickable row layout, so DepartmentAdapter
 * can bind title, image and description without repeated lookups.
 */
package ins.learnerguru.in.adapters.department;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class DepartmentViewHolder extends RecyclerView.ViewHolder {

     /**
      * Target of DepartmentAdapter's click listener; like the other fields it is package-private
      * and read directly by the adapter in this package.
      */
     LinearLayout departmentItem;
     ImageView userImg;
     TextView userIconText;
     TextView departmentTitle, departmentDescription;
     RelativeLayout member_img_layout;

    public DepartmentViewHolder(View itemView) {
        super(itemView);

        departmentTitle = (TextView) itemView.findViewById(R.id.departmentTitle);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        userIconText = (TextView) itemView.findViewById(R.id.userIconText);
        departmentDescription = (TextView)itemView.findViewById(R.id.departmentDescription);
        departmentItem = (LinearLayout) itemView.findViewById(R.id.departmentItem);
        member_img_layout = (RelativeLayout) itemView.findViewById(R.id.member_img_layout);
    }
}
