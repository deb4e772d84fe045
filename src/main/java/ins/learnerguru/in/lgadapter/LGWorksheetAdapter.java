/*
 * Shows LGWorksheet items as cards inflated from adapter_worksheet. Each row gets the item's
 * image, its HTML-rendered title and the difficulty text from LGGetDefaultValues. A tap opens
 * LGWorksheetDetailsActivity_ with the item under the extra key worksheetItem.
 */
package ins.learnerguru.in.lgadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.lgactivity.LGWorksheetDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.common.LGWorksheet;
import ins.learnerguru.in.utils.LGGetDefaultValues;

import java.util.List;

public class LGWorksheetAdapter extends RecyclerView.Adapter<LGWorksheetViewHolder> {
    private static final String TAG = LGWorksheetAdapter.class.getName();
    private Activity activity;
    private List<LGWorksheet> worksheets;

    public LGWorksheetAdapter(Activity activity, List<LGWorksheet> worksheets) {
        this.activity = activity;
        this.worksheets = worksheets;
    }

    @NonNull
    @Override
    public LGWorksheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false keeps the row's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.adapter_worksheet, parent, false);
        return new LGWorksheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LGWorksheetViewHolder holder, int position) {
        LGWorksheet item = worksheets.get(position);
        String title = item.getTitle();

        BaseActivity.setImageFromUrl(item.getImage_url(), holder.userImg);
        // fromHtml turns markup in the title into styled text instead of showing the tags.
        holder.title.setText(LGTools.fromHtml(title));
        LGGetDefaultValues.getDifficultyLevelText(item.getDifficulty_type(), holder.subtitle);

        // Holders are recycled, so setting the listener on every bind replaces the one left from
        // the previous item.
        setClickListener(holder, item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so worksheets.get is never reached.
        if (worksheets == null || worksheets.isEmpty())
            return 0;
        return worksheets.size();
    }

    private void setClickListener(LGWorksheetViewHolder holder, LGWorksheet item) {
        // No connectivity check runs before the detail screen starts.
        holder.worksheetItemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LGWorksheetDetailsActivity_.class);
            intent.putExtra("worksheetItem", item);
            activity.startActivity(intent);

        });
    }
}
