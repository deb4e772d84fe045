/*
 * Holds one row's name and summary text views, the update button image and the user photo, found
 * by id once when the row is created. UpdateMarkAdapter sets text, images and the click listener
 * on these package-private fields during each bind.
 */
package ins.learnerguru.in.adapters.mark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class UpdateMarkViewHolder extends RecyclerView.ViewHolder {

    TextView userName;
    TextView markDetails;
    ImageView updateBtn;
    ImageView userImage;

    public UpdateMarkViewHolder(View itemView) {
        super(itemView);


        userName = itemView.findViewById(R.id.userName);
        markDetails = itemView.findViewById(R.id.markDetails);
        updateBtn = itemView.findViewById(R.id.updateBtn);
        userImage = itemView.findViewById(R.id.userImage);
    }


}
