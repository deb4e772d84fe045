/*
 * Lists one row per member's hourly attendance summary, showing name, profile image, hours
 * attended out of a shared total, and the matching percentage as both text and a progress bar. The
 * caller supplies the list and the total hour count once, at construction. Each bind reads the
 * entry at its position and computes the percentage against that same totalHours.
 */
package ins.learnerguru.in.adapters.hourlyattendance.attendancesummary;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceSummary;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class HourlyAttendanceSummaryAdapter extends RecyclerView.Adapter<HourlyAttendanceSummaryViewHolder> {
    private static final String TAG = HourlyAttendanceSummaryAdapter.class.getName();
    private Activity activity;
    private List<HourlyAttendanceSummary> getAttendanceData;
    /**
     * The same denominator is used for every row, and it also appears in the "out of" text.
     */
    private int totalHours;

    public HourlyAttendanceSummaryAdapter(Activity activity, List<HourlyAttendanceSummary> getAttendanceData, int totalHours) {
        this.activity = activity;
        this.getAttendanceData = getAttendanceData;
        this.totalHours = totalHours;
    }

    @NonNull
    @Override
    public HourlyAttendanceSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_hourly_attendance_summary, viewGroup, false);
        return new HourlyAttendanceSummaryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HourlyAttendanceSummaryViewHolder holder, int i) {
        try {
            HourlyAttendanceSummary summary = getAttendanceData.get(i);
            Log.d(TAG, "SUMMARY--" + summary.toString());
            UserMapping userMapping = summary.getUser();
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String userImg = userMapping.getUsers().getProfile_image();
            holder.userName.setText(userName);

            // Calculate attendance percentage
            float percentage = (summary.getAttended_days() * 100) / Math.max(1,totalHours);
            holder.noOfDays.setText("Present for " + summary.getAttended_days() + " hours out of " + totalHours + " hours");
            holder.percentage.setText(String.valueOf(percentage) + " % ");
            // The progress bar takes the percentage cut to an int, so 75.0 shows as 75.
            holder.score_bar.setProgress((int) percentage);
            BaseActivity.setImageFromUrl(userImg, holder.userImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with it.
        return (getAttendanceData == null || getAttendanceData.isEmpty()) ? 0 : getAttendanceData.size();
    }
}
