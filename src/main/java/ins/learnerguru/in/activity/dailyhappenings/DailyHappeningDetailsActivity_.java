/*
 * Binds DailyHappeningDetailsActivity to its layout and provides a builder for launching it.
 * onCreate swaps in this instance's notifier so init_ registers the listener there. It also sets
 * analytics, window flags and window features, runs the parent's onCreate, restores the previous
 * notifier and then sets the content view. Each setContentView overload fires the notifier, whose
 * onViewChanged fills all the view fields and then calls the parent's init() to show the item.
 * IntentBuilder_ launches through a support fragment, a platform fragment or a context, in that
 * order of preference.
 */
package ins.learnerguru.in.activity.dailyhappenings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyHappeningDetailsActivity_ extends DailyHappeningDetailsActivity implements HasViews, OnViewChangedListener {


    /**
     * Own notifier for this instance; the setContentView overloads fire it so views are bound as
     * soon as a layout is attached.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle bundle) {
        // Registration is static and goes to the current notifier, so this instance's notifier is
        // made current, and the old one is saved for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Restored before the layout is set; notifyViewChanged uses the instance field, so binding
        // still reaches this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so the views are bound and the item is
        // shown only at this step.
        setContentView(R.layout.activity_daily_happening_details);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged for every lookup; an id absent from the current layout yields
        // null.
        return this.findViewById(id);
    }


    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so lgAnalyticsTools is ready for the parent's code, including
        // the home-button handler.
        this.lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and the two window features are set here, ahead of any setContentView,
        // because window features have to be requested before content is added.
        this.getWindow().setFlags(1024, 1024);
        this.supportRequestWindowFeature(1);
        this.supportRequestWindowFeature(9);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the layout is in place, so lookups in onViewChanged see the new views.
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
     * Each overload picks the matching builder constructor; startForResult later branches on which
     * one was used.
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
        // All fourteen views are bound before init() because the parent's init() and
        // setDailyHappeningData call methods on toolbar, failure, mainLayout and the others; an id
        // missing from the layout would leave a null field and those calls would throw.
        this.toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        this.toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        this.failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        this.noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        this.noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        this.dailyHappeningBanner = (ImageView) hasViews.internalFindViewById(R.id.dailyHappeningBanner);
        this.dailyHappeningName = (TextView) hasViews.internalFindViewById(R.id.dailyHappeningName);
        this.dailyHappeningDateLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.dailyHappeningDateLayout);
        this.dailyHappeningDate = (TextView) hasViews.internalFindViewById(R.id.dailyHappeningDate);
        this.mainLayout = (NestedScrollView) hasViews.internalFindViewById(R.id.mainLayout);
        this.dailyHappeningDescriptionDetails = (CardView) hasViews.internalFindViewById(R.id.dailyHappeningDescriptionDetails);
        this.dailyHappeningDescription = (MathJaxWebView) hasViews.internalFindViewById(R.id.dailyHappeningDescription);
        this.disableDailyHappening = (LinearLayout) hasViews.internalFindViewById(R.id.disableDailyHappening);
        this.editDailyHappening = (LinearLayout) hasViews.internalFindViewById(R.id.editDailyHappening);
        // init() reads the launching intent and fills the screen, so the details appear only once
        // this binding step has run.
        init();
    }


    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of these is set, by the fragment constructors; when the builder comes from a
         * Context, both stay null.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;


        public IntentBuilder_(Context context) {
            super(context, DailyHappeningDetailsActivity_.class);
        }


        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the intent's Context, and the fragment is kept so
            // the launch can go through it.
            super(fragment.getActivity(), DailyHappeningDetailsActivity_.class);
            fragment_ = fragment;
        }


        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DailyHappeningDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, then whether the
            // context is an Activity.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot start an activity for a result, so the request
                        // code is dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Lets callers chain actions after the launch, built on the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
