/*
 * Binds a list of boarding points to transport rows showing each point's place name and boarding
 * time. Each row has two actions. A passenger button, when online, opens BoadingUsersActivity_
 * with the point as the "BoardingPointsItem" extra. A map icon opens a maps app at the point's
 * coordinates. Listeners are attached again on every bind, so they act on the point the recycled
 * row now shows.
 */
package ins.learnerguru.in.adapters.transport.boardingpoints;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.transport.BoadingUsersActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.BoardingPoints;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.List;

public class BoardingPointsAdapter extends RecyclerView.Adapter<BoardingPointsViewHolder> {

    private static final String TAG = BoardingPointsAdapter.class.getName();
    private Activity activity;
    private List<BoardingPoints> boardingPoints;

    public BoardingPointsAdapter(Activity activity, List<BoardingPoints> boardingPoints) {
        this.activity = activity;
        this.boardingPoints = boardingPoints;
    }

    @NonNull
    @Override
    public BoardingPointsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_boarding_points, parent, false);
        return new BoardingPointsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoardingPointsViewHolder holder, int position) {
        try {
            // Reading the item inside the try means a failure here is printed rather than thrown.
            BoardingPoints boardingPoint = boardingPoints.get(position);

            String placeName = boardingPoint.getPlace_name();
            String boardingTime = boardingPoint.getBoarding_time();
            boardingPoint.getDate_modified();

            holder.placeName.setText(placeName);
            holder.boardingTime.setText(boardingTime);

            // Attached after the text is set, so if reading the point fails earlier, the row keeps
            // the listeners of its previous point.
            setClickListener(holder, boardingPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(BoardingPointsViewHolder holder, BoardingPoints boardingPoint) {
        //Setting click listener
        holder.passengerBtn.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Intent intent = new Intent(activity, BoadingUsersActivity_.class);
            intent.putExtra("BoardingPointsItem", boardingPoint);
            activity.startActivity(intent);
        });

        holder.viewMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero in either coordinate counts as unset. A point at latitude 12.9 and
                // longitude 0.0 shows the toast instead of opening maps.
                if (boardingPoint.getLatitude() != 0.0f && boardingPoint.getLongitude() != 0.0f) {
                    LGIntentUtils.openMapsApp(activity, boardingPoint.getLatitude(), boardingPoint.getLongitude());
                } else {
                    LGTools.showToast("Invalid Coordinates");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return boardingPoints != null && !boardingPoints.isEmpty() ? boardingPoints.size() : 0;
    }
}
