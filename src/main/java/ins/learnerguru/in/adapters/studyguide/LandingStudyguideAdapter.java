/*
 * Fills landing-page study guide cards with an image, an HTML-rendered title, and a subtitle built
 * by joining the grade name, subject name and chapter title with " - ". onBindViewHolder builds
 * the subtitle in a StringBuilder and trims a dangling separator when there is no chapter. Tapping
 * a card opens the study guide details screen with the whole guide under the "studyGuideItem"
 * extra. No internet check runs before that screen opens.
 */
package ins.learnerguru.in.adapters.studyguide;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.studyguide.StudyGuideDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;

import java.util.List;

public class LandingStudyguideAdapter extends RecyclerView.Adapter<LandingStudyGuideViewHolder> {

    private static final String TAG = LandingStudyguideAdapter.class.getCanonicalName();
    private Activity activity;
    private List<StudyGuide> studyGuideList;

    public LandingStudyguideAdapter(Activity activity, List<StudyGuide> studyGuideList) {
        this.activity = activity;
        this.studyGuideList = studyGuideList;
    }

    @NonNull
    @Override
    public LandingStudyGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_landing_studyguide, parent, false);

        return new LandingStudyGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LandingStudyGuideViewHolder viewHolder, int position) {
        StudyGuide studyGuide = studyGuideList.get(position);
        String title = studyGuide.getTitle();
        BaseActivity.setImageFromUrl(studyGuide.getImage_url(), viewHolder.studyguideImage);
        // The title goes through LGTools.fromHtml, so markup in the title is rendered and not
        // shown as raw tags.
        viewHolder.studyguideTitle.setText(LGTools.fromHtml(title));

        StringBuilder subTitle = new StringBuilder();
        subTitle.append(studyGuide.getGrade() == null ? "" : studyGuide.getGrade().getName() + " - ");
        subTitle.append(studyGuide.getSubject() == null ? "" : studyGuide.getSubject().getName() + " - ");
        // With no chapter, the trailing " - " left by an earlier part is removed.
        subTitle.append(studyGuide.getChapter() != null ? studyGuide.getChapter().getTitle() : "");
        // The length check guards the empty case. For grade "Grade 6", subject "Math" and no
        // chapter, the builder holds "Grade 6 - Math - " and the trim gives "Grade 6 - Math". With
        // no grade, subject or chapter, the length is 0 and nothing is trimmed. With a chapter,
        // for example "Fractions", no trim runs and the text is "Grade 6 - Math - Fractions".
        if (studyGuide.getChapter() == null && subTitle.length() >= 3) subTitle.setLength(subTitle.length() - 3);
        viewHolder.studyguideSubTitle.setText(LGTools.fromHtml(subTitle.toString()));
        // A TextView runs a marquee only while it is selected, so this lets a marquee ellipsize
        // set in the layout scroll a long subtitle.
        viewHolder.studyguideSubTitle.setSelected(true);
        
        setClickListener(viewHolder, studyGuide);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cards.
        return studyGuideList != null && !studyGuideList.isEmpty() ? studyGuideList.size() : 0;
    }

    private void setClickListener(LandingStudyGuideViewHolder viewHolder, final StudyGuide studyGuide) {
        viewHolder.linearItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, StudyGuideDetailsActivity_.class);
                // The guide object is passed whole. For this putExtra overload to resolve,
                // StudyGuide must be Serializable or Parcelable.
                i.putExtra("studyGuideItem", studyGuide);
                activity.startActivity(i);
            }
        });
    }
}
