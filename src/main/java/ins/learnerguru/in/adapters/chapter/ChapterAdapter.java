/*
 * Shows chapters in a RecyclerView, each row with an image, a title and an optional HTML
 * description. ChapterAdapter inflates rows into ChapterViewHolder, binds one Chapter per
 * position, and makes the row open the question list for that chapter. A click navigates only when
 * the shared current user's institute permission allows the question bank, a connection is
 * reported, and the host is ChapterListActivity_, whose subjectGrade is sent with the chapter.
 */
package ins.learnerguru.in.adapters.chapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.academics.ChapterListActivity;
import ins.learnerguru.in.activity.academics.ChapterListActivity_;
import ins.learnerguru.in.activity.question.QuestionListActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Chapter;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterViewHolder> {

    private static final String TAG = ChapterAdapter.class.getName();
    private Activity activity;
    /**
     * The adapter keeps this reference rather than a copy and reads it on every bind and count, so
     * later changes to the caller's list appear after a notify call.
     */
    private List<Chapter> chapterList;

    public ChapterAdapter(Activity activity, List<Chapter> chapterList) {
        this.activity = activity;
        this.chapterList = chapterList;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chapter, parent, false);
        return new ChapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        try {
            Chapter item = chapterList.get(position);
            String title = item.getTitle();
            String description = item.getDescription();
            String imageURL = item.getImage_url();
            BaseActivity.setImageFromUrl(imageURL, holder.userImg);
            holder.chapterTitle.setText(title);
            // The description is hidden when missing or when its rendered text equals the title,
            // so the row does not show the same text twice.
            if (description == null || description.isEmpty() || LGTools.fromHtml(description).toString().equals(item.getTitle())) {
                // The else branch sets this view back to VISIBLE, so a recycled holder that hid the
                // description once shows it again for later rows that have one.
                holder.chapterDescription.setVisibility(View.GONE);
            } else {
                holder.chapterDescription.setVisibility(View.VISIBLE);
                holder.chapterDescription.setText(LGTools.fromHtml(description));
            }
            setClickListener(holder, item);
        } catch (Exception ex) {
            // Any failure while binding, such as a null field on the chapter, is printed and
            // leaves the row with whatever was set before it.
            ex.printStackTrace();
        }

    }

    private void setClickListener(ChapterViewHolder holder, Chapter item) {
        holder.chapterItem.setOnClickListener(v -> {
            if (LGConstants.newActiveUser.getInstitute_permission().getShow_question_bank() == EGeneralStatus.NO.getCode()) {
                return;
            }
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // Navigation happens only inside ChapterListActivity_, and the cast below is reached
            // only in that host; in any other host the click does nothing.
            if (activity.getClass().getSimpleName().equals(ChapterListActivity_.class.getSimpleName())) {
                ChapterListActivity _mListActivity = (ChapterListActivity) activity;
                Intent intent = new Intent(activity, QuestionListActivity_.class);
                intent.putExtra("chapterItem", item);
                intent.putExtra("subjectItem", _mListActivity.subjectGrade);
                activity.startActivity(intent);
            }

        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than a NullPointerException.
        return (chapterList != null && !chapterList.isEmpty()) ? chapterList.size() : 0;
    }


}
