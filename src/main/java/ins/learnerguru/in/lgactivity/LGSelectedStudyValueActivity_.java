/*
 * Generated subclass that does the wiring the base class declares. It creates the analytics bean,
 * binds the view fields once a layout is set, and only then runs the base init method. onCreate
 * registers this activity with its own OnViewChangedNotifier, and every setContentView overload
 * fires that notifier, so view binding follows each layout change. IntentBuilder_ builds intents
 * that target this subclass from a context or from either kind of fragment.
 */
package ins.learnerguru.in.lgactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public final class LGSelectedStudyValueActivity_
        extends LGSelectedStudyValueActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Each activity has its own notifier. It is made current only during onCreate, so the
     * registration in init_ lands here and not in whatever notifier was active before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps the swap limited to this activity's setup.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the bean exists, so onViewChanged can bind views and call
        // init with lgAnalyticsTools already assigned.
        setContentView(R.layout.activity_selected_study_value);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static LGSelectedStudyValueActivity_.IntentBuilder_ intent(Context context) {
        return new LGSelectedStudyValueActivity_.IntentBuilder_(context);
    }

    public static LGSelectedStudyValueActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new LGSelectedStudyValueActivity_.IntentBuilder_(fragment);
    }

    public static LGSelectedStudyValueActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
        return new LGSelectedStudyValueActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Fills every view field from the new layout and then calls init. The base init uses these
     * fields, so the binding must come before the call.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        gradeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.gradeSpinner));
        lgSubjectSpinner = ((Spinner) hasViews.internalFindViewById(R.id.lgSubjectSpinner));
        lgChapterSpinner = ((Spinner) hasViews.internalFindViewById(R.id.lgChapterSpinner));
        departmentView = ((LinearLayout) hasViews.internalFindViewById(R.id.departmentView));
        gradeView = ((LinearLayout) hasViews.internalFindViewById(R.id.gradeView));
        lgSubjectView = ((LinearLayout) hasViews.internalFindViewById(R.id.lgSubjectView));
        lgChapterView = ((LinearLayout) hasViews.internalFindViewById(R.id.lgChapterView));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.confirmButton));
        helpText = ((TextView) hasViews.internalFindViewById(R.id.helpText));
        init();
    }

    /**
     * Runs before super.onCreate. It registers this activity for view-change callbacks, gets the
     * AnalyticsTools instance and sets the window flags.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<LGSelectedStudyValueActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LGSelectedStudyValueActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LGSelectedStudyValueActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LGSelectedStudyValueActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses who starts the activity for a result: a support fragment first, then a platform
         * fragment, then an Activity context. A context that is not an Activity can only start the
         * activity plainly, without the request code.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            return new PostActivityStarter(context);
        }

    }

}
