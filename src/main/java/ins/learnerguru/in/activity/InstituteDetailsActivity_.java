/*
 * Concrete subclass of InstituteDetailsActivity that performs the wiring its annotations describe.
 * It injects AnalyticsTools, applies full-screen and window-feature settings, binds the toolbar,
 * title, tab layout and login button by id, and then calls init. onCreate installs its own
 * OnViewChangedNotifier as the global one around init_ and super.onCreate, so anything registering
 * during that span attaches to this instance, then restores the previous notifier. Every
 * setContentView overload fires that notifier, which is how onViewChanged, and through it init,
 * runs. Static intent factories return an IntentBuilder_ that can launch this class from a
 * Context, a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstituteDetailsActivity_
    extends InstituteDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. This activity registers itself here in init_, and the setContentView
     * overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was global before, so it can be put back once
        // creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window flags and requested features have to be applied before any content view is
        // installed, so init_ runs ahead of super.onCreate and setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the previous notifier is restored. Its notification
        // reaches onViewChanged only when every injected field is already assigned.
        setContentView(R.layout.activity_institute_details);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        // Requests the two window features named on the parent class. Like the flags above, these
        // must precede content setup.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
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

    public static InstituteDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new InstituteDetailsActivity_.IntentBuilder_(context);
    }

    public static InstituteDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InstituteDetailsActivity_.IntentBuilder_(fragment);
    }

    public static InstituteDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InstituteDetailsActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * The view fields are assigned before init is called, because init and the methods it calls
     * use all four of them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        loginButton = ((Button) hasViews.internalFindViewById(R.id.loginButton));
        init();
    }

    /**
     * Builds the launch intent for InstituteDetailsActivity_ and remembers which kind of caller
     * created it, so results return to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<InstituteDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InstituteDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The Fragment's activity serves as the Context, so the Fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), InstituteDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InstituteDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts the activity from the most specific caller available: an AndroidX fragment, then
         * a platform fragment, then an Activity context through ActivityCompat. A non-Activity
         * context can only startActivity, so requestCode is dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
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
