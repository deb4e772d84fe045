/*
 * Binds views and the analytics bean to PhotoFeedYearFragment, then calls its init once the view
 * exists. onCreate briefly makes this fragment's notifier the current one, registers the fragment
 * as its listener and obtains AnalyticsTools, then restores the earlier notifier. onCreateView
 * inflates the layout, and onViewCreated fires the notifier, which calls onViewChanged. That
 * method looks up each view and calls init. onDestroyView drops the view references again, and
 * builder() creates new instances.
 */
package ins.learnerguru.in.fragments.myschoochannel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoFeedYearFragment_
    extends PhotoFeedYearFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. Registration inside init_
        // therefore goes to this fragment's own notifier, and restoring the old one afterwards
        // leaves other components' notifiers unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView. The unchecked cast means an id
        // bound to a field of the wrong view type fails with ClassCastException at the assignment.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null unless a layout id was passed to its
        // constructor, which is not the case here, so the fallback below inflates the layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_photofeed_year, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view. Clearing these references stops destroyed views from
        // being held and makes internalFindViewById return null.
        contentView_ = null;
        photofeedListView = null;
        failure = null;
        noContentImage = null;
        noContent = null;
        addPhotoFeed = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set in onCreate so that lgAnalyticsTools is ready before init reports an event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered with this notifier, which here is this
        // fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PhotoFeedYearFragment_.FragmentBuilder_ builder() {
        return new PhotoFeedYearFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All views are bound before init runs, because init uses addPhotoFeed straight away.
        photofeedListView = hasViews.internalFindViewById(R.id.photofeedListView);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        addPhotoFeed = hasViews.internalFindViewById(R.id.addPhotoFeed);
        // Runs on every view creation, so each recreated view sends a new feed request.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PhotoFeedYearFragment_.FragmentBuilder_, PhotoFeedYearFragment>
    {


        @Override
        public PhotoFeedYearFragment build() {
            PhotoFeedYearFragment_ fragment_ = new PhotoFeedYearFragment_();
            // args holds whatever was put on the builder. The instance is this subclass, returned
            // as the base type.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
