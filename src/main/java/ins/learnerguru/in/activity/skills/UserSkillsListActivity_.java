/*
 * Subclass of UserSkillsListActivity through which AndroidAnnotations injects the analytics bean,
 * requests fullscreen and window features, binds the header and list views, and provides an intent
 * builder. In onCreate, init_ registers this activity on its own notifier, which is made current
 * only while the parent's onCreate runs. setContentView then fires onViewChanged, which assigns
 * all nine view fields and calls init(). The rest of the parent's flow, including the request made
 * in onResume, relies on that binding having happened. IntentBuilder_ picks between a support
 * fragment, a platform fragment or a context to start the screen.
 */
package ins.learnerguru.in.activity.skills;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public final class UserSkillsListActivity_ extends ins.learnerguru.in.activity.skills.UserSkillsListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; each overridden setContentView reports to it, and it calls back
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this notifier as the current static one so the registration in init_ lands on
        // it, keeping the old one for restoring afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window features and the fullscreen flag are requested here, before super.onCreate and
        // before content is set, as required for window features.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so skillsMaster and the header are set up before onResume sends
        // the request.
        setContentView(R.layout.activity_user_skills_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup hook for the notifier's listeners; a null result for a missing id goes straight
        // into the matching field.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing the value as both flags and mask sets only that bit in the window flags.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinds the views after any content change, so init() runs again, reads the intent again
        // and logs another analytics event.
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

    /**
     * Entry point for callers; extras and flags added to the builder go into the intent that
     * startForResult launches.
     */
    public static UserSkillsListActivity_.IntentBuilder_ intent(Context context) {
        return new UserSkillsListActivity_.IntentBuilder_(context);
    }

    public static UserSkillsListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserSkillsListActivity_.IntentBuilder_(fragment);
    }

    public static UserSkillsListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UserSkillsListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns the parent's @ViewById fields, header views included, before init() uses them in
        // setupToolbar and setCurrentSkill.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        skillImage = ((ImageView) hasViews.internalFindViewById(R.id.skillImage));
        skillImageText = ((TextView) hasViews.internalFindViewById(R.id.skillImageText));
        skillName = ((TextView) hasViews.internalFindViewById(R.id.skillName));
        skillsList = ((RecyclerView) hasViews.internalFindViewById(R.id.skillsList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserSkillsListActivity_.IntentBuilder_>
    {

        /**
         * Only one of these is set, depending on the constructor used; with neither set, the
         * context decides how the screen is launched.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, UserSkillsListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so the fragment has to be attached when the
            // builder is created.
            super(fragment.getActivity(), UserSkillsListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UserSkillsListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment path passes no lastOptions, while both the platform fragment
            // path and the Activity path forward them.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain context cannot receive a result, so the request code is not used
                        // on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
