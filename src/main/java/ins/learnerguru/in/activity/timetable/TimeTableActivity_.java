/*
 * Wraps TimeTableActivity so that creating the screen wires everything up: it injects the
 * analytics helper, applies window settings, inflates the timetable layout, binds the view fields
 * and then calls init(). A per-instance OnViewChangedNotifier is made the current notifier only
 * while the superclass onCreate runs, so this activity registers with its own notifier. Each
 * setContentView overload fires that notifier, which calls onViewChanged to look up the views. The
 * nested IntentBuilder_ builds intents for this class and starts it from a Context, a platform
 * Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity.timetable;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public final class TimeTableActivity_
    extends TimeTableActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_; the setContentView overloads fire it so that
     * onViewChanged runs once the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so the registration in init_ attaches to
        // it; the previous notifier is put back right after super.onCreate so other objects
        // created later are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because window features must be requested before any content
        // is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the overridden setContentView, so the view
        // fields are filled and init() runs only after the layout exists.
        setContentView(R.layout.activity_timetable_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks views up in the whole window content. A missing id gives null, which is then
        // stored in the matching field.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_ because of the swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(9);
    }

    public static TimeTableActivity_.IntentBuilder_ intent(Context context) {
        return new TimeTableActivity_.IntentBuilder_(context);
    }

    public static TimeTableActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TimeTableActivity_.IntentBuilder_(fragment);
    }

    public static TimeTableActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new TimeTableActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every way of setting content re-binds the views and calls init() again, so setting the
        // content a second time reruns init().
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
        // All fields are assigned before init() is called, so init() may use any of them; moving
        // init() above these lines would leave them null on the first pass.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        timetableList = hasViews.internalFindViewById(R.id.timetableList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TimeTableActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on the constructor used; both
         * stay null for the Context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TimeTableActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the Context the intent is built with.
            super(fragment.getActivity(), TimeTableActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TimeTableActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the starter by priority: AndroidX fragment, then platform fragment, then an
            // Activity context, then any other Context. Every branch passes lastOptions along.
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
                        // A plain Context cannot receive results, so requestCode is ignored and
                        // the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
