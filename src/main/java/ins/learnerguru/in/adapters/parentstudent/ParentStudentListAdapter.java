/*
 * Lists the student of each ParentStudentData entry as a card with name, profile image,
 * department, grade and division. Layout and text size follow the build's institute type. A tap
 * makes that student the active user. LGNewLoginCheckUtils.checkAndAddValues runs on the student
 * mapping, then a logging-in flag and LGConstants.newActiveUser are saved to LGSharedPreferences.
 * LGNewLoginCheckUtils then moves on to the page for that user's type. Taps are ignored when there
 * is no internet or when the list sits inside the user details screen.
 */
package ins.learnerguru.in.adapters.parentstudent;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EInstituteType;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.ParentStudentData;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class ParentStudentListAdapter extends RecyclerView.Adapter<ParentStudentViewHolder> {

    private static final String TAG = ParentStudentListAdapter.class.getCanonicalName();

    private Activity activity;
    /**
     * For each entry, getStudent() gives the UserMapping shown in its row. A null or empty list
     * gives no rows.
     */
    private List<ParentStudentData> lgParentStudentMappingEntities;

    public ParentStudentListAdapter(Activity activity, List<ParentStudentData> lgParentStudentMappingEntities) {
        this.activity = activity;
        this.lgParentStudentMappingEntities = lgParentStudentMappingEntities;
    }

    @NonNull
    @Override
    public ParentStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user, parent, false);
        return new ParentStudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentStudentViewHolder holder, int position) {
        try {
            // A null student or null users object throws here or on the next lines. The exception
            // is caught below, and the card keeps whatever it showed before.
            UserMapping studentDetails = lgParentStudentMappingEntities.get(position).getStudent();
                String name = LGValidationUtils.joinName(studentDetails.getUsers().getF_name(), studentDetails.getUsers().getL_name());
                String profileImage = studentDetails.getUsers().getProfile_image();
                holder.userName.setText(name);
                BaseActivity.setImageFromUrl(profileImage,holder.userImg);

                // The department is cleared when missing, so a recycled card never keeps a
                // previous student's department.
                if (studentDetails.getDepartments()!=null) {
                    LGStringUtils.checkAndsetView(holder.departmentName, studentDetails.getDepartments().getName());
                } else {
                    holder.departmentName.setText("");
                }
                if (studentDetails.getGrades()!=null) {
                    // classLayout is shown for a student with a grade and hidden otherwise.
                    holder.classLayout.setVisibility(View.VISIBLE);
                    LGStringUtils.checkAndsetView(holder.gradeText, studentDetails.getGrades().getName());
                } else {
                    // The grade is cleared as well as hidden, so no old grade text stays in a
                    // recycled card.
                    holder.gradeText.setText("");
                    holder.classLayout.setVisibility(View.GONE);
                }
                // The division shows only when the grade allows divisions; a division with no
                // grade is hidden.
                if (studentDetails.getDivisions() != null && studentDetails.getGrades() != null && studentDetails.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                    LGStringUtils.checkAndsetView(holder.divisionText, studentDetails.getDivisions().getDivision_name());
                }
                else {
                    holder.divisionText.setVisibility(View.GONE);
                }
                // institute type is fixed at 2 here
                if (BuildConfig.INSTITUTE_TYPE == EInstituteType.SCHOOL.getCode()) {
                    holder.classLayout.setOrientation(LinearLayout.HORIZONTAL);
                } else if (BuildConfig.INSTITUTE_TYPE == EInstituteType.COLLEGE.getCode()) {
                    holder.classLayout.setOrientation(LinearLayout.VERTICAL);
                    holder.gradeText.setTextSize(13);
                    holder.divisionText.setTextSize(13);
                    // For college rows, the department line is hidden for students and parents.
                    // For other user types it is made visible only when designations are present.
                    // Otherwise it keeps its current visibility.
                    if (studentDetails.getUser_type_id() != EUserType.USER_TYPE_STUDENT.getCode() && studentDetails.getUser_type_id() != EUserType.USER_TYPE_PARENT.getCode()) {
                        if (studentDetails.getDesignations() != null) {
                            holder.departmentName.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        holder.departmentName.setVisibility(View.GONE);
                    }
                }

            setClickListener(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The position is captured when the row is bound, and the tap later reads the list at that
     * index.
     */
    private void setClickListener(ParentStudentViewHolder holder, int position) {
        holder.cardItem.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // The check compares simple class names, so taps do nothing only when the host is
            // exactly UserDetailsActivity_.
            if (activity.getClass().getSimpleName().equals(UserDetailsActivity_.class.getSimpleName())) {
                return;
            }
            // This runs before LGConstants.newActiveUser is saved and read below, so anything it
            // sets there is in place by then.
            LGNewLoginCheckUtils.checkAndAddValues(lgParentStudentMappingEntities.get(position).getStudent());
            // Saved under the "isLoggingIn" key.
            LGSharedPreferences.saveBoolean("isLoggingIn",true);
            Log.d(TAG, lgParentStudentMappingEntities.get(position).toString());
            // The active user is stored under the "ActiveUser" key, before the user type picks the
            // next page.
            LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, "ActiveUser");
            Log.d(TAG, LGConstants.newActiveUser.toString());

            LGNewLoginCheckUtils.checkAndMoveToPage(LGConstants.newActiveUser.getUser_type_id(), this.activity);

        });
    }

    @Override
    public int getItemCount() {
        return lgParentStudentMappingEntities != null && !lgParentStudentMappingEntities.isEmpty() ? lgParentStudentMappingEntities.size() : 0;
    }
}
