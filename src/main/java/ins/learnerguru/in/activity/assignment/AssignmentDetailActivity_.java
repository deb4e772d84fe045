/*
 * Subclass that actually runs as AssignmentDetailActivity: it binds the annotated views, injects
 * the analytics bean, applies the window options and offers a builder for launching intents.
 * onCreate first installs its own view-change notifier so init_ can register this activity as
 * listener, then restores the previous notifier after super.onCreate. Setting the content view
 * afterwards fires notifyViewChanged, which calls onViewChanged; that method looks up every view
 * by id and only then calls the parent's init, so init always sees bound fields.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class AssignmentDetailActivity_ extends AssignmentDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that every setContentView overload fires after the layout is attached.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only for the span of init_ and super.onCreate, so
        // listeners registered there land on this instance's notifier and not on another screen's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after super.onCreate; this call triggers onViewChanged and therefore init.
        setContentView(R.layout.activity_assignment_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look up views through the HasViews interface.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features are applied here because init_ runs before super.onCreate and
        // before any content is set, which is when Android still accepts feature requests.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload re-runs view binding, so replacing the content view rebinds all fields and
        // runs init again.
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

    /**
     * Entry points for building an intent to this subclass from a context or from either fragment
     * type.
     */
    public static AssignmentDetailActivity_.IntentBuilder_ intent(Context context) {
        return new AssignmentDetailActivity_.IntentBuilder_(context);
    }

    public static AssignmentDetailActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new AssignmentDetailActivity_.IntentBuilder_(supportFragment);
    }

    public static AssignmentDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AssignmentDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        taskDetails = ((WebView) hasViews.internalFindViewById(R.id.assignmentDetails));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        userIconText = ((TextView) hasViews.internalFindViewById(R.id.userIconText));
        userName = ((TextView) hasViews.internalFindViewById(R.id.userName));
        messageTime = ((TextView) hasViews.internalFindViewById(R.id.messageTime));
        completedStatus = ((TextView) hasViews.internalFindViewById(R.id.completedStatus));
        userImg = ((ImageView) hasViews.internalFindViewById(R.id.userImg));
        sendImage = ((ImageView) hasViews.internalFindViewById(R.id.sendImage));
        bgImage = ((ImageView) hasViews.internalFindViewById(R.id.bgImage));
        imgLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.imgLayout));
        visibleImage = ((ImageView) hasViews.internalFindViewById(R.id.visibleImage));
        viewDeliveryStatus = ((ImageView) hasViews.internalFindViewById(R.id.viewDeliveryStatus));
        // Called last so init sees every field bound; any id missing from the layout leaves its
        // field null.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AssignmentDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by whichever fragment constructor was used; startForResult
         * checks them to choose who starts the activity.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignmentDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment first, then platform fragment, then an Activity
            // context through ActivityCompat.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    }
                    else {
                        // A non-Activity context cannot receive a result, so the activity is
                        // started plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
