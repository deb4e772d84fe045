/*
 * Concrete subclass that the intent builders target. It injects the analytics bean, applies the
 * fullscreen and window-feature settings declared on ObservedTodayDetailsActivity, inflates the
 * layout and binds every @ViewById field before handing control to init. Control runs from
 * onCreate through init_ to setContentView, whose override fires onViewChangedNotifier_. That
 * calls onViewChanged, which looks up each view and finally calls init. The static intent methods
 * return an IntentBuilder_ that starts this class from a context, a platform fragment or a support
 * fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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

public final class ObservedTodayDetailsActivity_ extends ObservedTodayDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. The listener registered in init_ lands on it, so only this activity's
     * setContentView calls reach onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily makes this instance's notifier the current one so that the static
        // registration in init_ attaches to it. The previous notifier is restored right after
        // super.onCreate so other instances are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and before any content is set, as Android requires for window
        // feature requests.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here triggers onViewChanged, so views are bound and init runs at
        // the end of onCreate.
        setContentView(R.layout.activity_observed_today_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked and its type comes from the caller's assignment. A layout view of
        // a different class therefore fails with ClassCastException in onViewChanged, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The bean is set before the layout is inflated, so it is ready before init and the menu
        // handler use it.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Mask and value are both FLAG_FULLSCREEN, so only that bit is switched on. The two
        // feature requests follow while no content has been set yet.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the content is in place. Any later setContentView call
        // therefore rebinds the fields and runs init again.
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

    public static ObservedTodayDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new ObservedTodayDetailsActivity_.IntentBuilder_(context);
    }

    public static ObservedTodayDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ObservedTodayDetailsActivity_.IntentBuilder_(fragment);
    }

    public static ObservedTodayDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ObservedTodayDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, so the matching field stays
        // null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        observedTodayBanner = ((ImageView) hasViews.internalFindViewById(R.id.observedTodayBanner));
        observedTodayImageBg = ((ImageView) hasViews.internalFindViewById(R.id.observedTodayImageBg));
        observedTodayName = ((TextView) hasViews.internalFindViewById(R.id.observedTodayName));
        observedTodayDateLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.observedTodayDateLayout));
        observedTodayDate = ((TextView) hasViews.internalFindViewById(R.id.observedTodayDate));
        mainLayout = ((NestedScrollView) hasViews.internalFindViewById(R.id.mainLayout));
        observedTodayDescriptionDetails = ((CardView) hasViews.internalFindViewById(R.id.observedTodayDescriptionDetails));
        observedTodayDescription = ((MathJaxWebView) hasViews.internalFindViewById(R.id.observedTodayDescription));
        // Called last, so init sees every field already bound.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ObservedTodayDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ObservedTodayDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context and keeps the fragment, so a result is
            // delivered to the fragment rather than the activity.
            super(fragment.getActivity(), ObservedTodayDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ObservedTodayDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context. A
            // plain context cannot receive results, so it only starts the activity and requestCode
            // is ignored.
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
