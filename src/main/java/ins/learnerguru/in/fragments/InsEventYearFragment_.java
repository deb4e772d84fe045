/*
 * Subclass of InsEventYearFragment that binds its annotated view fields and starts init once the
 * view is ready. It uses a per-fragment OnViewChangedNotifier: onCreate registers the fragment
 * with it, onViewCreated fires it, and onViewChanged then looks up the four views and calls init.
 * onDestroyView resets the fields to null, so they hold views only while the fragment's view
 * exists.
 */
package ins.learnerguru.in.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InsEventYearFragment_
    extends InsEventYearFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily makes this fragment's notifier the global current one so init_'s
        // registration targets it. The prior notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Gives null when no content view is held, that is before onCreateView or after onDestroyView.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment normally returns null here, so fragment_event is inflated without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_event, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references avoids holding a destroyed hierarchy. Any later response
        // handling would find these fields null.
        contentView_ = null;
        failure = null;
        noContentImage = null;
        noContent = null;
        eventListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged each time a view is created, so a recreated view rebinds and triggers
        // a new event request.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InsEventYearFragment_.FragmentBuilder_ builder() {
        return new InsEventYearFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        eventListView = hasViews.internalFindViewById(R.id.eventListView);
        // Called last so the event request starts only when every view field is assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InsEventYearFragment_.FragmentBuilder_, InsEventYearFragment>
    {


        /**
         * Builds this subclass so the view wiring is present, and passes along the arguments
         * bundle set through the builder.
         */
        public InsEventYearFragment build() {
            InsEventYearFragment_ fragment_ = new InsEventYearFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
