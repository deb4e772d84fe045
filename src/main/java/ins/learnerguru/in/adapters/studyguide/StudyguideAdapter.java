/*
 * Binds study guides into cards that show an image, an HTML-rendered title and a description.
 * Tapping a card opens the study guide details screen with the whole guide under the
 * "studyGuideItem" extra. The adapter reads the list at the given position on each bind and
 * reports a count of zero for a null or empty list.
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
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class StudyguideAdapter extends RecyclerView.Adapter<StudyGuideViewHolder> {

    private static final String TAG = StudyguideAdapter.class.getCanonicalName();
    private Activity activity;
    private List<StudyGuide> studyGuideList;

    public StudyguideAdapter(Activity activity, List<StudyGuide> studyGuideList) {
        this.activity = activity;
        this.studyGuideList = studyGuideList;
    }

    @NonNull
    @Override
    public StudyGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_studyguide, parent, false);

        return new StudyGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudyGuideViewHolder viewHolder, int position) {
        StudyGuide studyGuide = studyGuideList.get(position);

        String title = studyGuide.getTitle();
        BaseActivity.setImageFromUrl(studyGuide.getImage_url(), viewHolder.userImg);
        // LGTools.fromHtml renders any markup in the title instead of showing it as raw tags.
        viewHolder.title.setText(LGTools.fromHtml(title));

        // The description goes through LGStringUtils.checkAndsetView, the same helper the SMS
        // adapter uses for the receiver's name, instead of a direct setText.
        LGStringUtils.checkAndsetView(viewHolder.subtitle, studyGuide.getDescription());
        setClickListener(viewHolder, studyGuide);

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cards, so binding never indexes into it.
        return studyGuideList != null && !studyGuideList.isEmpty() ? studyGuideList.size() : 0;
    }

    private void setClickListener(StudyGuideViewHolder viewHolder, StudyGuide studyGuide) {
        // The listener is replaced on every bind, so a recycled card opens the guide now bound to
        // it.
        viewHolder.studyguideItemView.setOnClickListener(v -> {
            Intent i = new Intent(activity, StudyGuideDetailsActivity_.class);
            i.putExtra("studyGuideItem", studyGuide);
            activity.startActivity(i);
        });
    }
}
