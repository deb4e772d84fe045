/*
 * Holds the views of one landing subject card, looked up by id once when the holder is created so
 * that each bind reuses them. The fields are package-private, so the adapter in this package sets
 * them directly.
 */
package ins.learnerguru.in.adapters.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class LandingSubjectViewHolder extends RecyclerView.ViewHolder {
    TextView subjectName,userIconText;
    ImageView userImg;
    CardView cardItem;
    public LandingSubjectViewHolder(View itemView) {
        super(itemView);
        subjectName = itemView.findViewById(R.id.subjectName);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        cardItem = itemView.findViewById(R.id.cardItem);
    }
}
