/*
 * Binds one user's per-hour attendance records to RecyclerView rows, each showing the subject's
 * name and image and a coloured attendance status word. The activity passed in provides the status
 * strings and colours. The record list is kept by reference, and null is treated as empty. Each
 * bind pulls the record at the row position and rewrites every view, so reused rows never keep
 * earlier data.
 */
package ins.learnerguru.in.adapters.hourlyattendance.usersummary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.CommonResponse.Subjects;
import ins.learnerguru.in.newpojo.response.UserHourlyAttendanceData;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class UserHourlyAttendanceAdapter extends RecyclerView.Adapter<UserHourlyAttendanceViewHolder> {
    private static final String TAG = UserHourlyAttendanceAdapter.class.getName();
    private List<UserHourlyAttendanceData> userHourlyAttendanceDataList;
    private Activity activity;

    public UserHourlyAttendanceAdapter(Activity activity, List<UserHourlyAttendanceData> userHourlyAttendanceDataList) {
        this.activity = activity;
        this.userHourlyAttendanceDataList = userHourlyAttendanceDataList;
    }

    @NonNull
    @Override
    public UserHourlyAttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView attaches the returned row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hourly_attendance_user, parent, false);
        return new UserHourlyAttendanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHourlyAttendanceViewHolder holder, int position) {
        // Any failure while binding is caught and printed. A record with no subject is shown
        // with a blank subject name and no image.
        try {
            UserHourlyAttendanceData userHourlyAttendanceData = userHourlyAttendanceDataList.get(position);

            int colorResId;
            String titleSubject;
            String status;
            Subjects subjectitem;
            subjectitem = userHourlyAttendanceData.getSubject();
            if (subjectitem != null) {
                titleSubject = subjectitem.getName();
                BaseActivity.setImageFromUrl(subjectitem.getImage(), holder.subjectImage);
            } else {
                titleSubject = "";
                // Clearing is needed because the view may still show the image of the record this
                // row displayed before.
                holder.subjectImage.setImageDrawable(null);
            }
            holder.subjectName.setText(titleSubject);

            // A status equal to YES's code maps to red "absent" and one equal to NO's code maps to
            // green "present"; any other value falls through to yellow "not added".
            if (userHourlyAttendanceData.getStatus() == EGeneralStatus.YES.getCode()) {
                colorResId = R.color.red;
                status = activity.getString(R.string.absent);
            } else if (userHourlyAttendanceData.getStatus() == EGeneralStatus.NO.getCode()) {
                colorResId = R.color.green;
                status = activity.getString(R.string.present);
            } else {
                colorResId = R.color.yellow;
                status = activity.getString(R.string.not_added);
            }

            LGStringUtils.checkAndsetView(holder.attendanceStatus, status);
            // getColor resolves the resource id to an actual colour; passing colorResId directly
            // to setTextColor would be read as a colour value.
            holder.attendanceStatus.setTextColor(activity.getResources().getColor(colorResId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null or empty.
        return userHourlyAttendanceDataList != null && !userHourlyAttendanceDataList.isEmpty() ? userHourlyAttendanceDataList.size() : 0;
    }
}
