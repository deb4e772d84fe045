/*
 * Shows houses as cards with a name and image inside a fragment's RecyclerView, inflating
 * adapter_landing_house into LandingHouseViewHolder rows. Binding attaches the card's click
 * handler, then sets the text and image, all inside one try block that prints any exception.
 * Tapping a card opens HouseDetailsActivity_ with the tapped House under the "houseItem" extra,
 * unless LGTools.checkInternetStatus reports no connection.
 */
package ins.learnerguru.in.adapters.house;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.clubs.HouseDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.House;

import java.util.List;

public class LandingHouseAdapter extends RecyclerView.Adapter<LandingHouseViewHolder> {
    private static final String TAG = LandingHouseAdapter.class.getName();
    /**
     * A Fragment whose getActivity() supplies the Context for the intent, while the fragment
     * itself starts the new screen.
     */
    private Fragment activity;
    private List<House> houseList;

    public LandingHouseAdapter(Fragment activity, List<House> houseList) {
        this.activity = activity;
        this.houseList = houseList;
    }

    @NonNull
    @Override
    public LandingHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_house, parent, false);
        return new LandingHouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingHouseViewHolder holder, int position) {
        try {
            House house = houseList.get(position);
            // The listener is attached before the text and image are set, so an exception later in
            // this block still leaves the card clickable for the new item.
            setClickListener(holder, houseList.get(position));
            String houseName = house.getTitle();
            String houseImg = house.getImage_url();
            holder.houseName.setText(houseName);
            BaseActivity.setImageFromUrl(houseImg, holder.userImg);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setClickListener(LandingHouseViewHolder holder, House item) {
        holder.cardItem.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus())
                return;
            Intent intent = new Intent(activity.getActivity(), HouseDetailsActivity_.class);
            intent.putExtra("houseItem", item);
            activity.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, else its size.
        return houseList != null && !houseList.isEmpty() ? houseList.size() : 0;
    }
}
