/*
 * Subclass of GradeDetailsActivity that applies its window settings, binds its views and its
 * analytics bean, and offers an intent builder for launching the screen. onCreate registers this
 * object with a temporarily swapped notifier, runs the parent's onCreate, restores the notifier
 * and only then sets the layout. Setting the layout fires onViewChanged, which looks up each view
 * into the parent's fields and then calls the parent's init, so init runs only after the views are
 * assigned. IntentBuilder_ launches the screen from a context, a platform fragment or a support
 * fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GradeDetailsActivity_
    extends GradeDetailsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier routes the registration in init_ to this instance's
        // notifier; the old notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate. Its notification runs init(), which reads the
        // "gradeItem" extra and starts the details request.
        setContentView(R.layout.activity_grade_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value is passed as both flags and mask, so only that bit is set and the other
        // window flags are kept.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant fires the notifier afterwards, so replacing the content
        // rebinds every field and calls init() again. That repeats the details request and the
        // listener registrations.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled before init() is called; an id absent from the layout leaves its field
        // null.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        gradeTitle = (TextView) hasViews.internalFindViewById(R.id.gradeTitle);
        gradeDescription = (TextView) hasViews.internalFindViewById(R.id.gradeDescription);
        userfeeLayout = (LinearLayout) hasViews.internalFindViewById(R.id.userfeeLayout);
        gradeDetails = (LinearLayout) hasViews.internalFindViewById(R.id.gradeDetails);
        feeListView = (RecyclerView) hasViews.internalFindViewById(R.id.feeListView);
        subjectList = (RecyclerView) hasViews.internalFindViewById(R.id.subjectList);
        profileLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout);
        gradeDetailsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.gradeDetailsLayout);
        appBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout);
        subjectLayout = (LinearLayout) hasViews.internalFindViewById(R.id.subjectLayout);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        // init() runs last because it uses gradeTitle, gradeDescription, toolbar, toolBarTitle and
        // appBarLayout.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, GradeDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is fragment.getActivity(), so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), GradeDetailsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), GradeDetailsActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is used first, then a platform fragment, then an Activity
            // context. A plain context cannot receive a result, so it falls back to startActivity
            // without the request code.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
