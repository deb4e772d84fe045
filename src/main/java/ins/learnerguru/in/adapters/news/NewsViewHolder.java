/*
 * Holds the views of one adapter_news card, looked up once at creation so NewsAdapter can bind
 * them without repeated findViewById calls; the fields are package-private for that adapter's
 * direct access.
 */
package ins.learnerguru.in.adapters.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class NewsViewHolder extends RecyclerView.ViewHolder {

    TextView newsTitle, newsDate;
    LinearLayout newsItem;
    ImageView newsImage;

    public NewsViewHolder(View itemView) {
        super(itemView);
        newsTitle = itemView.findViewById(R.id.newsTitle);
        newsDate = itemView.findViewById(R.id.newsDate);
        newsItem = itemView.findViewById(R.id.newsItem);
        newsImage = itemView.findViewById(R.id.newsImage);
    }
}
