/*
 * Shows clubs as cards inside a Fragment, each with a name and an image. A tap opens
 * ClubDetailsActivity_ with the tapped club as the "clubItem" extra when a connection is reported.
 * Unlike ClubAdapter, it is hosted by a Fragment: the Intent is built from the fragment's activity
 * and started through the fragment.
 */
package ins.learnerguru.in.adapters.club;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.clubs.ClubDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Club;

import java.util.List;

public class LandingClubAdapter extends RecyclerView.Adapter<LandingClubViewHolder> {

    private static final String TAG = LandingClubAdapter.class.getName();
    /**
     * Host fragment, used for the Intent's context and to start the details screen.
     */
    private Fragment activity;
    private List<Club> clubList;

    public LandingClubAdapter(Fragment activity, List<Club> clubList) {
        this.activity = activity;
        this.clubList = clubList;
    }

    @NonNull
    @Override
    public LandingClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_club, parent, false);
        return new LandingClubViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingClubViewHolder holder, int position) {
        try {
            Club item = clubList.get(position);
            // The click listener is attached before the text and image, so it is in place even if
            // a later step throws; clubList.get(position) returns the same item as above.
            setClickListener(holder, clubList.get(position));
            final String title = item.getName();
            final String imageUrl = item.getImage_url();
            holder.clubName.setText(title);
            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setClickListener(LandingClubViewHolder holder, Club item) {
        holder.cardItem.setOnClickListener(v -> {
            if(!LGTools.checkInternetStatus())
            {
                return;
            }
            Intent intent=new Intent(activity.getActivity(), ClubDetailsActivity_.class);
            intent.putExtra("clubItem",item);
            activity.startActivity(intent);

        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero cards.
        return (clubList != null && !clubList.isEmpty()) ? clubList.size() : 0;
    }


}
