/*
 * Holds the grade, subject and chapter text views and the remove button image of one assigned
 * study guide row. Each is looked up by id once, when the holder is created, and read directly by
 * the adapter.
 */
package ins.learnerguru.in.adapters.studyguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class AssignedStudyGuideViewHolder extends RecyclerView.ViewHolder {

    TextView gradeText, subjectText, chapterText;
    ImageView removeButton;

    public AssignedStudyGuideViewHolder(View view) {
        super(view);

        gradeText = view.findViewById(R.id.gradeText);
        removeButton = view.findViewById(R.id.removeButton);
        subjectText = view.findViewById(R.id.subjectText);
        chapterText = view.findViewById(R.id.chapterText);
    }
}
