/*
 * Subclass that performs the wiring PersonalInfoActivity's annotations describe: it sets up the
 * analytics bean and the fullscreen flag, binds every view field by id once content is set, then
 * calls init. Control runs onCreate, init_, the base onCreate, then setContentView, whose override
 * notifies the registered listener so onViewChanged binds the fields and starts init.
 * IntentBuilder_ builds intents that target this class and picks how to launch them for a result.
 */
package ins.learnerguru.in.activity.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalInfoActivity_
    extends PersonalInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; the setContentView overrides fire it so view binding happens whenever
     * content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this instance's notifier in so the registration inside init_ lands on it, and
        // restores the previous one after the base onCreate so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so init runs at the end of onCreate with
        // all views bound.
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs before the base onCreate: registers this activity as the view-change listener, obtains
     * the analytics instance for lgAnalyticsTools, and sets the fullscreen window flag.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView form notifies listeners after the content is in place, so a second
        // call rebinds every field and runs init again.
        super.setContentView(layoutResID);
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
     * Entry points for starting this screen from a context, a framework fragment or a support
     * fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds each field by id; a view missing from the layout leaves its field null, since
        // findViewById returns null then. init is called last, after every field is set.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        houseImage = ((ImageView) hasViews.internalFindViewById(R.id.houseImage));
        userImg = ((ImageView) hasViews.internalFindViewById(R.id.userImg));
        parentPasswordChange = ((ImageView) hasViews.internalFindViewById(R.id.parentPasswordChange));
        userName = ((TextView) hasViews.internalFindViewById(R.id.userName));
        promoCode = ((TextView) hasViews.internalFindViewById(R.id.promoCode));
        gradeText = ((TextView) hasViews.internalFindViewById(R.id.gradeText));
        divisionText = ((TextView) hasViews.internalFindViewById(R.id.divisionText));
        departmentName = ((TextView) hasViews.internalFindViewById(R.id.departmentName));
        userEmail = ((TextView) hasViews.internalFindViewById(R.id.userEmail));
        userGender = ((TextView) hasViews.internalFindViewById(R.id.userGender));
        userPhone = ((TextView) hasViews.internalFindViewById(R.id.userPhone));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        userGenderLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userGenderLayout));
        userEmailLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userEmailLayout));
        userPhoneLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userPhoneLayout));
        userBloodGroupLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userBloodGroupLayout));
        changeStudent = ((TextView) hasViews.internalFindViewById(R.id.changeStudent));
        userBloodGroup = ((TextView) hasViews.internalFindViewById(R.id.userBloodGroup));
        userAdharLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userAdharLayout));
        userAdhar = ((TextView) hasViews.internalFindViewById(R.id.userAdhar));
        birthDateLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.birthDateLayout));
        birthDateTV = ((TextView) hasViews.internalFindViewById(R.id.birthDate));
        userAddressLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.userAddressLayout));
        userAddress = ((TextView) hasViews.internalFindViewById(R.id.userAddress));
        classLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.classLayout));
        profileEditIcon = ((ImageView) hasViews.internalFindViewById(R.id.profileEditIcon));
        parentprofileEditIcon = ((ImageView) hasViews.internalFindViewById(R.id.parentprofileEditIcon));
        parentuserImg = ((ImageView) hasViews.internalFindViewById(R.id.parentuserImg));
        parentNameLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentNameLayout));
        parentName = ((TextView) hasViews.internalFindViewById(R.id.parentName));
        parentLocationLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLocationLayout));
        parentLocation = ((TextView) hasViews.internalFindViewById(R.id.parentLocation));
        parentNumberLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentNumberLayout));
        parentPhone = ((TextView) hasViews.internalFindViewById(R.id.parentPhone));
        parentMailLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentMailLayout));
        changePasswordLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.changePasswordLayout));
        logoutLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.logoutLayout));
        parentMail = ((TextView) hasViews.internalFindViewById(R.id.parentMail));
        parentDetails = ((CardView) hasViews.internalFindViewById(R.id.parentDetails));
        feesView = ((RelativeLayout) hasViews.internalFindViewById(R.id.feesView));
        init();
    }

    /**
     * Builder whose intent targets this activity; keeping the fragment lets a result go back to
     * that fragment rather than only to its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PersonalInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PersonalInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PersonalInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in priority order: support fragment, then framework fragment, then an
         * Activity context. A context that is not an Activity can only start the screen plainly,
         * so the request code is dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context for any calls made after the start.
            return new PostActivityStarter(context);
        }

    }

}
