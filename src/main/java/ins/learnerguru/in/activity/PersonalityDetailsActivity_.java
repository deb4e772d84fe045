/*
 * Subclass of PersonalityDetailsActivity that carries out its AndroidAnnotations setup: window
 * flags, bean injection, view binding and the call to init. onCreate installs this activity's own
 * view-change notifier while init_ registers the listener, injects AnalyticsTools and requests the
 * window features. It then restores the previous notifier and sets the layout. Setting content
 * notifies onViewChanged, which binds every annotated field and only then calls init.
 * IntentBuilder_ builds intents that target this subclass and starts it from a Context, a platform
 * Fragment or an AndroidX Fragment.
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

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalityDetailsActivity_ extends PersonalityDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while this activity's init_ runs; it is fired each time
     * content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the one it
        // replaced, so the registration in init_ lands here and the previous notifier can be put
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and setContentView because window features must be requested
        // before any content is added to the window.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, which is fine because the overridden
        // setContentView fires onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_personality_details);
    }

    /**
     * Lookup used by onViewChanged through the HasViews interface; it returns null when the id is
     * missing from the current content.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics bean is obtained here, before any view exists, so it is ready by the time
        // init runs.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * All three setContentView overloads notify the listener, so views are bound however content
     * is set.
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

    /**
     * Intent builders that target this subclass; the Fragment variants keep the fragment so that
     * startForResult can start from it.
     */
    public static PersonalityDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new PersonalityDetailsActivity_.IntentBuilder_(context);
    }

    public static PersonalityDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PersonalityDetailsActivity_.IntentBuilder_(fragment);
    }

    public static PersonalityDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new PersonalityDetailsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds every @ViewById field from the freshly set content before calling init, which is
        // the guarantee @AfterViews gives the parent class.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        personalityBanner = hasViews.internalFindViewById(R.id.personalityBanner);
        personalityImageBg = hasViews.internalFindViewById(R.id.personalityImageBg);
        personalityName = hasViews.internalFindViewById(R.id.personalityName);
        category = hasViews.internalFindViewById(R.id.category);
        bornOn = hasViews.internalFindViewById(R.id.bornOn);
        diedOn = hasViews.internalFindViewById(R.id.diedOn);
        father = hasViews.internalFindViewById(R.id.father);
        mother = hasViews.internalFindViewById(R.id.mother);
        mainLayout = hasViews.internalFindViewById(R.id.mainLayout);
        personalityDescriptionDetails = hasViews.internalFindViewById(R.id.personalityDescriptionDetails);
        personalityDescription = hasViews.internalFindViewById(R.id.personalityDescription);
        personalityAwardsDetails = hasViews.internalFindViewById(R.id.personalityAwardsDetails);
        personalityAwards = hasViews.internalFindViewById(R.id.personalityAwards);
        personalityChildrenDetails = hasViews.internalFindViewById(R.id.personalityChildrenDetails);
        personalityChildren = hasViews.internalFindViewById(R.id.personalityChildren);
        personalitySpouseDetails = hasViews.internalFindViewById(R.id.personalitySpouseDetails);
        personalitySpouse = hasViews.internalFindViewById(R.id.personalitySpouse);
        personalityEducationDetails = hasViews.internalFindViewById(R.id.personalityEducationDetails);
        personalityEducation = hasViews.internalFindViewById(R.id.personalityEducation);
        personalityWorksAchievementDetails = hasViews.internalFindViewById(R.id.personalityWorksAchievementDetails);
        personalityWorksAchievement = hasViews.internalFindViewById(R.id.personalityWorksAchievement);
        personalitySiblingsDetails = hasViews.internalFindViewById(R.id.personalitySiblingsDetails);
        personalitySiblings = hasViews.internalFindViewById(R.id.personalitySiblings);
        // Because init follows every setContentView call, setting content again rebinds the fields
        // and runs init again.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PersonalityDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, PersonalityDetailsActivity_.class);
        }

        /**
         * Both fragment constructors take their Context from fragment.getActivity().
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PersonalityDetailsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PersonalityDetailsActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Chooses the starter in a fixed order: AndroidX fragment, then platform fragment, then an
         * Activity context through ActivityCompat. A non-Activity context falls back to plain
         * startActivity, so requestCode is dropped and no result is delivered. The returned
         * PostActivityStarter wraps the builder's context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
