/*
 * Shows SkillsMaster entries as adapter_landing_skills cards, each with its title and icon held in
 * a LandingSkillViewHolder. A tap on a card opens SkillSummaryActivity_ with the entry under
 * "SkillMasterItem", as long as LGTools.checkInternetStatus() passes. Unlike AllSkillsAdapter,
 * binding is wrapped so that a failure on one entry leaves that card blank instead of stopping the
 * list.
 */
package ins.learnerguru.in.adapters.skills;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.skills.SkillSummaryActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;

import java.util.List;

public class LandingSkillAdapter extends RecyclerView.Adapter<LandingSkillViewHolder> {
    private static final String TAG = LandingSkillAdapter.class.getName();

    private Activity activity;
    private List<SkillsMaster> skillsMasterList;

    public LandingSkillAdapter(Activity activity, List<SkillsMaster> skillsMasterList) {
        this.activity = activity;
        this.skillsMasterList = skillsMasterList;
    }

    @NonNull
    @Override
    public LandingSkillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_landing_skills, parent, false);
        return new LandingSkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingSkillViewHolder holder, int position) {
        // Any exception while binding, such as a null title or icon URL holder, is only printed.
        // The row is then cleared so it does not keep what the recycled view showed before.
        try {
            // RecyclerView only passes positions below getItemCount(), so an out-of-range index is
            // not expected here.
            SkillsMaster skillsMaster = skillsMasterList.get(position);
            // The listener is set before the title and icon are read. If a later step throws, the
            // catch block takes the listener off again, so a half-filled card cannot be tapped.
            setClickListener(holder, skillsMasterList.get(position));
            String skillTitle   = skillsMaster.getTitle();
            String url          = skillsMaster.getIcon_url();
            holder.skillName.setText(skillTitle);

            BaseActivity.setImageFromUrl(url, holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
            holder.skillName.setText("");
            holder.icon.setImageDrawable(null);
            holder.cardItem.setOnClickListener(null);
        }
    }

    private void setClickListener(LandingSkillViewHolder holder, SkillsMaster skillsMaster) {
        // The lambda keeps this card's own entry, so each card opens the item it was bound with.
        holder.cardItem.setOnClickListener(view -> {
            if(!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, SkillSummaryActivity_.class);
            intent.putExtra("SkillMasterItem", skillsMaster);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so the RecyclerView shows no cards.
        return ((skillsMasterList == null) || skillsMasterList.isEmpty())? 0 : skillsMasterList.size();
    }


}
