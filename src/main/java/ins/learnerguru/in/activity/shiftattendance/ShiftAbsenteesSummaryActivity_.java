/*
 * Concrete subclass of ShiftAbsenteesSummaryActivity that binds the analytics bean and every view
 * field, then calls init. onCreate installs this instance's OnViewChangedNotifier around the
 * parent's onCreate, so that init_ registers this activity as its listener. Each setContentView
 * variant notifies that listener, and onViewChanged looks up the views by id before calling init.
 * The nested IntentBuilder_ builds an intent for this class from a Context or either Fragment type
 * and starts it.
 */
package ins.learnerguru.in.activity.shiftattendance;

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

public final class ShiftAbsenteesSummaryActivity_ extends ShiftAbsenteesSummaryActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier, so the registration in init_ lands on
        // onViewChangedNotifier_. The previous notifier is restored once the parent's onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier swap is undone and triggers onViewChanged, so the fields are
        // bound before init uses them.
        setContentView(R.layout.activity_shift_absentees_summary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged; an id absent from the layout gives null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The bean is assigned before the parent's onCreate and before any setContentView, so init
        // can report analytics.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call re-notifies, which rebinds the fields and runs init again.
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

    public static ShiftAbsenteesSummaryActivity_.IntentBuilder_ intent(Context context) {
        return new ShiftAbsenteesSummaryActivity_.IntentBuilder_(context);
    }

    public static ShiftAbsenteesSummaryActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ShiftAbsenteesSummaryActivity_.IntentBuilder_(fragment);
    }

    public static ShiftAbsenteesSummaryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ShiftAbsenteesSummaryActivity_.IntentBuilder_(fragment);
    }

    /**
     * Every field is assigned before init runs, because init reads several of them at once.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tablayout = hasViews.internalFindViewById(R.id.tablayout);
        attendanceList = hasViews.internalFindViewById(R.id.attendanceList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        startDateTV = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    /**
     * Holds the Fragment the intent was built from, so startForResult can route the result back to
     * it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ShiftAbsenteesSummaryActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShiftAbsenteesSummaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context; it must already be attached for
            // the intent to be built.
            super(fragment.getActivity(), ShiftAbsenteesSummaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShiftAbsenteesSummaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
