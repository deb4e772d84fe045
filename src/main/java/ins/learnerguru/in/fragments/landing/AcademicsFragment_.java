/*
 * Extends AcademicsFragment to run its view lifecycle: onCreateView inflates fragment_academics
 * when the parent returns no view, onViewCreated fires this instance's OnViewChangedNotifier, and
 * onViewChanged then looks up every view field by id before calling the parent's init(). The
 * listener is registered inside onCreate, while this instance's notifier is the current one, so
 * the platform order onCreate, onCreateView, onViewCreated is what makes binding happen.
 * onDestroyView clears the same fields, and the nested builder creates instances with an argument
 * Bundle attached.
 */
package ins.learnerguru.in.fragments.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class AcademicsFragment_ extends AcademicsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root returned by onCreateView; it is null before that call and again after onDestroyView, so
     * internalFindViewById returns null in both windows.
     */
    private View contentView_;
    /**
     * Per-instance notifier; only listeners registered while it is the current notifier, which is
     * during onCreate, receive its notifyViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Public no-argument constructor, which the platform needs to recreate the fragment; values
     * reach it only through setArguments.
     */
    public AcademicsFragment_()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier makes this instance's notifier the current one and returns the one it
        // displaced, so the registration in init_ lands here; putting the previous one back
        // afterwards leaves any enclosing notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the analytics bean is already set when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Entry point for creating instances: builder().build() yields an AcademicsFragment_ carrying
     * whatever arguments the builder collected.
     */
    public static ins.learnerguru.in.fragments.landing.AcademicsFragment_.FragmentBuilder_ builder()
    {
        return new ins.learnerguru.in.fragments.landing.AcademicsFragment_.FragmentBuilder_();
    }

    public <T extends View> T internalFindViewById(int id)
    {
        // The cast is unchecked, so a caller that assigns the result to the wrong view type gets a
        // ClassCastException at that assignment, not here.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Prefers a view supplied by the parent; when that is null, fragment_academics is inflated
        // without attaching it, because the fragment manager adds the returned view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null)
        {
            contentView_ = inflater.inflate(R.layout.fragment_academics, container, false);
        }
        return contentView_;
    }

    public void onDestroyView()
    {
        // Drops every bound view reference once the view is torn down, so a fragment that outlives
        // its view, as on the back stack, holds nothing of the old hierarchy; the next
        // onViewChanged fills them again.
        super.onDestroyView();
        contentView_ = null;
        swipeRefreshLayout = null;
        clubList = null;
        clubError = null;
        houseList = null;
        houseError = null;
        departmentList = null;
        departmentError = null;
        questionBankList = null;
        questionBankError = null;
        skillMasterList = null;
        skillMasterError = null;
        clubListView = null;
        houseListView = null;
        departmentListView = null;
        questionBankListView = null;
        skillMasterListView = null;
        selected_study_guide = null;
        studyGuideView = null;
        selectedHome = null;
        homeView = null;
        skillMasterHomeListCard = null;
        clubHomeListCard = null;
        houseHomeListCard = null;
        departmentHomeListCard = null;
        questionBankHomeListCard = null;
        showAllExam = null;
        examCardView = null;
        examListView = null;
        examError = null;
        showAllExamResult = null;
        examResultCardView = null;
        examResultListView = null;
        examResultError = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        // Registers with whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // onCreate comes after the fragment is attached, so getActivity() has an activity to pass
        // here.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is set by now because onCreateView has returned, so the lookups in
        // onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // Each lookup goes through internalFindViewById on contentView_; an id missing from the
        // layout leaves its field null instead of failing here.
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        clubList = (RecyclerView) hasViews.internalFindViewById(R.id.clubList);
        clubError = (TextView) hasViews.internalFindViewById(R.id.clubError);
        houseList = (RecyclerView) hasViews.internalFindViewById(R.id.houseList);
        houseError = (TextView) hasViews.internalFindViewById(R.id.houseError);
        departmentList = (RecyclerView) hasViews.internalFindViewById(R.id.departmentList);
        departmentError = (TextView) hasViews.internalFindViewById(R.id.departmentError);
        questionBankList = (RecyclerView) hasViews.internalFindViewById(R.id.questionBankList);
        questionBankError = (TextView) hasViews.internalFindViewById(R.id.questionBankError);
        skillMasterList = (RecyclerView) hasViews.internalFindViewById(R.id.skillMasterList);
        skillMasterError = (TextView) hasViews.internalFindViewById(R.id.skillMasterError);
        clubListView = (ImageView) hasViews.internalFindViewById(R.id.clubListView);
        houseListView = (ImageView) hasViews.internalFindViewById(R.id.houseListView);
        departmentListView = (ImageView) hasViews.internalFindViewById(R.id.departmentListView);
        questionBankListView = (ImageView) hasViews.internalFindViewById(R.id.questionBankListView);
        skillMasterListView = (ImageView) hasViews.internalFindViewById(R.id.skillMasterListView);
        selected_study_guide = (LinearLayout) hasViews.internalFindViewById(R.id.selected_study_guide);
        studyGuideView = (LinearLayout) hasViews.internalFindViewById(R.id.studyGuideView);
        selectedHome = (LinearLayout) hasViews.internalFindViewById(R.id.selectedHome);
        homeView = (LinearLayout) hasViews.internalFindViewById(R.id.homeView);
        skillMasterHomeListCard = (CardView) hasViews.internalFindViewById(R.id.skillMasterHomeListCard);
        clubHomeListCard = (CardView) hasViews.internalFindViewById(R.id.clubHomeListCard);
        houseHomeListCard = (CardView) hasViews.internalFindViewById(R.id.houseHomeListCard);
        departmentHomeListCard = (CardView) hasViews.internalFindViewById(R.id.departmentHomeListCard);
        questionBankHomeListCard = (CardView) hasViews.internalFindViewById(R.id.questionBankHomeListCard);
        showAllExam = (ImageView) hasViews.internalFindViewById(R.id.showAllExam);
        examCardView = (CardView) hasViews.internalFindViewById(R.id.examCardView);
        examListView = (RecyclerView) hasViews.internalFindViewById(R.id.examListView);
        examError = (TextView) hasViews.internalFindViewById(R.id.examError);
        showAllExamResult = (ImageView) hasViews.internalFindViewById(R.id.showAllExamResult);
        examResultCardView = (CardView) hasViews.internalFindViewById(R.id.examResultCardView);
        examResultListView = (RecyclerView) hasViews.internalFindViewById(R.id.examResultListView);
        examResultError = (TextView) hasViews.internalFindViewById(R.id.examResultError);
        // init() is called only after every field above has been assigned, so it may use any of
        // them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ins.learnerguru.in.fragments.landing.AcademicsFragment_.FragmentBuilder_, AcademicsFragment>
    {


        /**
         * args is the Bundle built up by the FragmentBuilder base; attaching it with setArguments
         * lets the values survive recreation of the fragment.
         */
        @Override
        public AcademicsFragment build() {
            AcademicsFragment_ fragment_ = new AcademicsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
