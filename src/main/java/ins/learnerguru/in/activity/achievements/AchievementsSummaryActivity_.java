/*
 * Sets up the achievements summary screen around its parent's logic: window setup and injection
 * come first, views are then bound from the layout, and only then does the parent's init() run.
 * onCreate makes a private view-change notifier current while init_ registers this activity and
 * assigns the analytics helper. It then restores the earlier notifier and sets the summary layout.
 * Every setContentView path notifies that notifier, whose callback fills the toolbar, list,
 * spinner and no-content fields before calling init(). A nested builder launches the screen for a
 * result from a context or either kind of fragment.
 */
package ins.learnerguru.in.activity.achievements;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public final class AchievementsSummaryActivity_ extends AchievementsSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * A notifier for this instance only; the setContentView overrides fire it, so onViewChanged
     * reassigns the fields each time the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registration in init_ goes to it; the earlier one is
        // put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the window flags, fires onViewChanged, so init() sees
        // both the views and lgAnalyticsTools, which init_ has already assigned.
        setContentView(R.layout.activity_achievements_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before the layout is set because init() reports an analytics event through it.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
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

    public static AchievementsSummaryActivity_ .IntentBuilder_ intent(Context context) {
        return new AchievementsSummaryActivity_ .IntentBuilder_(context);
    }

    public static AchievementsSummaryActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AchievementsSummaryActivity_ .IntentBuilder_(fragment);
    }

    public static AchievementsSummaryActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AchievementsSummaryActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        selectedValue = hasViews.internalFindViewById(R.id.selectedValue);
        achievementsSummaryList = hasViews.internalFindViewById(R.id.achievementsSummaryList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        rangeSpinner = hasViews.internalFindViewById(R.id.rangeSpinner);
        // Called last so that toolbar, toolBarTitle and the failure views are already assigned
        // when init() sets up the toolbar.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<AchievementsSummaryActivity_ .IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AchievementsSummaryActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AchievementsSummaryActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Uses the fragment's activity as the context and keeps the fragment so that
            // startForResult can route through it.
            super(fragment.getActivity(), AchievementsSummaryActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; with a plain context the request code is ignored and no result comes back.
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
