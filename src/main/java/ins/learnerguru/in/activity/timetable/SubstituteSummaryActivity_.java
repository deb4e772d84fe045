/*
 * Extends SubstituteSummaryActivity to bind its views and analytics bean, and to build intents
 * that launch it. onCreate registers this instance for view-change callbacks and assigns
 * lgAnalyticsTools before the parent's onCreate, then sets the layout. Each setContentView
 * overload fires the notifier, which calls onViewChanged; that looks up every view field and then
 * runs init(). Views are therefore usable only from init() onward, and any later setContentView
 * call looks them up again and runs init() again.
 */
package ins.learnerguru.in.activity.timetable;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubstituteSummaryActivity_
    extends SubstituteSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It reaches onViewChanged only because this activity is registered
     * while this notifier is installed as the current one in onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one so that the registration in init_
        // lands on it. The previous notifier is put back after super.onCreate, so other instances
        // are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the view lookup and init() run only after the parent's
        // onCreate has finished.
        setContentView(R.layout.activity_substitute_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the analytics bean already exists by the time init()
        // runs.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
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

    public static SubstituteSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new SubstituteSummaryActivity_.IntentBuilder_(context);
    }

    public static SubstituteSummaryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SubstituteSummaryActivity_.IntentBuilder_(fragment);
    }

    public static SubstituteSummaryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SubstituteSummaryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is looked up before init() is called, so init() may use any of them. An id
        // missing from the layout leaves its field null.
        tablayout = hasViews.internalFindViewById(R.id.tablayout);
        substitutesList = hasViews.internalFindViewById(R.id.substitutesList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        dateLayout = hasViews.internalFindViewById(R.id.changeDate);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        startDateTV = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SubstituteSummaryActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SubstituteSummaryActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), SubstituteSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SubstituteSummaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch targets are tried in order: support fragment, then platform fragment, then an
            // Activity context. A non-Activity context starts the screen without a result, since
            // there is no activity to receive one.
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
