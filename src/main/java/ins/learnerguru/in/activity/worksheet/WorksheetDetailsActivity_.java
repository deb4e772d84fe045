/*
 * Prepares WorksheetDetailsActivity before and after its own setup: injects the analytics helper,
 * makes the window full screen, sets the layout and binds every view field. onCreate routes
 * listener registration through this instance's notifier, lets the parent run, then sets the
 * layout. Each setContentView overload fires the notifier, which calls onViewChanged to look up
 * the views and then hand control to the parent's init(). The static intent() factories return an
 * IntentBuilder_ that starts this screen from a context, a platform fragment or a support
 * fragment.
 */
package ins.learnerguru.in.activity.worksheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorksheetDetailsActivity_
    extends WorksheetDetailsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is swapped into the static slot before init_ so that
        // registerOnViewChangedListener in init_ registers on it, and the previous notifier is put
        // back after super.onCreate so that other screens are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent's onCreate; notification still works because
        // setContentView calls the field notifier directly, not the static slot.
        setContentView(R.layout.activity_worksheet_details);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a field of the wrong view type fails with ClassCastException
        // where the result is assigned, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The full-screen flag is set before super.onCreate and before any layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the parent has installed the new hierarchy, so lookups
        // in onViewChanged see the views just set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WorksheetDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new WorksheetDetailsActivity_.IntentBuilder_(context);
    }

    public static WorksheetDetailsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new WorksheetDetailsActivity_.IntentBuilder_(fragment);
    }

    public static WorksheetDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new WorksheetDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id that is absent from the current layout leaves its field null rather than
        // throwing.
        notesText = hasViews.internalFindViewById(R.id.notesText);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        worksheetName = hasViews.internalFindViewById(R.id.worksheetName);
        notesCard = hasViews.internalFindViewById(R.id.notesCard);
        difficultyType = hasViews.internalFindViewById(R.id.difficultyType);
        difficultyIcon = hasViews.internalFindViewById(R.id.difficultyIcon);
        userImg = hasViews.internalFindViewById(R.id.userImg);
        userIconText = hasViews.internalFindViewById(R.id.userIconText);
        subjectName = hasViews.internalFindViewById(R.id.subjectName);
        chapterName = hasViews.internalFindViewById(R.id.chapterName);
        childView = hasViews.internalFindViewById(R.id.childView);
        openContent = hasViews.internalFindViewById(R.id.openContent);
        gradeName = hasViews.internalFindViewById(R.id.gradeName);
        // init() runs last, so it can rely on every view field above being assigned.
        init();
    }

    /**
     * Each constructor sets at most one fragment field, and which one is set decides the launch
     * route in startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<WorksheetDetailsActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WorksheetDetailsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment is kept
            // so that it can launch the screen itself and receive the result.
            super(fragment.getActivity(), WorksheetDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), WorksheetDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The launch route is picked in this order: support fragment, then platform fragment, then
         * activity, then any other context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so the
                        // request code is dropped and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
