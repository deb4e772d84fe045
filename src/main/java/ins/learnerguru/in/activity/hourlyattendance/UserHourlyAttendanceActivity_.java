/*
 * Extends the attendance activity to bind its views and analytics object and to build launch
 * intents for it. onCreate registers this instance with its own notifier and assigns
 * lgAnalyticsTools, then calls setContentView. That notifies onViewChanged, which looks up every
 * view field and then calls init, so init runs during onCreate, before onResume. IntentBuilder_
 * starts the activity from a context, a platform fragment or a support fragment.
 */
package ins.learnerguru.in.activity.hourlyattendance;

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

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserHourlyAttendanceActivity_ extends UserHourlyAttendanceActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ and super.onCreate run, so the registration
        // in init_ goes to this instance's notifier; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers the view lookup and init, after super.onCreate has
        // finished.
        setContentView(R.layout.activity_user_hourly_attendance);
    }

    /**
     * onViewChanged finds every view through this method, which searches this activity's own view
     * tree.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This has to be assigned before the views are bound, because init reports an analytics
        // event with it.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so setting any new layout looks up the fields
        // again and runs init once more.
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

    public static UserHourlyAttendanceActivity_.IntentBuilder_ intent(Context context) {
        return new UserHourlyAttendanceActivity_.IntentBuilder_(context);
    }

    public static UserHourlyAttendanceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UserHourlyAttendanceActivity_.IntentBuilder_(fragment);
    }

    public static UserHourlyAttendanceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UserHourlyAttendanceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before init, because init, setupToolbar and the tab callbacks
        // use them at once; an id missing from the layout leaves its field null.
        tablayout = (TabLayout) hasViews.internalFindViewById(R.id.tablayout);
        attendanceList = (RecyclerView) hasViews.internalFindViewById(R.id.attendanceList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        dateLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.changeDate);
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        startDateTV = (TextView) hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<UserHourlyAttendanceActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserHourlyAttendanceActivity_.class);
        }

        /**
         * The fragment's activity serves as the context, and the fragment is kept so that
         * startForResult can start the activity from it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UserHourlyAttendanceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UserHourlyAttendanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
