/*
 * Concrete subclass of RequestPasswordActivity and the class that IntentBuilder_ starts. It
 * injects the analytics bean, applies the fullscreen flag and window features, inflates the
 * layout, fills the annotated view fields and then calls init. View binding runs through an
 * OnViewChangedNotifier: every setContentView overload notifies it, and onViewChanged assigns the
 * fields before init runs. IntentBuilder_ can start the screen from a context, a platform fragment
 * or a support fragment.
 */
package ins.learnerguru.in.activity.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestPasswordActivity_ extends RequestPasswordActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own while init_ registers listeners,
        // so this activity attaches to onViewChangedNotifier_. The previous notifier is put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and before any content is set, because Android requires
        // window features to be requested before content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating fires notifyViewChanged, which binds the views and calls init. As a result
        // init always runs after super.onCreate has finished.
        setContentView(R.layout.activity_request_password);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if a layout id points to a view of another type, the ClassCastException
        // surfaces at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later setContentView call rebinds all fields and runs
        // init again, including its analytics event.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RequestPasswordActivity_.IntentBuilder_ intent(Context context) {
        return new RequestPasswordActivity_.IntentBuilder_(context);
    }

    public static RequestPasswordActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RequestPasswordActivity_.IntentBuilder_(fragment);
    }

    public static RequestPasswordActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RequestPasswordActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        mobileNumberInput = hasViews.internalFindViewById(R.id.mobileNumberInput);
        holderMobileNumber = hasViews.internalFindViewById(R.id.holderMobileNumber);
        requestPasswordBtn = hasViews.internalFindViewById(R.id.requestPasswordBtn);
        // init is called only after every field is assigned, since it touches the button, toolbar
        // and title.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestPasswordActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that a
            // result returns to the fragment.
            super(fragment.getActivity(), RequestPasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RequestPasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of choice is support fragment, then platform fragment, then an Activity
            // context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so it falls back to a
                        // plain start and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
