/*
 * Subclass of the user-list-by-designation screen that sets up the window, injects the analytics
 * helper, finds the layout's views and then hands control to the superclass init(). onCreate makes
 * this instance's view-change notifier current around init_ and super.onCreate, so the listener
 * registered in init_ lands on it. Setting the content view through any overload then fires
 * onViewChanged, which fills the view fields before init() runs. The nested IntentBuilder_ builds
 * the launch Intent for this class from a Context, a platform Fragment or a support Fragment, and
 * picks which of them starts it.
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

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AllUserListByDesiginationActivity_
        extends AllUserListByDesiginationActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current static notifier and returns the
        // one it displaced. init_ must run while it is current, or the listener registration would
        // go to another notifier and onViewChanged would never fire here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The displaced notifier is restored before the layout is set, so only this activity's own
        // notifier, held in the field, delivers the view-changed callback.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what triggers onViewChanged and therefore init(). Anything in
        // super.onCreate that touches the view fields would still see null.
        setContentView(R.layout.activity_all_group_user_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Every lookup made in onViewChanged goes through this method, which searches this
        // activity's own view hierarchy.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features are set before super.onCreate and before any content view,
        // because Android rejects window feature requests once content has been added.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so the view fields are re-bound
        // whichever way the content view is supplied.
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

    public static AllUserListByDesiginationActivity_ .IntentBuilder_ intent(Context context) {
        return new AllUserListByDesiginationActivity_.IntentBuilder_(context);
    }

    public static AllUserListByDesiginationActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AllUserListByDesiginationActivity_.IntentBuilder_(fragment);
    }

    public static AllUserListByDesiginationActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AllUserListByDesiginationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout declares that id with that widget type. A missing id leaves
        // the field null, and a different type throws ClassCastException.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        correspondentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.correspondentLayout));
        correspondentHeading = ((TextView) hasViews.internalFindViewById(R.id.correspondentHeading));
        correspondentList = ((RecyclerView) hasViews.internalFindViewById(R.id.correspondentList));
        principalLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.principalLayout));
        principalHeading = ((TextView) hasViews.internalFindViewById(R.id.principalHeading));
        principalList = ((RecyclerView) hasViews.internalFindViewById(R.id.principalList));
        teachingStaffLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.teachingStaffLayout));
        teachingStaffHeading = ((TextView) hasViews.internalFindViewById(R.id.teachingStaffHeading));
        teachingStaffList = ((RecyclerView) hasViews.internalFindViewById(R.id.teachingStaffList));
        nonTeachingStaffLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.nonTeachingStaffLayout));
        nonTeachingStaffHeading = ((TextView) hasViews.internalFindViewById(R.id.nonTeachingStaffHeading));
        nonTeachingStaffList = ((RecyclerView) hasViews.internalFindViewById(R.id.nonTeachingStaffList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // init() is called only after all seventeen view fields have been assigned.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AllUserListByDesiginationActivity_.IntentBuilder_> {

        /**
         * At most one of the two fragment fields is set, depending on which constructor ran; both
         * stay null when the Context constructor is used.
         */
        private android.app.Fragment fragment_;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AllUserListByDesiginationActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity is the context used to build the Intent.
            super(fragment.getActivity(), AllUserListByDesiginationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AllUserListByDesiginationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred over a platform fragment, then an Activity context;
            // the fragment path lets the result go back to that fragment.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            }else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // With a non-Activity context the Intent is started plainly, so
                        // requestCode is dropped and no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context, for any calls chained after the launch.
            return new PostActivityStarter(context);
        }

    }

}
