/*
 * Holds the remove button and the three text views of one assigned-activity row, looked up once
 * per inflated row.
 */
package ins.learnerguru.in.adapters.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AssignedActivitiesViewHolder extends RecyclerView.ViewHolder {

    ImageView removeButton;
    TextView gradeText;
    TextView subjectText;
    TextView chapterText;

    public AssignedActivitiesViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each cast must match the view type for that id in the layout, or a ClassCastException is
        // thrown here.
        gradeText = (TextView) itemView.findViewById(R.id.gradeText);
        removeButton = (ImageView) itemView.findViewById(R.id.removeButton);
        subjectText = (TextView) itemView.findViewById(R.id.subjectText);
        chapterText = (TextView) itemView.findViewById(R.id.chapterText);
    }
}
