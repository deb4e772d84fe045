/*
 * Extends ChooseDepartmentActivity to supply the analytics helper, the fullscreen window flag, its
 * view fields and launch builders. During onCreate, the shared view-change notifier is temporarily
 * replaced with this instance's own so that init_ registers this activity on it; then the previous
 * notifier is restored and the department layout is set. Setting content fires onViewChanged,
 * which looks up the six view fields and then calls init(). IntentBuilder_ picks a support
 * fragment, platform fragment, activity or plain context to start the screen.
 */
package ins.learnerguru.in.activity.diary;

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

public final class ChooseDepartmentActivity_
    extends ChooseDepartmentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that setContentView fires and that this activity listens to after
     * init_ registers it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ targets whichever notifier is current, so this
        // instance's one is installed first and the old one is put back once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate so the window flag and analytics helper exist when the
        // base class sets up.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation runs the overridden setContentView(int), which binds views and calls init(),
        // so the department request starts from here.
        setContentView(R.layout.activity_choose_department_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks the id up in the activity's current view tree; an id that layout lacks yields
        // null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Helper obtained for this context before views are bound, so init() can report its event
        // straight away.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after the base call so lookups see the new layout; a later
        // setContentView rebinds fields and repeats init(), including the API request.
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
     * Launch helpers; the argument type decides which object performs the start in startForResult.
     */
    public static ChooseDepartmentActivity_.IntentBuilder_ intent(Context context) {
        return new ChooseDepartmentActivity_.IntentBuilder_(context);
    }

    public static ChooseDepartmentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChooseDepartmentActivity_.IntentBuilder_(fragment);
    }

    public static ChooseDepartmentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ChooseDepartmentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All six fields are found before init() runs, since init() and setupToolbar use the
        // title, toolbar and list at once.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        departmentList = (RecyclerView) hasViews.internalFindViewById(R.id.departmentList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        // Called last so every field above is assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseDepartmentActivity_.IntentBuilder_>
    {

        /**
         * Only the constructor taking that fragment type sets each of these; both stay null for
         * the Context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChooseDepartmentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context, which requires an attached fragment;
            // the fragment is kept to receive the result.
            super(fragment.getActivity(), ChooseDepartmentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseDepartmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, platform fragment, Activity context, then plain
            // context; the last one cannot return a result, so requestCode is ignored there.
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
            // Returned for the same context, whichever path launched the activity.
            return new PostActivityStarter(context);
        }

    }

}
