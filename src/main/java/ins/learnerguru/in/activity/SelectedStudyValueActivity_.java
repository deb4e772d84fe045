/*
 * Subclass of SelectedStudyValueActivity that fills its analytics bean and its view fields, then
 * runs its init. onCreate installs this instance's notifier while the base onCreate runs.
 * setContentView then inflates the layout and fires onViewChanged, which looks up the toolbar,
 * help text, confirm button, four spinners and their four containing layouts before calling init.
 * The static intent methods return an IntentBuilder_ aimed at this class, and its startForResult
 * picks which caller receives the result.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Hand-written in the generated shape: binds the views and beans of SelectedStudyValueActivity;
 * start this class, not the base.
 */
public final class SelectedStudyValueActivity_
    extends SelectedStudyValueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_; each setContentView overload notifies it, so
     * view binding follows every content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes registerOnViewChangedListener in init_ land on this
        // instance. The previous one is put back after super.onCreate so later objects do not
        // register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the bean and the fullscreen flag are in place
        // before the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating fires the notifier, so the view fields are non-null and init runs only from
        // this point on.
        setContentView(R.layout.activity_selected_study_value);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier resolve ids against this activity; the caller casts the result.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The fullscreen flag is set before any content is inflated.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds all view fields and calls init again, so a second
        // setContentView reruns init.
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

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type; an id missing from the layout leaves
        // that field null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        helpText = ((TextView) hasViews.internalFindViewById(R.id.helpText));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.confirmButton));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        departmentSpinner = ((Spinner) hasViews.internalFindViewById(R.id.departmentSpinner));
        gradeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.gradeSpinner));
        lgSubjectSpinner = ((Spinner) hasViews.internalFindViewById(R.id.lgSubjectSpinner));
        lgChapterSpinner = ((Spinner) hasViews.internalFindViewById(R.id.lgChapterSpinner));
        departmentView = ((LinearLayout) hasViews.internalFindViewById(R.id.departmentView));
        gradeView = ((LinearLayout) hasViews.internalFindViewById(R.id.gradeView));
        lgSubjectView = ((LinearLayout) hasViews.internalFindViewById(R.id.lgSubjectView));
        lgChapterView = ((LinearLayout) hasViews.internalFindViewById(R.id.lgChapterView));
        // init is called only after all twelve fields are assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SelectedStudyValueActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is kept so the
            // result returns to it.
            super(fragment.getActivity(), SelectedStudyValueActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectedStudyValueActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the first available starter: the androidx fragment, then the platform
            // fragment, then the context if it is an Activity. A plain Context cannot receive a
            // result, so it falls back to startActivity and requestCode is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a PostActivityStarter bound to the same context the launch used.
            return new PostActivityStarter(context);
        }

    }

}
