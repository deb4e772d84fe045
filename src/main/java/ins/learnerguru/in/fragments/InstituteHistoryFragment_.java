/*
 * Subclass of InstituteHistoryFragment that inflates the shared about-us layout, binds its web
 * view, failure container, icon and message fields, and then calls init(). While onCreate runs,
 * this fragment's own OnViewChangedNotifier is the current one, so registering in init_ ties this
 * instance to it. The previous notifier is restored afterwards. onCreateView stores the root in
 * contentView_, and onViewCreated notifies, so onViewChanged resolves ids against that root.
 * Instances are made through builder(), and onDestroyView nulls the root and all view fields.
 */
package ins.learnerguru.in.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstituteHistoryFragment_
    extends InstituteHistoryFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping is scoped to super.onCreate; without restoring previousNotifier, later
        // registrations elsewhere would land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // internalFindViewById yields null whenever no view exists, such as after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only when the superclass returned no view; attachToRoot is false
        // because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_institute_about_us, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The widget references are released with the view, since the fragment instance may
        // persist and create a new view later.
        contentView_ = null;
        aboutUsText = null;
        failure = null;
        noContentImage = null;
        noContent = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so contentView_ is already set when the listener binds fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InstituteHistoryFragment_ .FragmentBuilder_ builder() {
        return new InstituteHistoryFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        aboutUsText = ((MathJaxWebView) hasViews.internalFindViewById(R.id.aboutUsText));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // init() depends on these fields, so it must stay after the four lookups.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InstituteHistoryFragment_ .FragmentBuilder_ ,InstituteHistoryFragment>
    {

        @Override
        public InstituteHistoryFragment build() {
            InstituteHistoryFragment_ fragment_ = new InstituteHistoryFragment_();
            // Arguments set on the builder travel with the new fragment through setArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
