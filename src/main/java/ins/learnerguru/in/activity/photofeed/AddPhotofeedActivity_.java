/*
 * Subclass that carries out the setup declared by the annotations on AddPhotofeedActivity.
 * onCreate injects the analytics helper, applies fullscreen and the window features, and then sets
 * the layout. The layout change reaches onViewChanged, which binds the edit text, hint, image and
 * add button before calling init. init needs these views to attach its click listeners.
 * IntentBuilder_ creates Intents for this subclass and starts them from whichever kind of caller
 * built them.
 */
package ins.learnerguru.in.activity.photofeed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class AddPhotofeedActivity_ extends AddPhotofeedActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance, so binding callbacks from its layout come only to this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes init_'s registration attach to it. Restoring
        // the previous notifier afterwards leaves the static notifier as it was for other
        // components.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged, so views are bound and
        // init runs at this point.
        setContentView(R.layout.activity_add_photofeed);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Window features and fullscreen flags are applied before super.onCreate and setContentView,
     * since features requested after content exists are rejected by Android.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools= AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after setting content, so any later content change rebinds the
        // four fields and calls init again, reattaching the click listeners.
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

    public static AddPhotofeedActivity_.IntentBuilder_ intent(Context context) {
        return new AddPhotofeedActivity_.IntentBuilder_(context);
    }

    public static AddPhotofeedActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddPhotofeedActivity_.IntentBuilder_(fragment);
    }

    public static AddPhotofeedActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddPhotofeedActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the current layout, and init would then fail on
        // setOnClickListener.
        photofeedEditText = hasViews.internalFindViewById(R.id.photofeedEditText);
        photofeedImageHint = hasViews.internalFindViewById(R.id.photofeedImageHint);
        photofeedImage = hasViews.internalFindViewById(R.id.photofeedImage);
        addPhotoFeed = hasViews.internalFindViewById(R.id.addPhotoFeed);
        // init must come after all four assignments because it uses photofeedImage and
        // addPhotoFeed.
        init();
    }

    public static class IntentBuilder_
         extends ActivityIntentBuilder<AddPhotofeedActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddPhotofeedActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddPhotofeedActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddPhotofeedActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The AndroidX fragment is tried first, then the platform fragment, then an Activity
            // context, so onActivityResult fires on the caller that built the intent.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity Context can only start the activity without a result, so
                        // requestCode is ignored here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
