/*
 * Lists live room sessions in a RecyclerView, each row showing a label, an image, a date and a
 * start-to-end time span. onBindViewHolder takes the label and image from the first present of the
 * item's subject, grade or department. It formats the start and end times through LGDateUtils and
 * passes text through LGValidationUtils.checkNullEmpty before display. Tapping the card opens
 * LiveRoomDetailsActivity_ with the LiveRoom under the "liveRoomItem" extra, unless
 * LGTools.checkInternetStatus reports no connection.
 */
package ins.learnerguru.in.adapters.liveroom;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.liveroom.LiveRoomDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveRoom;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class LiveRoomAdapter extends RecyclerView.Adapter<LiveRoomViewHolder> {
    private static final String TAG = LiveRoomAdapter.class.getName();
    private Activity activity;
    private List<LiveRoom> liveRoomList;

    public LiveRoomAdapter(Activity activity, List<LiveRoom> liveRoomList) {
        this.activity = activity;
        this.liveRoomList = liveRoomList;
    }

    @NonNull
    @Override
    public LiveRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_room, parent, false);
        return new LiveRoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRoomViewHolder holder, int position) {
        try {
            LiveRoom item = liveRoomList.get(position);

            // Name and image come from the subject, else the grade, else the department
            String name = "";
            String img = "";
            if (item.getSubjects() != null)
                name = item.getSubjects().getName();
            else if (item.getGrades() != null)
                name = item.getGrades().getName();
            else if (item.getDepartments() != null)
                name = item.getDepartments().getName();

            // Each source names its image differently: getImage on subjects, getImage_url on
            // grades, getDepartment_image on departments.
            if (item.getSubjects() != null)
                img = item.getSubjects().getImage();
            else if (item.getGrades() != null)
                img = item.getGrades().getImage_url();
            else if (item.getDepartments() != null)
                img = item.getDepartments().getDepartment_image();

            // Each call gets the stored pattern, year-month-day with a 12-hour time and AM/PM
            // marker, plus a display pattern. That is abbreviated month, day and year for the
            // date, and hour and minute with the marker for both times.
            String date = LGDateUtils.getDateFormat(item.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
            String startTime = LGDateUtils.getDateFormat(item.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
            String endTime = LGDateUtils.getDateFormat(item.getEnd_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");

            BaseActivity.setImageFromUrl(img, holder.subjectImage);
            holder.liveRoomDate.setText(LGValidationUtils.checkNullEmpty(date));
            holder.subjectTitle.setText(LGValidationUtils.checkNullEmpty(name));
            // Each side passes through checkNullEmpty on its own before the two are joined with a
            // spaced dash.
            holder.liveRoomTime.setText(LGValidationUtils.checkNullEmpty(startTime) + " - " + LGValidationUtils.checkNullEmpty(endTime));

            setClickListener(holder, item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setClickListener(LiveRoomViewHolder holder, LiveRoom item) {
        holder.liveRoomItem.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus())
                return;
            Intent intent = new Intent(activity, LiveRoomDetailsActivity_.class);
            intent.putExtra("liveRoomItem", item);
            activity.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, else its size.
        return liveRoomList != null && !liveRoomList.isEmpty() ? liveRoomList.size() : 0;
    }
}
