/*
 * Wires UserDiaryListActivity to its layout and provides a way to launch it. onCreate installs
 * this instance's view-change notifier, and init_ registers the activity with it, fetches the
 * analytics helper and sets the window options. It then restores the previous notifier and sets
 * the layout. Each setContentView overload fires the notifier, so onViewChanged binds the toolbar,
 * list, no-content panel and date views and then calls init(), which loads the diary. The intent
 * builders start the screen from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.diary;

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

public final class UserDiaryListActivity_
    extends UserDiaryListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; each setContentView overload fires it, so views are rebound after
     * any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current only while init_ and super.onCreate run, then
        // restores the previous one for outside code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which fires onViewChanged; that binds the views and runs init(),
        // and init() sends the first diary request.
        setContentView(R.layout.activity_user_diary_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups run against the current content view and yield null for an id the layout lacks.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing the same value as flag and mask turns that one window bit on and leaves the
        // others unchanged.
        getWindow().setFlags(1024, 1024);
        // Window features must be requested before any content is set, so these run ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the super call so the new views already exist.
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
     * Returns a builder; the activity starts only when a start method is called on it.
     */
    public static UserDiaryListActivity_.IntentBuilder_ intent(Context context) {
        return new UserDiaryListActivity_.IntentBuilder_(context);
    }

    public static UserDiaryListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserDiaryListActivity_.IntentBuilder_(fragment);
    }

    public static UserDiaryListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UserDiaryListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A mismatched view type throws ClassCastException here, and a missing id leaves the field
        // null.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        diaryList = (RecyclerView) hasViews.internalFindViewById(R.id.diaryList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        changeDate = (RelativeLayout) hasViews.internalFindViewById(R.id.changeDate);
        dateText = (TextView) hasViews.internalFindViewById(R.id.dateText);
        // init() runs after every field is set because it writes to dateText and registers a
        // listener on changeDate.
        init();
    }

    /**
     * Keeps the launching fragment, if any, so a result goes back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserDiaryListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserDiaryListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from fragment.getActivity(), so the fragment must be attached.
            super(fragment.getActivity(), UserDiaryListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UserDiaryListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the framework fragment, then an Activity context. A
            // plain Context falls back to startActivity, which drops requestCode, so no result
            // comes back.
            androidx.fragment.app.Fragment fragmentSupport_ = this.fragmentSupport_;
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
            // Wraps the same context, so the caller can chain further steps after the start.
            return new PostActivityStarter(context);
        }

    }

}
