/*
 * Subclasses PrimeActivity to bind its view fields and add a static way to launch it. During
 * onCreate it swaps in its own view-change notifier so that init_ can register this instance as a
 * listener. It also sets up the analytics bean and window flags, then runs the parent onCreate and
 * restores the previous notifier. The layout is set last. Every setContentView overload fires the
 * notifier, which calls onViewChanged to look up each field by id and then call init(). The nested
 * IntentBuilder_ starts this activity from a Context, a framework Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrimeActivity_ extends PrimeActivity
      implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that holds the listeners registered in init_ and is fired by every
     * setContentView overload below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one, so registerOnViewChangedListener
        // in init_ attaches here; it is put back after super.onCreate so the shared slot does not
        // keep pointing at this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the analytics field and window settings are in place
        // before the parent's creation logic.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after the notifier is restored still triggers binding, because the
        // overrides fire onViewChangedNotifier_ directly, leading to onViewChanged and then
        // init().
        setContentView(R.layout.activity_prime_details);
    }

    @Override
    public <T extends View>T internalFindViewById(int id) {
        // The view lookup that onViewChanged uses through the HasViews interface.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before any content is set, which is why these calls
        // sit in init_ ahead of the setContentView in onCreate.
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the parent sets content, so fields are rebound however the
        // content is replaced.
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

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound by id with a cast; an id missing from the layout leaves its field null,
        // and a view of another type throws ClassCastException.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        profileIcon = ((ImageView) hasViews.internalFindViewById(R.id.profileIcon));
        thoughtForDayQuote = ((TextView) hasViews.internalFindViewById(R.id.thoughtForDayQuote));
        thoughtForDayAuthur = ((TextView) hasViews.internalFindViewById(R.id.thoughtForDayAuthur));
        thoughtForDayView = ((CardView) hasViews.internalFindViewById(R.id.thoughtForDayView));
        thoughtForDayImage = ((ImageView) hasViews.internalFindViewById(R.id.thoughtForDayImage));
        wordTodayWord = ((TextView) hasViews.internalFindViewById(R.id.wordTodayWord));
        wordTodayWordDefinition = ((TextView) hasViews.internalFindViewById(R.id.wordTodayWordDefinition));
        wordTodayView = ((CardView) hasViews.internalFindViewById(R.id.wordTodayView));
        wordTodayImage = ((ImageView) hasViews.internalFindViewById(R.id.wordTodayImage));
        observedTodayHomeList = ((RecyclerView) hasViews.internalFindViewById(R.id.observedTodayHome));
        observedTodayView = ((CardView) hasViews.internalFindViewById(R.id.observedTodayView));
        personalitiesHomeList = ((RecyclerView) hasViews.internalFindViewById(R.id.personalitiesHome));
        personalitiesView = ((CardView) hasViews.internalFindViewById(R.id.personalitiesView));
        // init() comes last so it sees every bound field; any later setContentView call binds
        // again and runs init() again.
        init();
    }

    public static class IntentBuilder_
          extends ActivityIntentBuilder<IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PrimeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), PrimeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PrimeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
