/*
 * Holds the views of one assignment card, looked up once when the row is inflated so that each
 * rebind only sets values on views already found. They include the sender's image, name and
 * message, the task type, the submission date and the delivery-status icon that the adapter tints
 * or hides.
 */
package ins.learnerguru.in.adapters.assignment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AssignmentViewHolder extends RecyclerView.ViewHolder {

    CardView assignmentItem;
    ImageView userImg;
    TextView userIconText;
    TextView userName;
    TextView userMessage;
    TextView taskType;
    TextView submissionDate;
    ImageView deliveryStatus;

    public AssignmentViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each cast assumes the layout declares that id with a matching view type. A mismatch
        // throws ClassCastException when the holder is created.
        assignmentItem = (CardView) itemView.findViewById(R.id.assignmentItem);
        userImg = (ImageView) itemView.findViewById(R.id.userImg);
        userIconText = (TextView) itemView.findViewById(R.id.userIconText);
        userName = (TextView) itemView.findViewById(R.id.userName);
        userMessage = (TextView) itemView.findViewById(R.id.userMessage);
        taskType = (TextView) itemView.findViewById(R.id.taskType);
        submissionDate = (TextView) itemView.findViewById(R.id.submissionDate);
        deliveryStatus = (ImageView) itemView.findViewById(R.id.deliveryStatus);
    }
}
