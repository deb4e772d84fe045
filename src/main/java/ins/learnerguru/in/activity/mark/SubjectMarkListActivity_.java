/*
 * Subclass that adds startup wiring and launch helpers to SubjectMarkListActivity. onCreate
 * registers this instance as a view-change listener on its own notifier. It then sets up analytics
 * and the full-screen, no-title and overlaid-action-bar window features, and inflates the
 * mark-list layout. Every setContentView overload fires the notifier, which runs onViewChanged to
 * look up the views into the parent's fields and then call the parent's init(). The nested
 * IntentBuilder_ starts the screen from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.mark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectMarkListActivity_
    extends SubjectMarkListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one. init_ must run while it is current so that registerOnViewChangedListener attaches
        // to it, and the old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after the window features requested in init_, because Android only accepts
        // feature requests before content is set. This call triggers onViewChanged.
        setContentView(R.layout.activity_subject_mark_list);
    }

    public static SubjectMarkListActivity_.IntentBuilder_ intent(Context context) {
        return new SubjectMarkListActivity_.IntentBuilder_(context);
    }

    public static SubjectMarkListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SubjectMarkListActivity_.IntentBuilder_(fragment);
    }

    public static SubjectMarkListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SubjectMarkListActivity_.IntentBuilder_(supportFragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Both arguments are FLAG_FULLSCREEN: the first is the value and the second the mask, so
        // only that flag is changed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached lets onViewChanged find the views. Without it the
        // view fields stay null and init() never runs.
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

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the current layout has no view with that id. T is inferred
        // from the field's type, so a view of the wrong type fails with ClassCastException at this
        // assignment.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        examName = hasViews.internalFindViewById(R.id.examName);
        examSubjectName = hasViews.internalFindViewById(R.id.examSubjectName);
        gradeText = hasViews.internalFindViewById(R.id.gradeText);
        divisionText = hasViews.internalFindViewById(R.id.divisionText);
        markList = hasViews.internalFindViewById(R.id.markList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        // init() is called last so it can rely on every field above being set.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SubjectMarkListActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SubjectMarkListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), SubjectMarkListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SubjectMarkListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support fragment, then framework fragment,
            // then Activity context. A context that is not an Activity can't receive a result, so
            // it falls back to plain startActivity and requestCode goes unused.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // PostActivityStarter wraps the builder's context, which is used even when the launch
            // came from a fragment.
            return new PostActivityStarter(context);
        }

    }

}
