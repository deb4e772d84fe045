/*
 * Subclass that wires up QualificationDetailsActivity through AndroidAnnotations. In onCreate it
 * registers itself as a view-changed listener, injects the analytics bean and requests the window
 * features, all before the layout is set. Setting the content view fires the notifier, and
 * onViewChanged then looks up every annotated view and calls init. The nested IntentBuilder_
 * starts this activity from a Context, a platform Fragment or a support Fragment, and routes
 * startForResult through whichever one built it.
 */
package ins.learnerguru.in.activity.biodata;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

public final class QualificationDetailsActivity_ extends QualificationDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_. It fires each time one of the setContentView
     * overloads runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in as the current one so that registerOnViewChangedListener in
        // init_ registers with it. The previous notifier is restored after super.onCreate, so
        // other notifiers are left as they were. setContentView comes last because it triggers
        // onViewChanged, which needs init_ to have finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_qualification_details);
    }

    /**
     * The cast is unchecked. A view whose type does not match its field fails with a
     * ClassCastException at the assignment in onViewChanged, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    /**
     * Window features have to be requested before any content is set. That is why this runs before
     * super.onCreate and setContentView.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        {
            getWindow().setFlags(1024, 1024);
        }
        {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        {
            supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }
    }

    /**
     * Each overload notifies after the content changes. Calling any of them again rebinds every
     * view field and runs init a second time.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Static entry points for building a launch intent. Each one returns a fresh builder bound to
     * its caller.
     */
    public static QualificationDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new QualificationDetailsActivity_.IntentBuilder_(context);
    }

    public static QualificationDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QualificationDetailsActivity_.IntentBuilder_(fragment);
    }

    public static QualificationDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new QualificationDetailsActivity_.IntentBuilder_(fragment);
    }

    /**
     * Every field is assigned before init is called, so init and the methods it calls can use any
     * view. An id missing from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        experienceList = ((RecyclerView) hasViews.internalFindViewById(R.id.experienceList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        degree = ((TextView) hasViews.internalFindViewById(R.id.degree));
        major_subject = ((TextView) hasViews.internalFindViewById(R.id.major_subject));
        college = ((TextView) hasViews.internalFindViewById(R.id.college));
        place = ((TextView) hasViews.internalFindViewById(R.id.place));
        university = ((TextView) hasViews.internalFindViewById(R.id.university));
        year_of_completion = ((TextView) hasViews.internalFindViewById(R.id.year_of_completion));
        percentage = ((TextView) hasViews.internalFindViewById(R.id.percentage));
        cgpa = ((TextView) hasViews.internalFindViewById(R.id.cgpa));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    /**
     * Keeps the fragment it was built from, if any, so a launch for a result is made through that
     * fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<QualificationDetailsActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, and only by the matching constructor; the Context
         * constructor leaves both null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QualificationDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the builder's context.
            super(fragment.getActivity(), QualificationDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), QualificationDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes priority.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A non-activity context cannot receive a result, so it falls back to a plain
                    // startActivity and the requestCode is not used.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context that was used for the launch.
            return new PostActivityStarter(context);
        }

    }

}
