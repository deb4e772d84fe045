/*
 * Lists staff members who can cover a timetable slot and lets the user assign or remove one as a
 * substitute. Each row shows the person's name, image, department, grade and division. The
 * constructor's type decides whether rows offer Select (type equal to EGeneralStatus.YES's code)
 * or Remove. A tap, when LGTools.checkInternetStatus() is true, builds a request from the tapped
 * person plus the host activity's timeTable and date and hands it to TimeTableApiCalls. The host
 * must therefore be an AddSubstituteTimetableActivity whose timeTable is set before any tap.
 */
package ins.learnerguru.in.adapters.substitutestaff;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.timetable.AddSubstituteTimetableActivity;
import ins.learnerguru.in.apicalls.TimeTableApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddSubstituteStaff;
import ins.learnerguru.in.newpojo.request.RemoveSubstituteStaff;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class AvailableStaffAdapter extends RecyclerView.Adapter<AvailableStaffViewHolder> {
    private static final String TAG = AvailableStaffAdapter.class.getName();
    private Activity activity;
    private List<UserMapping> userMappings;
    /**
     * Compared with EGeneralStatus.YES.getCode(): equal shows only Select on every row, and any
     * other value shows only Remove.
     */
    private int type;

    public AvailableStaffAdapter(Activity activity, List<UserMapping> userMappings, int type) {
        this.activity = activity;
        this.userMappings = userMappings;
        this.type = type;
    }

    @NonNull
    @Override
    public AvailableStaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_available_staff, parent, false);
        return new AvailableStaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableStaffViewHolder holder, int position) {
        try {
            UserMapping userMapping = userMappings.get(position);
            // Listeners are attached before the user fields are read, so a row whose getUsers() is
            // null still gets working buttons even though the catch ends the rest of the bind.
            setClickListener(holder, userMappings.get(position));
            // A missing first or last name is left out of the text.
            String name = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String imageUrl = userMapping.getUsers().getProfile_image();
            holder.userName.setText(name);
            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
            // With no department, this bind leaves the department text untouched.
            if (userMapping.getDepartments() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDepartments().getName());
            }
            if (userMapping.getGrades() != null) {
                // The class row is shown for a staff member with a grade and hidden otherwise.
                holder.classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(holder.gradeText, userMapping.getGrades().getName());
            } else {
                holder.classLayout.setVisibility(View.GONE);
            }

            // The division is written only when a grade exists and its show_division equals YES's
            // code. A grade with any other flag value shows no division even when one is set.
            if (userMapping.getDivisions() != null && userMapping.getGrades() != null && userMapping.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                LGStringUtils.checkAndsetView(holder.divisionText, userMapping.getDivisions().getDivision_name());
            }
            if (type == EGeneralStatus.YES.getCode()) {
                holder.selectButton.setVisibility(View.VISIBLE);
                holder.removeButton.setVisibility(View.GONE);
            } else {
                holder.selectButton.setVisibility(View.GONE);
                holder.removeButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(AvailableStaffViewHolder holder, UserMapping userMapping) {
        holder.selectButton.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // The request is built at tap time, so it uses the activity's timeTable and date as
            // they are then, not as they were at bind.
            TimeTableApiCalls.addSubstituteStaff(addSubstituteStaff(userMapping), activity);
        });
        holder.removeButton.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            TimeTableApiCalls.removeSubstituteStaff(removeSubstituteStaff(userMapping), activity);
        });
    }

    private AddSubstituteStaff addSubstituteStaff(UserMapping userMapping) {
        AddSubstituteStaff addSubstituteStaff = new AddSubstituteStaff();
        // This cast throws ClassCastException for any other Activity type, and since it runs
        // inside the listener it is outside onBindViewHolder's try.
        TimeTable timeTable = ((AddSubstituteTimetableActivity) activity).timeTable;
        String date = ((AddSubstituteTimetableActivity) activity).date;
        addSubstituteStaff.setDay_order_id(timeTable.getDay_order_id());
        addSubstituteStaff.setDepartment_id(timeTable.getDepartment_id());
        addSubstituteStaff.setDivision_id(timeTable.getDivision_id());
        addSubstituteStaff.setGrade_id(timeTable.getGrade_id());
        addSubstituteStaff.setInstitute_id(timeTable.getInstitute_id());
        addSubstituteStaff.setSerial_no(timeTable.getSerial_no());
        // The tapped person goes in as staff_id, and the slot's scheduled staff goes in as
        // original_staff_id.
        addSubstituteStaff.setStaff_id(userMapping.getUser_id());
        addSubstituteStaff.setSubstitute_date(date);
        addSubstituteStaff.setSubject_id(timeTable.getSubject_id());
        addSubstituteStaff.setSlot_id(timeTable.getSlot_id());
        addSubstituteStaff.setOriginal_staff_id(timeTable.getStaff_id());
        addSubstituteStaff.setTime_table_id(timeTable.getId());
        addSubstituteStaff.setSlot_set_name(timeTable.getSlot_set_name());
        Log.d(TAG, addSubstituteStaff.toString());
        return addSubstituteStaff;
    }

    /**
     * Names the substitution to drop by day order, serial number, slot, date and the tapped
     * person. Unlike the add request, it sends no department, grade, division, subject or
     * timetable id.
     */
    private RemoveSubstituteStaff removeSubstituteStaff(UserMapping userMapping) {
        RemoveSubstituteStaff staff = new RemoveSubstituteStaff();
        TimeTable timeTable = ((AddSubstituteTimetableActivity) activity).timeTable;
        String date = ((AddSubstituteTimetableActivity) activity).date;
        staff.setDay_order_id(timeTable.getDay_order_id());
        staff.setSerial_no(timeTable.getSerial_no());
        staff.setStaff_id(userMapping.getUser_id());
        staff.setSubstitute_date(date);
        staff.setSlot_id(timeTable.getSlot_id());
        Log.d(TAG, staff.toString());
        return staff;
    }

    @Override
    public int getItemCount() {
        return userMappings != null && !userMappings.isEmpty() ? userMappings.size() : 0;
    }
}
