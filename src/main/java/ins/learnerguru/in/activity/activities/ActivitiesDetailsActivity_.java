/*
 * Runtime subclass that performs the AndroidAnnotations wiring for ActivitiesDetailsActivity.
 * onCreate registers this object as a view-change listener, obtains the analytics bean and sets
 * the fullscreen window flag, then sets the layout. Each setContentView variant notifies the
 * listener, whose onViewChanged looks up every annotated view by id, assigns the fields, and then
 * calls init. The static intent methods return a builder that launches this class from a Context
 * or from either kind of Fragment. When a result is requested, the builder chooses which caller
 * starts the activity.
 */
package ins.learnerguru.in.activity.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivitiesDetailsActivity_ extends ActivitiesDetailsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; it holds the listener registered in init_ and fires after each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current so that the registration in init_ attaches to
        // it. The previous notifier is restored after super.onCreate, so other instances keep
        // their own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which triggers onViewChanged and so init. By then
        // lgAnalyticsTools is assigned and the fullscreen flag is already applied.
        setContentView(R.layout.activity_activities_detail);
    }

    /**
     * View lookup used by onViewChanged through HasViews. The cast to T is unchecked, and an id
     * missing from the layout yields null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Equivalent of @Fullscreen: the flag is set before any content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Every content-setting path notifies the listeners, so setting content again re-binds the
     * fields and runs init again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for starting this screen; each overload picks the matching builder constructor.
     */
    public static ActivitiesDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new ActivitiesDetailsActivity_.IntentBuilder_(context);
    }

    public static ActivitiesDetailsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ActivitiesDetailsActivity_.IntentBuilder_(fragment);
    }

    public static ActivitiesDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ActivitiesDetailsActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * All fields are assigned before init() because init and setValue read them. The order of the
     * lookups among themselves has no effect.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        notesText = (WebView) hasViews.internalFindViewById(R.id.notesText);
        resultNotesText = (WebView) hasViews.internalFindViewById(R.id.resultNotesText);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        activityName = (TextView) hasViews.internalFindViewById(R.id.activityName);
        resultNotesCard = (CardView) hasViews.internalFindViewById(R.id.resultNotesCard);
        notesCard = (CardView) hasViews.internalFindViewById(R.id.notesCard);
        difficultyType = (TextView) hasViews.internalFindViewById(R.id.difficultyType);
        difficultyIcon = (TextView) hasViews.internalFindViewById(R.id.difficultyIcon);
        userImg = (ImageView) hasViews.internalFindViewById(R.id.userImg);
        userIconText = (TextView) hasViews.internalFindViewById(R.id.userIconText);
        subjectName = (TextView) hasViews.internalFindViewById(R.id.subjectName);
        chapterName = (TextView) hasViews.internalFindViewById(R.id.chapterName);
        openContent = (Button) hasViews.internalFindViewById(R.id.openContent);
        gradeName = (TextView) hasViews.internalFindViewById(R.id.gradeName);
        init();
    }

    /**
     * Intent builder targeting this class. At most one of the two fragment fields is set,
     * depending on which constructor was used.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ActivitiesDetailsActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivitiesDetailsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment needs to be
            // attached when the builder is created.
            super(fragment.getActivity(), ActivitiesDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ActivitiesDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Priority: support fragment, then framework fragment, so the result is delivered to that
         * fragment. Otherwise an Activity context starts the activity for a result. Any other
         * context cannot receive one, so it starts the activity plainly and drops requestCode.
         * intent and lastOptions are inherited builder state.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // The returned starter wraps the same context the launch used.
            return new PostActivityStarter(context);
        }

    }

}
