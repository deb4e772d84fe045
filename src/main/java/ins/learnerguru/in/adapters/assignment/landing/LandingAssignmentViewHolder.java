/*
 * Holds the views of one assignment row, looked up by id once when the holder is created, so each
 * bind only sets content.
 */
package ins.learnerguru.in.adapters.assignment.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class LandingAssignmentViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView userIconText;
    TextView dateDay;
    TextView dateMonthYear;
    LinearLayout childView;
    LinearLayout linearItemView;
    ImageView userImg;

    /**
     * A findViewById that finds no matching id leaves its field null, and a bind that writes to
     * that field would then throw.
     */
    public LandingAssignmentViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        childView = itemView.findViewById(R.id.childView);
        linearItemView = itemView.findViewById(R.id.linearItemView);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        dateDay = itemView.findViewById(R.id.dateDay);
        dateMonthYear = itemView.findViewById(R.id.dateMonthYear);
    }
}
