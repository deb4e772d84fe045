/*
 * Subclass of PendingFeesSummaryActivity that binds its views and analytics tool and offers intent
 * builders for launching it. onCreate makes its own notifier current during init_ and
 * super.onCreate, so the registration in init_ attaches to it, then restores the previous
 * notifier. Setting the layout afterwards fires the notifier, and onViewChanged looks up each view
 * into the parent's fields. It then calls the parent's init(), which builds the tabs, sends the
 * first Today request and sets up the toolbar.
 */
package ins.learnerguru.in.activity.fees;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PendingFeesSummaryActivity_
    extends PendingFeesSummaryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload, each of which ends in onViewChanged and so in
     * init().
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registration goes to the notifier that is
        // current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the displaced notifier keeps later registrations elsewhere from reaching this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the parent's view fields are unset during its own
        // onCreate.
        setContentView(R.layout.activity_pending_fees_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to Activity.findViewById on the current content view.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before init() runs, because init() reports an analytics event straight away.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super has set the layout means each lookup finds the inflated view.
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

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PendingFeesSummaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PendingFeesSummaryActivity_.class);
            // Remembered so a result started from this platform fragment returns to it.
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PendingFeesSummaryActivity_.class);
            // Remembered so a result started from this support fragment returns to it.
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment takes precedence over a platform fragment, which takes precedence
         * over the context, so the result returns to whichever started it.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nothing to receive a result, so requestCode
                        // is not used on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

    /**
     * Entry point for starting the pending fees screen from any Context.
     */
    public static PendingFeesSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new PendingFeesSummaryActivity_.IntentBuilder_(context);
    }

    public static PendingFeesSummaryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PendingFeesSummaryActivity_.IntentBuilder_(fragment);
    }

    public static PendingFeesSummaryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PendingFeesSummaryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view used by init(), setTabFunction and setUserFeeResponse is assigned here.
        tablayout = hasViews.internalFindViewById(R.id.tablayout);
        feeReceiptSummaryList = hasViews.internalFindViewById(R.id.feeReceiptSummaryList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        dateLayout = hasViews.internalFindViewById(R.id.dateLayout);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        pendingFeesSummaryLayout = hasViews.internalFindViewById(R.id.pendingFeesSummaryLayout);
        startDateTV = hasViews.internalFindViewById(R.id.startDateTV);
        // Called last because init() uses tablayout, dateLayout and the toolbar views at once.
        init();
    }

}
