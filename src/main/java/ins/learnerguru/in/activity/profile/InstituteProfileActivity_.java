/*
 * Subclass of InstituteProfileActivity that binds its view fields, supplies its analytics bean and
 * provides an intent builder for starting it. onCreate makes its own notifier current so that
 * init_ registers this activity as the view listener, sets the fullscreen flag and the bean, and
 * then restores the previous notifier. Once the content view is set, the notifier calls
 * onViewChanged, which looks up every view by id and finally calls the parent's init. The static
 * intent methods and IntentBuilder_ start the screen from a Context, a platform Fragment or a
 * support Fragment.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstituteProfileActivity_
    extends InstituteProfileActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registration in init_ land on this instance's notifier and not on a
        // shared one. The old notifier is put back after super.onCreate so other components are
        // not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires notifyViewChanged, which in turn binds the
        // fields and runs init. Each setContentView overload notifies, so any later call repeats
        // the binding and runs init again.
        setContentView(R.layout.activity_institute_profile);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Generic findViewById lets onViewChanged look views up by id and cast them to each
        // field's type.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // AnalyticsTools_.getInstance_ supplies the bean before init uses it to report events.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Set before super.onCreate and before the content view, so the window starts fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static InstituteProfileActivity_.IntentBuilder_ intent(Context context) {
        return new InstituteProfileActivity_.IntentBuilder_(context);
    }

    public static InstituteProfileActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InstituteProfileActivity_.IntentBuilder_(fragment);
    }

    public static InstituteProfileActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InstituteProfileActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view class in activity_institute_profile, or a
        // ClassCastException is thrown. For example, changePasswordLayout and locationQRButton are
        // cast to ImageView, not RelativeLayout.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        insImage = ((ImageView) hasViews.internalFindViewById(R.id.insImage));
        toolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        insName = ((TextView) hasViews.internalFindViewById(R.id.insName));
        patnerSite = ((TextView) hasViews.internalFindViewById(R.id.patnerSite));
        versionCode = ((TextView) hasViews.internalFindViewById(R.id.versionCode));
        locationLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.locationLayout));
        insAddress = ((TextView) hasViews.internalFindViewById(R.id.insAddress));
        mailLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.mailLayout));
        insEmail = ((TextView) hasViews.internalFindViewById(R.id.insEmail));
        phoneLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.phoneLayout));
        insPhone = ((TextView) hasViews.internalFindViewById(R.id.insPhone));
        webLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.webLayout));
        changePasswordLayout = ((ImageView) hasViews.internalFindViewById(R.id.changePasswordLayout));
        locationQRButton = ((ImageView) hasViews.internalFindViewById(R.id.locationQRButton));
        insWeb = ((TextView) hasViews.internalFindViewById(R.id.insWeb));
        twitterLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.twitterLayout));
        insTwitter = ((TextView) hasViews.internalFindViewById(R.id.insTwitter));
        fbLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.fbLayout));
        insFb = ((TextView) hasViews.internalFindViewById(R.id.insFb));
        smsBalanceLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.smsBalanceLayout));
        smsBalance = ((TextView) hasViews.internalFindViewById(R.id.smsBalance));
        // Called last so that every field the parent reads in setValues and clickListener has
        // already been assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InstituteProfileActivity_.IntentBuilder_>
    {

        /**
         * Only one of these two fields is set, chosen by the constructor used. When neither is
         * set, startForResult falls back to the context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InstituteProfileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so that
            // a result request is started from it and returns to it.
            super(fragment.getActivity(), InstituteProfileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InstituteProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity context.
         * Otherwise it falls back to startActivity, which drops the request code, so no result
         * comes back.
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned whichever start path was taken. It wraps only the context.
            return new PostActivityStarter(context);
        }

    }

}
