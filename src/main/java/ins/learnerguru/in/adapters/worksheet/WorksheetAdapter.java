/*
 * Lists worksheets as cards with an image, a title passed through LGTools.fromHtml and a
 * difficulty label. Tapping a card opens WorksheetDetailsActivity_ with that worksheet under the
 * "worksheetItem" extra. onBindViewHolder takes the entry at the position, fills the holder's
 * views and attaches the listener.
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
import ins.learnerguru.in.utils.LGGetDefaultValues;

import java.util.List;

public class WorksheetAdapter extends RecyclerView.Adapter<WorksheetViewHolder> {
    private static final String TAG = WorksheetAdapter.class.getName();
    private Activity activity;
    /**
     * Kept as the same list passed in. getItemCount gives 0 for a null or empty list.
     */
    private List<Worksheet> worksheets;

    public WorksheetAdapter(Activity activity, List<Worksheet> worksheetList) {
        this.activity = activity;
        this.worksheets = worksheetList;
    }

    @NonNull
    @Override
    public WorksheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_worksheet, parent, false);
        return new WorksheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorksheetViewHolder holder, int position) {
        Worksheet worksheetEntity = worksheets.get(position);
        String title = worksheetEntity.getTitle();
        BaseActivity.setImageFromUrl(worksheetEntity.getImage_url(), holder.userImg);
        holder.title.setText(LGTools.fromHtml(title));
        // LGGetDefaultValues writes the difficulty text into the subtitle view itself, from the
        // worksheet's difficulty type, instead of returning it to this method.
        LGGetDefaultValues.getDifficultyLevelText(worksheetEntity.getDifficulty_type(), holder.subtitle);
        setClickListener(holder, worksheetEntity);
    }

    @Override
    public int getItemCount() {
        return worksheets != null && !worksheets.isEmpty() ? worksheets.size() : 0;
    }

    private void setClickListener(final WorksheetViewHolder holder, final Worksheet worksheetEntity) {
        holder.worksheetItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and extra key as LandingWorksheetAdapter, so both lists open the
                // same details screen.
                Intent intent = new Intent(activity, WorksheetDetailsActivity_.class);
                intent.putExtra("worksheetItem", worksheetEntity);
                activity.startActivity(intent);
            }
        });
    }
}
