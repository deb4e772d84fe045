/*
 * Lists one user's Skills as adapter_skills cards. Each card shows the skill master's title and
 * icon, a level name from ESkillLevel, the score as text and the same score on a progress bar. A
 * tap checks for a connection and then checks that LGConstants.newActiveUser has the
 * VIEW_ACHIEVEMENT permission. Only then does it open AchievementsListActivity_, passing the
 * shared UserMapping and the tapped skill.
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
import ins.learnerguru.in.activity.achievements.AchievementsListActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.ESkillLevel;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Skills;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGPermissionUtils;

import java.util.List;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsViewHolder> {
    private static final String TAG = SkillsAdapter.class.getName();
    private Activity activity;
    private List<Skills> skills;
    /**
     * One mapping shared by every row and sent unchanged with each tap, so every skill in this
     * list belongs to the same user.
     */
    private UserMapping userMapping;

    public SkillsAdapter(Activity activity, UserMapping userMapping, List<Skills> skills) {
        this.activity = activity;
        this.skills = skills;
        this.userMapping = userMapping;
    }

    @NonNull
    @Override
    public SkillsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_skills, parent, false);
        return new SkillsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkillsViewHolder holder, int position) {
        // A null skill master on any entry would throw on the title line below.
        Skills skill = skills.get(position);
        Log.d(TAG, skill.toString());
        // The listener is set before the fields are filled, and it is replaced on every bind so
        // that recycled cards open the right skill.
        setClickListener(holder, userMapping, skill);
        holder.skill_title.setText(skill.getSkill_master().getTitle());
        // The numeric level is turned into a readable label by ESkillLevel.getDescriptiveName.
        holder.skill_level.setText(ESkillLevel.getDescriptiveName(skill.getLevel()));
        // The text keeps the fraction while the bar drops it: a score of 72.9f shows "72.9" and
        // sets progress to 72.
        holder.skill_score.setText(Float.toString(skill.getScore()));
        holder.skill_score_bar.setProgress((int) skill.getScore());

        BaseActivity.setImageFromUrl(skill.getSkill_master().getIcon_url(), holder.skillImg);
    }

    private void setClickListener(SkillsViewHolder holder, UserMapping userMapping, Skills skill) {
        holder.cardItem.setOnClickListener(view -> {
            if(!LGTools.checkInternetStatus()) {
                return;
            }
            // Navigation only goes ahead when this permission check passes. It also needs
            // LGConstants.newActiveUser to be non-null.
            if (!LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ACHIEVEMENT.getCode())) {
                return;
            }
            Intent intent = new Intent(activity, AchievementsListActivity_.class);
            // AchievementsListActivity_ gets both objects under fixed keys, so both must be
            // Serializable or Parcelable.
            intent.putExtra("UserMappingItem", userMapping);
            intent.putExtra("SkillItem", skill);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return ((skills == null) || skills.isEmpty())? 0 : skills.size();
    }


}
