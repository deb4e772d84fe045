/*
 * Lists other users' scores in one skill using the adapter_skills layout and SkillsViewHolder. In
 * each card the title slot holds the user's first name and the level slot holds their grade, with
 * the division added when the grade allows it. The score slots show that user's skill score, and
 * the image shows their profile picture. A tap opens AchievementsListActivity_ with the same extra
 * keys as SkillsAdapter. Unlike that adapter, only connectivity is checked here.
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
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;
import ins.learnerguru.in.newpojo.response.UserSkillsData;

import java.util.List;

public class UserSkillsAdapter extends RecyclerView.Adapter<SkillsViewHolder> {

    private static final String TAG = UserSkillsAdapter.class.getName();

    private Activity activity;
    private List<UserSkillsData> userSkillsData;
    private SkillsMaster skillsMaster;

    public UserSkillsAdapter(Activity activity, SkillsMaster skillsMaster, List<UserSkillsData> userSkillsData) {
        this.activity       = activity;
        this.userSkillsData = userSkillsData;
        this.skillsMaster   = skillsMaster;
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
        // Every row reads through getUsers() and several nested objects below, so a null at any
        // level except divisions throws during bind.
        UserSkillsData userSkills = userSkillsData.get(position);
        Log.d(TAG, userSkills.toString());
        setClickListener(holder, userSkills);
        // The title slot shows the user's first name, not a skill title.
        holder.skill_title.setText(userSkills.getUsers().getUsers().getF_name());
        // getGrades() is read before the division test, so it must not be null even when no
        // division is shown.
        String grade = userSkills.getUsers().getGrades().getName();
        // The division is appended only when one exists and the grade's show_division equals
        // EGeneralStatus.YES's code. For example, grade "5" with division "A" gives "5 A", but
        // with no division, or show_division set otherwise, just "5".
        String divisionGrade = (userSkills.getUsers().getDivisions() == null )||(userSkills.getUsers().getGrades().getShow_division() != EGeneralStatus.YES.getCode())?
                grade : grade+" "+userSkills.getUsers().getDivisions().getDivision_name();
        holder.skill_level.setText(divisionGrade);
        holder.skill_score.setText(Float.toString(userSkills.getSkill().getScore()));
        // The cast truncates, so a score of 64.5f gives progress 64.
        holder.skill_score_bar.setProgress((int) userSkills.getSkill().getScore());

        BaseActivity.setImageFromUrl(userSkills.getUsers().getUsers().getProfile_image(), holder.skillImg);
    }

    private void setClickListener(SkillsViewHolder holder, UserSkillsData userSkills) {
        holder.cardItem.setOnClickListener(view -> {
            if(!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, AchievementsListActivity_.class);
            // These extras use the same keys and value types as SkillsAdapter, so
            // AchievementsListActivity_ opens the same way from either list.
            intent.putExtra("UserMappingItem", userSkills.getUsers());
            intent.putExtra("SkillItem", userSkills.getSkill());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return ((userSkillsData == null) || userSkillsData.isEmpty())? 0 : userSkillsData.size();
    }
}
