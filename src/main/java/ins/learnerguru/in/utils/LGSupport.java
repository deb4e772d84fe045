/*
 * Shared helpers that screens call to fill views, pick colours and labels from enum codes, open
 * content through LGIntentUtils, and end a session. A row or image counts as present only when its
 * string passes LGValidationUtils.validateString, which rejects null, empty and whitespace-only
 * strings. Images load through Glide with the no_image drawable as placeholder. The two
 * sender-only indicators compare against the id of LGConstants.newActiveUser, so they depend on a
 * logged-in user being set. onLogout replaces that user with an empty UserMapping, clears the
 * stored session keys and then starts the login screen.
 */
package ins.learnerguru.in.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EAssignmentStatus;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.enums.EDifficultyType;
import ins.learnerguru.in.enums.EVisbilityStatus;
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.util.Locale;

/**
 * Shared view and session helpers used across screens.
 */
public class LGSupport {

    /**
     * Fills the failure panel with a message and an image.
     */
    public static void setFailureValue(TextView noContent, ImageView noContentImage, String message, int drawable, Context context) {
        noContent.setText(message);
        noContentImage.setImageResource(drawable);
    }

    public static String roundToTwoDigits(double value) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is, and
        // two decimals are always printed: 7000 gives "7000.00" and 12.5 gives "12.50".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * Shows the image cropped to a circle, or the name's first letter when there is no image.
     */
    public static void checkAndSetImageCircular(ImageView imageView, TextView textView, String imageUrl, String name, Context context) {
        // A whitespace-only URL fails this check, so the letter is shown instead of an empty
        // image.
        if (LGValidationUtils.validateString(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            // The circle crop and the placeholder go in one RequestOptions, so the placeholder is
            // shown while the URL loads.
            Glide.with(context).load(imageUrl).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.no_image)).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // checkNullEmpty turns a null or blank name into "", and trim drops leading spaces, so
            // " priya" gives "P". An empty result leaves the text blank instead of failing in
            // substring.
            String initial = LGValidationUtils.checkNullEmpty(name).trim();
            textView.setText(initial.isEmpty() ? "" : initial.substring(0, 1).toUpperCase());
        }
    }

    public static int getDifficultyTypeColor(int difficultyType) {
        // The code is matched against EDifficultyType codes, and any code other than EASY or
        // MEDIUM, including an unknown one, gets the last colour.
        if (difficultyType == EDifficultyType.EASY.getCode()) return Color.parseColor("#4CAF50");
        if (difficultyType == EDifficultyType.MEDIUM.getCode()) return Color.parseColor("#FF9800");
        return Color.parseColor("#F44336");
    }

    /**
     * Opens study content (LGContentType codes): audio and video in a player, anything else in
     * the browser.
     */
    public static void setContentClickStudyGuide(int contentType, String url, Activity activity) {
        // These are LGContentType codes, and any code other than VIDEO or AUDIO, including an
        // unknown one, opens in the browser.
        if (contentType == LGContentType.VIDEO.getCode()) {
            LGIntentUtils.viewVideo(url, activity);
        } else if (contentType == LGContentType.AUDIO.getCode()) {
            LGIntentUtils.viewAudio(url, activity);
        } else {
            LGIntentUtils.openUrlInBrowser(activity, url);
        }
    }

    /**
     * Shows an attachment: images load into imageView and open in the viewer, other files show
     * bgImage and open in the browser. No content hides the layout.
     */
    public static void setVisibilityOfContent(int contentType, String content, ImageView imageView, ImageView bgImage, View layout, Activity activity) {
        // Missing content returns before any image is loaded or any click listener is set.
        if (!LGValidationUtils.validateString(content)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // This compares against EContentType codes, not the LGContentType codes used by
        // setContentClickStudyGuide.
        if (contentType == EContentType.IMAGE.getCode()) {
            bgImage.setVisibility(View.GONE);
            Glide.with(activity).load(content).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(imageView);
            // The listener is on the whole layout and captures the content string, so a tap
            // anywhere on the row opens this image.
            layout.setOnClickListener(v -> LGIntentUtils.viewImage(content, activity));
        } else {
            // In this branch imageView is not loaded, and the tap opens the content string as a
            // URL.
            bgImage.setVisibility(View.VISIBLE);
            layout.setOnClickListener(v -> LGIntentUtils.openUrlInBrowser(activity, content));
        }
    }

    /**
     * Only the sender sees whether the message was opened: green once opened, grey before.
     */
    public static void setVisibilityValue(ImageView imageView, int visibility, int fromUserId) {
        // Messages from any other user hide the icon altogether.
        if (fromUserId != LGConstants.newActiveUser.getUser_id()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // Any visibility code other than VISITED_AND_OPEN gets the grey tint.
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(),
                visibility == EVisbilityStatus.VISITED_AND_OPEN.getCode() ? R.color.green : R.color.grey_colour));
    }

    /**
     * Only the sender sees the completed status; the initial status shows nothing.
     */
    public static void setCompletedStatus(TextView textView, int completedStatus, int fromUserId) {
        // The text is hidden for other senders and for INITIAL, so only the sender sees a label,
        // and only once the status has moved on.
        if (fromUserId != LGConstants.newActiveUser.getUser_id() || completedStatus == EAssignmentStatus.INITIAL.getCode()) {
            textView.setVisibility(View.GONE);
            return;
        }
        // Any code that is neither INITIAL nor COMPLETED shows "Not Completed" in red.
        boolean completed = completedStatus == EAssignmentStatus.COMPLETED.getCode();
        textView.setVisibility(View.VISIBLE);
        textView.setText(completed ? "Completed" : "Not Completed");
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), completed ? R.color.green : R.color.red));
    }

    public static boolean hasPermission(Context context, String permission) {
        // This returns true only for PERMISSION_GRANTED, so a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clears the session keys, as PersonalInfoActivity.onLogout does, and goes to login.
     */
    public static void onLogout(Activity activity) {
        LGSharedPreferences.saveBoolean("isLoggingIn", false);
        // The flag is saved as false and then its key is cleared along with the other session
        // keys.
        LGSharedPreferences.clear("isLoggingIn");
        LGSharedPreferences.clear("ActiveUser");
        LGSharedPreferences.clear("ParentStudentList");
        LGSharedPreferences.clear("SelectedDivisionValue");
        LGSharedPreferences.clear("SelectedUsersView");
        LGSharedPreferences.clear("deviceToken");
        LGSharedPreferences.clear("SelectedDepartmentValue");
        LGSharedPreferences.clear("SelectedGradeValue");
        LGSharedPreferences.clear("HomeStudyGuideGroup");
        // A fresh user replaces the static one, so the sender checks above no longer match the
        // previous user's id.
        LGConstants.newActiveUser = new UserMapping();
        Intent intent = new Intent(activity, LoginActivity_.class);
        // The extra carries the simple name of the calling screen's runtime class, so login can
        // tell where it was started from.
        intent.putExtra("fromScreen", activity.getClass().getSimpleName());
        activity.startActivity(intent);
        // Finishing the calling screen keeps Back from returning to it after logout.
        activity.finish();
    }
}
