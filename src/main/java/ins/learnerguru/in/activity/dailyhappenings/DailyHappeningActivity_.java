/*
 * Wires DailyHappeningActivity to its layout and provides a builder for launching it. onCreate
 * routes listener registration into this instance's own notifier, sets up analytics and window
 * flags, runs the parent's onCreate, restores the previous notifier and only then sets the content
 * view. Every setContentView overload fires that notifier, which calls onViewChanged to bind the
 * views and then hand control to the parent's init(). The nested IntentBuilder_ picks how to
 * launch from whichever fragment or context it was built with.
 */
package ins.learnerguru.in.activity.dailyhappenings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyHappeningActivity_ extends DailyHappeningActivity implements HasViews, OnViewChangedListener {


    /**
     * Holds this instance's own view listeners; each setContentView overload fires it so views are
     * bound right after a layout is attached.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle bundle) {
        // registerOnViewChangedListener is static and adds to whichever notifier is current, so
        // this instance's notifier is swapped in first and the previous one is kept to be put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Putting the earlier notifier back keeps later static registrations out of this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last, after the swap is undone; the overridden setContentView then triggers
        // onViewChanged, so view binding and init() happen at this point.
        setContentView(R.layout.activity_daily_happening);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged; findViewById gives null for an id that is not in the
        // current layout.
        return this.findViewById(id);
    }


    private void init_(Bundle bundle) {
        // Runs while this activity's notifier is current, so the listener is added to it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate so lgAnalyticsTools is already set when the parent's
        // lifecycle code runs.
        this.lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags are applied before any content view exists.
        this.getWindow().setFlags(1024, 1024);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is attached, so the lookups in onViewChanged can find the
        // new views.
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
     * Entry points for callers; each overload picks the matching builder constructor, and the
     * launch path later depends on which one was used.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }


    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }


    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled from the inflated layout before init() is called, so the parent's
        // init() can use them; an id missing from the layout leaves its field null.
        this.toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        this.toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        this.dailyHappeningListView = (RecyclerView) hasViews.internalFindViewById(R.id.dailyHappeningListView);
        this.failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        this.noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        this.noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        init();
    }


    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * The fragment constructors set at most one of these; both stay null when the builder is
         * made from a Context.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;


        public IntentBuilder_(Context context) {
            super(context, DailyHappeningActivity_.class);
        }


        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Context for the intent, while the fragment
            // itself is kept so the launch can go through it.
            super(fragment.getActivity(), DailyHappeningActivity_.class);
            fragment_ = fragment;
        }


        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DailyHappeningActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch source is chosen in order: support fragment, platform fragment, Activity
            // context, then any other Context.
            if (fragmentSupport_ != null) {
                // The support fragment call passes lastOptions too, like the other paths.
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity has no startActivityForResult, so
                        // requestCode is dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can chain further actions after the launch, built on the
            // builder's context.
            return new PostActivityStarter(context);
        }

    }

}
