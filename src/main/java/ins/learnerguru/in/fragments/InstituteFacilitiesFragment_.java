/*
 * Subclass of InstituteFacilitiesFragment that supplies the about-us layout, finds its four views
 * by id and then runs the superclass's init(). onCreate makes this fragment's
 * OnViewChangedNotifier the current one, registers itself as a listener on it, and then puts the
 * previous notifier back. onCreateView keeps the root view in contentView_. onViewCreated then
 * fires the notifier, and the resulting onViewChanged call looks each view up through
 * internalFindViewById. onDestroyView clears the root and every view field, and builder() creates
 * instances with the builder's argument bundle attached.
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

public final class InstituteFacilitiesFragment_
    extends InstituteFacilitiesFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static swap means the registration in init_ attaches to this instance's notifier,
        // not a shared one; the previous notifier is restored after super.onCreate so other
        // components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so a lookup returns null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; only a null result falls back to inflating
        // fragment_institute_about_us without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_institute_about_us, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, for example on the back stack, so the root and
        // widget references are dropped here and rebound on the next onViewCreated.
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
        // This runs after onCreateView has set contentView_, which the lookups in onViewChanged
        // depend on.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InstituteFacilitiesFragment_ .FragmentBuilder_ builder() {
        return new InstituteFacilitiesFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        aboutUsText = ((MathJaxWebView) hasViews.internalFindViewById(R.id.aboutUsText));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // init() runs only after all four fields are assigned; an id absent from the inflated
        // layout leaves its field null.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InstituteFacilitiesFragment_ .FragmentBuilder_ ,InstituteFacilitiesFragment>
    {

        @Override
        public InstituteFacilitiesFragment build() {
            InstituteFacilitiesFragment_ fragment_ = new InstituteFacilitiesFragment_();
            // args is the bundle collected by the FragmentBuilder and becomes the fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
