/*
 * Subclass that does what BusUsersActivity's annotations declare: it installs its own notifier,
 * injects the analytics bean and sets the window flags and features. It then inflates
 * activity_bus_users_list. Each setContentView fires the notifier, and onViewChanged binds all
 * eighteen views by id before calling init, which reads the route extra and starts the request.
 * IntentBuilder_ opens this screen from a Context or a Fragment. Callers add the "BusRouteItem"
 * extra through it.
 */
package ins.learnerguru.in.activity.transport;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public final class BusUsersActivity_ extends BusUsersActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered in init_; it is notified after every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ makes the static registration in init_ target this instance's
        // notifier. Restoring afterwards leaves the previous notifier in place for other
        // components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate makes binding and init happen only once the base setup is
        // complete.
        setContentView(R.layout.activity_bus_users_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Runs before super.onCreate and before any content view exists. Window features such as
     * NO_TITLE and ACTION_BAR_OVERLAY must be requested before setContentView, or the window
     * rejects the request.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * Each overload fires the notifier after inflating, so every call binds the views again and
     * calls init again.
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

    /**
     * Static factories that pick the host later used by startForResult.
     */
    public static BusUsersActivity_ .IntentBuilder_ intent(Context context) {
        return new BusUsersActivity_ .IntentBuilder_(context);
    }

    public static BusUsersActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new BusUsersActivity_ .IntentBuilder_(fragment);
    }

    public static BusUsersActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BusUsersActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * All views are assigned first because init and setBusRouteValue write to the header and
     * toolbar right away. The response callback uses the group lists later.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        busRouteStudentList = ((RecyclerView) hasViews.internalFindViewById(R.id.busRouteStudentList));
        busRouteStudent = ((TextView) hasViews.internalFindViewById(R.id.busRouteStudent));
        busRouteStaffList = ((RecyclerView) hasViews.internalFindViewById(R.id.busRouteStaffList));
        busRouteStaff = ((TextView) hasViews.internalFindViewById(R.id.busRouteStaff));
        busRouteHelperList = ((RecyclerView) hasViews.internalFindViewById(R.id.busRouteHelperList));
        busRouteHelper = ((TextView) hasViews.internalFindViewById(R.id.busRouteHelper));
        busRouteDriverList = ((RecyclerView) hasViews.internalFindViewById(R.id.busRouteDriverList));
        busRouteDriver = ((TextView) hasViews.internalFindViewById(R.id.busRouteDriver));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        busNo = ((TextView) hasViews.internalFindViewById(R.id.busNo));
        routeDetails = ((TextView) hasViews.internalFindViewById(R.id.routeDetails));
        routeTiming = ((TextView) hasViews.internalFindViewById(R.id.routeTiming));
        passengerBtn = ((Button) hasViews.internalFindViewById(R.id.passengerBtn));
        boardingPointBtn = ((Button) hasViews.internalFindViewById(R.id.boardingPointBtn));
        init();
    }

    /**
     * Keeps the originating fragment so that a result is delivered to it rather than to the
     * hosting activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BusUsersActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, BusUsersActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BusUsersActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BusUsersActivity_ .class);
            fragmentSupport = fragment;
        }

        /**
         * Tries the androidx fragment, then the platform fragment, then an Activity context. With
         * any other Context the activity is started without a request code, so no result returns.
         * The returned PostActivityStarter wraps the builder's context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
