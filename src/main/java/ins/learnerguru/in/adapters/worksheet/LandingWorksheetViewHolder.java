/*
 * Finds the title, subtitle, image and card views of one landing worksheet row, once per holder.
 * LandingWorksheetAdapter fills them and sets the card's click listener on each bind through these
 * package-private fields.
 */
package ins.learnerguru.in.adapters.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class LandingWorksheetViewHolder extends RecyclerView.ViewHolder {
    TextView worksheetTitle;
    TextView worksheetSubTitle;
    CardView linearItemView;
    ImageView worksheetImage;

    public LandingWorksheetViewHolder(View itemView) {
        super(itemView);
        worksheetTitle = (TextView) itemView.findViewById(R.id.worksheetTitle);
        worksheetSubTitle = (TextView) itemView.findViewById(R.id.worksheetSubTitle);
        linearItemView = (CardView) itemView.findViewById(R.id.linearItemView);
        worksheetImage = (ImageView) itemView.findViewById(R.id.worksheetImage);
    }
}
