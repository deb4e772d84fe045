/*
 * Concrete profile-image activity that is actually launched. It supplies the analytics bean,
 * fullscreen and window features, and view binding for the annotated parent. onCreate prepares the
 * window and bean before super.onCreate, then sets the layout. Setting the layout fires the
 * notifier; onViewChanged then binds the four view fields and calls the parent's init, which reads
 * the intent extras and wires the clicks. IntentBuilder_ starts this class from a Context or
 * either kind of Fragment, routing any result to whichever was given.
 */
package ins.learnerguru.in.activity.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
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

public final class EditProfileImageActivity_
    extends EditProfileImageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; every setContentView overload below fires it to rebind the views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current while init_ and super.onCreate run, so the
        // listener registration lands on it; the earlier notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window features must be requested before any content exists, which is why this runs
        // ahead of super.onCreate and setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here leads to onViewChanged and then init, so init always sees the
        // bound views.
        setContentView(R.layout.activity_edit_profile_image);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills lgAnalyticsTools before init reports its screen event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // FLAG_FULLSCREEN is passed as both value and mask, so only that flag changes.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Because each overload notifies, any later content swap rebinds the fields and reruns
        // init, re-reading the extras and rewiring the clicks.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and setClicklistener in init would
        // then throw on it.
        profileImage = ((ImageView) hasViews.internalFindViewById(R.id.profileImage));
        changeProfileImage = ((Button) hasViews.internalFindViewById(R.id.changeProfileImage));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        // Runs last so that init and setupToolbar find every field assigned.
        init();
    }

    /**
     * Builds an intent aimed at EditProfileImageActivity_; the caller adds the "UserMappingItem"
     * and "IsFirstTime" extras that init reads.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, EditProfileImageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity serves as the context, and the fragment is kept so that a result
            // is delivered to it.
            super(fragment.getActivity(), EditProfileImageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EditProfileImageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over an Activity
            // context; only an Activity or a fragment can receive a result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
