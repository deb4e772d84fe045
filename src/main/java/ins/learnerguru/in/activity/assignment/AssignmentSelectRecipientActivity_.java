/*
 * Subclass that is launched in place of AssignmentSelectRecipientActivity and does the setup its
 * annotations ask for. Before super.onCreate it injects the analytics bean and sets window flags.
 * After setContentView it looks up every view id into the parent's fields and then calls the
 * parent's init. IntentBuilder_ builds a launch intent from a Context, a platform Fragment or a
 * support Fragment. It picks which of them starts the activity for a result.
 */
package ins.learnerguru.in.activity.assignment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public final class AssignmentSelectRecipientActivity_
    extends AssignmentSelectRecipientActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The order matters. This instance's notifier is swapped in so that init_'s
     * registerOnViewChangedListener attaches to it. The previous notifier is restored after
     * super.onCreate. Only then does setContentView fire the notification that binds views and
     * calls init.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_diary_selection);
    }

    /**
     * This is an unchecked cast. If the layout holds a different view type under an id, the
     * ClassCastException is thrown at the field assignment in onViewChanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Sets the analytics bean before any view is bound, so init can use it. The setFlags call
     * passes the same value as flags and as mask, which changes only those bits.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        Window window = AssignmentSelectRecipientActivity_.this.getWindow();
        window.setFlags(1024, 1024);
    }

    /**
     * Every setContentView overload notifies. Each call therefore rebinds the fields and runs init
     * again, which re-registers the listeners and reports the analytics event again.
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

    /**
     * Entry points for building a launch intent. Each overload matches one IntentBuilder_
     * constructor.
     */
    public static AssignmentSelectRecipientActivity_.IntentBuilder_ intent(Context context) {
        return new AssignmentSelectRecipientActivity_.IntentBuilder_(context);
    }

    public static AssignmentSelectRecipientActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AssignmentSelectRecipientActivity_.IntentBuilder_(supportFragment);
    }

    public static AssignmentSelectRecipientActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AssignmentSelectRecipientActivity_.IntentBuilder_(fragment);
    }

    /**
     * The layout must contain every id looked up here. If an id is missing, findViewById returns
     * null and init then fails when it sets click listeners. The fields are all assigned before
     * init is called.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        entireSchoolLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.entireSchoolLayout));
        allStaffLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.allStaffLayout));
        allStudentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.allStudentLayout));
        allAccountantLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.allAccountantLayout));
        allPricipalLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.allPricipalLayout));
        allMangerLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.allMangerLayout));
        chooseStaffLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.chooseStaffLayout));
        chooseStudentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.chooseStudentLayout));
        init();
    }

    /**
     * Remembers at most one fragment so that a result can go back to the fragment that launched
     * the screen.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AssignmentSelectRecipientActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignmentSelectRecipientActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context, so the fragment must already be attached
         * when this is built.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AssignmentSelectRecipientActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AssignmentSelectRecipientActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries each starter in turn: the support fragment first, then the platform fragment, then
         * an Activity context. Any other context gets a plain startActivity, which returns no
         * result.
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
                        context .startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned on every path, wrapping the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
