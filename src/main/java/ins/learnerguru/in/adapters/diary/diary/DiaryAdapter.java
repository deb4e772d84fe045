/*
 * Lists diary entries as cards that show the sender's photo, name and HTML message. Behaviour
 * depends on the simple class name of the hosting activity. Inside UserDiaryListActivity_, each
 * card shows a delivery-status icon derived from the diary status, and cards get no click
 * listener. Elsewhere the icon is hidden, and tapping a card opens DetailedDiaryActivity_ with the
 * entry attached, provided LGTools reports an internet connection.
 */
package ins.learnerguru.in.adapters.diary.diary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.diary.DetailedDiaryActivity_;
import ins.learnerguru.in.activity.diary.UserDiaryListActivity_;
import ins.learnerguru.in.enums.EVisbilityStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class DiaryAdapter extends RecyclerView.Adapter<DiaryViewHolder> {
    private static final String TAG = DiaryAdapter.class.getName();
    private Activity activity;
    /**
     * Backs the rows; a null or empty list gives a count of zero.
     */
    private List<Diary> diaryList;

    public DiaryAdapter(Activity activity, List<Diary> diaryList) {
        this.activity = activity;
        this.diaryList = diaryList;
    }

    @Override
    public @NonNull
    DiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_diary, parent, false);
        return new DiaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiaryViewHolder holder, int position) {
        // Nothing here catches exceptions, so a null From_users on an entry fails the bind.
        Diary diary = diaryList.get(position);
        String userFullname = LGValidationUtils.joinName(diary.getFrom_users().getF_name(), diary.getFrom_users().getL_name());
        BaseActivity.setImageFromUrl(diary.getFrom_users().getProfile_image(), holder.userImg);
        holder.userMessage.setText(LGTools.fromHtml(diary.getMessage()));
        holder.userName.setText(userFullname);

        // Hosts are told apart by comparing simple class names rather than class objects.
        if (activity.getClass().getSimpleName().equals(UserDiaryListActivity_.class.getSimpleName())) {
            // An entry that is not visited hides the icon; any status code other than the three
            // handled leaves both visibility and tint unchanged.
            if (diary.getDiary_status() == EVisbilityStatus.NOT_VISITED.getCode()) {
                holder.deliveryStatus.setVisibility(View.GONE);
            } else if (diary.getDiary_status() == EVisbilityStatus.VISITED_NOT_OPEN.getCode()) {
                holder.deliveryStatus.setVisibility(View.VISIBLE);
                // Visited but not opened shows the icon with no tint.
                holder.deliveryStatus.clearColorFilter();
            } else if (diary.getDiary_status() == EVisbilityStatus.VISITED_AND_OPEN.getCode()) {
                holder.deliveryStatus.setVisibility(View.VISIBLE);
                // The tint is set only for opened diaries and cleared for visited but not-opened
                // ones, so a recycled view does not keep it.
                holder.deliveryStatus.setColorFilter(
                        ContextCompat.getColor(activity, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN);
            }
        } else {
            // Hosts other than UserDiaryListActivity_ always hide the status icon.
            holder.deliveryStatus.setVisibility(View.GONE);
        }
        // The listener is set again on each bind, replacing the one left on a recycled view.
        setClickListener(holder, diary);
    }

    @Override
    public int getItemCount() {
        return diaryList != null && !diaryList.isEmpty() ? diaryList.size() : 0;
    }

    private void setClickListener(DiaryViewHolder holder, Diary diary) {
        // Under UserDiaryListActivity_ no listener is ever attached, because one adapter has a
        // single host activity.
        if (activity.getClass().getSimpleName().equals(UserDiaryListActivity_.class.getSimpleName())) {
            return;
        }
        holder.diaryItem.setOnClickListener(view -> {
            // Taps made while offline are ignored, and nothing is started.
            if (!LGTools.checkInternetStatus()) {
                return; }
            Intent intent = new Intent(activity, DetailedDiaryActivity_.class);
            // The entry travels under key "LgDiaryEntity", which requires Diary to be Parcelable
            // or Serializable for putExtra to accept it.
            intent.putExtra("LgDiaryEntity", diary);
            activity.startActivity(intent);
        });
    }
}
