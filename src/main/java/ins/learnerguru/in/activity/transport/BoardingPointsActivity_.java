/*
 * Wraps BoardingPointsActivity so that creating the screen injects the analytics bean, sets a
 * window flag, inflates the boarding list layout, binds every view field and then calls init().
 * Its own OnViewChangedNotifier is made current only around super.onCreate, which ties the
 * registration in init_ to this instance, and the setContentView overrides fire it so
 * onViewChanged runs after inflation. The nested IntentBuilder_ starts this class for a result or
 * not, from a Context, a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity.transport;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public final class BoardingPointsActivity_
    extends BoardingPointsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView override; its registered listener is this activity, whose
     * onViewChanged binds the fields and calls init().
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier before init_ routes the listener registration to it; the
        // earlier notifier comes back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the window flag and the analytics bean are in place before
        // any content is set or init() runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here triggers view binding and then init(), which needs the
        // toolbar, list and failure views.
        setContentView(R.layout.activity_boarding_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to the activity's own lookup; ids missing from the layout give null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Only the window flag is set here; no window feature is requested for this screen.
        getWindow().setFlags(1024, 1024);
    }

    public static BoardingPointsActivity_.IntentBuilder_ intent(Context context) {
        return new BoardingPointsActivity_.IntentBuilder_(context);
    }

    public static BoardingPointsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BoardingPointsActivity_.IntentBuilder_(fragment);
    }

    public static BoardingPointsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BoardingPointsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires on every content change, so setting content again rebinds the fields and reruns
        // init(), sending the boarding points request again.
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
        // All views are assigned first so init() and the later response handling can use them;
        // init() must stay the last call.
        boardingPoints = hasViews.internalFindViewById(R.id.boardingPoints);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        departmentDescription = hasViews.internalFindViewById(R.id.departmentDescription);
        profileLayout = hasViews.internalFindViewById(R.id.profileLayout);
        appBarLayout = hasViews.internalFindViewById(R.id.appBarLayout);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BoardingPointsActivity_.IntentBuilder_>
    {

        /**
         * Both fragment fields stay null when the Context constructor is used, which sends
         * startForResult to the Context branches.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BoardingPointsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Context for the intent.
            super(fragment.getActivity(), BoardingPointsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BoardingPointsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the AndroidX fragment first, then the platform fragment, then an Activity
            // context; all three pass lastOptions along.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nobody to receive a result, so the intent
                        // is started plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same Context used to build the intent.
            return new PostActivityStarter(context);
        }

    }

}
