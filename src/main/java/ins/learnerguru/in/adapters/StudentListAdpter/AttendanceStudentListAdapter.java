/*
 * Lists students with a tickable name, a photo and a grade, and keeps the tick state in the shared
 * LGConstants.attendanceUserList of user ids rather than in the adapter. Each bind reads
 * membership of that list, and each tap toggles it. Because the state lives outside the adapter,
 * it survives view recycling and any other code that reads that list sees the same selection. On
 * fee and mark screens, the tickable name is hidden in favour of a plain name.
 */
package ins.learnerguru.in.adapters.StudentListAdpter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.fees.FeeActivity_;
import ins.learnerguru.in.activity.mark.MarkActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class AttendanceStudentListAdapter extends RecyclerView.Adapter<StudentListViewHolder> {
    private static final String TAG = AttendanceStudentListAdapter.class.getName();
    /**
     * Only the caller's list reference is stored, so edits to that list show up after the caller
     * notifies the adapter.
     */
    private List<UserMapping> studentsResponse = null;
    Activity activity;

    public AttendanceStudentListAdapter(Activity activity, List<UserMapping> studentsResponse) {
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
            // For a user whose show_my_photo equals the NO code, an empty string is passed in
            // place of the URL.
            boolean hidePhoto = userData.getUsers().getShow_my_photo() == EGeneralStatus.NO.getCode();
            BaseActivity.setImageFromUrl(hidePhoto ? "" : imageUrl, holder.userImg);
            holder.studentName.setText(name);
            holder.userName.setText(name);
            // The tick is rebuilt from the shared list on every bind, so a recycled row never
            // carries another student's state.
            holder.studentName.setChecked(LGConstants.attendanceUserList.contains(Integer.valueOf(userData.getUser_id())));
            // The host screen is matched by simple class name, ignoring case.
            if (activity.getClass().getSimpleName().equalsIgnoreCase(FeeActivity_.class.getSimpleName()) ||
                    activity.getClass().getSimpleName().equalsIgnoreCase(MarkActivity_.class.getSimpleName())) {
                holder.userName.setVisibility(View.VISIBLE);
                holder.studentName.setVisibility(View.GONE);
            }
            holder.gradeName.setText(userData.getGrades() != null ? userData.getGrades().getName() : "");
            Log.d(TAG, activity.getClass().getSimpleName());
            setClickListener(holder, userData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(StudentListViewHolder holder, UserMapping userData) {
        holder.parentView.setOnClickListener(view -> {
            // Without a connection the tap does nothing, so neither the tick nor the shared list
            // changes.
            if (!LGTools.checkInternetStatus())
                return;
            if (holder.studentName.isChecked()) {
                holder.studentName.setChecked(false);
                // Boxing the id makes this remove the matching value; on a List, a plain int
                // argument would be taken as an index.
                LGConstants.attendanceUserList.remove(Integer.valueOf(userData.getUser_id()));
            } else {
                holder.studentName.setChecked(true);
                // An id is added only when the row was unticked, and the tick mirrors membership,
                // so a tap alone does not add the same id twice.
                LGConstants.attendanceUserList.add(userData.getUser_id());
            }
            Log.d("Attendfnace List--", LGConstants.attendanceUserList.toString());
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return (studentsResponse != null && !studentsResponse.isEmpty()) ? studentsResponse.size() : 0;
    }
}
