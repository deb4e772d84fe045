/*
 * Subclass of ExperienceDetailsActivity that applies its full-screen window setup, injects the
 * analytics bean, binds its view fields, and offers a builder for starting it. During onCreate the
 * window flags and features are requested and this activity registers with its own notifier before
 * the parent's onCreate runs. After that, setting the layout fires the notifier, and onViewChanged
 * assigns each view field by id and finally calls the parent's init. Callers start the screen
 * through intent(...) with a Context or either kind of Fragment, and put the user mapping and
 * experience extras on the builder.
 */
package ins.learnerguru.in.activity.biodata;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public final class ExperienceDetailsActivity_ extends ExperienceDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds only this activity as a listener; it is made current just long enough for init_ to
     * register it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registration in init_ attaches to it. The previous
        // notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so init runs here, after the parent's onCreate and after the window
        // setup in init_.
        setContentView(R.layout.activity_experience_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id that is not in the current layout, and the matching field is then
        // left null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The bean is assigned before super.onCreate, so it is ready before init reports its first
        // event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        {
            // Window flags and features are requested here, before super.onCreate and before any
            // setContentView, because the platform rejects feature requests once content has been
            // added.
            getWindow().setFlags(0x400, 0x400);
            supportRequestWindowFeature(1);
            supportRequestWindowFeature(9);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Lookups run only after the super call has built the hierarchy; each call to any overload
        // binds the fields again and runs init again.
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
     * Launch from a Context; the chosen constructor decides which object later receives the
     * result.
     */
    public static ExperienceDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new ExperienceDetailsActivity_ .IntentBuilder_(context);
    }

    public static ExperienceDetailsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ExperienceDetailsActivity_ .IntentBuilder_(fragment);
    }

    public static ExperienceDetailsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ExperienceDetailsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in activity_experience_details, or the matching field stays null
        // and init or setQualification fails when it uses it.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        experienceList = hasViews.internalFindViewById(R.id.experienceList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        company_name = hasViews.internalFindViewById(R.id.company_name);
        designations = hasViews.internalFindViewById(R.id.designations);
        place = hasViews.internalFindViewById(R.id.place);
        duration_date = hasViews.internalFindViewById(R.id.duration_date);
        experience_years = hasViews.internalFindViewById(R.id.experience_years);
        // Runs last, so init and setQualification see every field assigned.
        init();
    }

    /**
     * Wraps the intent that targets ExperienceDetailsActivity_ and remembers the launching
     * fragment, if there was one.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Only one of these is ever set, and only by a fragment constructor; with a Context both
         * stay null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ExperienceDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity, obtained through getActivity.
            super(fragment.getActivity(), ExperienceDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ExperienceDetailsActivity_.class);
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
            // Gives back a starter bound to the same context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
