/*
 * Shows subject-and-grade entries as cards inside a Fragment, each with a title and an image, and
 * opens ChapterListActivity_ for the tapped entry. The constructor's list is held by reference and
 * read on every bind and count. Each bind attaches the card's click listener first and then fills
 * the title and image. A tap opens the screen only when LGTools.checkInternetStatus() returns
 * true.
 */
package ins.learnerguru.in.adapters.subject;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.academics.ChapterListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;

import java.util.List;

public class LandingSubjectAdapter extends RecyclerView.Adapter<LandingSubjectViewHolder> {
    private static final String TAG = LandingSubjectAdapter.class.getName();
    /**
     * The hosting Fragment: its getActivity() is the Intent's context, and its startActivity
     * launches the chapter screen.
     */
    private Fragment activity;
    private List<SubjectGrade> subjectGradeList;

    public LandingSubjectAdapter(Fragment activity, List<SubjectGrade> subjectGradeList) {
        this.activity = activity;
        this.subjectGradeList = subjectGradeList;
    }

    @NonNull
    @Override
    public LandingSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_subjects, parent, false);
        return new LandingSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingSubjectViewHolder holder, int position) {
        try {
            SubjectGrade subjectGrade = subjectGradeList.get(position);
            // The listener is attached before any field is read, so it is in place even when a
            // later step throws and the catch ends the bind.
            setClickListener(holder, subjectGradeList.get(position));
            // A null subject or a subject whose name is null gives an empty part.
            String subject = subjectGrade.getSubjects()==null || subjectGrade.getSubjects().getName()==null || subjectGrade.getSubjects().getName().isEmpty() ? "" : subjectGrade.getSubjects().getName();
            String grade = subjectGrade.getGrade()==null || subjectGrade.getGrade().getName()==null || subjectGrade.getGrade().getName().isEmpty() ? "" : subjectGrade.getGrade().getName();
            // The two parts are joined by one space whatever they hold, so subject "Maths" with no
            // grade gives "Maths ", and a grade alone gets a leading space.
            String title = subject+" "+grade;
            // Like the title, a null subject gives no image.
            String image =  subjectGrade.getSubjects()==null ? null : subjectGrade.getSubjects().getImage();
            holder.subjectName.setText(title);
            Log.d(TAG,String.valueOf(image));
            BaseActivity.setImageFromUrl(image,holder.userImg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setClickListener(LandingSubjectViewHolder holder, SubjectGrade subjectGrade) {
        holder.cardItem.setOnClickListener(v -> {
            if(!LGTools.checkInternetStatus()){
                return;
            }
            Intent intent = new Intent(activity.getActivity(), ChapterListActivity_.class);
            // Passing the SubjectGrade as an extra requires it to be a type putExtra accepts,
            // either Serializable or Parcelable.
            intent.putExtra("subjectItem", subjectGrade);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return subjectGradeList!=null && !subjectGradeList.isEmpty() ? subjectGradeList.size() :0;
    }
}
