/*
 * Binds a timetable list into RecyclerView rows, choosing for each entry between a break row and a
 * subject row. An entry whose slot is flagged as a break or a lunch break gets a bundled drawable
 * loaded with Glide and the fixed text "Interval"; any other entry shows its subject image,
 * subject name and staff name. Both kinds then show the slot's time range. The list is read by
 * reference on each bind and count.
 */
package ins.learnerguru.in.adapters.homegroup.timeTable;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class TimetableAdapter extends RecyclerView.Adapter<TimetableViewHolder> {
    private static final String TAG = TimetableAdapter.class.getName();

    /**
     * Holds the Activity passed to the constructor and serves as the lifecycle scope for the Glide
     * loads.
     */
    private Activity homeFragment;
    private List<TimeTable> getTimeTableResponse;

    public TimetableAdapter(Activity activity, List<TimeTable> response) {
        homeFragment = activity;
        getTimeTableResponse = response;
    }

    @Override
    public @NonNull TimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timetable_item_view, parent, false);
        return new TimetableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimetableViewHolder holder, int position) {
        TimeTable timeTable = getTimeTableResponse.get(position);
        try {
            String staffName;
            String title;
            // Break is checked before lunch break, so a slot flagged as both gets the interval
            // drawable.
            if (timeTable.getSlot().getIs_break() == EGeneralStatus.YES.getCode()) {
                Glide.with(homeFragment).load(R.drawable.ic_interval).apply(RequestOptions.placeholderOf(R.drawable.ic_interval)).into(holder.userImg);
                // FIT_CENTER keeps the whole bundled drawable visible inside the image view.
                holder.userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                title = "Interval";
                staffName = "Interval";
            } else if (timeTable.getSlot().getIs_lunch_break() == EGeneralStatus.YES.getCode()) {
                Glide.with(homeFragment).load(R.drawable.ic_lunch).apply(RequestOptions.placeholderOf(R.drawable.ic_lunch)).into(holder.userImg);
                holder.userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                title = "Interval";
                staffName = "Interval";
            } else {
                String subject_image = timeTable.getSubject().getImage();
                title = timeTable.getSubject().getName();

                // With no staff the name is empty; with staff present, a missing part of the name
                // is left out.
                staffName = timeTable.getStaff() == null ? "" : LGValidationUtils.joinName(timeTable.getStaff().getF_name(), timeTable.getStaff().getL_name());

                BaseActivity.setImageFromUrl(subject_image, holder.userImg);
                Glide.with(homeFragment).load(R.drawable.person_icon).into(holder.staffIcon);
            }
            // All three branches reach this point, so title, staff name and time range are set for
            // every entry that does not throw.
            holder.staffName.setText(staffName);
            holder.title.setText(LGTools.fromHtml(title));
            holder.subtitle.setText(timeTable.getSlot().getStart_time() + " - " + timeTable.getSlot().getEnd_time());
        } catch (Exception e) {
            e.printStackTrace();
            holder.staffName.setText("");
            holder.title.setText("");
            holder.subtitle.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0 rows.
        return (getTimeTableResponse != null) && (!getTimeTableResponse.isEmpty()) ? getTimeTableResponse.size() : 0;
    }
}
