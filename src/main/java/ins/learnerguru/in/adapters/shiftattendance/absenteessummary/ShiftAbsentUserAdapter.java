/*
 * Binds a list of absentee entries to rows that show each user's name, photo, department or
 * designation, grade and division, plus two colored bars for forenoon and afternoon status.
 * onCreateViewHolder inflates the row and wraps it in ShiftAbsentUserViewHolder. onBindViewHolder
 * then fills that holder's views from the entry at the given position. The list passed to the
 * constructor is held by reference, and getItemCount reads it directly. How the grade and division
 * block is arranged, and whether the department label shows, also depend on the build's institute
 * type.
 */
package ins.learnerguru.in.adapters.shiftattendance.absenteessummary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EInstituteType;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.ShiftAbsenteesData;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class ShiftAbsentUserAdapter extends RecyclerView.Adapter<ShiftAbsentUserViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.shiftattendance.absenteessummary.ShiftAbsentUserAdapter";

    /**
     * Used only to look up color resources while binding.
     */
    private Activity activity;
    private List<ShiftAbsenteesData> shiftAbsenteesDataList;

    public ShiftAbsentUserAdapter(Activity activity, List<ShiftAbsenteesData> shiftAbsenteesDataList) {
        this.activity = activity;
        this.shiftAbsenteesDataList = shiftAbsenteesDataList;
    }

    @NonNull
    @Override
    public ShiftAbsentUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shift_absentees_user, parent, false);
        ShiftAbsentUserViewHolder shiftAbsentUserViewHolder = new ShiftAbsentUserViewHolder(view);
        return shiftAbsentUserViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftAbsentUserViewHolder holder, int position) {
        // Any exception while binding, such as a null users, grade or division object, is only
        // printed. The row keeps whatever had already been set before the failure.
        try {
            ShiftAbsenteesData shiftAbsenteesData = shiftAbsenteesDataList.get(position);
            UserMapping userMapping = shiftAbsenteesData.getUser();
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String imgUrl = userMapping.getUsers().getProfile_image();

            holder.userName.setText(userName);
            BaseActivity.setImageFromUrl(imgUrl, holder.userImg);

            // Students and parents who have a department show the department name. Everyone else,
            // including a student without a department, shows their designation, or an empty label
            // when there is none.
            if ((userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) && userMapping.getDepartments() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDepartments().getName());
            } else {
                if (userMapping.getDesignations() != null)
                    LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDesignations().getDesignation());
                else
                    holder.departmentName.setText("");

            }

            // classLayout is shown for a user with grades and hidden for a user without grades.
            if (userMapping.getGrades() != null) {
                holder.classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(holder.gradeText, userMapping.getGrades().getName());
            } else {
                holder.classLayout.setVisibility(View.GONE);
                holder.gradeText.setText("");
            }

            // A division is shown only when a grade exists and allows it.
            if (userMapping.getDivisions() != null && userMapping.getGrades() != null && userMapping.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                LGStringUtils.checkAndsetView(holder.divisionText, userMapping.getDivisions().getDivision_name());
                holder.divisionText.setVisibility(View.VISIBLE);
            } else {
                holder.divisionText.setVisibility(View.GONE);
            }


            // Maps the forenoon status to a color: the YES code gives red, the NO code gives
            // green, and any other value gives yellow. For example, a status equal to the YES code
            // paints fnView red.
            int fnColor = shiftAbsenteesData.getFore_noon_status() == EGeneralStatus.YES.getCode() ? activity.getResources().getColor(R.color.red) :
                    shiftAbsenteesData.getFore_noon_status() == EGeneralStatus.NO.getCode() ? activity.getResources().getColor(R.color.green) :
                            activity.getResources().getColor(R.color.yellow);

            // Uses the same mapping for the afternoon status, which drives anView.
            int anColor = shiftAbsenteesData.getAfter_noon_status() == EGeneralStatus.YES.getCode() ? activity.getResources().getColor(R.color.red) :
                    shiftAbsenteesData.getAfter_noon_status() == EGeneralStatus.NO.getCode() ? activity.getResources().getColor(R.color.green) :
                            activity.getResources().getColor(R.color.yellow);

            holder.fnView.setBackgroundColor(fnColor);
            holder.anView.setBackgroundColor(anColor);

            // the institute type is fixed to 2 here
            if (BuildConfig.INSTITUTE_TYPE == EInstituteType.SCHOOL.getCode()) {
                // In a school build, grade and division sit side by side.
                holder.classLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else if (BuildConfig.INSTITUTE_TYPE == EInstituteType.COLLEGE.getCode()) {
                // In a college build, grade and division are stacked vertically, with both texts
                // at 13 scaled pixels.
                holder.classLayout.setOrientation(LinearLayout.VERTICAL);
                holder.gradeText.setTextSize(13.0f);
                holder.divisionText.setTextSize(13.0f);
                // Students and parents hide the department label here. Staff make it visible again
                // only when they have a designation; otherwise its visibility is left as it was.
                if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
                    holder.departmentName.setVisibility(View.GONE);
                } else {
                    if (userMapping.getDesignations() != null) {
                        holder.departmentName.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so the adapter can be built before any data arrives.
        return (shiftAbsenteesDataList != null && !shiftAbsenteesDataList.isEmpty()) ? shiftAbsenteesDataList.size() : 0;
    }
}
