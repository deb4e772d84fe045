/*
 * Lists Question items in a RecyclerView and opens a details screen for the tapped question.
 * onCreateViewHolder inflates the row, onBindViewHolder writes the question text and attaches the
 * click listener, and getItemCount sizes the list.
 */
package ins.learnerguru.in.adapters.question;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.question.QuestionDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Question;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> {

    private static final String TAG = QuestionAdapter.class.getName();

    private Activity activity;
    private List<Question> questionList;

    public QuestionAdapter(Activity activity, List<Question> questionList) {
        this.activity = activity;
        this.questionList = questionList;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_question, parent, false);
        return new QuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        // Unlike the photo and personality adapters, this bind has no try/catch, so an exception
        // while reading the item or filling the row reaches the RecyclerView.
        Question question = questionList.get(position);
        // The question text passes through LGTools.fromHtml before display instead of being set as
        // a plain string.
        holder.questionsView.setText(LGTools.fromHtml(question.getQuestion()));
        setClickListener(holder, question);
    }

    private void setClickListener(QuestionViewHolder holder, Question question) {
        // Each bind replaces the card's listener with one that captures this row's question. The
        // tap is ignored when the connectivity check fails; otherwise the question is sent under
        // the "QuestionItem" extra.
        holder.questionItem.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            Intent intent = new Intent(activity, QuestionDetailsActivity_.class);
            intent.putExtra("QuestionItem", question);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return (questionList != null && !questionList.isEmpty()) ? questionList.size() : 0;
    }
}
