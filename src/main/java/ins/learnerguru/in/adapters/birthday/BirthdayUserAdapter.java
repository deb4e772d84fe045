/*
 * Binds each UserMapping to a birthday row that shows the joined first and last name, the profile
 * image, a department or designation line, and a student or staff icon, with optional grade and
 * division. Grade and division visibility is set in both branches, so a recycled row never keeps
 * the previous user's state there. The icon and its tint are updated only on API 21 and above. Any
 * exception during a bind is caught and printed, which can leave that row partly filled. A null or
 * empty list reports zero items.
 */
package ins.learnerguru.in.adapters.birthday;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class BirthdayUserAdapter extends RecyclerView.Adapter<BirthdayUserViewHolder> {
    private static final String TAG = BirthdayUserAdapter.class.getCanonicalName();


    private Activity activity;
    private List<UserMapping> userMappings;

    public BirthdayUserAdapter(Activity activity, List<UserMapping> users) {
        this.activity = activity;
        // The list may be null; getItemCount then returns 0, so onBindViewHolder is never called
        // with it.
        userMappings = users;
    }

    @Override
    public BirthdayUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_birthday_user, parent, false);
        BirthdayUserViewHolder vh = new BirthdayUserViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final BirthdayUserViewHolder holder, int position) {
        try {
            UserMapping userMapping = userMappings.get(position);
            // A mapping whose getUsers() is null throws here, and the catch at the end skips the
            // rest of this row's binding.
            String userName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String profileUrl = userMapping.getUsers().getProfile_image();
            holder.userName.setText(userName);
            BaseActivity.setImageFromUrl(profileUrl, holder.userImg);

            // Students show their department and everyone else their designation. When the
            // matching field is null, the text view is set as for an empty value.
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() && userMapping.getDepartments()!=null) {
                LGStringUtils.checkAndsetView(holder.departmentName,userMapping.getDepartments().getName());
            } else if(userMapping.getDesignations()!=null) {
                LGStringUtils.checkAndsetView(holder.departmentName,userMapping.getDesignations().getDesignation());
            } else {
                LGStringUtils.checkAndsetView(holder.departmentName, null);
            }

            // Below API 21 neither the icon nor its tint is touched, so the view keeps the
            // layout's image or whatever a recycled row left.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
                    // The same drawable is used as both source and placeholder, so the slot is
                    // never blank while Glide loads.
                    Glide
                            .with(activity)
                            .load(R.drawable.ic_student)
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_student))
                            .into(holder.userTypeIcon);

                    // The tint is set only for students and cleared for staff rows.
                    holder.userTypeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                } else {
                    Glide
                            .with(activity)
                            .load(R.drawable.ic_staff)
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_staff))
                            .into(holder.userTypeIcon);
                    holder.userTypeIcon.clearColorFilter();
                }
            }

            // classLayout is shown for rows with grades and hidden for rows without.
            if (userMapping.getGrades() != null) {
                holder.classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(holder.gradeText, userMapping.getGrades().getName());
            } else {
                holder.classLayout.setVisibility(View.GONE);
            }

            // A division with null grades hides the division text.
            if (userMapping.getDivisions() != null&& userMapping.getGrades() != null && userMapping.getGrades().getShow_division()== EGeneralStatus.YES.getCode()) {
                LGStringUtils.checkAndsetView(holder.divisionText, userMapping.getDivisions().getDivision_name());
                holder.divisionText.setVisibility(View.VISIBLE);
            }else{
                holder.divisionText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 instead of calling size() on null.
        return (userMappings != null && !userMappings.isEmpty()) ? userMappings.size() : 0;
    }
}
