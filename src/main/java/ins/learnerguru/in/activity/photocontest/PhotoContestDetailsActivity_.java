/*
 * Subclass that carries out the setup the annotations on PhotoContestDetailsActivity ask for. In
 * onCreate it injects the analytics helper, applies fullscreen and the window features, and then
 * sets the layout. Setting the layout fires onViewChanged, which looks up every annotated view and
 * only then calls init, so init always runs with its views bound. The nested IntentBuilder_ builds
 * an Intent aimed at this subclass and starts it from a Context, a platform Fragment or an
 * AndroidX Fragment.
 */
package ins.learnerguru.in.activity.photocontest;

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
public final class PhotoContestDetailsActivity_ extends PhotoContestDetailsActivity
 implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; layout changes reported through it reach only this activity's
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one so that the registration
        // in init_ lands on it. The previous notifier is restored after super.onCreate, so other
        // components keep theirs.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so view binding and init happen once the
        // base activity is created.
        setContentView(R.layout.activity_photo_contest_details);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs before super.onCreate and before any content is set, because Android requires window
     * features to be requested before content is added. lgAnalyticsTools is assigned here so init
     * can already report events.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the content is set, so replacing the
        // content view rebinds all fields and runs init again.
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

    public static PhotoContestDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new PhotoContestDetailsActivity_.IntentBuilder_(context);
    }

    public static PhotoContestDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PhotoContestDetailsActivity_.IntentBuilder_(fragment);
    }

    public static PhotoContestDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PhotoContestDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is absent from the current layout, so a
        // mismatched layout leaves that field null.
        notesText = hasViews.internalFindViewById(R.id.notesText);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        contestName = hasViews.internalFindViewById(R.id.contestName);
        userImg = hasViews.internalFindViewById(R.id.userImg);
        eventDate = hasViews.internalFindViewById(R.id.eventDate);
        dateLayout = hasViews.internalFindViewById(R.id.dateLayout);
        registerContest = hasViews.internalFindViewById(R.id.registerContest);
        constestDescription = hasViews.internalFindViewById(R.id.constestDescription);
        // init is called last, after every field is assigned, because it dereferences the toolbar,
        // the title view and the register button.
        init();
    }

    public static class IntentBuilder_
         extends ActivityIntentBuilder<PhotoContestDetailsActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhotoContestDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PhotoContestDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PhotoContestDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start prefers the AndroidX fragment, then the platform fragment, then an
            // Activity context, so the result returns to whichever of these built the intent.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot receive a result, so the
                        // activity is just started and requestCode goes unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
