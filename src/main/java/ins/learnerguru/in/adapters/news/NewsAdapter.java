/*
 * Binds a list of News items into cards for a RecyclerView. Each card shows the title, the first
 * gallery image and a reformatted publishing date, and a tap opens NewsDetailsActivity_ with the
 * whole News object as an extra. onCreateViewHolder inflates adapter_news into a NewsViewHolder
 * and onBindViewHolder fills it. The Activity given to the constructor is kept to launch the
 * details screen.
 */
package ins.learnerguru.in.adapters.news;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.news.NewsDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.News;
import ins.learnerguru.in.newpojo.response.CommonResponse.NewsGallery;
import ins.learnerguru.in.utils.LGDateUtils;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    private static final String TAG = NewsAdapter.class.getName();

    private Activity activity;

    private List<News> newsList;

    public NewsAdapter(Activity activity, List<News> newsList) {
        this.activity = activity;
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed, so a faulty item leaves its row
        // with whatever fields were set before the failure instead of crashing the list.
        try {

            News news = newsList.get(position);

            holder.newsTitle.setText(news.getTitle());

            NewsGallery newsGallery = getRandomImage(news.getNews_galaries());
            // An absent gallery, a null URL or an empty URL all collapse to the empty string, so
            // setImageFromUrl never receives null from here.
            BaseActivity.setImageFromUrl(newsGallery != null && newsGallery.getContent_url() != null && !newsGallery.getContent_url().isEmpty() ? newsGallery.getContent_url() : "", holder.newsImage);
            holder.newsDate.setText(LGDateUtils.getDateFormat(news.getPublishing_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
            setClickListener(holder, news);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Always picks the first gallery entry.
    private NewsGallery getRandomImage(List<NewsGallery> galleryList) {
        if (galleryList != null && !galleryList.isEmpty()) {
            return galleryList.get(0);
        } else {
            return null;
        }
    }

    private void setClickListener(NewsViewHolder holder, News newsData) {
        holder.newsItem.setOnClickListener(v -> {

            // When checkInternetStatus reports no connection, the tap is ignored.
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Intent intent = new Intent(activity, NewsDetailsActivity_.class);
            // The whole News object travels under the key "NewsItem", so the details screen must
            // read that key; putExtra accepting it means News is Serializable or Parcelable.
            intent.putExtra("NewsItem", newsData);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return newsList != null && !newsList.isEmpty() ? newsList.size() : 0;
    }

}
