/*
 * Shows departments as rows with an image, a title and an optional description, and opens
 * CourseListActivity_ for the tapped department. onBindViewHolder fills the row and then calls
 * setClickListener, which puts a listener on the row layout. That listener passes the department
 * on as the "departmentItem" extra. Taps do nothing when LGTools.checkInternetStatus reports
 * false.
 */
package ins.learnerguru.in.adapters.department;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.academics.CourseListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentViewHolder> {

    private static final String TAG = DepartmentAdapter.class.getName();

    private Activity activity;
    private List<Departments> departmentsList;

    //Constructor
    public DepartmentAdapter(Activity activity, List<Departments> departmentsList) {
        this.activity = activity;
        this.departmentsList = departmentsList;
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_department, parent, false);
        return new DepartmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        try {

            Departments departmentItem = departmentsList.get(position);

            String departmentName = departmentItem.getName();
            String desc = departmentItem.getDescription();

            BaseActivity.setImageFromUrl(departmentItem.getDepartment_image(), holder.userImg);
            holder.departmentTitle.setText(departmentName);

            // The description is hidden when it is null, empty, or its HTML-rendered text equals
            // the name exactly, so text that only repeats the title is not shown twice; otherwise
            // the rendered HTML, not the raw string, is displayed.
            if ((desc == null || desc.isEmpty()) || (LGTools.fromHtml(desc).toString().equals(departmentItem.getName()))) {
                holder.departmentDescription.setVisibility(View.GONE);
            } else {
                holder.departmentDescription.setVisibility(View.VISIBLE);
                holder.departmentDescription.setText(LGTools.fromHtml(desc));
            }

            setClickListener(holder, departmentItem);

        }catch (Exception e){
            // An exception at any binding step is printed; steps after it, including setting the
            // click listener, are skipped for that row.
            e.printStackTrace();
        }
    }

    private void setClickListener(DepartmentViewHolder holder, Departments departmentItem){

        holder.departmentItem.setOnClickListener(view -> {

            //Checking Internet
            if (!LGTools.checkInternetStatus()){
                return;
            }

            //Get the Course list for the Department
            Intent intent = new Intent(activity, CourseListActivity_.class);
            // The department travels as an Intent extra under the key departmentItem, which
            // compiles only because Departments is Serializable or Parcelable.
            intent.putExtra("departmentItem", departmentItem);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return (departmentsList != null && !departmentsList.isEmpty()) ? departmentsList.size() : 0;
    }

}
