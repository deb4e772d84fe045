/*
 * Binds views to VideoChannelFragment and calls its init once the view exists. onCreate briefly
 * makes this fragment's notifier the current one and registers the fragment as its listener, then
 * restores the earlier notifier. onCreateView inflates the layout. onViewCreated fires the
 * notifier, whose onViewChanged looks up each view and calls init. onDestroyView drops the view
 * references again, and builder() creates new instances.
 */
package ins.learnerguru.in.fragments.myschoochannel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoChannelFragment_
    extends VideoChannelFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ reaches this fragment's notifier only because it is made current
        // here. Restoring the returned notifier afterwards leaves other components' notifiers
        // untouched.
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
        // Null before the view is created and after it is destroyed. The unchecked cast moves any
        // type mismatch to the field assignment.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default returns null unless a layout id was given to its constructor, so the
        // layout is inflated below.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view.
            contentView_ = inflater.inflate(R.layout.activity_youtube, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references stops destroyed views from being held while the fragment
        // instance lives on.
        contentView_ = null;
        failure = null;
        noContentImage = null;
        noContent = null;
        recycler_view = null;
        subscribeButton = null;
        shareButton = null;
        channelDetailCard = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Unlike the photo fragment, nothing is injected, so only the listener is registered.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VideoChannelFragment_.FragmentBuilder_ builder() {
        return new VideoChannelFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All views are bound before init, because init calls setChannelValue, which sets
        // listeners on both buttons.
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        recycler_view = hasViews.internalFindViewById(R.id.youtubeList);
        subscribeButton = hasViews.internalFindViewById(R.id.subscribeButton);
        shareButton = hasViews.internalFindViewById(R.id.shareButton);
        channelDetailCard = hasViews.internalFindViewById(R.id.channelDetailCard);
        // Runs on every view creation, so a recreated view sends a new video request.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VideoChannelFragment_.FragmentBuilder_, VideoChannelFragment>
    {


        @Override
        public VideoChannelFragment build() {
            VideoChannelFragment_ fragment_ = new VideoChannelFragment_();
            // The subclass instance is returned as the base type, carrying the builder's args.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
