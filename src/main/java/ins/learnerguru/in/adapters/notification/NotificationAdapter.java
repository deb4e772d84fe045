/*
 * Fills notification rows with the sender's name and photo, a relative time, a message rendered
 * from HTML and a type label, and sends a tap to the screen that matches the notification type.
 * onCreateViewHolder inflates notification_item_row, and NotificationViewHolder finds its views.
 * onBindViewHolder reads the Notification at that position, attaches the click listener, then
 * fills the fields. NotificationSectionAdapter creates one of these for each day section, passing
 * its Activity, and this adapter starts screens from that Activity.
 */
package ins.learnerguru.in.adapters.notification;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.AssignmentListActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceSummaryActivity_;
import ins.learnerguru.in.activity.diary.DiaryListActivity_;
import ins.learnerguru.in.activity.exam.ExamActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ENotificationType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Notification;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    private static final String TAG = "ins.learnerguru.in.adapters.notification.NotificationAdapter";

    private Activity activity;
    private List<Notification> notificationResponse;

    public NotificationAdapter(Activity activity, List<Notification> notificationResponse) {
        this.activity = activity;
        this.notificationResponse = notificationResponse;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_row, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // Any failure while binding is printed and swallowed. A notification with no sender shows
        // no name and no photo.
        try {
            Notification notification = notificationResponse.get(position);

            // The listener is attached before any field is read, so a row whose later binding
            // throws still responds to taps.
            setClickListener(holder, notification);

            Users fromUser = notification.getFrom_users();
            // Each sender field falls back to null when the notification has no sender.
            String imageUrl = fromUser == null ? null : fromUser.getProfile_image();
            // First and last name are joined with one space; a missing part is left out.
            String fName = fromUser == null ? null : fromUser.getF_name();
            String lName = fromUser == null ? null : fromUser.getL_name();
            String userName = LGValidationUtils.joinName(fName, lName);

            holder.userName.setText(userName);
            // The creation date is shown relative to the current time through LGDateUtils.
            holder.messageTime.setText(LGDateUtils.getRelativeTime(notification.getDate_created()));
            // The message is parsed as HTML, so its markup appears as styled text rather than raw
            // tags.
            holder.userMessage.setText(LGTools.fromHtml(notification.getNotification_message()));
            // The label is ENotificationType's descriptive name for the numeric type id.
            holder.messageType.setText(ENotificationType.getDescriptiveName(notification.getNotification_type_id()));

            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(NotificationViewHolder holder, Notification notification){
        // The type id is compared with each ENotificationType code in turn, and the first match
        // chooses the target.
        holder.notificationItem.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;

            Intent intent = null;

            // Adding, replying to and deleting a diary entry all lead to the same diary list.
            if(notification.getNotification_type_id() == ENotificationType.ADD_DIARY_TYPE.getCode()) {
                intent = new Intent(activity, DiaryListActivity_.class);
            } else if(notification.getNotification_type_id() == ENotificationType.REPLY_DIARY_TYPE.getCode()) {
                intent = new Intent(activity, DiaryListActivity_.class);
            } else if(notification.getNotification_type_id() == ENotificationType.DELETE_DIARY_TYPE.getCode()) {
                intent = new Intent(activity, DiaryListActivity_.class);
            } else if(notification.getNotification_type_id() == ENotificationType.ADD_ASSIGNMENT_TYPE.getCode()) {
                // Assignment adds and deletes both open the assignment list.
                intent = new Intent(activity, AssignmentListActivity_.class);
            } else if(notification.getNotification_type_id() == ENotificationType.DELETE_ASSIGNMENT_TYPE.getCode()) {
                intent = new Intent(activity, AssignmentListActivity_.class);
            } else if(notification.getNotification_type_id() == ENotificationType.ADD_MARK_TYPE.getCode()) {
                // Mark adds and edits both open the exam screen.
                intent = new Intent(activity, ExamActivity_.class);
            } else if(notification.getNotification_type_id() == ENotificationType.EDIT_MARK_TYPE.getCode()) {
                intent = new Intent(activity, ExamActivity_.class);
            } else if(notification.getNotification_type_id() == ENotificationType.ADD_ATTENDANCE_TYPE.getCode()) {
                // The attendance summary is opened for the user held in the shared
                // LGConstants.newActiveUser, whose id is passed as the "userId" extra.
                intent = new Intent(activity, AttendanceSummaryActivity_.class);
                intent.putExtra("userId", LGConstants.newActiveUser.getUser_id());
            } else if(notification.getNotification_type_id() == ENotificationType.UPDATE_ANDROID_TYPE.getCode()) {
                // The app-update type opens the store listing directly and leaves intent null, so
                // no other screen is started.
                LGIntentUtils.openPlayStore(activity);
            }

            // Types with no matching code also leave intent null, so the tap does nothing.
            if(intent == null) return;

            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return notificationResponse == null || notificationResponse.isEmpty() ? 0 : notificationResponse.size();
    }
}
