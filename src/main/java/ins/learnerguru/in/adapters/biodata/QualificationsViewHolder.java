/*
 * Holds the degree, major subject and year text views and the card of one qualification row. They
 * are found once by id, so each bind can reuse them without new lookups.
 */
package ins.learnerguru.in.adapters.biodata;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class QualificationsViewHolder extends RecyclerView.ViewHolder {

    TextView degree, year_of_completion, major_subject;
    CardView cardItem;

    public QualificationsViewHolder(View view) {
        super(view);
        degree = view.findViewById(R.id.degree);
        major_subject = view.findViewById(R.id.major_subject);
        year_of_completion = view.findViewById(R.id.year_of_completion);
        cardItem = view.findViewById(R.id.cardItem);
    }
}
