/*
 * Lists clubs in a RecyclerView with an image, a name and an optional HTML description.
 * ClubAdapter inflates rows into ClubViewHolder and binds one Club per position. Each row opens
 * ClubDetailsActivity_ with that club as the "clubItem" extra, unless no internet connection is
 * reported. The Activity given to the constructor is the context used to start that screen.
 */
package ins.learnerguru.in.adapters.club;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.clubs.ClubDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Club;

import java.util.List;

public class ClubAdapter extends RecyclerView.Adapter<ClubViewHolder> {

    private static final String TAG = ClubAdapter.class.getName();
    private Activity activity;
    private List<Club> clubList;

    public ClubAdapter(Activity activity, List<Club> clubList) {
        this.activity = activity;
        this.clubList = clubList;
    }

    @NonNull
    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_club, parent, false);
        return new ClubViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ClubViewHolder holder, int position) {
        try {
            Club item = clubList.get(position);
            String name = item.getName();
            String description = item.getDescription();
            String imageURL = item.getImage_url();
            BaseActivity.setImageFromUrl(imageURL, holder.userImg);
            holder.clubTitle.setText(name);
            // Hidden when empty or when the rendered description equals the club name, so the name
            // is not repeated.
            if(description==null||description.isEmpty()||LGTools.fromHtml(description).toString().equals(item.getName()))
            {
                // This view is made visible again on rebind when a description is present.
                holder.clubDescription.setVisibility(View.GONE);
            }else {
                holder.clubDescription.setVisibility(View.VISIBLE);
                holder.clubDescription.setText(LGTools.fromHtml(description));
            }
            setClickListener(holder,item);
        } catch (Exception ex) {
            // Exceptions during binding are printed, and the row keeps whatever was set before the
            // failure; a new row may then have no click listener, since that is set last.
            ex.printStackTrace();
        }

    }

    private void setClickListener(ClubViewHolder holder, Club item) {
        // The listener captures this row's club, and rebinding a recycled holder replaces it, so a
        // click opens the club currently shown.
        holder.departmentItem.setOnClickListener(v -> {
            if(!LGTools.checkInternetStatus())
            {
                return;
            }
            Intent intent=new Intent(activity, ClubDetailsActivity_.class);
            intent.putExtra("clubItem",item);
            activity.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (clubList != null && !clubList.isEmpty()) ? clubList.size() : 0;

    }


}
