/*
 * Holds the views of one boarding-point row, found by id once at inflation so the adapter can set
 * text and attach listeners on each bind.
 */
package ins.learnerguru.in.adapters.transport.boardingpoints;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * The class is public, but its fields are package-private, so only code in this package can reach
 * the views.
 */
public class BoardingPointsViewHolder extends RecyclerView.ViewHolder{

    TextView placeName;
    TextView boardingTime;
    Button passengerBtn;
    ImageView viewMapBtn;

    public BoardingPointsViewHolder(View itemView) {
        super(itemView);
        placeName=itemView.findViewById(R.id.placeName);
        boardingTime=itemView.findViewById(R.id.boardingTime);
        passengerBtn = itemView.findViewById(R.id.passengerBtn);
        viewMapBtn = itemView.findViewById(R.id.viewMapBtn);
    }
}
