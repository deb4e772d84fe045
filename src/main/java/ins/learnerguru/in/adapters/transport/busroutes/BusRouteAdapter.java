/*
 * Shows bus routes as RecyclerView rows, each with the bus number, a "from - to" place line, a
 * "start - end" time line, and two buttons that open other screens. onCreateViewHolder inflates
 * adapter_bus_route into a BusRouteViewHolder. onBindViewHolder fills that holder from the list
 * and then wires the buttons for that route. The activity and list given to the constructor are
 * held by reference and used both for binding and for launching screens.
 */
package ins.learnerguru.in.adapters.transport.busroutes;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.transport.BoardingPointsActivity_;
import ins.learnerguru.in.activity.transport.BusUsersActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.BusRoute;

import java.util.List;

public class BusRouteAdapter extends RecyclerView.Adapter<BusRouteViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.transport.busroutes.BusRouteAdapter";

    private Activity activity;
    private List<BusRoute> busRouteList;

    public BusRouteAdapter(Activity activity, List<BusRoute> busRouteList) {
        this.activity = activity;
        this.busRouteList = busRouteList;
    }

    @NonNull
    @Override
    public BusRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.adapter_bus_route, parent, false);
        return new BusRouteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BusRouteViewHolder holder, int position) {
        try {
            BusRoute busRouteItem = busRouteList.get(position);
            // Joins with a spaced dash, so from "A" and to "B" give "A - B"; string concatenation
            // turns a null part into "null".
            String routeDetails = busRouteItem.getFrom_place() + " - " + busRouteItem.getTo_place();
            String routeTiming = busRouteItem.getStarting_time() + " - " + busRouteItem.getEnd_time();
            holder.busNo.setText(busRouteItem.getBus_no());
            holder.routeDetails.setText(routeDetails);
            holder.routeTiming.setText(routeTiming);
            // Listeners are set on every bind and replace those of a recycled holder, so each
            // click refers to the route now shown.
            setClickListener(holder, busRouteItem);
        } catch (Exception e) {
            // A failure while reading the route or setting views is printed, and the row keeps
            // whatever it already showed.
            e.printStackTrace();
        }
    }

    private void setClickListener(BusRouteViewHolder holder, BusRoute busRouteItem) {
        holder.passengerBtn.setOnClickListener(view -> {
            // When the connectivity check returns false the click does nothing; otherwise the
            // whole route object goes to the passenger screen under "BusRouteItem", which requires
            // BusRoute to be Serializable or Parcelable.
            if (!LGTools.checkInternetStatus()) return;
            Intent i = new Intent(activity, BusUsersActivity_.class);

            i.putExtra("BusRouteItem", busRouteItem);
            activity.startActivity(i);
        });

        holder.boardingPointBtn.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            Intent i = new Intent(activity, BoardingPointsActivity_.class);

            // Only the route id is passed here, under "busRouteId".
            i.putExtra("busRouteId", busRouteItem.getId());
            activity.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return busRouteList != null && !busRouteList.isEmpty() ? busRouteList.size() : 0;
    }
}
