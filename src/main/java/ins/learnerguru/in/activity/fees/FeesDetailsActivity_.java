/*
 * Subclass of FeesDetailsActivity that carries out its AndroidAnnotations declarations: it obtains
 * the AnalyticsTools bean, applies the fullscreen and window-feature flags, inflates the layout,
 * binds every view field and then calls init. In onCreate the order is: install this instance's
 * notifier, run init_, run super.onCreate, restore the previous notifier, then call
 * setContentView. That last call triggers onViewChanged, which binds the views and calls init. The
 * nested IntentBuilder_ starts the activity from a Context, a framework Fragment or a support
 * Fragment.
 */
package ins.learnerguru.in.activity.fees;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeesDetailsActivity_
    extends FeesDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It holds the listener registered in init_ and is fired after every
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the static current one, so that registerOnViewChangedListener inside
        // init_ attaches to it. The previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and before any content is set. Window features must be
        // requested before the content view exists.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last, so that view binding and init run only after the base class onCreate has
        // finished.
        setContentView(R.layout.activity_fee_details);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If the caller's expected type does not match the view, the
        // failure appears at the caller as a ClassCastException.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Same flag passed as value and mask, so only FLAG_FULLSCREEN is turned on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so replacing the content binds the view fields
        // again and calls init again.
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
     * Entry point for starting this screen. Extras such as "userItem" and "tabPosition" go on the
     * builder's intent.
     */
    public static FeesDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new FeesDetailsActivity_ .IntentBuilder_(context);
    }

    public static FeesDetailsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new FeesDetailsActivity_ .IntentBuilder_(fragment);
    }

    public static FeesDetailsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new FeesDetailsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the ID is not in the inflated layout.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        userfeeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.userfeeLayout));
        feereceiptLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.feereceiptLayout));
        feeListView = ((RecyclerView) hasViews.internalFindViewById(R.id.feeListView));
        feereceiptListView = ((RecyclerView) hasViews.internalFindViewById(R.id.feereceiptListView));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        totalPaidFeeAmount = ((TextView) hasViews.internalFindViewById(R.id.totalPaidFeeAmount));
        totalFeeAmount = ((TextView) hasViews.internalFindViewById(R.id.totalFeeAmount));
        totalPaidAmount = ((TextView) hasViews.internalFindViewById(R.id.totalPaidAmount));
        {
            // init runs only after every view field above has been assigned.
            init();
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FeesDetailsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FeesDetailsActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), FeesDetailsActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FeesDetailsActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain transition settings after the start.
            return new PostActivityStarter(context);
        }

    }

}
