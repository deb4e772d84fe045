/*
 * Holds the card, image and name views of one landing department item, looked up once so
 * LandingDepartmentAdapter can rebind them cheaply.
 */
package ins.learnerguru.in.adapters.department;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class LandingDepartmentViewHolder extends RecyclerView.ViewHolder {

    /**
     * The whole card is the click target the adapter wires to open the course list.
     */
    CardView cardItem;
    ImageView userImg;
    TextView userIconText;
    TextView departmentName;

    public LandingDepartmentViewHolder(View itemView) {
        super(itemView);

        departmentName = (TextView) itemView.findViewById(R.id.departmentName);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        userIconText = (TextView) itemView.findViewById(R.id.userIconText);
        cardItem = (CardView) itemView.findViewById(R.id.cardItem);
    }
}
