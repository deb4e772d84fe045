/*
 * Holds the title, time, image and card views of one board row, found once when the row is
 * inflated; BoardAdapter fills them and attaches its tap handlers to userImg and cardItem.
 */
package ins.learnerguru.in.adapters.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class BoardViewHolder extends RecyclerView.ViewHolder {
    TextView userName, boardTime;
    ImageView userImg;
    /**
     * The whole card is the tap target that opens the board's details.
     */
    CardView cardItem;

    public BoardViewHolder(View itemView) {
        super(itemView);
        userName = itemView.findViewById(R.id.userName);
        boardTime = itemView.findViewById(R.id.boardTime);
        userImg = itemView.findViewById(R.id.userImg);
        cardItem = itemView.findViewById(R.id.cardItem);
    }
}
