/*
 * Caches the name, image and clickable container views of one person row, so binding avoids
 * repeated lookups.
 */
package ins.learnerguru.in.adapters.personality;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Holds the name, image and clickable container of one adapter_personality row.
 */
class PersonalitiesViewHolder extends RecyclerView.ViewHolder {

    TextView personName;
    ImageView personImage;
    LinearLayout personItem;

    public PersonalitiesViewHolder(View itemView) {
        // The lookups happen once per holder. An id missing from the inflated layout leaves that
        // field null.
        super(itemView);
        personName = itemView.findViewById(R.id.personName);
        personImage = itemView.findViewById(R.id.personImage);
        personItem = itemView.findViewById(R.id.personItem);
    }
}
