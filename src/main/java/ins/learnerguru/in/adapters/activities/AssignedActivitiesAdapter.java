/*
 * Lists activities already assigned, showing each one's grade, subject and chapter next to a
 * remove button. Tapping remove builds a DeleteStudy request from the item's ids and passes it,
 * along with the host Activity, to ActivitiesApiCalls.deleteActivities. The adapter does not
 * change its own list after that call, so any refresh of the rows happens outside this class.
 */
package ins.learnerguru.in.adapters.activities;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.apicalls.ActivitiesApiCalls;
import ins.learnerguru.in.newpojo.request.DeleteStudy;
import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;

import java.util.List;

public class AssignedActivitiesAdapter extends RecyclerView.Adapter<AssignedActivitiesViewHolder> {

    private Activity activity;
    private List<Activities> activitiesList;
    private static final String TAG = AssignedActivitiesAdapter.class.getName();


    public AssignedActivitiesAdapter(Activity activity, List<Activities> activitiesList) {
        this.activity = activity;
        this.activitiesList = activitiesList;
    }

    @NonNull
    @Override
    public AssignedActivitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_already_assigned, parent, false);
        return new AssignedActivitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssignedActivitiesViewHolder holder, int position) {
        // Only positions below getItemCount are bound, so the list is non-null here.
        Activities activities = activitiesList.get(position);
        // Grade, subject and chapter may be null. A missing one leaves its text empty.
        holder.gradeText.setText(activities.getGrade() != null ? activities.getGrade().getName() : "");
        holder.subjectText.setText(activities.getSubject() != null ? activities.getSubject().getName() : "");
        holder.chapterText.setText(activities.getChapter() != null ? activities.getChapter().getTitle() : "");
        setClickListener(holder, activities);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return activitiesList != null && !activitiesList.isEmpty() ?
                activitiesList.size() : 0;
    }

    private void setClickListener(AssignedActivitiesViewHolder holder, Activities activities) {
        // The request is built on each tap from the item captured at bind time, so it always
        // matches the row's current item.
        holder.removeButton.setOnClickListener(view ->
                ActivitiesApiCalls.deleteActivities(deleteStudy(activities), activity));
    }

    /**
     * Copies the chapter, subject, department, grade, institute and reference ids from the item
     * into a new DeleteStudy. No other fields of the item are used. The request is logged at debug
     * level before it is returned.
     */
    private DeleteStudy deleteStudy(Activities activities) {
        DeleteStudy deleteStudy = new DeleteStudy();
        deleteStudy.setChapter_id(activities.getChapter_id());
        deleteStudy.setSubject_id(activities.getSubject_id());
        deleteStudy.setDepartment_id(activities.getDepartment_id());
        deleteStudy.setGrade_id(activities.getGrade_id());
        deleteStudy.setInstitute_id(activities.getInstitute_id());
        deleteStudy.setReference_id(activities.getReference_id());
        Log.d(TAG, deleteStudy.toString());
        return deleteStudy;
    }
}
