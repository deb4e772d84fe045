/*
 * Holds a question row's text view and its card, both looked up once at creation. QuestionAdapter
 * writes the text into the first and sets the tap handler on the second.
 */
package ins.learnerguru.in.adapters.question;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class QuestionViewHolder extends RecyclerView.ViewHolder {

    TextView questionsView;
    CardView questionItem;

    public QuestionViewHolder(View itemView) {
        super(itemView);

        questionsView = itemView.findViewById(R.id.questionsView);
        questionItem = itemView.findViewById(R.id.questionItem);
    }
}
