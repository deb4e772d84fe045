/*
 * Holds the company, designation and date text views and the card of one experience row. The card
 * is the view the adapter makes clickable.
 */
package ins.learnerguru.in.adapters.biodata;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class ExperienceViewHolder extends RecyclerView.ViewHolder {

    TextView company_name, designations, experienceDate;
    CardView cardItem;

    public ExperienceViewHolder(View view) {
        super(view);
        company_name = view.findViewById(R.id.company_name);
        designations = view.findViewById(R.id.designations);
        experienceDate = view.findViewById(R.id.experienceDate);
        cardItem = view.findViewById(R.id.cardItem);
    }
}
