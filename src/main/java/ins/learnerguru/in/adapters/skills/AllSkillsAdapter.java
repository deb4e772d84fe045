/*
 * Shows SkillsMaster entries as a list, one adapter_all_skills row each, held in an
 * AllSkillsViewHolder and filled with the entry's title and icon. Each bind looks up the entry for
 * that position, sets a click listener on the row, then fills the text and image. Tapping a row
 * opens SkillSummaryActivity_ with the entry attached, but only when LGTools.checkInternetStatus()
 * returns true. getItemCount reads the stored list each time it is called, so changes made to that
 * list later are counted.
 */
package ins.learnerguru.in.adapters.skills;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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

public class AllSkillsAdapter extends RecyclerView.Adapter<AllSkillsViewHolder> {
    private static final String TAG = AllSkillsAdapter.class.getName();
    /**
     * Used as the Context for the Intent and to start the summary screen.
     */
    private Activity activity;
    private List<SkillsMaster> skillsMasters;

    public AllSkillsAdapter(Activity activity, List<SkillsMaster> skillsMasters) {
        this.activity = activity;
        this.skillsMasters = skillsMasters;
    }
    @NonNull
    @Override
    public AllSkillsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_all_skills, parent, false);
        return new AllSkillsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllSkillsViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount(), so this lookup stays within
        // the list.
        SkillsMaster skillsMaster = skillsMasters.get(position);
        // This logs the whole list, not just the entry being bound, on every bind.
        Log.d(TAG, skillsMasters.toString());
        // The listener is replaced on every bind so that a recycled row opens the entry it now
        // shows.
        setClickListener(holder, skillsMaster);
        holder.skillTitle.setText(skillsMaster.getTitle());
        BaseActivity.setImageFromUrl(skillsMaster.getIcon_url(), holder.icon);
    }

    private void setClickListener(AllSkillsViewHolder holder, SkillsMaster skillsMaster) {
        holder.skillItem.setOnClickListener(view -> {
            // Without a connection the tap ends here and no screen opens.
            if(!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, SkillSummaryActivity_.class);
            // To use this putExtra overload, SkillsMaster must be Serializable or Parcelable;
            // SkillSummaryActivity_ reads it back under the key "SkillMasterItem".
            intent.putExtra("SkillMasterItem", skillsMaster);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so no row is created or bound.
        return ((skillsMasters == null) || skillsMasters.isEmpty())? 0 : skillsMasters.size();
    }
}
