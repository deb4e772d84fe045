/*
 * Wires StaffTimeTableActivity's view fields, analytics bean and window features, then runs its
 * init once the content view exists. onCreate makes its own OnViewChangedNotifier current while
 * init_ registers this activity and requests window features, restores the previous notifier, and
 * then sets the layout. Every setContentView overload fires notifyViewChanged, which reaches
 * onViewChanged; that method looks up each view field and calls init. IntentBuilder_ builds
 * intents aimed at this subclass from a Context, a framework Fragment or an AndroidX Fragment, and
 * starts it for a result through whichever caller it was given.
 */
package ins.learnerguru.in.activity.timetable;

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

public final class StaffTimeTableActivity_ extends StaffTimeTableActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. It is made the current one only during init_, so this activity's
     * registration lands here and not on any other notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is undone after super.onCreate, so notifier registrations made afterwards are
        // not attached to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and before setContentView because Android requires
        // window features to be requested before content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, which binds the views and then runs init.
        setContentView(R.layout.activity_stafftimetable_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity so the notifier's later notifyViewChanged call reaches
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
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

    /**
     * Each factory method returns a builder whose intent targets this subclass, so the view
     * binding above always takes place.
     */
    public static StaffTimeTableActivity_.IntentBuilder_ intent(Context context) {
        return new StaffTimeTableActivity_.IntentBuilder_(context);
    }

    public static StaffTimeTableActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new StaffTimeTableActivity_.IntentBuilder_(supportFragment);
    }

    public static StaffTimeTableActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new StaffTimeTableActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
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
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of the two fragment fields is set, chosen by the constructor used;
         * startForResult checks them in order.
         */
        private Fragment fragment;

        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, StaffTimeTableActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for building and starting the intent.
            super(fragment.getActivity(), StaffTimeTableActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StaffTimeTableActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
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
