/*
 * Subclass of ParentListActivity that requests a full-screen, untitled window, injects the
 * analytics helper, binds the nine view fields from activity_parent_list and then calls init().
 * The view-change notifier is swapped in only while init_ and super.onCreate run, so this
 * instance's registration lands on it. The later setContentView call fires onViewChanged, which
 * assigns the fields before init() uses them. IntentBuilder_ builds the launch Intent for this
 * class from a Context, a platform Fragment or a support Fragment, and chooses which of them
 * starts it.
 */
package ins.learnerguru.in.activity.user;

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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParentListActivity_
        extends ParentListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while onViewChangedNotifier_ is the current notifier, so the listener
        // registration goes to this instance's notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier puts the static slot back as it was before this activity
        // was created.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Only after this call are the view fields set and init() run, so the tabs already exist
        // when onResume makes the first API request.
        setContentView(R.layout.activity_parent_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics helper is assigned before super.onCreate, so it is ready when init()
        // reports its event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window features are requested here, ahead of any content view, because Android rejects
        // them once content has been set.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN),
                (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after each overload re-binds the fields however the content view is replaced.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        userList = (RecyclerView) hasViews.internalFindViewById(R.id.userList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        selectedValue = (LinearLayout) hasViews.internalFindViewById(R.id.selectedValue);
        // searchView and tablayout are used as soon as init() runs or a response arrives; a layout
        // without these ids leaves them null.
        searchView = (TextInputEditText) hasViews.internalFindViewById(R.id.searchView);
        tablayout = (TabLayout) hasViews.internalFindViewById(R.id.tablayout);
        // init() comes last because it adds tabs and sets up the toolbar through the fields
        // assigned above.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ParentListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ParentListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ParentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred over a platform fragment, and either is preferred
            // over the context, so the result returns to the fragment that started the launch.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the Intent is started
                        // without the request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
