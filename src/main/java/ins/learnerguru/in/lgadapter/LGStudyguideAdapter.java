/*
 * Shows LGStudyGuide items as cards inflated from adapter_studyguide. Each row gets the item's
 * image and its HTML-rendered title, and its description goes through
 * LGStringUtils.checkAndsetView. A tap opens LGStudyGuideDetailsActivity_ with the item under the
 * extra key studyGuideItem.
 */
package ins.learnerguru.in.lgadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.lgactivity.LGStudyGuideDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.common.LGStudyGuide;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class LGStudyguideAdapter extends RecyclerView.Adapter<LGStudyGuideViewHolder> {
    private static final String TAG = LGStudyguideAdapter.class.getName();
    private Activity activity;
    private List<LGStudyGuide> studyGuides;

    public LGStudyguideAdapter(Activity activity, List<LGStudyGuide> studyGuides) {
        this.activity = activity;
        this.studyGuides = studyGuides;
    }

    @NonNull
    @Override
    public LGStudyGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false keeps the row's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.adapter_studyguide, parent, false);
        return new LGStudyGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LGStudyGuideViewHolder holder, int position) {
        LGStudyGuide item = studyGuides.get(position);
        String title = item.getTitle();

        BaseActivity.setImageFromUrl(item.getImage_url(), holder.userImg);
        // fromHtml turns markup in the title into styled text instead of showing the tags.
        holder.title.setText(LGTools.fromHtml(title));
        LGStringUtils.checkAndsetView(holder.subtitle,item.getDescription());

        // Holders are recycled, so setting the listener on every bind replaces the one left from
        // the previous item.
        setClickListener(holder, item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so studyGuides.get is never reached.
        if (studyGuides == null || studyGuides.isEmpty())
            return 0;
        return studyGuides.size();
    }

    private void setClickListener(LGStudyGuideViewHolder holder, LGStudyGuide item) {
        // Unlike the activities list, no connectivity check runs before the detail screen starts.
        holder.studyguideItemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LGStudyGuideDetailsActivity_.class);
            intent.putExtra("studyGuideItem", item);
            activity.startActivity(intent);

        });
    }
}
