/*
 * Shows a list of assignments in a RecyclerView, one row per entry, with the sender's profile
 * image, the message date and time, and the message text rendered from HTML. onCreateViewHolder
 * inflates the row layout and the holder looks up its views once; onBindViewHolder fills them from
 * the entry at the given position and attaches a tap handler. When the device is online, a tap
 * opens the assignment detail screen with the assignment passed as the "taskItem" extra.
 */
package ins.learnerguru.in.adapters.assignment.landing;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.AssignmentDetailActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Assignment;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class LandingAssignmentAdapter extends RecyclerView.Adapter<LandingAssignmentViewHolder> {

    private static final String TAG = LandingAssignmentAdapter.class.getName();
    /**
     * Context for the detail intent and the activity that starts it.
     */
    private Activity activity;
    private List<Assignment> assignmentList;

    public LandingAssignmentAdapter(Activity activity, List<Assignment> assignmentList) {
        this.activity=activity;
        this.assignmentList=assignmentList;
    }

    @NonNull
    @Override
    public LandingAssignmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_diary, parent, false);
        return new LandingAssignmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LandingAssignmentViewHolder holder, int position) {

        final Assignment assignment = assignmentList.get(position);
        String userName = assignment.getFrom_users().getF_name();
        BaseActivity.setImageFromUrl(assignment.getFrom_users().getProfile_image(), holder.userImg);
        // The same message_time is converted to a long twice: formatted as month, day and year
        // into dateDay, and as hour, minute and am/pm marker into dateMonthYear.
        holder.dateDay.setText(LGDateUtils
                .formatDatePicker(LGDateUtils.getDateInLong(assignment.getMessage_time()), "MMM dd,yyyy"));
        holder.dateMonthYear.setText(LGDateUtils
                .formatDatePicker(LGDateUtils.getDateInLong(assignment.getMessage_time()), "hh:mm aaa"));
        holder.title.setText(LGTools.fromHtml(assignment.getMessage()));
        // Selecting the title is what lets a TextView set for marquee ellipsizing scroll; an
        // unselected marquee stays still.
        holder.title.setSelected(true);

        setClickListener(holder, assignment);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return (assignmentList != null && !assignmentList.isEmpty()) ? assignmentList.size() : 0;
    }

    private void setClickListener(LandingAssignmentViewHolder holder, Assignment assignment){

        holder.linearItemView.setOnClickListener(view -> {
            // Offline taps are ignored and no screen opens.
            if (!LGTools.checkInternetStatus()) return;
            Intent intent = new Intent(activity, AssignmentDetailActivity_.class);
            // putExtra accepts the assignment object only because its type is Serializable or
            // Parcelable.
            intent.putExtra("taskItem", assignment);
            activity.startActivity(intent);
        });
    }
}
