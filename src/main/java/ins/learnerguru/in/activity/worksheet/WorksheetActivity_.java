/*
 * Subclass of WorksheetActivity that injects the analytics bean, sets the window to fullscreen,
 * binds the six views by id and then calls init. onCreate makes its own OnViewChangedNotifier
 * current only while init_ and the parent onCreate run, so the listener registered in init_
 * belongs to this activity. Setting the content view afterwards makes the notifier call
 * onViewChanged, which fills the view fields before init uses them. IntentBuilder_ creates the
 * intent that opens this class and, when a result is wanted, chooses who starts it.
 */
package ins.learnerguru.in.activity.worksheet;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorksheetActivity_
    extends WorksheetActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is saved here and restored right after the parent onCreate, which
        // keeps the swap limited to this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the bean and the fullscreen flag are in place, and
        // the listener is registered while this activity's notifier is current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. Through the override below, this binds the views and runs init,
        // which sends the worksheet request.
        setContentView(R.layout.activity_worksheet);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Only the fullscreen flag is applied here. Unlike the calendar list screen, no window
        // features are requested.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Each overload notifies the listeners after setting the content. Any later setContentView
     * call therefore rebinds the views and repeats init, including a second network request and
     * analytics event.
     */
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

    public static WorksheetActivity_ .IntentBuilder_ intent(Context context) {
        return new WorksheetActivity_ .IntentBuilder_(context);
    }

    public static WorksheetActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new WorksheetActivity_ .IntentBuilder_(fragment);
    }

    public static WorksheetActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new WorksheetActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before init runs, because init and setResponse dereference them.
        // An id missing from activity_worksheet leaves its field null.
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        recycler_view = hasViews.internalFindViewById(R.id.recycler_view);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WorksheetActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WorksheetActivity_.class);
        }

        /**
         * Platform-fragment constructor: the context is the fragment's activity, and the fragment
         * is kept so startForResult can route through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WorksheetActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), WorksheetActivity_.class);
            fragmentSupport_ = fragment;
        }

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
