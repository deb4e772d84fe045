/*
 * Subclass of GradeFragment that binds the annotated view fields and runs init once the fragment's
 * view exists. onCreate registers this fragment with its own view-change notifier. onViewCreated
 * fires that notifier, which makes onViewChanged look up each view in the inflated layout and then
 * call init. onDestroyView clears those fields again, so the bound views are valid only between
 * onViewCreated and onDestroyView.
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

public final class GradeFragment_
    extends GradeFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so the registration in init_ goes
        // to it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView has run or after onDestroyView, because contentView_ is
     * then null.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment supplies no view unless it was given a layout, so this normally falls
        // through to inflating fragment_grade.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_grade, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view hierarchy be collected. Code that
        // touches them afterwards sees null.
        contentView_ = null;
        gradeList = null;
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
        // Triggers onViewChanged, so binding and init run again each time the view is recreated,
        // which also repeats the grade request.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GradeFragment_.FragmentBuilder_ builder() {
        return new GradeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        gradeList = hasViews.internalFindViewById(R.id.gradeList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        // init runs only after every field above is assigned, so the request it starts can rely on
        // bound views.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GradeFragment_.FragmentBuilder_, GradeFragment>
    {


        /**
         * Creates the subclass rather than GradeFragment, so the binding logic is present, and
         * attaches any arguments collected by the builder.
         */
        public GradeFragment build() {
            GradeFragment_ fragment_ = new GradeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
