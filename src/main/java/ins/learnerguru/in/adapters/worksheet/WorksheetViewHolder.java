/*
 * Finds the title, subtitle, image and card of one worksheet row, once per holder. The generic
 * return type of findViewById makes casts unnecessary. WorksheetAdapter reads these
 * package-private fields on each bind.
 */
package ins.learnerguru.in.adapters.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class WorksheetViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    CardView worksheetItemView;
    ImageView userImg;
    TextView subtitle;

    public WorksheetViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        worksheetItemView = itemView.findViewById(R.id.worksheetItemView);
        userImg = itemView.findViewById(R.id.userImg);
        subtitle = itemView.findViewById(R.id.subtitle);
    }
}
