/*
 * Shows assignments as cards with the sender's photo and name, the message, a homework or
 * classwork label and the submission date. The rows behave in one of two ways depending on the
 * host Activity. Inside UserAssignmentListActivity_ rows cannot be tapped, and a delivery-status
 * icon reflects how far the assignment was viewed. In any other host the icon is hidden, and
 * tapping a row opens the assignment detail screen when the connectivity check passes.
 */
package ins.learnerguru.in.adapters.assignment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.AssignmentDetailActivity_;
import ins.learnerguru.in.activity.assignment.UserAssignmentListActivity_;
import ins.learnerguru.in.enums.EAssignmentType;
import ins.learnerguru.in.enums.EVisbilityStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Assignment;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class AssignmentAdapter extends RecyclerView.Adapter<AssignmentViewHolder> {

    private Activity activity;
    private List<Assignment> assignmentList;
    private static final String TAG = AssignmentAdapter.class.getName();

    public AssignmentAdapter(Activity activity, List<Assignment> assignmentList) {
        this.activity = activity;
        this.assignmentList = assignmentList;
    }

    @NonNull
    @Override
    public AssignmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_assignment, parent, false);
        return new AssignmentViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AssignmentViewHolder holder, int position) {
        // Only positions below getItemCount are bound, so the list is non-null here.
        Assignment assignment = assignmentList.get(position);
        // from_users must be non-null. A missing first or last name is left out of the result.
        String fullName = LGValidationUtils.joinName(assignment.getFrom_users().getF_name(), assignment.getFrom_users().getL_name());
        BaseActivity.setImageFromUrl(assignment.getFrom_users().getProfile_image(), holder.userImg);
        holder.userMessage.setText(LGTools.fromHtml(assignment.getMessage()));
        holder.userName.setText(fullName);
        holder.taskType.setText(getTaskTypeText(assignment.getAssignment_type()));
        // The raw date string is converted between the two patterns given. They differ in field
        // order and in whether seconds appear.
        holder.submissionDate.setText(LGDateUtils.getDateFormat(assignment.getSubmission_date(),
                "yyyy-MM-dd hh:mm:ss a",
                "dd-MM-yyyy hh:mm a"));
        setClickListener(holder, assignment);
        // Hosts are compared by simple class name. Because the host is fixed for the adapter's
        // lifetime, every row takes the same branch.
        if (activity.getClass().getSimpleName().equals(UserAssignmentListActivity_.class.getSimpleName())) {
            // Not visited hides the icon. Visited but not opened shows it untinted, and visited
            // and opened tints it with the primary color. A status matching none of these codes
            // leaves the icon as the recycled row last had it.
            if (assignment.getAssignment_status() == EVisbilityStatus.NOT_VISITED.getCode()) {
                holder.deliveryStatus.setVisibility(View.GONE);
            } else if (assignment.getAssignment_status() == EVisbilityStatus.VISITED_NOT_OPEN.getCode()) {
                holder.deliveryStatus.setVisibility(View.VISIBLE);
                holder.deliveryStatus.clearColorFilter();
            } else if (assignment.getAssignment_status() == EVisbilityStatus.VISITED_AND_OPEN.getCode()) {
                holder.deliveryStatus.setVisibility(View.VISIBLE);
                // Recycled views are not reset, so the tint is cleared above for unopened
                // assignments.
                holder.deliveryStatus.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN);
            }
        } else {
            // Outside the user assignment list the status icon is always hidden, so views recycled
            // from another list never show it.
            holder.deliveryStatus.setVisibility(View.GONE);
        }
    }

    private String getTaskTypeText(int assignment_type) {
        // Any code other than the homework code, including unknown ones, is labeled "Class Work".
        return assignment_type == EAssignmentType.HOMEWORK.getCode() ? "Home Work" : "Class Work";
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return assignmentList != null && !assignmentList.isEmpty() ?
                assignmentList.size() : 0;
    }

    private void setClickListener(AssignmentViewHolder holder, Assignment assignment) {

        // In the user assignment list no listener is set, so those rows do nothing when tapped.
        if (activity.getClass().getSimpleName().equals(UserAssignmentListActivity_.class.getSimpleName())) {
            return;
        }

        // The listener is replaced on each bind, so it always refers to the row's current
        // assignment.
        holder.assignmentItem.setOnClickListener(view -> {

            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Intent intent = new Intent(activity, AssignmentDetailActivity_.class);
            // The assignment is passed under the key "taskItem", which the detail screen must use
            // to read it.
            intent.putExtra("taskItem", assignment);
            activity.startActivity(intent);
        });
    }
}
