/*
 * Subclass of AcademicCalenderFragment that supplies the view binding and bean injection the base
 * class declares through annotations. onCreate registers this instance on its own
 * OnViewChangedNotifier and fetches the AnalyticsTools bean. onCreateView inflates the layout, and
 * onViewCreated fires the notifier, which runs onViewChanged to look up each annotated view by id
 * and then call init. onDestroyView clears the same references, and FragmentBuilder_ creates
 * instances with arguments attached.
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

public final class AcademicCalenderFragment_
        extends AcademicCalenderFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate; here that is only this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; it is null before that call and after onDestroyView, which
     * internalFindViewById relies on.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one so that the registration in init_
        // lands here, then restored afterwards so the swap does not outlast this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The bean is set before super.onCreate and well before any view exists, so init can use
        // it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, so a lookup outside the view's lifetime yields null.
        return (contentView_ == null 
                ? null 
                : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass returns no view, the layout is inflated with attachToRoot false,
        // because the fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_academic_calender, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared after super so the old view tree can be collected while the fragment
        // lives on; until the next onViewChanged they are null and must not be used.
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
        // Runs onViewChanged on the registered listener, binding the fields and calling init on
        // every view creation, so publishedTime goes back to now each time.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by id on the current root; an id absent from the layout leaves
        // its field null.
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        calendarList = hasViews.internalFindViewById(R.id.calendarList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        changeDate = hasViews.internalFindViewById(R.id.changeDate);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AcademicCalenderFragment> {



        @Override
        public AcademicCalenderFragment build() {
            // Builds the subclass but returns the base type, so the instance carries the binding
            // above; args is the bundle collected by the FragmentBuilder parent.
            AcademicCalenderFragment_ fragment_ = new AcademicCalenderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
