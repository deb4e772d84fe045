/*
 * Shows user mappings as filterable RecyclerView rows with name, profile image, an optional house
 * colour strip, department or designation, grade and division. userMappingsFull keeps the
 * constructor's list and is what the filter searches. userMappings is the list rows are bound
 * from, and publishResults swaps it. Taps on a row open user details and taps on the image open a
 * full-size photo, unless the host is one of four attendance-taking activities.
 */
package ins.learnerguru.in.adapters.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.attendance.AddAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.AddStaffAttendanceActivity_;
import ins.learnerguru.in.activity.hourlyattendance.AddHourlyAttendanceActivity_;
import ins.learnerguru.in.activity.shiftattendance.AddShiftAttendanceActivity_;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EInstituteType;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.PhotoFullPopupWindow;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> implements Filterable {

    private static final String TAG = "ins.learnerguru.in.adapters.user.UserAdapter";

    private Activity activity;
    private List<UserMapping> userMappings;
    /**
     * Starts as the same list object as userMappings; the adapter itself never changes it, so
     * clearing the filter brings every row back.
     */
    private List<UserMapping> userMappingsFull;

    public UserAdapter(Activity activity, List<UserMapping> userMappings) {
        this.activity = activity;
        this.userMappings = userMappings;
        this.userMappingsFull = userMappings;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.adapter_user, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        try {
            UserMapping userMapping = userMappings.get(position);
            // The click wiring depends only on the host activity, so it comes out the same for
            // every row.
            setClickListener(holder, userMappings.get(position));
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String profile_image = userMapping.getUsers().getProfile_image();
            holder.userName.setText(userName);
            // A missing house maps to an empty code, which hides the strip. A code such as
            // "#FF0000" goes through Color.parseColor, and a code it cannot parse throws into the
            // catch, which skips the rest of this bind.
            String color_code = userMapping.getHouses() != null ? userMapping.getHouses().getColor_code() : "";
            if (color_code != null && !color_code.isEmpty()) {
                holder.borderColour.setBackgroundColor(Color.parseColor(color_code));
                holder.borderColour.setVisibility(View.VISIBLE);
            } else {
                holder.borderColour.setVisibility(View.GONE);
            }
            BaseActivity.setImageFromUrl(profile_image, holder.userImg);
            // Department text is chosen in order: a student's department, else any designation,
            // else parents get the view hidden; any other user falls through with the view
            // untouched.
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() && userMapping.getDepartments() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDepartments().getName());
            } else if (userMapping.getDesignations() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDesignations().getDesignation());
            } else if (userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
                holder.departmentName.setVisibility(View.GONE);
            }
            if (userMapping.getGrades() != null) {
                holder.classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(holder.gradeText, userMapping.getGrades().getName());
            } else {
                holder.classLayout.setVisibility(View.GONE);
            }
            if (userMapping.getDivisions() != null && userMapping.getGrades() != null && userMapping.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                LGStringUtils.checkAndsetView(holder.divisionText, userMapping.getDivisions().getDivision_name());
            } else {
                holder.divisionText.setVisibility(View.GONE);
            }

            // 2 is the institute type id of this build
            if (BuildConfig.INSTITUTE_TYPE == EInstituteType.SCHOOL.getCode()) {
                // School builds put grade and division side by side; college builds stack them and
                // shrink both texts to 13 sp. Other institute types keep the layout as inflated.
                holder.classLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else if (BuildConfig.INSTITUTE_TYPE == EInstituteType.COLLEGE.getCode()) {
                holder.classLayout.setOrientation(LinearLayout.VERTICAL);
                holder.gradeText.setTextSize(13);
                holder.divisionText.setTextSize(13);
            }

            // This last step overrides the visibility set above: student and parent rows always
            // hide the department line, and other users show it only when they have a designation.
            // A student with a department therefore has the text set but still ends up hidden.
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
                holder.departmentName.setVisibility(View.GONE);
            } else if (userMapping.getDesignations() != null) {
                holder.departmentName.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(UserViewHolder holder, UserMapping userMapping) {
        // Compares simple class names with the four attendance activities. Inside those activities
        // no listeners are attached, so taps on rows and images do nothing; outside them, both
        // taps first need the connectivity check to return true.
        if (!activity.getClass().getSimpleName().equals(AddAttendanceActivity_.class.getSimpleName())
                && !activity.getClass().getSimpleName().equals(AddStaffAttendanceActivity_.class.getSimpleName())
                && !activity.getClass().getSimpleName().equals(AddHourlyAttendanceActivity_.class.getSimpleName())
                && !activity.getClass().getSimpleName().equals(AddShiftAttendanceActivity_.class.getSimpleName())) {
            holder.cardItem.setOnClickListener(view -> {
                if (!LGTools.checkInternetStatus()) return;
                Intent i = new Intent(activity, UserDetailsActivity_.class);
                // The whole mapping is passed as an extra, so UserMapping must be Serializable or
                // Parcelable.
                i.putExtra("userItem", userMapping);
                activity.startActivity(i);
            });
            holder.userImg.setOnClickListener(view -> {
                if (!LGTools.checkInternetStatus()) return;
                String profile_image = userMapping.getUsers().getProfile_image();
                // Only a non-empty image string opens the popup, which receives the tapped view
                // and that string.
                if (profile_image != null && !profile_image.isEmpty()) {
                    new PhotoFullPopupWindow(activity, R.layout.popup_photo_full, view, profile_image, null);
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; under the Android Filter contract, performFiltering
        // runs off the UI thread and publishResults runs on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on first or last name, so the
                // pattern "an" matches first name "Anil" or last name "Roan".
                String filterPattern = constraint.toString().toLowerCase();
                List<UserMapping> shownMappings;

                // An empty pattern brings back the full list object itself, not a copy.
                if (filterPattern.isEmpty()) {
                    // The shown list is only replaced in publishResults, on the UI thread.
                    shownMappings = userMappingsFull;
                } else {
                    List<UserMapping> filteredList = new ArrayList<>();

                    for (UserMapping mapping: userMappingsFull) {
                        if(mapping.getUsers().getF_name().toLowerCase().contains(filterPattern) || String.valueOf(mapping.getUsers().getL_name()).toLowerCase().contains(filterPattern)) {
                            filteredList.add(mapping);
                        }
                    }
                    shownMappings = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = shownMappings;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The raw cast takes whatever performFiltering stored, which both branches make a
                // list of UserMapping; notifyDataSetChanged then rebinds every row.
                userMappings = (List) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return userMappings != null && !userMappings.isEmpty() ? userMappings.size() : 0;
    }
}
