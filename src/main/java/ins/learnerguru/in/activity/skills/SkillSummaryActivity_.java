/*
 * Subclass that carries out the wiring declared by annotations on SkillSummaryActivity: window
 * flags, the analytics bean, view lookup and the after-views call. onCreate installs this
 * instance's notifier while the superclass is created. setContentView then inflates the layout and
 * fires the notifier, which calls onViewChanged, where every view field is assigned before init
 * runs. The nested builder starts this class from a context, a platform fragment or a support
 * fragment.
 */
package ins.learnerguru.in.activity.skills;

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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class SkillSummaryActivity_
        extends SkillSummaryActivity
        implements org.androidannotations.api.view.HasViews
        ,org.androidannotations.api.view.OnViewChangedListener
{


    /**
     * Holds the listeners registered during init_. Each setContentView overload notifies it, so
     * the view fields are looked up again after any content change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only around init_ and super.onCreate, so the registration
        // in init_ reaches this instance's notifier. The previous notifier is then restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the view notification, and with it init, runs
        // on a fully created base activity.
        setContentView(R.layout.activity_skill_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Window features have to be requested before any content is set, which is why this runs ahead
     * of setContentView.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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

    public static SkillSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new SkillSummaryActivity_.IntentBuilder_(context);
    }

    public static SkillSummaryActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SkillSummaryActivity_.IntentBuilder_(fragment);
    }

    public static SkillSummaryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SkillSummaryActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Assigns every view field before calling init, so init and setCurrentSkill can use them. An
     * id that is absent from the layout leaves its field null, because findViewById returns null
     * for it.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (androidx.appcompat.widget.Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        startDateLayout = (LinearLayout) hasViews.internalFindViewById(R.id.startDateLayout);
        startDate = (TextView) hasViews.internalFindViewById(R.id.startDate);
        endDateLayout = (LinearLayout) hasViews.internalFindViewById(R.id.endDateLayout);
        endDate = (TextView) hasViews.internalFindViewById(R.id.endDate);
        skillImage = (ImageView) hasViews.internalFindViewById(R.id.skillImage);
        skillImageText = (TextView) hasViews.internalFindViewById(R.id.skillImageText);
        skillName = (TextView) hasViews.internalFindViewById(R.id.skillName);
        skillsList = (RecyclerView) hasViews.internalFindViewById(R.id.summaryList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        init();
    }

    /**
     * Records which fragment, if any, it was built from, so that startForResult can deliver the
     * result to that fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<SkillSummaryActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SkillSummaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SkillSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SkillSummaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries a support fragment first, then a platform fragment, then an Activity context. A
         * plain context cannot receive a result, so in that case the activity is only started.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
