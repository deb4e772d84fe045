/*
 * Lists study guides already assigned, showing each one's grade name, subject name and chapter
 * title, with a remove button. When the button is pressed, deleteStudy copies the guide's six id
 * fields into a DeleteStudy request. That request is then passed, with the activity, to
 * StudyGuideApiCalls.deleteStudyGuide. Nothing in this adapter changes its own list or notifies
 * the RecyclerView after that call.
 */
package ins.learnerguru.in.adapters.studyguide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.apicalls.StudyGuideApiCalls;
import ins.learnerguru.in.newpojo.request.DeleteStudy;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;

import java.util.List;

public class AssignedStudyGuideAdapter extends RecyclerView.Adapter<AssignedStudyGuideViewHolder> {

    private static final String TAG = AssignedStudyGuideAdapter.class.getCanonicalName();
    private Activity activity;
    private List<StudyGuide> studyGuideList;

    public AssignedStudyGuideAdapter(Activity activity, List<StudyGuide> studyGuideList) {
        this.activity = activity;
        this.studyGuideList = studyGuideList;
    }

    @NonNull
    @Override
    public AssignedStudyGuideViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.adapter_already_assigned, viewGroup, false);

        return new AssignedStudyGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssignedStudyGuideViewHolder viewHolder, int position) {
        StudyGuide studyGuide = studyGuideList.get(position);

        // Grade, subject and chapter may be null. A missing one leaves its text empty.
        viewHolder.gradeText.setText(studyGuide.getGrade() != null ? studyGuide.getGrade().getName() : "");
        viewHolder.subjectText.setText(studyGuide.getSubject() != null ? studyGuide.getSubject().getName() : "");
        viewHolder.chapterText.setText(studyGuide.getChapter() != null ? studyGuide.getChapter().getTitle() : "");

        // The listener is attached after the text is set, and again on every bind, so a recycled
        // holder removes the guide now shown in it.
        setClickListener(viewHolder, studyGuide);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return studyGuideList != null && !studyGuideList.isEmpty() ? studyGuideList.size() : 0;
    }

    private void setClickListener(AssignedStudyGuideViewHolder viewHolder, StudyGuide studyGuide) {
        // The request is built when the button is pressed, from the guide captured at bind time,
        // not when the row is bound.
        viewHolder.removeButton.setOnClickListener(v -> StudyGuideApiCalls.deleteStudyGuide(deleteStudy(studyGuide), activity));
    }

    /**
     * Only id fields are copied: chapter, subject, department, grade, institute and reference. The
     * grade, subject and chapter objects used for display are not read here, so a null among them
     * does not affect the request.
     */
    private DeleteStudy deleteStudy(StudyGuide studyGuide) {
        DeleteStudy deleteStudy = new DeleteStudy();
        deleteStudy.setChapter_id(studyGuide.getChapter_id());
        deleteStudy.setSubject_id(studyGuide.getSubject_id());
        deleteStudy.setDepartment_id(studyGuide.getDepartment_id());
        deleteStudy.setGrade_id(studyGuide.getGrade_id());
        deleteStudy.setInstitute_id(studyGuide.getInstitute_id());
        deleteStudy.setReference_id(studyGuide.getReference_id());

        return deleteStudy;
    }
}
