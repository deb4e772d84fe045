/*
 * Binds a list of YoutubeItem objects to RecyclerView rows. Each row shows the snippet title,
 * rendered from HTML, and the default thumbnail loaded from its URL. Tapping the row opens the
 * video's watch URL in a browser, and the share button shares that same URL as text.
 */
package ins.learnerguru.in.adapters.youtube;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.youtube.YoutubeItem;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGShareUtils;

import java.util.List;

public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeViewHolder>{
    private static final String TAG = YoutubeAdapter.class.getCanonicalName();
    private List<YoutubeItem> youtubeItems;
    private Activity activity;

    public YoutubeAdapter(Activity activity, List<YoutubeItem> youtubeItems) {
        this.activity = activity;
        this.youtubeItems = youtubeItems;
    }

    @Override
    public YoutubeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_youtube, parent, false);
        YoutubeViewHolder h = new YoutubeViewHolder(view);
        return h;
    }
    @Override
    public void onBindViewHolder(YoutubeViewHolder holder, int position) {
        YoutubeItem youtubeItem = youtubeItems.get(position);
        Log.d("youtubeItem", youtubeItem.toString());

        // A null title becomes an empty string. The snippet, thumbnails, default image and URL are
        // dereferenced without checks, so every item must carry them.
        String title = youtubeItem.getSnippet().getTitle() == null ? "" :
                youtubeItem.getSnippet().getTitle();
        String url = youtubeItem.getSnippet().getThumbnails().getDefault().getUrl();
        holder.youtubeTitle.setText(LGTools.fromHtml(title));
        BaseActivity.setImageFromUrl(url, holder.youtubeImage);

        // Listeners are set on every bind because holders are recycled. The new listeners capture
        // the current item and replace those left from the item previously shown in this holder.
        setClickListener(holder, youtubeItem);
    }

    private void setClickListener(YoutubeViewHolder holder,
                                  final YoutubeItem youtubeItem) {
        holder.youtubeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners build the watch URL from the resource id's video id when the
                // click happens, not at bind time.
                String url = "https://www.youtube.com/watch?v="+youtubeItem.getSnippet().getResourceId().getVideoId();
                LGIntentUtils.openUrlInBrowser(activity, url);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.youtube.com/watch?v="+youtubeItem.getSnippet().getResourceId().getVideoId();
                LGShareUtils.shareText(url, activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, and an empty list also yields zero.
        return (youtubeItems == null || youtubeItems.isEmpty()) ?
                0 : youtubeItems.size();
    }
}
