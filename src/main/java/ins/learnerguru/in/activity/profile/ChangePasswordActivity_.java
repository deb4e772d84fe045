/*
 * Concrete activity that is actually launched for the password screen, and the target of its
 * IntentBuilder_. It fills in what the parent's annotations declare. In onCreate it sets up window
 * features and the analytics bean before super.onCreate, then sets the layout. Setting the layout
 * fires the notifier, which calls onViewChanged; that binds every view field and only then calls
 * the parent's init. A static intent factory accepts a Context, a platform Fragment or an AndroidX
 * Fragment.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePasswordActivity_
    extends ChangePasswordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; it holds the listener registered in init_ and is fired by every
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made the current one, so the registerOnViewChangedListener
        // call inside init_ records on it; the earlier notifier is put back once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and before any content view, because the window features
        // requested inside must be set before content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, so it triggers onViewChanged; the views are bound
        // and init runs only after super.onCreate has finished.
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Supplies the lgAnalyticsTools field that init uses straight away.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing FLAG_FULLSCREEN as both value and mask sets that one flag and leaves the other
        // window flags alone.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires the notifier, so replacing the content view again rebinds the fields
        // and reruns init, which re-reads the intent and reports the analytics event again.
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
        // A view id missing from the layout leaves its field null; a view of another type makes
        // the cast throw.
        toolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        passwordChangeText = ((TextView) hasViews.internalFindViewById(R.id.passwordChangeText));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        oldPassword = ((TextInputEditText) hasViews.internalFindViewById(R.id.oldPassword));
        newPassword = ((TextInputEditText) hasViews.internalFindViewById(R.id.newPassword));
        confirmPassword = ((TextInputEditText) hasViews.internalFindViewById(R.id.confirmPassword));
        changePwdButton = ((Button) hasViews.internalFindViewById(R.id.changePwdButton));
        // init is called only after every field above has been assigned, because it uses toolbar,
        // the button and passwordChangeText.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ChangePasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // A platform Fragment supplies its host activity as the context; the fragment is kept
            // so that a result can be routed back to it.
            super(fragment.getActivity(), ChangePasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChangePasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start goes through a support fragment if one was given, else a platform
            // fragment, else an Activity context; a plain Context falls back to startActivity,
            // where requestCode is dropped and no result comes back.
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
            return new PostActivityStarter(context);
        }

    }

}
