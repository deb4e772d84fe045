/*
 * Holds the title and subtitle text views, the image and the card of one landing study guide item.
 * Each is looked up by id once, when the holder is created. The adapter sets the text and image
 * through these fields and attaches its click listener to the card.
 */
package ins.learnerguru.in.adapters.studyguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class LandingStudyGuideViewHolder extends RecyclerView.ViewHolder {

    TextView studyguideTitle, studyguideSubTitle;
    CardView linearItemView;
    ImageView studyguideImage;

    public LandingStudyGuideViewHolder(View view) {
        super(view);

        studyguideTitle = view.findViewById(R.id.studyguideTitle);
        linearItemView = view.findViewById(R.id.linearItemView);
        studyguideImage = view.findViewById(R.id.studyguideImage);
        studyguideSubTitle = view.findViewById(R.id.studyguideSubTitle);
    }
}
