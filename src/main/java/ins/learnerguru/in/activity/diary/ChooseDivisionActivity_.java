/*
 * Extends ChooseDivisionActivity to add the analytics helper, fullscreen mode, view binding and
 * launch builders. onCreate installs this instance's notifier while init_ registers the activity
 * and sets the window flag, runs the base onCreate, restores the old notifier and then sets the
 * division layout. That setContentView call notifies, so onViewChanged looks up the nine view
 * fields and calls init(), which starts the division request. IntentBuilder_ chooses between a
 * support fragment, a platform fragment, an activity or a plain context to start the screen.
 */
package ins.learnerguru.in.activity.diary;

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

public final class ChooseDivisionActivity_
    extends ChooseDivisionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listened to by this activity once init_ registers it; each setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first makes the static registration in init_ land on it; the
        // previous one returns after super.onCreate, so the swap lasts only for setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Ahead of super.onCreate, so the base class starts with the helper injected and the
        // fullscreen flag set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through the overridden setContentView(int), this binds views and runs init(), which
        // reads LGConstants.diaryGrade and sends the division request.
        setContentView(R.layout.activity_choose_division_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the current content view; for an id not in that layout it returns null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched for this context before views are bound, as init() reports an event first.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call means lookups find the new layout; calling setContentView
        // again rebinds and repeats init() with its request.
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
     * Launch helpers; the argument's type controls how startForResult starts the activity.
     */
    public static ChooseDivisionActivity_.IntentBuilder_ intent(Context context) {
        return new ChooseDivisionActivity_.IntentBuilder_(context);
    }

    public static ChooseDivisionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChooseDivisionActivity_.IntentBuilder_(fragment);
    }

    public static ChooseDivisionActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ChooseDivisionActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by id and cast to its field type before init(), since init() and
        // setupToolbar use the title, toolbar and list.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        courseList = (RecyclerView) hasViews.internalFindViewById(R.id.courseList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        departmentDescription = (TextView) hasViews.internalFindViewById(R.id.departmentDescription);
        profileLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout);
        appBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout);
        // Called last, after all nine fields are assigned.
        init();
    }

    /**
     * Holds at most one fragment, set only by the constructor taking that fragment type.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseDivisionActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChooseDivisionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as context, so the fragment must be attached;
            // the fragment is kept so results go to it.
            super(fragment.getActivity(), ChooseDivisionActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseDivisionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then an Activity context;
            // with only a plain Context the activity starts without a result and requestCode is
            // unused.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // An Activity context starts for a result through ActivityCompat with the
                    // stored options.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Built on the same context whichever path launched the activity.
            return new PostActivityStarter(context);
        }

    }

}
