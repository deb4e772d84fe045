/*
 * Lists students in the same row layout and changes its tap behaviour to suit the host screen,
 * which it detects by simple class name. On the fee and mark screens, a tap opens the matching
 * details screen with the tapped UserMapping attached as the "userItem" extra. On other screens, a
 * tap toggles a tick held in itemStateArray, keyed by adapter position, and passes the whole array
 * and the student list to the host through SelectedStudentsCaller. The hourly-attendance screen
 * also shows each student's register number when one is set.
 */
package ins.learnerguru.in.adapters.StudentListAdpter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.fees.FeeActivity_;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity_;
import ins.learnerguru.in.activity.hourlyattendance.AddHourlyAttendanceActivity_;
import ins.learnerguru.in.activity.mark.MarkActivity_;
import ins.learnerguru.in.activity.mark.MarkDetailsActivity_;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.libraries.tools.SelectedStudentsCaller;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListViewHolder> {

    private static final String TAG = StudentListAdapter.class.getName();
    private List<UserMapping> studentsResponse = null;
    Activity activity;
    /**
     * The array holds only ticked positions, set to true, since unticking deletes the key; a
     * missing key means unticked, and size() equals the number of ticked rows.
     */
    private SparseBooleanArray itemStateArray = new SparseBooleanArray();

    public StudentListAdapter(Activity activity, List<UserMapping> studentsResponse) {
        this.activity = activity;
        this.studentsResponse = studentsResponse;
    }

    @NonNull
    @Override
    public StudentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_list_item, parent, false);
        return new StudentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull StudentListViewHolder holder, final int position) {
       try {
           UserMapping userData = studentsResponse.get(position);
           String name = LGValidationUtils.joinName(userData.getUsers().getF_name(), userData.getUsers().getL_name());
           String imageUrl = userData.getUsers().getProfile_image();
           // If show_my_photo equals the NO code, an empty string replaces the image URL.
           boolean hidePhoto = userData.getUsers().getShow_my_photo() == EGeneralStatus.NO.getCode();
           BaseActivity.setImageFromUrl(hidePhoto ? "" : imageUrl, holder.userImg);
           holder.studentName.setText(name);
           holder.userName.setText(name);
           if (activity.getClass().getSimpleName().equalsIgnoreCase(FeeActivity_.class.getSimpleName()) ||
                   activity.getClass().getSimpleName().equalsIgnoreCase(MarkActivity_.class.getSimpleName())) {
               holder.userName.setVisibility(View.VISIBLE);
               holder.studentName.setVisibility(View.GONE);
           }
           if (activity.getClass().getSimpleName().equalsIgnoreCase(AddHourlyAttendanceActivity_.class.getSimpleName())) {
               // The register number is shown only when it is non-null, non-empty and not "0"; for
               // example, "0" hides the view.
               if (userData.getUsers().getReg_no() != null && !userData.getUsers().getReg_no().equalsIgnoreCase("0") && !userData.getUsers().getReg_no().isEmpty()) {
                   holder.regNo.setText(userData.getUsers().getReg_no());
                   holder.regNo.setVisibility(View.VISIBLE);
               }else{
                   holder.regNo.setVisibility(View.GONE);
               }

           }
           holder.gradeName.setText(userData.getGrades() != null ? userData.getGrades().getName() : "");
           // The tick is restored from the array with a default of false, so recycled rows show
           // the state of their own position.
           if (!itemStateArray.get(position, false)) {
               holder.studentName.setChecked(false);
           }
           else {
               holder.studentName.setChecked(true);
           }
           Log.d(TAG, activity.getClass().getSimpleName());
           // The listener captures this bind's position, which is used both as the selection key
           // and as the list index.
           setClickListener(holder,position);
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    private void setClickListener(StudentListViewHolder holder, int position) {
        holder.parentView.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus())
                return;
            // The fee check comes first and the mark check second; only other hosts reach the
            // toggle branches.
            if(activity.getClass().getSimpleName().equalsIgnoreCase(FeeActivity_.class.getSimpleName()))
            {
                Intent feeDetailIntent = new Intent(activity, FeesDetailsActivity_.class);
                // The tapped student is taken from the list by the captured position and attached
                // under the key "userItem".
                feeDetailIntent.putExtra("userItem", studentsResponse.get(position));
                activity.startActivity(feeDetailIntent);
            }else if(activity.getClass().getSimpleName().equalsIgnoreCase(MarkActivity_.class.getSimpleName()))
            {
                Intent markDetailIntent = new Intent(activity, MarkDetailsActivity_.class);
                markDetailIntent.putExtra("userItem", studentsResponse.get(position));
                activity.startActivity(markDetailIntent);
            }
            else if (!itemStateArray.get(position, false)) {
                holder.studentName.setChecked(true);
                // Tick, record, then report; the host must implement SelectedStudentsCaller, or
                // the cast throws on the first toggle.
                itemStateArray.put(position, true);
                ((SelectedStudentsCaller) activity).SelectedStudents(itemStateArray, studentsResponse);
            }
            else {
                holder.studentName.setChecked(false);
                // The key is deleted rather than set to false, so the array passed to the host
                // contains ticked positions only.
                itemStateArray.delete(position);
                ((SelectedStudentsCaller) activity).SelectedStudents(itemStateArray, studentsResponse);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return (studentsResponse != null && !studentsResponse.isEmpty()) ? studentsResponse.size() : 0;
    }
}
