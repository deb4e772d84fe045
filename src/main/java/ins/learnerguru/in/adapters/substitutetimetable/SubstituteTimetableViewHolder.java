/*
 * Holds the views of one substitute timetable row, each looked up once by id when the row is
 * inflated, so that each bind can reuse them.
 */
package ins.learnerguru.in.adapters.substitutetimetable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * The fields are package-private so the adapter in the same package can write to them directly.
 */
class SubstituteTimetableViewHolder extends RecyclerView.ViewHolder {
    TextView subjectTitle;
    LinearLayout childView;
    LinearLayout linearItemView;
    ImageView userImg;
    TextView userIconText;
    TextView gradeTitle;
    TextView divisionTitle;
    TextView startTime;
    TextView endTime;

    /**
     * Every lookup relies on the inflated row layout having these ids; an id absent from it leaves
     * that field null.
     */
    public SubstituteTimetableViewHolder(View itemView) {
        super(itemView);
        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        childView = itemView.findViewById(R.id.childView);
        linearItemView = itemView.findViewById(R.id.linearItemView);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        gradeTitle = itemView.findViewById(R.id.gradeTitle);
        divisionTitle = itemView.findViewById(R.id.divisionTitle);
        startTime = itemView.findViewById(R.id.startTime);
        endTime = itemView.findViewById(R.id.endTime);
    }
}
