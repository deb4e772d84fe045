/*
 * Shows one row per item in the response's data list, with the attendance date reformatted and two
 * bars colored by forenoon and afternoon status. The whole response is held rather than a list,
 * and getData() is read again on every bind and count. Unlike the other adapters, binding has no
 * try block, so a bad entry throws out of onBindViewHolder.
 */
package ins.learnerguru.in.adapters.shiftattendance.attendancesummary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.ShiftAttendanceData;
import ins.learnerguru.in.newpojo.response.ShiftAttendanceResponse;
import ins.learnerguru.in.utils.LGDateUtils;

public class ShiftAttendanceSummaryAdapter extends RecyclerView.Adapter<ShiftAttendanceSummaryViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.shiftattendance.attendancesummary.ShiftAttendanceSummaryAdapter";

    private Activity activity;
    /**
     * Both onBindViewHolder and getItemCount read the current list through getData().
     */
    private ShiftAttendanceResponse attendanceResponse;

    public ShiftAttendanceSummaryAdapter(Activity activity, ShiftAttendanceResponse attendanceResponse) {
        this.activity = activity;
        this.attendanceResponse = attendanceResponse;
    }

    @NonNull
    @Override
    public ShiftAttendanceSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shift_attendance_summary, parent, false);
        ShiftAttendanceSummaryViewHolder shiftAttendanceSummaryViewHolder = new ShiftAttendanceSummaryViewHolder(view);
        return shiftAttendanceSummaryViewHolder;
    }

    @Override
    public void onBindViewHolder(ShiftAttendanceSummaryViewHolder holder, int position) {
        ShiftAttendanceData attendanceData = attendanceResponse.getData().get(position);

        // getDateInLong turns the attendance date string into a time value, which formatDatePicker
        // renders as a two-digit day, a two-digit month and a four-digit year joined by hyphens.
        String formattedDate = LGDateUtils.formatDatePicker(LGDateUtils.getDateInLong(attendanceData.getAttendance_date()),"dd-MM-yyyy");

        holder.dateTime.setText(formattedDate);

        // Uses the same color rule as the absentee list: the YES code gives red, the NO code gives
        // green, and any other value gives yellow.
        int fnColor = attendanceData.getFore_noon_status() == EGeneralStatus.YES.getCode() ? activity.getResources().getColor(R.color.red) :
                attendanceData.getFore_noon_status() == EGeneralStatus.NO.getCode() ? activity.getResources().getColor(R.color.green) :
                        activity.getResources().getColor(R.color.yellow);

        int anColor = attendanceData.getAfter_noon_status() == EGeneralStatus.YES.getCode() ? activity.getResources().getColor(R.color.red) :
                attendanceData.getAfter_noon_status() == EGeneralStatus.NO.getCode() ? activity.getResources().getColor(R.color.green) :
                        activity.getResources().getColor(R.color.yellow);

        holder.fnView.setBackgroundColor(fnColor);
        holder.anView.setBackgroundColor(anColor);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the response, its data list, or the list's contents are missing.
        return (attendanceResponse != null && attendanceResponse.getData() != null && !attendanceResponse.getData().isEmpty()) ? attendanceResponse.getData().size() : 0;
    }
}
