/*
 * Keeps the views of one worksheet row so that binding can set them without searching the layout
 * again.
 */
package ins.learnerguru.in.lgadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class LGWorksheetViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    CardView worksheetItemView;
    ImageView userImg;
    TextView subtitle;

    /**
     * If the row layout has no view with one of these ids, that field stays null.
     */
    public LGWorksheetViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        worksheetItemView = itemView.findViewById(R.id.worksheetItemView);
        userImg = itemView.findViewById(R.id.userImg);
        subtitle = itemView.findViewById(R.id.subtitle);
    }
}
