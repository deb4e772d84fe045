/*
 * Looks up a news row's title, image, date and container views once, when the row is inflated.
 * HomeNewsAdapter, in the same package, then fills them through these package-private fields on
 * each bind.
 */
package ins.learnerguru.in.adapters.news.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class HomeNewsViewHolder extends RecyclerView.ViewHolder{

    TextView newsTitle;
    ImageView newsImage;
    TextView newsDate;
    LinearLayout newsItem;

    public HomeNewsViewHolder(View viewInflate) {
        super(viewInflate);
        newsTitle = viewInflate.findViewById(R.id.newsTitle);
        newsDate = viewInflate.findViewById(R.id.newsDate);
        newsItem = viewInflate.findViewById(R.id.newsItem);
        newsImage = viewInflate.findViewById(R.id.newsImage);
    }
}
