/*
 * Extends YoutubeVideoPlayerActivity with the setup its annotations call for: it injects the
 * analytics helper, prepares the window, sets the player layout, then binds the YouTubePlayerView
 * and runs the parent's init. During onCreate its own notifier is made the current one, so this
 * activity registers as a view listener, and the old notifier is restored before the layout is
 * set. Every setContentView overload then fires onViewChanged, which finds the view and calls
 * init. Static intent factories return a builder that starts this class from a context or from
 * either fragment type.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.google.android.youtube.player.YouTubePlayerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class YoutubeVideoPlayerActivity_
    extends YoutubeVideoPlayerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate and tells them whenever content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations in init_ and super.onCreate go to the current static notifier, so this one
        // is swapped in first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore, and the overridden setContentView then triggers
        // onViewChanged, so init runs once the views exist.
        setContentView(R.layout.activity_youtube_video_player);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs before super.onCreate, because Android accepts window feature requests only before any
     * content is added.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        requestWindowFeature(1);
        requestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The super call comes first so the views exist before listeners are notified; each call
        // of any overload binds the fields and runs init again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static YoutubeVideoPlayerActivity_.IntentBuilder_ intent(Context context) {
        return new YoutubeVideoPlayerActivity_.IntentBuilder_(context);
    }

    public static YoutubeVideoPlayerActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new YoutubeVideoPlayerActivity_.IntentBuilder_(supportFragment);
    }

    public static YoutubeVideoPlayerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new YoutubeVideoPlayerActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The player view is assigned before init is called, so init can rely on the field.
        youTubePlayerView = ((YouTubePlayerView) hasViews.internalFindViewById(R.id.youtubeview));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<YoutubeVideoPlayerActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, YoutubeVideoPlayerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), YoutubeVideoPlayerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), YoutubeVideoPlayerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results go to the support fragment, else to the platform fragment, else to an
            // Activity context; a non-Activity context cannot receive results, so the activity is
            // started without a request code.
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
