/*
 * Holds the views of one chapter row, looked up once when the row is inflated so ChapterAdapter
 * can bind them on each reuse without searching the layout again.
 */
package ins.learnerguru.in.adapters.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class ChapterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row container; ChapterAdapter attaches the click listener to this view.
     */
    LinearLayout chapterItem;
    TextView chapterTitle, userIconText, chapterDescription;
    ImageView userImg;
    RelativeLayout member_img_layout;

    public ChapterViewHolder(View view) {
        super(view);
        chapterTitle = view.findViewById(R.id.chapterTitle);
        userImg = view.findViewById(R.id.userImg);
        userIconText = view.findViewById(R.id.userIconText);
        chapterDescription = view.findViewById(R.id.chapterDescription);
        chapterItem = view.findViewById(R.id.chapterItem);
        member_img_layout = view.findViewById(R.id.member_img_layout);

    }
}
