/*
 * Caches the views of one exam card so binding does not look them up again. The fields are
 * package-private because ExamAdapter sets them directly.
 */
package ins.learnerguru.in.adapters.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class ExamViewHolder extends RecyclerView.ViewHolder {

    TextView examTitle, examDate;
    CardView examItem;
    Button changeStatusButton, cancelButton;

    public ExamViewHolder(View view) {
        super(view);

        // findViewById returns null for an id that the inflated layout lacks.
        examTitle = view.findViewById(R.id.examTitle);
        examDate = view.findViewById(R.id.examDate);
        examItem = view.findViewById(R.id.examItem);
        changeStatusButton = view.findViewById(R.id.changeStatusButton);
        cancelButton = view.findViewById(R.id.cancelButton);
    }
}
