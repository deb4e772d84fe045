/*
 * Wraps BoadingUsersActivity so that the boarding-users screen is assembled when it is created:
 * the analytics bean is injected, window flags and features are applied, the layout is inflated,
 * and each view field is looked up before init() runs. The instance's own OnViewChangedNotifier is
 * installed as the current notifier around super.onCreate so the registration made in init_ lands
 * on it, and each setContentView overload fires it. The nested IntentBuilder_ starts this class
 * from a Context, a platform Fragment or an AndroidX Fragment, with or without a request code.
 */
package ins.learnerguru.in.activity.transport;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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

public final class BoadingUsersActivity_
    extends BoadingUsersActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners for this instance; firing it calls onViewChanged, which binds the
     * views and starts init().
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ attach to this instance. Putting the previous
        // notifier back after super.onCreate keeps later registrations from reaching this
        // activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate and before any setContentView, because window features
        // cannot be requested once content has been set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation goes through the overridden setContentView, so the fields are bound and init()
        // runs here, after the window setup is done.
        setContentView(R.layout.activity_boarding_users_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's content views; an id absent from the layout yields null for that
        // field.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics helper is assigned here, before init() runs, because init() reports an
        // event through it straight away.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(9);
    }

    public static BoadingUsersActivity_.IntentBuilder_ intent(Context context) {
        return new BoadingUsersActivity_.IntentBuilder_(context);
    }

    public static BoadingUsersActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BoadingUsersActivity_.IntentBuilder_(fragment);
    }

    public static BoadingUsersActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BoadingUsersActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Re-fires the notifier on every content change, which rebinds all fields and calls init()
        // again, including its API request.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        // The list, header texts and buttons must all be bound before init(), because
        // setBusRouteValue and setupToolbar write to them immediately.
        boardingStudentList = hasViews.internalFindViewById(R.id.boardingStudentList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        boardingTime = hasViews.internalFindViewById(R.id.boardingTime);
        placeName = hasViews.internalFindViewById(R.id.placeName);
        routeTiming = hasViews.internalFindViewById(R.id.routeTiming);
        passengerBtn = hasViews.internalFindViewById(R.id.passengerBtn);
        viewMapBtn = hasViews.internalFindViewById(R.id.viewMapBtn);
        // Called last, after every field is assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BoadingUsersActivity_.IntentBuilder_>
    {

        /**
         * Which of these two fields is set depends on the constructor; startForResult checks them
         * in order to choose who launches the activity.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BoadingUsersActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the Context for building the intent.
            super(fragment.getActivity(), BoadingUsersActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BoadingUsersActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The AndroidX fragment takes precedence.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        // An Activity context can deliver a result, so it is started for a result
                        // with the given request code and options.
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Any other Context starts the activity without a result; requestCode has
                        // no effect here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
