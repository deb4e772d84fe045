/*
 * Extends EventActivity so that the activity_event layout is set and its views are bound
 * automatically. onCreate installs this instance's notifier, registers the activity as its
 * listener, obtains the analytics helper and sets the window flag. It then restores the previous
 * notifier and calls setContentView. That call reaches onViewChanged, which binds the toolbar,
 * title, list and failure views before calling EventActivity.init(), so the request starts only
 * once the views exist. IntentBuilder_ opens this screen from a Context or either kind of
 * Fragment.
 */
package ins.learnerguru.in.activity.event;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventActivity_
        extends EventActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Shared by the three setContentView overloads. Calling any of them again rebinds the views
     * and runs init() again, which sends a new event request.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that registerOnViewChangedListener in init_
        // attaches to this instance. It is restored right after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. By this point lgAnalyticsTools is already assigned, which init()
        // needs when onViewChanged calls it.
        setContentView(R.layout.activity_event);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic type is inferred from the assigned field. The cast is unchecked, so a wrong
        // view type fails at the field assignment, and a missing id yields null.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Flags and mask carry the same value, so only that bit is set.
        getWindow().setFlags(1024, 1024);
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

    public static EventActivity_.IntentBuilder_ intent(Context context) {
        return new EventActivity_.IntentBuilder_(context);
    }

    public static EventActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EventActivity_.IntentBuilder_(fragment);
    }

    public static EventActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EventActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every id must exist in R.layout.activity_event. Otherwise the field stays null and
        // init() or setEventResponse will fail when it uses it.
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        eventListView = hasViews.internalFindViewById(R.id.eventListView);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        // Called after all fields are assigned. EventActivity.init() relies on lgAnalyticsTools,
        // toolbar and toolBarTitle being set.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<EventActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EventActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the Context and remembers the fragment so the start
            // goes through it.
            super(fragment.getActivity(), EventActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EventActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the platform fragment.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Without a fragment, only an Activity context can start for a result. For
                    // example, an application Context takes the startActivity branch and
                    // requestCode is ignored.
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
