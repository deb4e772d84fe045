/*
 * Shows worksheets as cards with an image, a title and a subtitle built from grade, subject and
 * chapter. Tapping a card opens WorksheetDetailsActivity_ with that worksheet. Binding reads the
 * entry at the position, fills the holder, then attaches the click listener. The worksheet object
 * goes into the intent under "worksheetItem", so Worksheet must be a type putExtra accepts, such
 * as Serializable or Parcelable.
 */
package ins.learnerguru.in.adapters.worksheet;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.worksheet.WorksheetDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;

import java.util.List;

public class LandingWorksheetAdapter extends RecyclerView.Adapter<LandingWorksheetViewHolder> {
    private static final String TAG = LandingWorksheetAdapter.class.getName();
    private Activity activity;
    private List<Worksheet> worksheetList;

    public LandingWorksheetAdapter(Activity activity, List<Worksheet> worksheetList) {
        this.activity = activity;
        this.worksheetList = worksheetList;
    }

    @NonNull
    @Override
    public LandingWorksheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_worksheet, parent, false);
        return new LandingWorksheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LandingWorksheetViewHolder holder, int position) {
        Worksheet worksheetEntity = worksheetList.get(position);
        String title = worksheetEntity.getTitle();
        BaseActivity.setImageFromUrl(worksheetEntity.getImage_url(), holder.worksheetImage);
        holder.worksheetTitle.setText(LGTools.fromHtml(title));
        // Builds "grade - subject - chapter", skipping null parts; without a chapter the trailing
        // " - " is removed, e.g. "Grade 5 - Maths".
        String chapter = "";
        if (worksheetEntity.getGrade() != null) {
            chapter += worksheetEntity.getGrade().getName() + " - ";
        }
        if (worksheetEntity.getSubject() != null) {
            chapter += worksheetEntity.getSubject().getName() + " - ";
        }
        if (worksheetEntity.getChapter() != null) {
            chapter += worksheetEntity.getChapter().getTitle();
        } else if (chapter.length() >= 3) {
            chapter = chapter.substring(0, chapter.length() - 3);
        }
        holder.worksheetSubTitle.setText(LGTools.fromHtml(chapter));
        // A TextView only animates marquee ellipsizing while selected, so this lets the subtitle
        // scroll if its layout sets that mode.
        holder.worksheetSubTitle.setSelected(true);

        setClickListener(holder, worksheetEntity);
    }

    @Override
    public int getItemCount() {
        return worksheetList != null && !worksheetList.isEmpty() ? worksheetList.size() : 0;
    }

    private void setClickListener(final LandingWorksheetViewHolder holder, final Worksheet worksheetEntity) {
        holder.linearItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WorksheetDetailsActivity_.class);
                // WorksheetAdapter uses the same key, so the details activity receives the same
                // extra from both lists.
                intent.putExtra("worksheetItem", worksheetEntity);
                activity.startActivity(intent);
            }
        });
    }
}
