/*
 * Extends EventDayActivity so the activity_event_month layout is set and its views are bound
 * without manual lookups. In onCreate, this instance's notifier is made current while init_
 * registers the listener, gets the analytics helper and sets the window flag. The superclass
 * onCreate then runs, the previous notifier is restored, and the layout is set. Setting the layout
 * triggers onViewChanged, which fills the list, toolbar and failure fields and then calls
 * EventDayActivity.init() to read the intent extra and start the day request. IntentBuilder_
 * builds the launch from a Context, a platform Fragment or an AndroidX Fragment.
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

public final class EventDayActivity_
        extends EventDayActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload below. Replacing the content later binds the fields
     * again and repeats init(), including the day request.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the current static notifier while installing this one, so the
        // registration in init_ targets this instance. The old notifier is reinstated after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged. By then lgAnalyticsTools has been
        // assigned, so init() can report to analytics.
        setContentView(R.layout.activity_event_month);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked and typed by the receiving field. A view of another type fails at
        // that assignment, and an id missing from the layout yields null.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing the same value as flags and mask turns on just that bit before any content is
        // set.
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

    public static EventDayActivity_.IntentBuilder_ intent(Context context) {
        return new EventDayActivity_.IntentBuilder_(context);
    }

    public static EventDayActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EventDayActivity_.IntentBuilder_(fragment);
    }

    public static EventDayActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EventDayActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        // Depends on activity_event_month containing each of these ids. setEventResponse uses
        // eventListView, failure, noContent and noContentImage.
        eventListView = hasViews.internalFindViewById(R.id.eventListView);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        // init() runs last, so the toolbar setup and the later response handling find their views
        // already assigned.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<EventDayActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EventDayActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Context, and the fragment itself is kept to
            // start the activity.
            super(fragment.getActivity(), EventDayActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EventDayActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes priority.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // With neither fragment set, an Activity context gets a result-returning
                    // start. Any other Context takes the startActivity branch, where requestCode
                    // is not used.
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
