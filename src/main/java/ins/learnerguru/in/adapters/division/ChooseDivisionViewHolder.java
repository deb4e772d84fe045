/*
 * Caches the title, icon and send-button views of one division row so that ChooseDivisionAdapter
 * can fill them on each bind. The fields are package-private for direct access from the adapter.
 */
package ins.learnerguru.in.adapters.division;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ChooseDivisionViewHolder extends RecyclerView.ViewHolder {

  //region ViewGroup's
  TextView divisionTitle, userIconText;
  //endregion

  //region Local varibale
  ImageView userImg;
  RelativeLayout member_img_layout;
  Button sendMsgBtn;
  //endregion

  public ChooseDivisionViewHolder(View view) {
    super(view);
    divisionTitle = view.findViewById(R.id.divisionTitle);
    userImg = (ImageView) view.findViewById(R.id.userImg);
    userIconText = (TextView) view.findViewById(R.id.userIconText);
    member_img_layout =view.findViewById(R.id.member_img_layout);
    // ChooseDivisionAdapter attaches the division-selection click handler to this button.
    sendMsgBtn =(Button)view.findViewById(R.id.sendMsgBtn);
  }
}
