/*
 * Subclass of ClubListActivity that does the wiring its annotations ask for. Before the superclass
 * onCreate it registers a view listener, sets the analytics bean and the fullscreen flag. No
 * window features are requested here. Setting the layout fires a per-activity notifier, whose
 * callback onViewChanged binds each annotated view by id and then calls init. IntentBuilder_
 * offers fluent launching from a Context or either kind of Fragment.
 */
package ins.learnerguru.in.activity.clubs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubListActivity_
    extends ClubListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance. onCreate makes it current while init_ registers the
     * listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous current notifier is kept so it can be put back right after super.onCreate,
        // limiting this swap to the registration step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs ahead of super.onCreate, so the bean and the fullscreen flag are in place before
        // the layout is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call reaches the overridden setContentView, so view binding and init follow from
        // it.
        setContentView(R.layout.activity_club_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain delegation to findViewById; the caller's field type fixes T.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the bean field the superclass declares; onOptionsItemSelected and init both use
        // it.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Notification comes after super.setContentView so the lookups find the inflated views. Each
     * overload does the same, so any content change also reruns init.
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

    public static ClubListActivity_.IntentBuilder_ intent(Context context) {
        return new ClubListActivity_.IntentBuilder_(context);
    }

    public static ClubListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubListActivity_.IntentBuilder_(fragment);
    }

    public static ClubListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Assigns all annotated fields, including ones ClubListActivity never reads, and only then
     * calls init, which writes to the toolbar and list.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        clubList = hasViews.internalFindViewById(R.id.clubList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        departmentDescription = hasViews.internalFindViewById(R.id.departmentDescription);
        profileLayout = hasViews.internalFindViewById(R.id.profileLayout);
        appBarLayout = hasViews.internalFindViewById(R.id.appBarLayout);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from fragment.getActivity(), so the fragment must be attached at
            // this point.
            super(fragment.getActivity(), ClubListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment wins over a platform fragment, and either receives the result itself.
         * With neither, an Activity context starts for a result. Any other context uses plain
         * startActivity, which cannot return a result.
         */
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
            return new PostActivityStarter(context);
        }

    }

}
