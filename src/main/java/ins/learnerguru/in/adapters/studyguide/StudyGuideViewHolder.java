/*
 * Holds the title and subtitle text views, the card and the image of one study guide item, each
 * looked up by id once when the holder is created. subtitleIcon is declared but gets no lookup in
 * this constructor.
 */
package ins.learnerguru.in.adapters.studyguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class StudyGuideViewHolder extends RecyclerView.ViewHolder {

    TextView title, subtitle;
    CardView studyguideItemView;
    ImageView userImg, subtitleIcon;

    public StudyGuideViewHolder(View view) {
        super(view);

        title = view.findViewById(R.id.title);
        studyguideItemView = view.findViewById(R.id.studyguideItemView);
        userImg = view.findViewById(R.id.userImg);
        subtitle = view.findViewById(R.id.subtitle);
    }

}
