/*
 * Binds each entry of a diary-details response into a row that can show an originating message and
 * a reply, each with name, photo, relative time, HTML-rendered text and optional attached content.
 * onBindViewHolder fetches the entry by position, fills the sender half and then the reply half,
 * and hides the sender half on every row after the first. The activity passed in must be a
 * DetailedDiaryActivity, because the constructor casts it. Its setAlreadySendStatus is called when
 * the logged-in user sent or received an entry, or when a student has no stored parent-student
 * list. Exceptions during binding are printed and swallowed, so a failing row keeps whatever views
 * were set before the failure.
 */
package ins.learnerguru.in.adapters.diary;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.diary.DetailedDiaryActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.newpojo.response.DiaryDetailsResponse;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

public class DiaryDetailsAdapter extends RecyclerView.Adapter<DiaryDetailsViewHolder> {

    private static final String TAG = DiaryDetailsAdapter.class.getName();
    private Activity activity;
    /**
     * Backs every row through getData(); it may be null, and getItemCount then reports zero rows.
     */
    private DiaryDetailsResponse detailedDiaryResponse;
    private DetailedDiaryActivity detailedDiaryActivity;

    public DiaryDetailsAdapter(Activity activity, DiaryDetailsResponse detailedDiaryResponse) {
        this.activity = activity;
        this.detailedDiaryResponse = detailedDiaryResponse;
        // The cast throws ClassCastException for any other activity type, so this adapter can only
        // be built from a DetailedDiaryActivity.
        detailedDiaryActivity = (DetailedDiaryActivity) activity;
    }

    @NonNull
    @Override
    public DiaryDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_diary_details, parent, false);
        return new DiaryDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiaryDetailsViewHolder holder, int position) {
        try {
            // Position indexes straight into getData(); getItemCount keeps it within the list
            // size.
            Diary diary = detailedDiaryResponse.getData().get(position);
            // Both helpers set their own layout's visibility, so the position check below must run
            // after them to override the sender half.
            setSenderView(holder, diary);
            setReceiverView(holder, diary);
            // Only the first entry shows the sender's message
            if (position != 0) {
                // For position 2, a row with a message is still hidden here even though
                // setSenderView made it visible and may already have reported the send status.
                holder.senderLayout.setVisibility(View.GONE);
            }

            // The stored response under key "ParentStudentList" is read again on every bind; null
            // means nothing is stored under that key.
            ParentStudentResponse parentStudentList = LGSharedPreferences.getResponsePreference(ParentStudentResponse.class, "ParentStudentList");
            // A student user with no stored parent-student list is marked as already sent on every
            // bound row.
            if (parentStudentList == null && LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
                detailedDiaryActivity.setAlreadySendStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the sender half only when the entry has a message or content, where null and empty
     * both count as absent. For example, message "" and content null hide the layout and return
     * before From_users is read.
     */
    private void setSenderView(DiaryDetailsViewHolder holder, Diary diary) {
        try {
            if ((diary.getMessage() == null || diary.getMessage().isEmpty()) && (diary.getContent() == null || diary.getContent().isEmpty())) {
                holder.senderLayout.setVisibility(View.GONE);
                return;
            }

            holder.senderLayout.setVisibility(View.VISIBLE);
            String userFullname = LGValidationUtils.joinName(diary.getFrom_users().getF_name(), diary.getFrom_users().getL_name());
            String imageUrl = diary.getFrom_users().getProfile_image();
            // The message is rendered as HTML, so markup in it becomes styled text.
            holder.senderMessage.setText(LGTools.fromHtml(diary.getMessage()));
            holder.senderUerName.setText(userFullname);
            holder.sendMessageTime.setText(LGDateUtils.getRelativeTime(diary.getMessage_time()));
            BaseActivity.setImageFromUrl(imageUrl, holder.senderProfileImage);
            Log.d(TAG, diary.toString());
            // The content type and content decide, inside LGSupport, how the image, its background
            // and its layout are shown for the sender half.
            LGSupport.setVisibilityOfContent(diary.getContent_type(), diary.getContent(), holder.sendImage, holder.sendImageBg, holder.sendImageLayout, activity);

            // When the logged-in user is the sender of this entry, the activity is told that a
            // message was already sent.
            if (LGConstants.newActiveUser.getUser_id() == diary.getFrom_user_id()) {
                detailedDiaryActivity.setAlreadySendStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setSenderView for the reply fields, using To_users for the name and photo.
     */
    private void setReceiverView(DiaryDetailsViewHolder holder, Diary diary) {
        try {
            if ((diary.getReply_message() == null || diary.getReply_message().isEmpty()) && (diary.getReply_content() == null || diary.getReply_content().isEmpty())) {
                holder.receiverLayout.setVisibility(View.GONE);
                return;
            }

            holder.receiverLayout.setVisibility(View.VISIBLE);
            String userFullname = LGValidationUtils.joinName(diary.getTo_users().getF_name(), diary.getTo_users().getL_name());
            String imageUrl = diary.getTo_users().getProfile_image();
            holder.replyUserName.setText(userFullname);
            holder.receiverMessage.setText(LGTools.fromHtml(diary.getReply_message()));
            holder.replyMessageTime.setText(LGDateUtils.getRelativeTime(diary.getReply_message_time()));
            BaseActivity.setImageFromUrl(imageUrl, holder.receiverProfileImage);

            LGSupport.setVisibilityOfContent(diary.getReply_content_type(), diary.getReply_content(), holder.replyImage, holder.replyImageBg, holder.replyImageLayout, activity);

            // When the logged-in user is the recipient of this entry, the activity receives the
            // same already-sent signal.
            if (LGConstants.newActiveUser.getUser_id() == diary.getTo_user_id()) {
                detailedDiaryActivity.setAlreadySendStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null response, null data or empty data all count as zero rows.
        if (detailedDiaryResponse == null || detailedDiaryResponse.getData() == null || detailedDiaryResponse.getData().isEmpty()) {
            return 0;
        }
        return detailedDiaryResponse.getData().size();
    }
}
