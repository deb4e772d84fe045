/*
 * Shows news items as rows, each with a title, an image, a publishing date and a tap that opens
 * the news detail screen. RecyclerView calls onCreateViewHolder to inflate a row, then
 * onBindViewHolder fills it from the News at that position and attaches the click listener. The
 * Activity given to the constructor is used to start the detail screen. The list is kept by
 * reference and read on every bind and count.
 */
package ins.learnerguru.in.adapters.news.home;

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

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.news.home.HomeNewsAdapter";

    private Activity activity;
    private List<News> newsList;

    public HomeNewsAdapter(Activity activity, List<News> newsList) {
        this.activity = activity;
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public HomeNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_news, parent, false);
        return new HomeNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewsViewHolder holder, int position) {
        // A failure while binding one row is printed and swallowed, so that row may be left partly
        // filled.
        try {
            News news = newsList.get(position);

            holder.newsTitle.setText(news.getTitle());

            String newsImageUrl = null;
            NewsGallery newsGallery = getRandomImage(news.getNews_galaries());
            if (newsGallery != null) {
                if (newsGallery.getContent_url() != null && !newsGallery.getContent_url().isEmpty())
                    newsImageUrl = newsGallery.getContent_url();
            }

            // When there is no usable gallery URL, an empty string is passed rather than null.
            BaseActivity.setImageFromUrl(
                    newsImageUrl != null ? newsImageUrl : "",
                    holder.newsImage);

            // The stored value is parsed as year-month-day with a 12-hour time and an AM/PM
            // marker, and shown as abbreviated month, day, comma and four-digit year.
            holder.newsDate.setText(
                    LGDateUtils.getDateFormat(
                            news.getPublishing_date(),
                            "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
            setClickListener(holder, news);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first gallery entry, or null when the list is null or empty.
     */
    private NewsGallery getRandomImage(List<NewsGallery> newsGalleryList) {
        if (newsGalleryList != null && !newsGalleryList.isEmpty())
            return newsGalleryList.get(0);
        return null;
    }

    private void setClickListener(HomeNewsViewHolder holder, News notice) {
        // Each bind replaces the previous listener, so a recycled row opens the item it now shows.
        holder.newsItem.setOnClickListener(view -> {
            // Taps are ignored while LGTools reports no connection.
            if (!LGTools.checkInternetStatus()) return;
            Intent detailIntent = new Intent(activity, NewsDetailsActivity_.class);
            // The News object travels as an extra under the key "NewsItem".
            detailIntent.putExtra("NewsItem", notice);
            activity.startActivity(detailIntent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return newsList == null || newsList.isEmpty() ? 0 : newsList.size();
    }
}
