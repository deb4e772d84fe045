/*
 * Holds the views of one bus route row, looked up once by id when the row is inflated so each bind
 * can reuse them; the fields are package-private so BusRouteAdapter can set them directly.
 */
package ins.learnerguru.in.adapters.transport.busroutes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class BusRouteViewHolder extends RecyclerView.ViewHolder {
    TextView routeDetails, routeTiming, busNo;
    Button passengerBtn, boardingPointBtn;

    public BusRouteViewHolder(View itemView) {
        super(itemView);

        routeDetails = itemView.findViewById(R.id.routeDetails);
        routeTiming = itemView.findViewById(R.id.routeTiming);
        busNo = itemView.findViewById(R.id.busNo);
        passengerBtn = itemView.findViewById(R.id.passengerBtn);
        boardingPointBtn = itemView.findViewById(R.id.boardingPointBtn);
    }
}
