/*
 * Subclass of InstituteRulesFragment that provides the about-us layout, looks up its four widgets
 * and then runs init(). During onCreate its private OnViewChangedNotifier temporarily replaces the
 * current one, so the registration done in init_ binds this instance as a listener. The previous
 * notifier is restored afterwards. Later, onCreateView records the root in contentView_, and
 * onViewCreated fires the notifier, so onViewChanged finds each widget under that root. builder()
 * creates instances with the builder's arguments, and onDestroyView drops the root and widget
 * references.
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

public final class InstituteRulesFragment_
    extends InstituteRulesFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // previousNotifier is restored after super.onCreate so the replacement affects only this
        // fragment's registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root view, lookups return null rather than failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the layout only if the superclass produced no view; the view is
        // not attached to container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_institute_about_us, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone while the fragment may remain, so the stale references are cleared and
        // rebound on the next view creation.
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
        // Firing after super.onViewCreated means contentView_ is already available to the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InstituteRulesFragment_ .FragmentBuilder_ builder() {
        return new InstituteRulesFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        aboutUsText = ((MathJaxWebView) hasViews.internalFindViewById(R.id.aboutUsText));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // init() follows the four assignments because it reads these fields.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InstituteRulesFragment_ .FragmentBuilder_ ,InstituteRulesFragment>
    {

        @Override
        public InstituteRulesFragment build() {
            InstituteRulesFragment_ fragment_ = new InstituteRulesFragment_();
            // Attaches the builder's accumulated argument bundle to the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
