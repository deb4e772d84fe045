/*
 * Holds the views of one subject row, looked up once when the row is inflated. ExamDetailsAdapter
 * reads and sets these package-private fields directly.
 */
package ins.learnerguru.in.adapters.examsubject;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class ExamDetailsViewHolder extends RecyclerView.ViewHolder {

    TextView subjectTitle, examDay, examMonth, examTime;
    ImageView deleteExamSubject;
    Button generateMark;

    public ExamDetailsViewHolder(View view) {
        super(view);

        subjectTitle = view.findViewById(R.id.subjectTitle);
        examDay = view.findViewById(R.id.examDay);
        examMonth = view.findViewById(R.id.examMonth);
        examTime = view.findViewById(R.id.examTime);
        // The delete control is an image rather than a button, but it takes a click listener in
        // the same way.
        deleteExamSubject = view.findViewById(R.id.deleteExamSubject);
        generateMark = view.findViewById(R.id.generateMark);
    }
}
