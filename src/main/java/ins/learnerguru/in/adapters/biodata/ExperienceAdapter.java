/*
 * Lists a user's work-experience entries as tappable cards showing company, designation, and a
 * date range with its duration. The adapter keeps the user mapping and the experience list given
 * at construction. Each bind reads one entry, sets its texts and attaches a click listener that
 * opens the experience details screen, passing both the mapping and that entry as extras.
 */
package ins.learnerguru.in.adapters.biodata;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.biodata.ExperienceDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Experience;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceViewHolder> {

    private static final String TAG = ExperienceAdapter.class.getName();

    private Activity activity;
    private UserMapping userMapping;
    private List<Experience> experiences;

    public ExperienceAdapter(Activity activity, UserMapping userMapping, List<Experience> experiences) {
        this.activity = activity;
        this.experiences = experiences;
        this.userMapping = userMapping;
    }

    @NonNull
    @Override
    public ExperienceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_experience, viewGroup, false);
        return new ExperienceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExperienceViewHolder holder, int position) {
        Experience experienceItem = this.experiences.get(position);
        Log.d(TAG, experienceItem.toString());
        // The listener is attached again on every bind, so a recycled card opens the entry now at
        // its position and not the one it showed before.
        setClickListener(holder, userMapping, experienceItem);

        holder.company_name.setText(experienceItem.getCompany_name());
        holder.designations.setText(experienceItem.getDesignations());
        // Both dates are parsed with the pattern "yyyy-MM-dd hh:mm:ss a", reformatted as "MMM
        // dd,yyyy" and joined with " - ", giving text such as "Jan 05,2020 - Mar 10,2021".
        String experienceDate = LGDateUtils.getDateFormat(experienceItem.getFrom_date(), "yyyy-MM-dd hh:mm:ss a",
                "MMM dd,yyyy") + " - " + LGDateUtils.getDateFormat(experienceItem.getTo_date(), "yyyy-MM-dd hh:mm:ss a",
                "MMM dd,yyyy");
        // A duration is computed from the same raw from and to dates and is appended after another
        // " - " separator.
        String experienceDateWithDuration = experienceDate + " - " + LGDateUtils.getExperience(experienceItem.getFrom_date(), experienceItem.getTo_date());
        holder.experienceDate.setText(experienceDateWithDuration);
    }

    private void setClickListener(ExperienceViewHolder holder, UserMapping userMapping, Experience experienceItem) {
        holder.cardItem.setOnClickListener(view -> {
            // Without a connection the tap is ignored and no screen opens.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, ExperienceDetailsActivity_.class);
            intent.putExtra("UserMappingItem", userMapping);
            intent.putExtra("ExperienceItem", experienceItem);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return (experiences != null && !experiences.isEmpty()) ? experiences.size() : 0;
    }
}
