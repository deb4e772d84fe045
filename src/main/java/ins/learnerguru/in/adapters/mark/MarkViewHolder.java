/*
 * Holds the subject, score, status and grade text views of one mark row, found by id once when the
 * row is created. MarkAdapter writes to these package-private fields on every bind.
 */
package ins.learnerguru.in.adapters.mark;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class MarkViewHolder extends RecyclerView.ViewHolder {

    TextView subjectName;
    TextView subjectMark;
    TextView markStatus;
    TextView markGrade;

    public MarkViewHolder(View itemView) {
        super(itemView);


        subjectName = itemView.findViewById(R.id.subjectName);
        subjectMark = itemView.findViewById(R.id.subjectMark);
        markStatus = itemView.findViewById(R.id.markStatus);
        markGrade = itemView.findViewById(R.id.markGrade);

    }


}
