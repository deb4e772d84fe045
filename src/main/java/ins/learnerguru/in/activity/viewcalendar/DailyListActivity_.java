/*
 * Subclass of DailyListActivity that injects the analytics bean, applies the fullscreen flag and
 * window features, binds the views by id and then calls init. onCreate makes its own
 * OnViewChangedNotifier the current one only while init_ and the parent onCreate run, so the
 * registration in init_ lands on this activity's notifier. After the content view is set, the
 * notifier calls onViewChanged, which looks up the views and runs init. IntentBuilder_ builds the
 * intent that opens this class from a context or from either kind of fragment.
 */
package ins.learnerguru.in.activity.viewcalendar;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyListActivity_
    extends DailyListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier, which is restored right after the parent
        // onCreate. This keeps the swap limited to this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate for two reasons: window features must be requested
        // before any content is added, and the listener must be registered while this activity's
        // notifier is current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate has finished. The setContentView
        // override then fires onViewChanged, which binds the views and runs init.
        setContentView(R.layout.activity_daily_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T. If the view at an id has the wrong
        // type, a ClassCastException is thrown where the field is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Supplies the AnalyticsTools bean for this context. It must be assigned before init
        // reports its event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * Every setContentView overload notifies the listeners, so calling any of them again rebinds
     * the views and runs init a second time.
     */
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

    public static DailyListActivity_ .IntentBuilder_ intent(Context context) {
        return new DailyListActivity_ .IntentBuilder_(context);
    }

    public static DailyListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new DailyListActivity_ .IntentBuilder_(fragment);
    }

    public static DailyListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DailyListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in activity_daily_list. A missing id leaves its field null, and init
        // then fails with a NullPointerException.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        tablayout = hasViews.internalFindViewById(R.id.tablayout);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DailyListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DailyListActivity_.class);
        }

        /**
         * Both fragment constructors take the context from fragment.getActivity() and keep the
         * fragment, so a result can be routed back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DailyListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DailyListActivity_.class);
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
            // The returned PostActivityStarter wraps the same context for any follow-up step after
            // the launch.
            return new PostActivityStarter(context);
        }

    }

}
