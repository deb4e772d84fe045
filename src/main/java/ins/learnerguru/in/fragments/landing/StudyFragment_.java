/*
 * Extends the study fragment to do its wiring: onCreate injects the analytics helper and registers
 * this object for view-change callbacks, onCreateView inflates fragment_study when the parent
 * supplies no view, and onViewCreated fires the callback that binds every view field by id and
 * then calls init. onDestroyView clears the root view and every bound field, so they are non-null
 * only between onViewCreated and onDestroyView. The nested builder creates instances of this
 * subclass with an argument bundle, so the wiring runs for fragments it creates.
 */
package ins.learnerguru.in.fragments.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudyFragment_ extends StudyFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; init_ registers this fragment on it and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view: null before onCreateView and after onDestroyView, and view lookups rely on it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration inside init_ lands on it,
        // then restores the previous one so no other object's notifier is changed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no root view exists; when it does, an id that is not in the layout
        // also gives null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is kept if it supplies one; otherwise fragment_study is inflated
        // against the container but not attached to it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_study, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing every field lets the old views be released while the fragment instance lives
        // on; the next onViewCreated binds them again.
        super.onDestroyView();
        contentView_ = null;
        availableActivitiesHomeListCard = null;
        availableWorksheetsHomeListCard = null;
        availableDocumentsHomeListCard = null;
        availableAudiosHomeListCard = null;
        availableVideosHomeListCard = null;
        availableWorksheetsListView = null;
        availableActivitiesListView = null;
        availableDocumentsListView = null;
        availableAudiosListView = null;
        availableVideosListView = null;
        assignActivities = null;
        assignWorksheet = null;
        assignDocument = null;
        assignAudio = null;
        assignVideo = null;
        swipeRefreshLayout = null;
        availableActivitiesList = null;
        availableWorksheetsList = null;
        availableDocumentsList = null;
        availableAudiosList = null;
        availableVideosList = null;
        availableActivitiesError = null;
        availableWorksheetsError = null;
        availableDocumentsError = null;
        availableAudiosError = null;
        availableVideosError = null;
        helpMessage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The helper is created from the host activity, which is why this runs in onCreate, when
        // the fragment is attached.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, when contentView_ is set, so every lookup in
        // onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is looked up through internalFindViewById, so each is set from the current
        // root view.
        availableActivitiesHomeListCard = hasViews.internalFindViewById(R.id.availableActivitiesHomeListCard);
        availableWorksheetsHomeListCard = hasViews.internalFindViewById(R.id.availableWorksheetsHomeListCard);
        availableDocumentsHomeListCard = hasViews.internalFindViewById(R.id.availableDocumentsHomeListCard);
        availableAudiosHomeListCard = hasViews.internalFindViewById(R.id.availableAudiosHomeListCard);
        availableVideosHomeListCard = hasViews.internalFindViewById(R.id.availableVideosHomeListCard);
        availableWorksheetsListView = hasViews.internalFindViewById(R.id.availableWorksheetsListView);
        availableActivitiesListView = hasViews.internalFindViewById(R.id.availableActivitiesListView);
        availableDocumentsListView = hasViews.internalFindViewById(R.id.availableDocumentsListView);
        availableAudiosListView = hasViews.internalFindViewById(R.id.availableAudiosListView);
        availableVideosListView = hasViews.internalFindViewById(R.id.availableVideosListView);
        assignActivities = hasViews.internalFindViewById(R.id.assignActivities);
        assignWorksheet = hasViews.internalFindViewById(R.id.assignWorksheet);
        assignDocument = hasViews.internalFindViewById(R.id.assignDocument);
        assignAudio = hasViews.internalFindViewById(R.id.assignAudio);
        assignVideo = hasViews.internalFindViewById(R.id.assignVideo);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        availableActivitiesList = hasViews.internalFindViewById(R.id.availableActivitiesList);
        availableWorksheetsList = hasViews.internalFindViewById(R.id.availableWorksheetsList);
        availableDocumentsList = hasViews.internalFindViewById(R.id.availableDocumentsList);
        availableAudiosList = hasViews.internalFindViewById(R.id.availableAudiosList);
        availableVideosList = hasViews.internalFindViewById(R.id.availableVideosList);
        availableActivitiesError = hasViews.internalFindViewById(R.id.availableActivitiesError);
        availableWorksheetsError = hasViews.internalFindViewById(R.id.availableWorksheetsError);
        availableDocumentsError = hasViews.internalFindViewById(R.id.availableDocumentsError);
        availableAudiosError = hasViews.internalFindViewById(R.id.availableAudiosError);
        availableVideosError = hasViews.internalFindViewById(R.id.availableVideosError);
        helpMessage = hasViews.internalFindViewById(R.id.helpMessage);
        // init runs only after all fields are bound, and again after every view recreation.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, StudyFragment> {

        @Override
        public StudyFragment build() {
            // Returns this subclass, not the plain fragment, so injection and binding happen; the
            // builder's collected arguments are attached before it is returned.
            StudyFragment_ fragment_ = new StudyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
