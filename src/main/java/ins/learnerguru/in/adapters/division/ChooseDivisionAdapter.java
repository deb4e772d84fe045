/*
 * Lists divisions, each with a send button. A tap, when online, records division as the send type
 * in shared preferences and fills a static draft in LGConstants with a student-only user-type list
 * and a display message. It then stores the division in LGConstants.diaryDivision and opens a
 * compose screen. The host activity's simple class name decides the flow: ChooseDivisionActivity_
 * fills addDiary and opens AddDiaryMsgActivity_, and AssignmentChooseDivisionActivity_ fills
 * addAssignment and opens AddAssignmentActivity_. Any other host makes the button do nothing. The
 * static state is written before startActivity, so it is in place when the next screen starts.
 */
package ins.learnerguru.in.adapters.division;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.AddAssignmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDivisionActivity_;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity_;
import ins.learnerguru.in.activity.diary.ChooseDivisionActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.utils.LGColourUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ChooseDivisionAdapter extends RecyclerView.Adapter<ChooseDivisionViewHolder> {

    private static final String TAG = ChooseDivisionAdapter.class.getName();

    //region Local variables
    private Activity activity;
    private List<Divisions> divisionsList;
    //endregion

    //region Constructor
    public ChooseDivisionAdapter(Activity activity, List<Divisions> divisionsList) {
        this.activity = activity;
        this.divisionsList = divisionsList;
    }
    //endregion

    @NonNull
    @Override
    public ChooseDivisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_choose_division, parent, false);
        return new ChooseDivisionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseDivisionViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed, which can leave the row partly
        // filled.
        try {

          Divisions divisions = divisionsList.get(position);

            // Get name of the division
          String name =  divisions.getDivision_name();
            String imageUrl = "";


            // Set division image and name
            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
            holder.divisionTitle.setText(name);


           LGColourUtils.setBgColorView(holder.member_img_layout);

            // Handle click listener
            setClickListener(holder,divisions);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setClickListener(ChooseDivisionViewHolder holder, final Divisions divisions) {
        // The listener is rebound for each recycled holder and captures this row's division.
        holder.sendMsgBtn.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // Host classes are matched by simple name, not by type. The two names differ, so at
            // most one branch runs per tap.
            if (activity.getClass().getSimpleName().equals(ChooseDivisionActivity_.class.getSimpleName())) {
                // Save that a division is the selected send type
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.DIVISION.getCode());

                ArrayList<Integer> selectedUserTypeList = new ArrayList<>();

                // The list holds a single code, so only students are targeted.
                selectedUserTypeList.add(EUserType.USER_TYPE_STUDENT.getCode());
                LGConstants.addDiary.setUser_type_list(selectedUserTypeList);


                LGConstants.addDiary.setDisplayMessage(activity.getResources().getString(R.string.divisionText));

                // The chosen division goes to the next screen through this shared static field,
                // not through the intent.
                LGConstants.diaryDivision = divisions;


                Intent intent = new Intent(activity, AddDiaryMsgActivity_.class);
                activity.startActivity(intent);
            }
            if (activity.getClass().getSimpleName().equals(AssignmentChooseDivisionActivity_.class.getSimpleName())) {
                // Save that a division is the selected send type
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.DIVISION.getCode());

                ArrayList<Integer> selectedUserTypeList = new ArrayList<>();

                selectedUserTypeList.add(EUserType.USER_TYPE_STUDENT.getCode());
                LGConstants.addAssignment.setUser_type_list(selectedUserTypeList);


                LGConstants.addAssignment.setDisplayMessage(activity.getResources().getString(R.string.divisionText));

                // The assignment flow writes the same diaryDivision field as the diary flow.
                LGConstants.diaryDivision = divisions;
                Intent intent = new Intent(activity, AddAssignmentActivity_.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for both a null list and an empty list.
        return divisionsList != null && !divisionsList.isEmpty() ? divisionsList.size() : 0;
    }

}
