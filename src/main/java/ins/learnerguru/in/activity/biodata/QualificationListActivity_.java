/*
 * Subclass that wires up QualificationListActivity through AndroidAnnotations. onCreate swaps in
 * its own view-changed notifier, registers itself, injects the analytics bean and requests the
 * window features, then sets the layout. Setting the layout triggers onViewChanged, which binds
 * the six annotated views and calls init, before onResume sends the qualifications request. The
 * nested IntentBuilder_ launches this activity from a Context, a platform Fragment or a support
 * Fragment.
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

public final class QualificationListActivity_ extends QualificationListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects this activity as a listener while init_ runs, and notifies it whenever a content
     * view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets init_ and super.onCreate so the listener registration lands
        // on this instance's notifier. setContentView afterwards performs the view binding.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_qualification_list);
    }

    /**
     * Plain findViewById with an unchecked cast to the caller's expected type.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    /**
     * Runs before super.onCreate. Requesting window features after content exists is not allowed,
     * so this order has to hold.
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
     * All three setContentView overloads notify listeners, so view binding and init follow
     * whichever form is used.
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
     * Factory methods that mirror the three builder constructors.
     */
    public static QualificationListActivity_.IntentBuilder_ intent(Context context) {
        return new QualificationListActivity_.IntentBuilder_(context);
    }

    public static QualificationListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QualificationListActivity_.IntentBuilder_(fragment);
    }

    public static QualificationListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new QualificationListActivity_.IntentBuilder_(fragment);
    }

    /**
     * Views are bound before init runs, because init's setupToolbar uses toolbar and toolBarTitle
     * right away.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        qualificationsList = ((RecyclerView) hasViews.internalFindViewById(R.id.qualificationsList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    /**
     * Builder for the launch intent. It remembers a platform or support fragment so startForResult
     * can deliver the result there.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<QualificationListActivity_.IntentBuilder_>
    {

        /**
         * Only one of these is ever assigned, depending on the constructor used.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QualificationListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), QualificationListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The support fragment's host activity becomes the context used to build the intent.
            super(fragment.getActivity(), QualificationListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is checked first, then a platform fragment, then an Activity
            // context. For example, a builder made from a support fragment sends the result to
            // that fragment, not to its activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot get a result back, so the
                        // request code is dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a PostActivityStarter for the same context after the launch.
            return new PostActivityStarter(context);
        }

    }

}
