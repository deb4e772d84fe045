/*
 * Subclass that carries out the work the annotations on BusRouteActivity declare. onCreate
 * installs this instance's OnViewChangedNotifier, injects the analytics bean, sets the fullscreen
 * flag and then calls setContentView. Every setContentView overload fires the notifier, and
 * onViewChanged then looks up each view by id and calls init. IntentBuilder_ builds an intent for
 * this class from a Context or either kind of Fragment. It starts the screen through whichever
 * host it was given.
 */
package ins.learnerguru.in.activity.transport;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusRouteActivity_ extends BusRouteActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while init_ runs; it is fired after every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped first, so that registerOnViewChangedListener in
        // init_ attaches this activity to its own notifier. The previous notifier is restored once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating last means the views are bound, and init runs, only after the base class's
        // onCreate has finished.
        setContentView(R.layout.activity_bus_route);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type must match the real view class, or a
        // ClassCastException is raised at the assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Sets FLAG_FULLSCREEN on the window before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * All three overloads notify after inflating, so any later call to setContentView binds the
     * fields again and runs init again.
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
     * Static entry points; the chosen overload decides which host later starts the activity.
     */
    public static BusRouteActivity_ .IntentBuilder_ intent(Context context) {
        return new BusRouteActivity_ .IntentBuilder_(context);
    }

    public static BusRouteActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new BusRouteActivity_ .IntentBuilder_(fragment);
    }

    public static BusRouteActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BusRouteActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Every field is bound before init is called, because init uses the toolbar and title right
     * away. The fields are read later by the response callback.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        busRouteList = ((RecyclerView) hasViews.internalFindViewById(R.id.busRouteList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    /**
     * Records the fragment it was created from, if any, so startForResult can route the result
     * back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BusRouteActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, BusRouteActivity_ .class);
        }

        /**
         * The fragment's activity serves as the context for the intent.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BusRouteActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BusRouteActivity_ .class);
            fragmentSupport = fragment;
        }

        /**
         * Host priority: androidx fragment first, then platform fragment, then an Activity
         * context. A context that is not an Activity can only use startActivity, so requestCode is
         * dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode, lastOptions);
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
