/*
 * Lists subject-and-grade entries inside an Activity, each row showing the subject's image, name
 * and code along with two buttons. The chapter button opens ChapterListActivity_ and the staff
 * button opens SubjectFacultyActivity_. Both carry the tapped SubjectGrade under the key
 * "subjectItem". Either button starts its screen only when LGTools.checkInternetStatus() returns
 * true. The list is held by reference and read on each bind and count.
 */
package ins.learnerguru.in.adapters.subject;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.academics.ChapterListActivity_;
import ins.learnerguru.in.activity.academics.SubjectFacultyActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectViewHolder> {
    private static final String TAG = SubjectAdapter.class.getName();
    private Activity activity;
    private List<SubjectGrade> subjectsList;
    public SubjectAdapter(Activity activity, List<SubjectGrade> subjectsList) {
        this.activity = activity;
        this.subjectsList = subjectsList;
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subjects, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        try {
            SubjectGrade item = subjectsList.get(position);
            // getSubjects() is used without a null check, so an entry with no subject throws here.
            // The catch prints the exception, and the rest of this bind, including the listeners
            // attached last, is skipped.
            String name = item.getSubjects().getName();
            String desc = item.getSubjects().getDescription();
            BaseActivity.setImageFromUrl(item.getSubjects().getImage(),holder.userImg);
            holder.subjectTitle.setText(name);
            LGStringUtils.checkAndsetView(holder.subjectCode,item.getSubject_code());
            // Listeners are attached on every bind because holders are recycled, so each button
            // has to be pointed at the item now shown.
            setClickListener(holder, item);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setClickListener(SubjectViewHolder holder, SubjectGrade subjectGrade) {
        holder.chapterBtn.setOnClickListener(v -> {
            if(!LGTools.checkInternetStatus()){
                return;
            }
            Intent intent = new Intent(activity, ChapterListActivity_.class);
            intent.putExtra("subjectItem", subjectGrade);
            activity.startActivity(intent);
        });
        holder.staffBtn.setOnClickListener(v -> {
            if(!LGTools.checkInternetStatus()){
                return;
            }
            // The staff screen gets the same extra under the same key as the chapter screen; only
            // the target class differs.
            Intent staffIntent = new Intent(activity, SubjectFacultyActivity_.class);
            staffIntent.putExtra("subjectItem", subjectGrade);
            activity.startActivity(staffIntent);
        });
    }

    @Override
    public int getItemCount() {
        return subjectsList!=null && !subjectsList.isEmpty() ? subjectsList.size() : 0;
    }
}
