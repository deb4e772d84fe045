package ins.learnerguru.in.adapters.homegroup.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Caches the views of one adapter_landing_exam card for ExamResultAdapter, found by id once per
 * holder so that binding a recycled card reuses them.
 */
class ExamResultViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    LinearLayout linearItemView;
    TextView subtitle;
    /**
     * The adapter hangs the tap handler here and clears it when a bind fails, so this card is the
     * click target for the whole row.
     */
    CardView cardItem;
    ImageView userImg;
    TextView classname;


    public ExamResultViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        linearItemView = itemView.findViewById(R.id.linearItemView);
        subtitle = itemView.findViewById(R.id.subtitle);
        cardItem = itemView.findViewById(R.id.cardItem);
        userImg = itemView.findViewById(R.id.userImg);
        classname = itemView.findViewById(R.id.classname);
    }
}
