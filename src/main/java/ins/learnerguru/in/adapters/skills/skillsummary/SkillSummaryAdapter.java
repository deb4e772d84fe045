/*
 * Turns a list of skill summary records into RecyclerView rows. Each row shows the first user's
 * first name, a grade label that may carry a division name, the average score as text and as a
 * progress bar, and a profile image. onCreateViewHolder inflates a row and wraps it in a
 * SkillSummaryViewHolder. onBindViewHolder fills the row from the record at that position and
 * attaches a click listener to it. Tapping a row opens the achievements list screen, with the
 * record's first user entry and first skill entry attached as extras, but only when the internet
 * check passes.
 */
package ins.learnerguru.in.adapters.skills.skillsummary;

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
import ins.learnerguru.in.newpojo.response.GetSkillSummaryData;

import java.io.Serializable;
import java.util.List;

public class SkillSummaryAdapter extends RecyclerView.Adapter<SkillSummaryViewHolder> {

    private static final String TAG = SkillSummaryAdapter.class.getCanonicalName();
    private Activity activity;
    private List<GetSkillSummaryData> userSkillsData;

    public SkillSummaryAdapter(Activity context, List<GetSkillSummaryData> userSkillsData) {
        activity = context;
        this.userSkillsData = userSkillsData;
    }

    @NonNull
    @Override
    public SkillSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_skill_summary, parent, false);

        return new SkillSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkillSummaryViewHolder viewHolder, int position) {
        // Every read below goes through getUser().get(0). Each record must have at least one user
        // entry with non-null users and grades objects, or binding throws.
        GetSkillSummaryData userSkill = userSkillsData.get(position);
        Log.d(TAG, userSkill.toString());
        setClickListener(viewHolder, userSkill);
        viewHolder.skill_title.setText(userSkill.getUser().get(0).getUsers().getF_name());
        String levelText = userSkill.getUser().get(0).getGrades().getName();
        // The division is added only when a division object exists and the grade's show_division
        // equals the YES code. For example, grade "Grade 5" with division "A" gives "Grade 5 A",
        // while the same grade with show_division not YES stays "Grade 5".
        if (userSkill.getUser().get(0).getDivisions() != null && userSkill.getUser().get(0).getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
            levelText = levelText + " " + userSkill.getUser().get(0).getDivisions().getDivision_name();
        }
        viewHolder.skill_level.setText(levelText);
        viewHolder.skill_score.setText(String.valueOf(userSkill.getAverage()));
        // The cast drops the fraction. An average of 78.9 shows "78.9" as text but sets the
        // progress to 78.
        viewHolder.skill_score_bar.setProgress((int) userSkill.getAverage());
        BaseActivity.setImageFromUrl(userSkill.getUser().get(0).getUsers().getProfile_image(), viewHolder.skillImg);
    }

    private void setClickListener(SkillSummaryViewHolder viewHolder, GetSkillSummaryData userSkill) {
        // The listener is set again on every bind, so a recycled holder opens the record now shown
        // in it and not the one it held before.
        viewHolder.cardItem.setOnClickListener(v -> {
            // When the internet check fails, the tap does nothing else here and no screen is
            // opened.
            if (!LGTools.checkInternetStatus()) return;

            Intent i = new Intent(activity, AchievementsListActivity_.class);
            // Both extras are cast to Serializable. The runtime objects in the user and skill
            // lists must implement it, or the tap throws ClassCastException.
            i.putExtra("UserMappingItem", (Serializable) userSkill.getUser().get(0));
            i.putExtra("SkillItem", (Serializable) userSkill.getSkill().get(0));
            activity.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives a count of zero, so onBindViewHolder is never called and
        // never reads the list.
        return userSkillsData != null && !userSkillsData.isEmpty() ? userSkillsData.size() : 0;
    }

}
