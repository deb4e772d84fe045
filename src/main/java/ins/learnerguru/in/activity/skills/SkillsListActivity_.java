/*
 * Subclass of SkillsListActivity through which AndroidAnnotations injects the analytics bean,
 * applies the window setup, binds the layout's views and provides an intent builder. onCreate runs
 * init_ before the parent's onCreate and then sets the layout. Every setContentView variant
 * notifies this instance's notifier, which calls onViewChanged to look up the views and then run
 * init(). A static notifier slot is swapped around the parent's onCreate so the listener
 * registered in init_ ends up on this instance's notifier. IntentBuilder_ picks how to launch the
 * screen from a Context, a platform Fragment or a support Fragment.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SkillsListActivity_ extends ins.learnerguru.in.activity.skills.SkillsListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_. Calling notifyViewChanged on it is what
     * triggers view binding each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current static one so that registerOnViewChangedListener in
        // init_ attaches this activity to it; the previous one is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before both super.onCreate and setContentView because window features have to be
        // requested before any content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so registrations made elsewhere after this point do not
        // go to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding still happens after the restore, because the overridden setContentView notifies
        // onViewChanged_ of this instance directly.
        setContentView(R.layout.activity_skills_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged to find views in this activity; the caller casts the result, so an
        // id that points at a different view type fails there with ClassCastException.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value is passed as flags and as mask, so only that bit is changed and the other
        // window flags are left as they were.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every way of setting content rebinds the view fields and runs init() again, so a later
        // layout swap refreshes them too.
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

    public static SkillsListActivity_.IntentBuilder_ intent(Context context) {
        return new SkillsListActivity_.IntentBuilder_(context);
    }

    public static SkillsListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SkillsListActivity_.IntentBuilder_(fragment);
    }

    public static SkillsListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SkillsListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills fields declared in SkillsListActivity; an id missing from the current layout
        // leaves its field null. init() is called only after all seven fields are assigned.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        skillsList = ((RecyclerView) hasViews.internalFindViewById(R.id.skillsList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        addSkills = ((FloatingActionButton) hasViews.internalFindViewById(R.id.addSkills));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SkillsListActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, depending on the constructor used; startForResult
         * checks the support one first.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SkillsListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the fragment's activity as the context, so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), SkillsListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SkillsListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment (which is given no lastOptions), then platform
            // fragment, then an Activity context through ActivityCompat.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Any other context cannot get a result back, so requestCode is ignored
                        // here and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
