/*
 * Lists worksheets that are already assigned, showing the grade, subject name and chapter title
 * for each, with a remove button. Tapping remove builds a DeleteStudy request from the worksheet's
 * ids and hands it, with the activity, to WorksheetApiCalls.deleteWorksheet. This adapter's own
 * list is not changed by the tap.
 */
package ins.learnerguru.in.adapters.worksheet;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.apicalls.WorksheetApiCalls;
import ins.learnerguru.in.newpojo.request.DeleteStudy;
import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;

import java.util.List;

public class AssignedWorksheetAdapter extends RecyclerView.Adapter<AssignedWorksheetViewHolder> {

    private static final String TAG = AssignedWorksheetAdapter.class.getName();
    private Activity activity;
    /**
     * Used as given. A null or empty list yields zero rows through getItemCount.
     */
    private List<Worksheet> worksheets;

    public AssignedWorksheetAdapter(Activity activity, List<Worksheet> worksheets) {
        this.activity = activity;
        this.worksheets = worksheets;
    }

    @NonNull
    @Override
    public AssignedWorksheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_already_assigned, parent, false);
        return new AssignedWorksheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssignedWorksheetViewHolder holder, int position) {
        Worksheet worksheet = worksheets.get(position);
        // Grade, subject and chapter may be null. A missing one leaves its text empty.
        holder.gradeText.setText(worksheet.getGrade() != null ? worksheet.getGrade().getName() : "");
        holder.subjectText.setText(worksheet.getSubject() != null ? worksheet.getSubject().getName() : "");
        holder.chapterText.setText(worksheet.getChapter() != null ? worksheet.getChapter().getTitle() : "");
        setClickListener(holder, worksheet);
    }

    @Override
    public int getItemCount() {
        return worksheets != null && !worksheets.isEmpty() ? worksheets.size() : 0;
    }

    private void setClickListener(final AssignedWorksheetViewHolder holder, final Worksheet worksheet) {
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a request at once, with no confirmation step, so two taps send
                // two requests.
                WorksheetApiCalls.deleteWorksheet(deleteStudy(worksheet), activity);
            }
        });
    }

    /**
     * Copies the six ids that identify the assignment: chapter, subject, department, grade,
     * institute and reference. The names shown in the row are not sent, so a worksheet whose grade
     * object is null can still be deleted if its grade id is set.
     */
    private DeleteStudy deleteStudy(Worksheet worksheet) {
        DeleteStudy study = new DeleteStudy();
        study.setChapter_id(worksheet.getChapter_id());
        study.setSubject_id(worksheet.getSubject_id());
        study.setDepartment_id(worksheet.getDepartment_id());
        study.setGrade_id(worksheet.getGrade_id());
        study.setInstitute_id(worksheet.getInstitute_id());
        study.setReference_id(worksheet.getReference_id());

        return study;
    }
}
