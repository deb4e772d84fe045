/*
 * Holds the mobile number, message, name and image views of one SMS row. Each is looked up by id
 * once, when the holder is created. The adapter sets these package-private fields directly on each
 * bind.
 */
package ins.learnerguru.in.adapters.smslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class SmsListViewHolder extends RecyclerView.ViewHolder {

    TextView userMobile, userMessage, userName;
    ImageView userImg;

    public SmsListViewHolder(View itemView) {
        super(itemView);
        userMobile = itemView.findViewById(R.id.userMobile);
        userImg = itemView.findViewById(R.id.userImg);
        userMessage = itemView.findViewById(R.id.userMessage);
        userName = itemView.findViewById(R.id.userName);
    }
}
