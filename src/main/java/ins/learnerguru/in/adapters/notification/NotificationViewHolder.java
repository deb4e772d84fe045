/*
 * Looks up a notification row's views once, when the row is inflated. NotificationAdapter, in the
 * same package, then fills them through these package-private fields on each bind.
 */
package ins.learnerguru.in.adapters.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class NotificationViewHolder extends RecyclerView.ViewHolder {
    TextView userName;
    TextView userIconText;
    TextView messageTime;
    ImageView userImg;
    TextView messageType;
    TextView userMessage;

    /**
     * The row container that NotificationAdapter gives the tap listener.
     */
    RelativeLayout notificationItem;

    public NotificationViewHolder(View viewInflate) {
        super(viewInflate);
        userName = viewInflate.findViewById(R.id.userName);
        userIconText = viewInflate.findViewById(R.id.userIconText);
        messageTime = viewInflate.findViewById(R.id.messageTime);
        userImg = viewInflate.findViewById(R.id.userImg);
        messageType = viewInflate.findViewById(R.id.messageType);
        userMessage = viewInflate.findViewById(R.id.userMessage);
        notificationItem = viewInflate.findViewById(R.id.notificationItem);
    }
}
