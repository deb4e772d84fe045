/*
 * Subclass of DailyActivityFragment that performs the view lookups and bean injection its parent
 * declares with annotations. During onCreate it registers itself on a private
 * OnViewChangedNotifier and obtains the AnalyticsTools bean. onCreateView inflates the layout, and
 * onViewCreated fires the notifier so onViewChanged binds each view by id and then calls init.
 * onDestroyView drops those references, and builder returns a FragmentBuilder_ that creates this
 * subclass with its arguments.
 */
package ins.learnerguru.in.fragments.calender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyActivityFragment_
        extends DailyActivityFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier routes the registration in init_ to it; restoring
        // the previous one afterwards leaves the static notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the bean exists by the time init reports the analytics
        // event.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever contentView_ is unset, either before onCreateView or after onDestroyView.
        return (contentView_ == null 
                ? null 
                : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass gives no view, the layout is inflated without attaching, since the
        // fragment manager adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_daily_hapennings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping every bound reference lets the destroyed view tree be collected while the
        // fragment itself survives; the next onViewCreated binds fresh views.
        super.onDestroyView();
        contentView_ = null;
        swipeRefreshLayout = null;
        calendarList = null;
        failure = null;
        noContentImage = null;
        noContent = null;
        changeDate = null;
        dateText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on each view creation, so init runs again and the date resets to
        // now.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is bound before init runs, because init uses dateText and changeDate.
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        calendarList = hasViews.internalFindViewById(R.id.calendarList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DailyActivityFragment> {



        @Override
        public DailyActivityFragment build() {
            // Creates the subclass, typed as the base, and attaches the arguments bundle built up
            // in FragmentBuilder.
            DailyActivityFragment_ fragment_ = new DailyActivityFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
