/*
 * Binds departments to rows that each have a grade button and a send-message button. What the
 * buttons do depends on which host screen owns the adapter: the diary department chooser or the
 * assignment one. onBindViewHolder fills the image and title, then calls setClickListener, and
 * shows or hides the grade button from the host's pageType. A click stores the chosen department
 * in the static LGConstants.diaryDepartment. A send-message click also fills the user type list
 * and display message on LGConstants.addDiary or LGConstants.addAssignment. Each click then starts
 * the next activity, and both listeners do nothing when LGTools.checkInternetStatus reports false.
 */
package ins.learnerguru.in.adapters.department;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.AddAssignmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseCourseActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDepartmentActivity;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDepartmentActivity_;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity_;
import ins.learnerguru.in.activity.diary.ChooseCourseActivity_;
import ins.learnerguru.in.activity.diary.ChooseDepartmentActivity;
import ins.learnerguru.in.activity.diary.ChooseDepartmentActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.utils.LGSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ChooseDepartmentAdapter extends RecyclerView.Adapter<ChooseDepartmentViewHolder> {

    /**
     * Host screen whose runtime class picks the branch taken in binding and in both click
     * listeners; it is also the context used to start the next activity.
     */
    private Activity activity;
    /**
     * Held by reference as given, never copied; may be null, which getItemCount treats as an empty
     * list.
     */
    private List<Departments> departmentsList;
    private static final String TAG = ChooseDepartmentAdapter.class.getName();

    //Constructor
    public ChooseDepartmentAdapter(Activity activity, List<Departments> departmentsList) {
        this.activity = activity;
        this.departmentsList = departmentsList;
    }

    @NonNull
    @Override
    public ChooseDepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_adapter_department, parent, false);
        return new ChooseDepartmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseDepartmentViewHolder holder, int position) {

        // Any exception while binding is printed and leaves the row partly filled instead of
        // crashing the list.
        try {

            //Variable
            Departments departmentItem = departmentsList.get(position);

            String departmentName = departmentItem.getName();
            String desc = departmentItem.getDescription();

            //SetClickListener
            setClickListener(holder, departmentItem, activity);

            //Set the Fields
            BaseActivity.setImageFromUrl(departmentItem.getDepartment_image(), holder.userImg);
            holder.departmentTitle.setText(departmentName);

            // The host is matched by simple class name against the underscore subclass, then cast
            // to its parent type to read pageType: 0 hides the grade button, any other value shows
            // it. For other hosts the button keeps whatever visibility the layout or an earlier
            // binding gave it.
            if (activity.getClass().getSimpleName().equals(ChooseDepartmentActivity_.class.getSimpleName())) {
                ChooseDepartmentActivity _this = (ChooseDepartmentActivity) activity;

                if (_this.pageType == 0) {
                    holder.gradeBtn.setVisibility(View.GONE);
                } else {
                    holder.gradeBtn.setVisibility(View.VISIBLE);
                }
            }

            // Same rule for the assignment chooser; at most one of these two checks can match,
            // since a class has a single simple name.
            if (activity.getClass().getSimpleName().equals(AssignmentChooseDepartmentActivity_.class.getSimpleName())) {
                AssignmentChooseDepartmentActivity _this = (AssignmentChooseDepartmentActivity) activity;

                if (_this.pageType == 0) {
                    holder.gradeBtn.setVisibility(View.GONE);
                } else {
                    holder.gradeBtn.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every bind; each setOnClickListener replaces the listener an earlier bind put on the
     * same button, so a recycled row acts on its new department.
     */
    private void setClickListener(ChooseDepartmentViewHolder holder, Departments departmentItem, Activity activity) {

        //On clicking Grade Button
        holder.gradeBtn.setOnClickListener(view -> {

            //Checking Internet
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            if (activity.getClass().getSimpleName().equals(ChooseDepartmentActivity_.class.getSimpleName())) {
                // The chosen department is handed on through this static field, not an Intent
                // extra, and the assignment branch below writes the same diaryDepartment field.
                LGConstants.diaryDepartment = departmentItem;

                Intent intent = new Intent(activity, ChooseCourseActivity_.class);
                activity.startActivity(intent);

                return;
            }

            if (activity.getClass().getSimpleName().equals(AssignmentChooseDepartmentActivity_.class.getSimpleName())) {
                LGConstants.diaryDepartment = departmentItem;

                Intent intent = new Intent(activity, AssignmentChooseCourseActivity_.class);
                activity.startActivity(intent);
            }
        });

        //On clicking Send Message Button
        holder.sendMsgBtn.setOnClickListener(view -> {

            //Checking Internet
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Log.d(TAG, activity.getClass().getSimpleName());

            //Send Type for view
            LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.DEPARTMENT.getCode());

            //Set the Department
            LGConstants.diaryDepartment = departmentItem;

            // By this point the send type and department are already stored, even when the host
            // matches neither branch below and nothing is started.
            ArrayList<Integer> userTypeList = new ArrayList<>();

            if (activity.getClass().getSimpleName().equals(ChooseDepartmentActivity_.class.getSimpleName())) {
                Log.d(TAG, activity.getClass().getSimpleName());

                ChooseDepartmentActivity _this = (ChooseDepartmentActivity) activity;
                // pageType 0 selects the staff user type code, any other value the student code,
                // so the list always holds exactly one entry here.
                if (_this.pageType == 0) {
                    userTypeList.add(EUserType.USER_TYPE_STAFF.getCode());
                } else {
                    userTypeList.add(EUserType.USER_TYPE_STUDENT.getCode());
                }

                //Add Diary Object
                LGConstants.addDiary.setUser_type_list(userTypeList);
                // Setters act on the shared static addDiary object, so they overwrite whatever an
                // earlier selection left in it.
                LGConstants.addDiary.setDisplayMessage(activity.getResources().getString(R.string.departmentText));

                Intent intent = new Intent(activity, AddDiaryMsgActivity_.class);
                activity.startActivity(intent);

                return;
            }

            // Mirrors the diary branch but fills LGConstants.addAssignment and opens
            // AddAssignmentActivity_ instead.
            if (activity.getClass().getSimpleName().equals(AssignmentChooseDepartmentActivity_.class.getSimpleName())) {
                AssignmentChooseDepartmentActivity _this = (AssignmentChooseDepartmentActivity) activity;

                if (_this.pageType == 0) {
                    userTypeList.add(EUserType.USER_TYPE_STAFF.getCode());
                } else {
                    userTypeList.add(EUserType.USER_TYPE_STUDENT.getCode());
                }

                //Add Assignment Object
                LGConstants.addAssignment.setUser_type_list(userTypeList);
                LGConstants.addAssignment.setDisplayMessage(activity.getResources().getString(R.string.departmentText));

                Intent intent = new Intent(activity, AddAssignmentActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows, so onBindViewHolder is never asked for an
        // item of a null list.
        return (departmentsList != null && !departmentsList.isEmpty()) ? departmentsList.size() : 0;
    }
}
