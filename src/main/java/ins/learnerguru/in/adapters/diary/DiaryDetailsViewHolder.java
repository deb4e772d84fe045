/*
 * Holds the views of one diary-details row, looked up once so DiaryDetailsAdapter can fill the
 * sender and reply halves on each bind without searching the layout again.
 */
package ins.learnerguru.in.adapters.diary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Fields are package-private so the adapter in the same package writes to them directly.
 */
class DiaryDetailsViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout senderLayout, receiverLayout,sendImageLayout,replyImageLayout;
    ImageView senderProfileImage, receiverProfileImage,sendImage,sendImageBg,replyImage,replyImageBg;
    TextView senderUerName,sendMessageTime, replyUserName, senderMessage, receiverMessage,replyMessageTime;

    public DiaryDetailsViewHolder(View rowview) {
        super(rowview);
        sendMessageTime = rowview.findViewById(R.id.sendMessageTime);
        replyMessageTime = rowview.findViewById(R.id.replyMessageTime);
        // The field senderUerName is bound to the view id senderUserName.
        senderUerName = rowview.findViewById(R.id.senderUserName);
        replyUserName = rowview.findViewById(R.id.replyUserName);
        senderMessage = rowview.findViewById(R.id.senderMessage);
        receiverMessage = rowview.findViewById(R.id.receiverMessage);
        senderLayout = rowview.findViewById(R.id.senderLayout);
        receiverLayout = rowview.findViewById(R.id.receiverLayout);
        // Profile photos use the ids sender_userImg and receiver_userImg, unlike the camel-case
        // ids around them.
        senderProfileImage = rowview.findViewById(R.id.sender_userImg);
        receiverProfileImage = rowview.findViewById(R.id.receiver_userImg);
        // The image, background and layout for each half are passed together to
        // LGSupport.setVisibilityOfContent by the adapter.
        sendImage = rowview.findViewById(R.id.sendImage);
        sendImageBg = rowview.findViewById(R.id.sendImageBg);
        replyImage = rowview.findViewById(R.id.replyImage);
        replyImageBg = rowview.findViewById(R.id.replyImageBg);
        sendImageLayout = rowview.findViewById(R.id.sendImageLayout);
        replyImageLayout = rowview.findViewById(R.id.replyImageLayout);
    }
}
