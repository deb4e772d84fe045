/*
 * Shows users as tappable rows with a check mark for picking students, and keeps the picked
 * positions in a SparseBooleanArray. A tap flips the state of its position and the check mark,
 * then passes the whole array and the user list to the hosting activity, which must implement
 * SelectedStudentsCaller. Binding reads the array back so that recycled rows show the right mark.
 */
package ins.learnerguru.in.adapters.user;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.SelectedStudentsCaller;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class AttendanceUserAdapter extends RecyclerView.Adapter<AttendanceUserViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.user.AttendanceUserAdapter";
    private Activity activity;
    private List<UserMapping> userMappings;
    /**
     * Keyed by adapter position. A key is present, with true, only while that position is
     * selected, because deselecting deletes the key instead of storing false. Selection therefore
     * belongs to a position, not to a user object.
     */
    private SparseBooleanArray itemStateArray = new SparseBooleanArray();

    public AttendanceUserAdapter(Activity activity, List<UserMapping> userMappings) {
        this.activity = activity;
        this.userMappings = userMappings;
    }

    @NonNull
    @Override
    public AttendanceUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.adapter_attendance_user, parent, false);
        return new AttendanceUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceUserViewHolder holder, int position) {
        try {
            UserMapping userMapping = userMappings.get(position);
            // The listener captures this bind's position and is replaced each time the holder is
            // bound again.
            setClickListener(holder, position);
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String profile_image = userMapping.getUsers().getProfile_image();
            holder.userName.setText(userName);
            BaseActivity.setImageFromUrl(profile_image, holder.userImg);
            // A missing key reads as false, so deselected rows and rows never touched both clear
            // the mark.
            if (!itemStateArray.get(position, false)) {
                holder.studentCheckBox.setChecked(false);
            } else {
                holder.studentCheckBox.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(AttendanceUserViewHolder holder, int position) {
        holder.parentView.setOnClickListener(view -> {
            if (!itemStateArray.get(position, false)) {
                holder.studentCheckBox.setChecked(true);
                // Selecting position 3 stores {3: true}, and tapping it again deletes key 3; each
                // change is reported to the activity at once with the full array.
                itemStateArray.put(position, true);
                ((SelectedStudentsCaller) activity).SelectedStudents(itemStateArray, userMappings);
            } else {
                holder.studentCheckBox.setChecked(false);
                itemStateArray.delete(position);
                ((SelectedStudentsCaller) activity).SelectedStudents(itemStateArray, userMappings);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return userMappings != null && !userMappings.isEmpty() ? userMappings.size() : 0;
    }
}
