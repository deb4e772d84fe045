/*
 * Fills card rows with a department's name and image for a list hosted in a fragment, and opens
 * CourseListActivity_ for the tapped card. onBindViewHolder attaches the click listener before
 * setting the fields, so the card stays clickable even if a later step throws into the catch. The
 * department goes on as the "departmentItem" extra, as in DepartmentAdapter. Taps do nothing when
 * LGTools.checkInternetStatus reports false.
 */
package ins.learnerguru.in.adapters.department;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.academics.CourseListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;

import java.util.List;

public class LandingDepartmentAdapter extends RecyclerView.Adapter<LandingDepartmentViewHolder> {

    private static final String TAG = LandingDepartmentAdapter.class.getName();

    /**
     * Holds the host Fragment: its getActivity() supplies the Intent's context and the fragment
     * itself starts the activity.
     */
    private Fragment activity;
    private List<Departments> departmentsList;

    //Constructor
    public LandingDepartmentAdapter(Fragment activity, List<Departments> departmentsList) {
        this.activity = activity;
        this.departmentsList = departmentsList;
    }

    @NonNull
    @Override
    public LandingDepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_department, parent, false);
        return new LandingDepartmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingDepartmentViewHolder holder, int position) {
        // Listener first, then name and image; an exception at any step is printed and the
        // remaining fields keep their previous values.
        try {

            //Variable
            Departments departmentItem = departmentsList.get(position);

            //SetClickListener
            setClickListener(holder, departmentsList.get(position));

            String departmentName = departmentItem.getName();
            String imageUrl = departmentItem.getDepartment_image();

            holder.departmentName.setText(departmentName);

            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(LandingDepartmentViewHolder holder, Departments departmentItem){

        holder.cardItem.setOnClickListener(view -> {

            //Checking Internet
            if (!LGTools.checkInternetStatus()){
                return;
            }

            //Get the Course list for the Department
            Intent intent = new Intent(activity.getActivity(), CourseListActivity_.class);
            intent.putExtra("departmentItem", departmentItem);
            // The fragment launches the activity itself, with the Intent built against its host
            // activity as context.
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        return (departmentsList != null && !departmentsList.isEmpty()) ? departmentsList.size() : 0;
    }
}
