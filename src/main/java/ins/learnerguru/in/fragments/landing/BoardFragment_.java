/*
 * Extends BoardFragment with the same lifecycle as AcademicsFragment_: inflate fragment_board when
 * the parent returns no view, bind the eight view fields by id once the view exists, then call
 * init(). Registration with this instance's notifier happens inside onCreate, so the notification
 * sent from onViewCreated reaches onViewChanged. onDestroyView nulls the same eight fields, and
 * FragmentBuilder_ builds instances with their arguments attached.
 */
package ins.learnerguru.in.fragments.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoardFragment_ extends BoardFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BoardFragment_()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Swaps in this instance's notifier so init_ registers with it, then restores the previous
        // one so an enclosing notifier is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ins.learnerguru.in.fragments.landing.BoardFragment_.FragmentBuilder_ builder()
    {
        return new ins.learnerguru.in.fragments.landing.BoardFragment_.FragmentBuilder_();
    }

    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null whenever no view exists, that is before onCreateView or after
        // onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null)
        {
            contentView_ = inflater.inflate(R.layout.fragment_board, container, false);
        }
        return contentView_;
    }

    public void onDestroyView()
    {
        // Clears the references so a fragment kept on the back stack holds no old views;
        // onViewChanged binds them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        swipeRefreshLayout = null;
        addBoardImage = null;
        supportVideoLayout = null;
        youtubeVideoLayout = null;
        learnerguruLayout = null;
        lgImage = null;
        addBoardText = null;
        boardList = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so init() can report through lgAnalyticsTools once the views
        // are bound.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // An id missing from fragment_board leaves its field null; init() would then fail on the
        // first call that uses it.
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        addBoardImage = (FloatingActionButton) hasViews.internalFindViewById(R.id.addBoardImage);
        supportVideoLayout = (CardView) hasViews.internalFindViewById(R.id.supportVideoLayout);
        youtubeVideoLayout = (CardView) hasViews.internalFindViewById(R.id.youtubeVideoLayout);
        learnerguruLayout = (CardView) hasViews.internalFindViewById(R.id.learnerguruLayout);
        lgImage = (ImageView) hasViews.internalFindViewById(R.id.lgImage);
        addBoardText = (FloatingActionButton) hasViews.internalFindViewById(R.id.addBoardText);
        boardList = (RecyclerView) hasViews.internalFindViewById(R.id.boardList);
        // Called last so that the hide, show and listener calls in init() find every field already
        // bound.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ins.learnerguru.in.fragments.landing.BoardFragment_.FragmentBuilder_, BoardFragment>
    {


        @Override
        public BoardFragment build() {
            // The args Bundle collected by the builder is attached, so the arguments survive
            // recreation of the fragment.
            BoardFragment_ fragment_ = new BoardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
