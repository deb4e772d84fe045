/*
 * Shows a Fragment's list of Diary entries as rows of the adapter_landing_diary layout.
 * onCreateViewHolder inflates a row into a DiaryViewHolder. onBindViewHolder fills the sender
 * image, the date, the time and the HTML-rendered message, then sets a click listener that opens
 * DetailedDiaryActivity_ with the tapped entry. The Fragment supplies the launching context and
 * starts the activity, so it must still be attached to an activity when a row is tapped.
 */
package ins.learnerguru.in.adapters.diary.landing;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.diary.DetailedDiaryActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class DiaryAdapter extends RecyclerView.Adapter<DiaryViewHolder> {

    private static final String TAG = DiaryAdapter.class.getName();

    //region Local variables
    private Fragment activity;
    /**
     * The caller's list is kept as is, not copied, and is read on every count and bind.
     */
    private List<Diary> diaryList;
    //endregion

    //region Constructor
    public DiaryAdapter(Fragment activity, List<Diary> diaryList) {
        this.activity = activity;
        this.diaryList = diaryList;
    }
    //endregion

    @NonNull
    @Override
    public DiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_diary, parent, false);
        return new DiaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiaryViewHolder holder, int position) {
        // getFrom_users() is dereferenced with no null check, so each entry must carry a sender
        // object or binding throws.
        final Diary diary = diaryList.get(position);
        diary.getFrom_users().getF_name();

        // Set user's Image
        BaseActivity.setImageFromUrl(diary.getFrom_users().getProfile_image(), holder.userImg);

        // Both texts are built from the same message_time converted to a long. The joined pattern
        // is "MMM dd,yyyy", so dateDay shows month, day and year, while dateMonthYear shows a
        // 12-hour time with an AM/PM marker.
        holder.dateDay.setText(LGDateUtils.formatDatePicker(LGDateUtils.getDateInLong(diary.getMessage_time()), "MMM dd" + ",yyyy"));
        holder.dateMonthYear.setText(LGDateUtils.formatDatePicker(LGDateUtils.getDateInLong(diary.getMessage_time()), "hh:mm aaa"));
        holder.title.setText(LGTools.fromHtml(diary.getMessage()));
        // Selecting the TextView is what lets a marquee ellipsize set in the layout start
        // scrolling.
        holder.title.setSelected(true);
        // Handle click listener
        setClickListener(holder, diary);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        return diaryList != null && !diaryList.isEmpty() ? diaryList.size() : 0;
    }

    private void setClickListener(DiaryViewHolder holder, final Diary diary) {
        // Holders are recycled, so the listener is replaced on every bind and the lambda captures
        // this row's diary.
        holder.linearItemView.setOnClickListener(view -> {
            // When checkInternetStatus returns false, the tap does nothing further here.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity.getActivity(), DetailedDiaryActivity_.class);
            // The whole Diary object travels as an extra, so its class must be Serializable or
            // Parcelable.
            intent.putExtra("LgDiaryEntity", diary);
            activity.startActivity(intent);

        });
    }
}
