/*
 * Extends SubstitutesListActivity to bind its views and analytics bean, apply its fullscreen and
 * window-feature settings, and build intents that launch it. onCreate installs this instance's
 * notifier, runs init_ and the parent's onCreate, restores the previous notifier and then sets the
 * layout. Each setContentView overload fires the notifier, whose onViewChanged looks up every view
 * field and then calls init(). init() therefore never runs before its views exist, and another
 * setContentView call would run it again.
 */
package ins.learnerguru.in.activity.timetable;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubstitutesListActivity_
    extends SubstitutesListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is installed
        // first. The previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which triggers onViewChanged and so init(), the first
        // substitutes request and the date label.
        setContentView(R.layout.activity_substitutes_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look views up through this activity's own findViewById.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features are requested here, before super.onCreate and before any
        // content is set, because window features cannot be requested once content has been added.
        getWindow().setFlags(1024, 1024);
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

    public static SubstitutesListActivity_.IntentBuilder_ intent(Context context) {
        return new SubstitutesListActivity_.IntentBuilder_(context);
    }

    public static SubstitutesListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SubstitutesListActivity_.IntentBuilder_(fragment);
    }

    public static SubstitutesListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SubstitutesListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        // All eight fields are assigned before init() runs. init() uses dateText, changeDate,
        // toolbar and toolBarTitle straight away, so those ids must exist in the layout.
        substitutesList = hasViews.internalFindViewById(R.id.substitutesList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SubstitutesListActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SubstitutesListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), SubstitutesListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SubstitutesListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch path: support fragment first, then platform fragment, then an Activity context
            // with the request code. A non-Activity context starts the screen without a result.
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
