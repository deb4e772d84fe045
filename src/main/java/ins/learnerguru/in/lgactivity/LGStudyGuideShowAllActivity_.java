/*
 * Subclass of LGStudyGuideShowAllActivity that does the setup its annotations declare: the
 * fullscreen window flag, the analytics bean, the activity_lg_studyguide layout, view binding and
 * the call to init. During onCreate, this instance's notifier is made current so that init_ can
 * register the activity, and the earlier notifier is restored after super.onCreate. setContentView
 * then notifies, which triggers onViewChanged. That binds the toolbar, title, list and failure
 * views, and then calls init, which starts the API request. IntentBuilder_ starts the screen from
 * a Context, a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.lgactivity;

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

public final class LGStudyGuideShowAllActivity_
    extends LGStudyGuideShowAllActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener; each setContentView call notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier before init_ attaches the listener to this instance instead of
        // whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate; binding and init, including the network request, happen
        // here during creation.
        setContentView(R.layout.activity_lg_studyguide);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags are applied before the content view is set, so the layout is laid out
        // fullscreen from the start.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    /**
     * Each overload notifies after setting content, so the fields are rebound and init, with its
     * request, runs again whenever content is replaced.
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

    public static LGStudyGuideShowAllActivity_.IntentBuilder_ intent(Context context) {
        return new LGStudyGuideShowAllActivity_.IntentBuilder_(context);
    }

    public static LGStudyGuideShowAllActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LGStudyGuideShowAllActivity_.IntentBuilder_(fragment);
    }

    public static LGStudyGuideShowAllActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new LGStudyGuideShowAllActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are bound before init(), because setupToolbar and setResponse use toolbar,
        // toolBarTitle, recycler_view and the failure views. A missing id would leave its field
        // null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        recycler_view = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LGStudyGuideShowAllActivity_.IntentBuilder_>
    {

        /**
         * Only the field matching the chosen constructor is set. startForResult checks them in
         * order.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LGStudyGuideShowAllActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LGStudyGuideShowAllActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // getActivity() on the AndroidX fragment supplies the context used to build the
            // intent.
            super(fragment.getActivity(), LGStudyGuideShowAllActivity_.class);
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
