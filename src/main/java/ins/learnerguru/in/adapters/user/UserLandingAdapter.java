/*
 * Shows a searchable list of user mappings in a RecyclerView, one card per mapping with name,
 * photo, department or designation, grade and division, and opens a details screen when a card is
 * tapped. The adapter keeps two list references: the list currently displayed and the full list
 * that the filter searches. Both start as the same list passed in. getFilter builds a new list off
 * the main thread, and publishResults swaps it in and redraws, while onBindViewHolder reads only
 * the displayed list.
 */
package ins.learnerguru.in.adapters.user;

import android.app.Activity;
import android.content.Intent;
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
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EInstituteType;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class UserLandingAdapter extends RecyclerView.Adapter<UserLandingViewHolder> implements Filterable {
    private static final String TAG = UserLandingAdapter.class.getCanonicalName();
    /**
     * Used to start the details screen from a card tap.
     */
    private Activity activity;
    /**
     * Rows currently shown, replaced by publishResults, so bind positions index into the latest
     * filter result.
     */
    private List<UserMapping> userMappings;
    /**
     * Source searched by every filter and never reassigned after construction, so clearing the
     * search brings every row back.
     */
    private List<UserMapping> userMappingsFull;

    public UserLandingAdapter(Activity ctx, List<UserMapping> studentList) {
        this.activity = ctx;
        this.userMappings = studentList;
        // Both fields hold the same list object, so until the first filter runs, changes to the
        // caller's list show up through both.
        this.userMappingsFull = studentList;
    }

    @NonNull
    @Override
    public UserLandingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_user, parent, false);
        return new UserLandingViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserLandingViewHolder holder, int position) {
        try {
            UserMapping userMapping = userMappings.get(position);
            // The listener is set again on every bind because holders are recycled; the lambda
            // captures this row's mapping, not the position.
            setClickListener(holder, userMappings.get(position));

            String name = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String profileImgUrl = userMapping.getUsers().getProfile_image();

            holder.userName.setText(name);

            BaseActivity.setImageFromUrl(profileImgUrl, holder.userImg);

            // Subtitle text: students with a department show it, and anyone else with a
            // designation shows that. A parent with neither has the line hidden. Visibility is
            // settled again further down.
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() && userMapping.getDepartments() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDepartments().getName());
            } else if (userMapping.getDesignations() != null) {
                LGStringUtils.checkAndsetView(holder.departmentName, userMapping.getDesignations().getDesignation());
            } else if (userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
                holder.departmentName.setVisibility(View.GONE);
            }

            // The class layout is shown when the user has a grade and hidden otherwise.
            if (userMapping.getGrades() != null) {
                holder.classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(holder.gradeText, userMapping.getGrades().getName());
            } else {
                holder.classLayout.setVisibility(View.GONE);
            }

            // Divisions are shown only when the grade says it shows divisions; a division with no
            // grade is hidden.
            if ((userMapping.getDivisions() != null) && (userMapping.getGrades() != null) && (userMapping.getGrades().getShow_division() == EGeneralStatus.YES.getCode())) {
                LGStringUtils.checkAndsetView(holder.divisionText, userMapping.getDivisions().getDivision_name());
            } else {
                holder.divisionText.setVisibility(View.GONE);
            }

            // This runs after the text branch above. Students and parents always end with
            // departmentName hidden, even when a department name was just set. Others are made
            // visible only when they have a designation. Without this step, a recycled holder
            // could keep an earlier row's visibility.
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
                holder.departmentName.setVisibility(View.GONE);
            } else {
                if (userMapping.getDesignations() != null) {
                    holder.departmentName.setVisibility(View.VISIBLE);
                }
            }

            // The institute type is a fixed value (2) here
            if (BuildConfig.INSTITUTE_TYPE == EInstituteType.SCHOOL.getCode()) {
                // Schools lay grade and division side by side. Colleges stack them at 13sp text
                // and apply the department visibility rule again. Any other type leaves the
                // orientation as the layout or an earlier bind set it.
                holder.classLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else if (BuildConfig.INSTITUTE_TYPE == EInstituteType.COLLEGE.getCode()) {
                holder.classLayout.setOrientation(LinearLayout.VERTICAL);
                holder.gradeText.setTextSize(13);
                holder.divisionText.setTextSize(13);
                if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
                    holder.departmentName.setVisibility(View.GONE);
                } else {
                    if (userMapping.getDesignations() != null) {
                        holder.departmentName.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception exp) {
            // A failure such as a mapping with no users object is only logged, and the holder
            // keeps whatever the steps before the failure set.
            exp.printStackTrace();
        }
    }

    private void setClickListener(UserLandingViewHolder holder, final UserMapping userMapping) {
        holder.cardItem.setOnClickListener(v -> {
            // Taps do nothing while offline.
            if (LGTools.checkInternetStatus() == false) return;
            Intent intent = new Intent(activity, UserDetailsActivity_.class);
            // The whole mapping goes to the details screen under the key userItem.
            intent.putExtra("userItem", userMapping);
            activity.startActivity(intent);
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // This runs on a worker thread, so it only builds a new list and never touches the
                // displayed one. Example: "An" becomes "an", which keeps a row whose first name is
                // "Joanna" or whose last name is "Khan".
                String filterPattern = constraint.toString().toLowerCase();
                List<UserMapping> filtered;
                if (filterPattern.isEmpty()) {
                    // An empty search returns the full list object itself, not a copy.
                    filtered = userMappingsFull;
                } else {
                    List<UserMapping> filteredList = new ArrayList<>();
                    for (UserMapping userMapping : userMappingsFull) {
                        if (userMapping.getUsers().getF_name().toLowerCase().contains(filterPattern) ||
                                String.valueOf(userMapping.getUsers().getL_name()).toLowerCase().contains(filterPattern)) {
                            filteredList.add(userMapping);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is swapped only here, on the main thread.
                userMappings = (List<UserMapping>) results.values;
                // A full redraw is used because the new list may differ at any position.
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise its size.
        return userMappings != null && !userMappings.isEmpty() ? userMappings.size() : 0;
    }
}
