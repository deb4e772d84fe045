/*
 * Caches the views of one diary card for DiaryAdapter, which fills the photo, name and message,
 * shows or tints the delivery-status icon and attaches clicks to the card.
 */
package ins.learnerguru.in.adapters.diary.diary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class DiaryViewHolder extends RecyclerView.ViewHolder {
    CardView diaryItem;
    ImageView userImg, deliveryStatus;
    TextView userIconText;
    TextView userName, userMessage;

    public DiaryViewHolder(View rowview) {
        super(rowview);
        // diaryItem is the whole card, and it receives the click listener that opens the detailed
        // view.
        diaryItem = rowview.findViewById(R.id.diaryItem);
        userImg = rowview.findViewById(R.id.userImg);
        deliveryStatus = rowview.findViewById(R.id.deliveryStatus);
        userIconText = rowview.findViewById(R.id.userIconText);
        userName = rowview.findViewById(R.id.userName);
        userMessage = rowview.findViewById(R.id.userMessage);
    }
}
