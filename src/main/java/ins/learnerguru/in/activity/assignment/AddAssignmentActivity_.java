/*
 * Adds to AddAssignmentActivity the steps that bind its view fields, plus a builder that launches
 * it. onCreate makes this instance's OnViewChangedNotifier the static current one while init_
 * registers the activity as a listener, sets lgAnalyticsTools and sets window flags. It then puts
 * the previous notifier back and inflates the layout. Each setContentView overload calls
 * notifyViewChanged, which runs onViewChanged to look up every view field by id and then call
 * init(). The static intent methods return an IntentBuilder_ bound to a Context, a platform
 * Fragment or an androidx Fragment.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAssignmentActivity_
        extends AddAssignmentActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Held per instance; listeners are added to it only while it is the current static notifier
     * inside onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, so it can be restored once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the listener is registered and lgAnalyticsTools is set
        // before the base class's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is inflated after the static notifier is restored; the setContentView
        // overrides below notify onViewChangedNotifier_ directly, so binding still happens.
        setContentView(ins.learnerguru.in.R.layout.activity_add_assignment_msg);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; T is taken from the receiving field, so a view of the wrong class
        // fails with ClassCastException at the caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing the same value as flags and mask switches those bits on and leaves other window
        // flags as they were.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call re-runs onViewChanged, so all view fields are looked up again and init() runs
        // once more for every layout change.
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

    public static AddAssignmentActivity_.IntentBuilder_ intent(Context context) {
        return new AddAssignmentActivity_.IntentBuilder_(context);
    }

    public static AddAssignmentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddAssignmentActivity_.IntentBuilder_(fragment);
    }

    public static AddAssignmentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AddAssignmentActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById yields null for an id that is absent from the current layout, and that null
        // is stored as is.
        this.toolBarTitle = hasViews.internalFindViewById(ins.learnerguru.in.R.id.title);
        this.toolbar = hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar);
        this.message_field = hasViews.internalFindViewById(ins.learnerguru.in.R.id.message_field);
        this.sendButton = hasViews.internalFindViewById(ins.learnerguru.in.R.id.sendButton);
        this.classWorkButton = hasViews.internalFindViewById(ins.learnerguru.in.R.id.classWorkButton);
        this.homeWorkButton = hasViews.internalFindViewById(ins.learnerguru.in.R.id.homeWorkButton);
        this.submissionDateTV = hasViews.internalFindViewById(ins.learnerguru.in.R.id.submissionDateTV);
        this.submissionTimeTV = hasViews.internalFindViewById(ins.learnerguru.in.R.id.submissionTimeTV);
        this.submissionDateLayout = hasViews.internalFindViewById(ins.learnerguru.in.R.id.submissionDateLayout);
        this.submissionTimeLayout = hasViews.internalFindViewById(ins.learnerguru.in.R.id.submissionTimeLayout);
        this.submissionLayout = hasViews.internalFindViewById(ins.learnerguru.in.R.id.submissionLayout);
        this.usernameText = hasViews.internalFindViewById(R.id.usernameText);
        this.selectedValue = hasViews.internalFindViewById(R.id.selectedValue);
        this.selectedText = hasViews.internalFindViewById(R.id.selectedText);
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AddAssignmentActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the matching constructor; startForResult routes the
         * launch through whichever is non-null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddAssignmentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() is read here, at construction, so the fragment's activity at that
            // moment becomes the builder's context.
            super(fragment.getActivity(), AddAssignmentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddAssignmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment is checked first.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode goes unused on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
