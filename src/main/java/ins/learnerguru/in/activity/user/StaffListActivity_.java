/*
 * Subclass of StaffListActivity that carries out the wiring its AndroidAnnotations annotations
 * declare. onCreate swaps in its own OnViewChangedNotifier around init_ and super.onCreate. init_
 * injects the analytics bean and requests fullscreen, no title and an overlay action bar. After
 * the previous notifier is restored, onCreate sets the layout. Each setContentView variant
 * notifies the listener, and onViewChanged then looks up every annotated view by id before calling
 * init. The static intent methods return an IntentBuilder_ that starts this activity from a
 * Context, a platform Fragment or a support Fragment.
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

public final class StaffListActivity_
    extends StaffListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this activity to this
        // instance's notifier; the prior notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the override below, which fires onViewChanged and
        // so binds the views and runs init during onCreate.
        setContentView(R.layout.activity_staff_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The bean is set before any views exist, so init can use lgAnalyticsTools as soon as it
        // runs.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        {
            this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Window features must be requested before content is set, and init_ runs before
        // setContentView in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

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

    public static StaffListActivity_.IntentBuilder_ intent(Context context) {
        return new StaffListActivity_.IntentBuilder_(context);
    }

    public static StaffListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StaffListActivity_.IntentBuilder_(fragment);
    }

    public static StaffListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StaffListActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Every annotated field is assigned before init runs; a view missing from the layout leaves
     * its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        userList = ((RecyclerView) hasViews.internalFindViewById(R.id.userList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        selectedValue = ((LinearLayout) hasViews.internalFindViewById(R.id.selectedValue));
        searchView = ((TextInputEditText) hasViews.internalFindViewById(R.id.searchView));
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        init();
    }

    /**
     * Holds the Intent for StaffListActivity_ and the fragment, if any, that should start it, so
     * that a result goes back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StaffListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StaffListActivity_.class);
        }

        /**
         * The Context comes from fragment.getActivity(), so the fragment must be attached when the
         * builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StaffListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StaffListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the support fragment first, then the platform fragment, then an Activity
         * context. A plain Context cannot receive results, so that path ignores requestCode and
         * calls startActivity.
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
