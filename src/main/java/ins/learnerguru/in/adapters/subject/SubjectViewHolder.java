/*
 * Holds the views of one subject row, looked up by id once at creation. These are the title and
 * code texts, the subject image, and the staff and chapter buttons, whose listeners SubjectAdapter
 * sets on every bind.
 */
package ins.learnerguru.in.adapters.subject;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class SubjectViewHolder extends RecyclerView.ViewHolder {
    TextView subjectTitle, subjectCode;
    ImageView userImg;
    Button staffBtn,chapterBtn;
    public SubjectViewHolder(View itemView) {
        super(itemView);
        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        userImg = itemView.findViewById(R.id.userImg);
        subjectCode = itemView.findViewById(R.id.subjectCode);
        staffBtn = itemView.findViewById(R.id.staffBtn);
        chapterBtn = itemView.findViewById(R.id.chapterBtn);
    }
}
