/*
 * Subclass of ExperienceListActivity that applies the window setup, injects the analytics bean,
 * binds the list, toolbar and failure views, and offers a launch builder. onCreate requests the
 * window flags and features and registers with its own notifier before the parent's onCreate runs,
 * and then sets activity_experience_list. That call fires onViewChanged, which fills the view
 * fields and calls init. This all finishes inside onCreate, so the views and userMapping are ready
 * before the parent's onResume sends its request.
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

public final class ExperienceListActivity_ extends ExperienceListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity registers with it, in init_, while it is the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so that init_ registers with it, and restores the previous
        // notifier once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding and init happen as a result of this call, still within onCreate and therefore
        // before onResume.
        setContentView(R.layout.activity_experience_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A missing id gives null, and the matching field stays null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so init can report its analytics event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        {
            // Requested before super.onCreate and before any content is set, since window features
            // cannot be requested after content has been added.
            getWindow().setFlags(0x400, 0x400);
            supportRequestWindowFeature(1);
            supportRequestWindowFeature(9);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the hierarchy exists; each further call to any overload binds the
        // fields and runs init again.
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
     * Launch from a Context; the "userItem" extra has to be put on the builder before it starts.
     */
    public static ExperienceListActivity_ .IntentBuilder_ intent(Context context) {
        return new ExperienceListActivity_ .IntentBuilder_(context);
    }

    public static ExperienceListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ExperienceListActivity_ .IntentBuilder_(fragment);
    }

    public static ExperienceListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ExperienceListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids come from activity_experience_list; setResponse and setAdapter depend on the
        // list and failure views being found.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        experienceList = hasViews.internalFindViewById(R.id.experienceList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        // Runs after every field is assigned, so setupToolbar and the profile card can use them.
        init();
    }

    /**
     * Holds the launch intent and remembers the launching fragment so that a result goes back to
     * that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * The fragment constructors set one of these; the Context constructor leaves both null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ExperienceListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context passed to the parent builder is the fragment's host activity, obtained
            // through getActivity.
            super(fragment.getActivity(), ExperienceListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ExperienceListActivity_.class);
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
            // The starter wraps the builder's context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
