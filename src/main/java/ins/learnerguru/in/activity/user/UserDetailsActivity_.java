/*
 * Wraps UserDetailsActivity so its many view fields and analytics tool are set before its init()
 * runs. onCreate makes this activity's notifier current, runs init_ to register as a listener,
 * fetch the AnalyticsTools_ instance and set a window flag, calls the parent onCreate, restores
 * the earlier notifier, then sets activity_user_details as the content. Any setContentView
 * overload then notifies, and onViewChanged binds each field by id before calling init().
 * IntentBuilder_ builds intents for this class and chooses how to start it from a support
 * fragment, a framework fragment or a context.
 */
package ins.learnerguru.in.activity.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserDetailsActivity_
  extends UserDetailsActivity
  implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it only gets this activity as a listener because onCreate installs it
     * before init_ registers.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must precede init_, since registerOnViewChangedListener adds to the notifier
        // that is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // By this point lgAnalyticsTools is assigned and the window flag set, so the parent's
        // onCreate can use them.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so this one does not collect listeners from other
        // components.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notify inside setContentView runs onViewChanged after the parent's onCreate, so
        // init() comes after it too.
        setContentView(R.layout.activity_user_details);
    }

    /**
     * Lookup used by onViewChanged; null when the current content lacks the id.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Set before any content is added; unlike the student list screen, no window features are
        // requested here.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is in place so every lookup in onViewChanged can find its
        // view; a second setContentView rebinds all fields and calls init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The three factories differ only in the source: a context, a framework fragment or a support
     * fragment, which later decides how the activity is started.
     */
    public static UserDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new UserDetailsActivity_.IntentBuilder_(context);
    }

    public static UserDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserDetailsActivity_.IntentBuilder_(fragment);
    }

    public static UserDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UserDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field takes the view with the matching id; an id missing from activity_user_details
        // leaves the field null, and a view of another type throws ClassCastException at the cast.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        userEmail = ((TextView) hasViews.internalFindViewById(R.id.userEmail));
        userPhone = ((TextView) hasViews.internalFindViewById(R.id.userPhone));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        userEmailLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userEmailLayout));
        userPhoneLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userPhoneLayout));
        userAdharLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userAdharLayout));
        userAdhar = ((TextView) hasViews.internalFindViewById(R.id.userAdhar));
        userAddressLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userAddressLayout));
        userAddress = ((TextView) hasViews.internalFindViewById(R.id.userAddress));
        // The parent detail card, its image, name, location, phone and mail rows are bound
        // together, so init() can fill or hide them as a group.
        parentDetails = ((CardView) hasViews.internalFindViewById(R.id.parentDetails));
        parentImage = ((ImageView) hasViews.internalFindViewById(R.id.parentImage));
        parentImageText = ((TextView) hasViews.internalFindViewById(R.id.parentImageText));
        parentNameLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentNameLayout));
        parentName = ((TextView) hasViews.internalFindViewById(R.id.parentName));
        parentLocationLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLocationLayout));
        parentLocation = ((TextView) hasViews.internalFindViewById(R.id.parentLocation));
        parentNumberLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentNumberLayout));
        parentPhone = ((TextView) hasViews.internalFindViewById(R.id.parentPhone));
        parentMailLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentMailLayout));
        parentMail = ((TextView) hasViews.internalFindViewById(R.id.parentMail));
        studentListDetails = ((CardView) hasViews.internalFindViewById(R.id.studentListDetails));
        studentList = ((RecyclerView) hasViews.internalFindViewById(R.id.studentList));
        sendMessageButton = ((Button) hasViews.internalFindViewById(R.id.sendMessageButton));
        // Summary card and the list, fees, attendance, timetable, marks, skills, experience,
        // qualification and substitute rows inside it.
        summaryView = ((CardView) hasViews.internalFindViewById(R.id.summaryView));
        diaryListView = ((RelativeLayout) hasViews.internalFindViewById(R.id.diaryListView));
        assignmentListView = ((RelativeLayout) hasViews.internalFindViewById(R.id.assignmentListView));
        smsListView = ((RelativeLayout) hasViews.internalFindViewById(R.id.smsListView));
        feesView = ((RelativeLayout) hasViews.internalFindViewById(R.id.feesView));
        attendanceSummaryView = ((RelativeLayout) hasViews.internalFindViewById(R.id.attendanceSummaryView));
        timetableView = ((RelativeLayout) hasViews.internalFindViewById(R.id.timetableView));
        marksListView = ((RelativeLayout) hasViews.internalFindViewById(R.id.marksListView));
        skillsView = ((RelativeLayout) hasViews.internalFindViewById(R.id.skillsView));
        experienceView = ((RelativeLayout) hasViews.internalFindViewById(R.id.experienceView));
        qualificationView = ((RelativeLayout) hasViews.internalFindViewById(R.id.qualificationView));
        substituteSummaryView = ((RelativeLayout) hasViews.internalFindViewById(R.id.substituteSummaryView));
        callButton = ((ImageView) hasViews.internalFindViewById(R.id.callButton));
        userEmisLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userEmisLayout));
        userEmis = ((TextView) hasViews.internalFindViewById(R.id.userEmis));
        userRollNoLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userRollNoLayout));
        userRollNo = ((TextView) hasViews.internalFindViewById(R.id.userRollNo));
        userRteLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userRteLayout));
        userRte = ((TextView) hasViews.internalFindViewById(R.id.userRte));
        // Called after the last field is bound, so init() never sees an unbound field from this
        // layout.
        init();
    }

    public static class IntentBuilder_
      extends ActivityIntentBuilder<UserDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, UserDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() is null for a detached fragment, leaving the builder without a
            // context.
            super(fragment.getActivity(), UserDetailsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UserDetailsActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment first, then framework fragment, then an Activity
            // context, and finally a plain context; only the support fragment path leaves out
            // lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context has no way to receive a result, so requestCode is
                        // ignored and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned after the start request, built from the same context the builder holds.
            return new PostActivityStarter(context);
        }

    }

}
