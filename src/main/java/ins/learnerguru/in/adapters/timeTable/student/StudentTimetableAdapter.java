/*
 * Binds a list of TimeTable entries to timetable rows. Each row shows the subject name, the staff
 * name, a picture and the slot's start and end time. Break and lunch slots show an interval label
 * and a bundled icon instead of subject data. For admin users, teaching slots show a substitute
 * button. Tapping it starts the substitute-timetable activity with the entry and the hosting
 * TimeTableActivity's published time. Each bind resets the row's text and click listener, because
 * RecyclerView reuses rows for other positions.
 */
package ins.learnerguru.in.adapters.timeTable.student;

import android.app.Activity;
import android.content.Intent;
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
import ins.learnerguru.in.activity.timetable.AddSubstituteTimetableActivity_;
import ins.learnerguru.in.activity.timetable.TimeTableActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class StudentTimetableAdapter extends RecyclerView.Adapter<StudentTimetableViewHolder> {

    private static final String TAG = StudentTimetableAdapter.class.getName();
    private Activity activity;
    /**
     * The caller's list is kept by reference, not copied, so changes to it appear only after the
     * caller notifies the adapter.
     */
    private List<TimeTable> getTimeTableResponse;

    public StudentTimetableAdapter(Activity activity, List<TimeTable> getTimeTableResponse) {
        this.activity = activity;
        this.getTimeTableResponse = getTimeTableResponse;
    }

    @NonNull
    @Override
    public StudentTimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_timetable, parent, false);
        return new StudentTimetableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentTimetableViewHolder holder, int position) {
        TimeTable timeTable = getTimeTableResponse.get(position);
        // Cleared first, so an entry lacking subject or slot does not keep a recycled row's text
        // or substitute target.
        holder.subjectStaff.setText("");
        holder.subjectName.setText("");
        holder.subjectTime.setText("");
        try {
            // The listener is attached before any field of the entry is read. A row whose later
            // binding throws still gets a listener for its current entry rather than the recycled
            // one.
            setClickListener(holder, timeTable);
            String memberImage = "";
            String subjectName = "";
            String subjectStaff = "";

            // Visibility is set here from the user type and then forced to GONE for break and
            // lunch slots below. Admins therefore see the button only on teaching slots; swapping
            // this order would show it on intervals too.
            if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode()) {
                holder.substituteTimetable.setVisibility(View.VISIBLE);
            } else {
                holder.substituteTimetable.setVisibility(View.GONE);
            }

            // A slot flagged as both break and lunch takes this branch and shows the interval
            // icon. The scale type is set again on every bind because the recycled view may still
            // carry the other branch's setting.
            if (timeTable.getSlot().getIs_break() == EGeneralStatus.YES.getCode()) {
                subjectName = "Interval";
                subjectStaff = "Interval";

                Glide.with(activity).load(R.drawable.ic_interval).apply(RequestOptions.placeholderOf(R.drawable.ic_interval)).into(holder.userImg);
                holder.userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

                holder.substituteTimetable.setVisibility(View.GONE);
            } else {
                if (timeTable.getSlot().getIs_lunch_break() == EGeneralStatus.YES.getCode()) {
                    subjectName = "Interval";
                    subjectStaff = "Interval";

                    Glide.with(activity).load(R.drawable.ic_lunch).apply(RequestOptions.placeholderOf(R.drawable.ic_lunch)).into(holder.userImg);
                    holder.userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    holder.substituteTimetable.setVisibility(View.GONE);
                } else {
                    // A null subject throws here, so the row keeps the cleared text, while a null
                    // staff only gives an empty staff line.
                    memberImage = timeTable.getSubject().getImage();
                    subjectName = timeTable.getSubject().getName();
                    subjectStaff = timeTable.getStaff() == null ? "" : LGValidationUtils.joinName(timeTable.getStaff().getF_name(), timeTable.getStaff().getL_name());

                    BaseActivity.setImageFromUrl(memberImage, holder.userImg);
                    holder.userImg.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            holder.subjectStaff.setText(subjectStaff);
            // Unlike the staff name, the subject name goes through LGTools.fromHtml before
            // display.
            holder.subjectName.setText(LGTools.fromHtml(subjectName));
            // Start and end are joined by a dash, so 09:00 and 09:45 become "09:00 - 09:45".
            holder.subjectTime.setText(timeTable.getSlot().getStart_time() + " - " + timeTable.getSlot().getEnd_time());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the button's previous listener on every bind, so a recycled row opens the entry it
     * now shows. When LGTools.checkInternetStatus reports no connection, the tap does nothing
     * further.
     */
    private void setClickListener(StudentTimetableViewHolder holder, TimeTable timeTable) {
        holder.substituteTimetable.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Intent intent = new Intent(activity, AddSubstituteTimetableActivity_.class);
            intent.putExtra("TimeTableItem", timeTable);
            // The cast requires the hosting activity to be a TimeTableActivity whenever the button
            // can be tapped. Its publishedTime is formatted and sent as the "dateString" extra.
            intent.putExtra("dateString", LGDateUtils.formatDatePicker(((TimeTableActivity) activity).publishedTime, "yyyy-MM-dd hh:mm:ss a"));

            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be created before data
        // arrives.
        return getTimeTableResponse != null && !getTimeTableResponse.isEmpty() ? getTimeTableResponse.size() : 0;
    }

}
