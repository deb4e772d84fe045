/*
 * Finds the grade, subject and chapter texts and the remove image of one assigned-worksheet row,
 * once per holder. AssignedWorksheetAdapter sets their contents and the remove listener on each
 * bind through these package-private fields.
 */
package ins.learnerguru.in.adapters.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AssignedWorksheetViewHolder extends RecyclerView.ViewHolder {
    TextView gradeText;
    ImageView removeButton;
    TextView subjectText;
    TextView chapterText;

    public AssignedWorksheetViewHolder(View itemView) {
        super(itemView);
        gradeText = (TextView) itemView.findViewById(R.id.gradeText);
        removeButton = (ImageView) itemView.findViewById(R.id.removeButton);
        subjectText = (TextView) itemView.findViewById(R.id.subjectText);
        chapterText = (TextView) itemView.findViewById(R.id.chapterText);
    }
}
