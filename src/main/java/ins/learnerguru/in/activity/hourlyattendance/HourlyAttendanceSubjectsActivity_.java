/*
 * Subclass of HourlyAttendanceSubjectsActivity that gives it the injected analytics bean,
 * full-screen window flags, bound views and a typed launcher. onCreate temporarily makes this
 * instance's notifier the current one while the bean is created and the parent's onCreate runs. It
 * then inflates activity_question_bank_subjects, and the resulting notification calls
 * onViewChanged. That callback fills all eight @ViewById fields before calling the parent's
 * init(), so setupToolbar inside init() already sees toolbar and toolBarTitle. The intent()
 * factories and IntentBuilder_ launch this exact class from an activity, a platform fragment or a
 * support fragment.
 */
package ins.learnerguru.in.activity.hourlyattendance;

import android.app.Activity;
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

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HourlyAttendanceSubjectsActivity_
    extends HourlyAttendanceSubjectsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each setContentView call fires this notifier, and the only listener on it is the one
     * registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier means registerOnViewChangedListener inside init_ attaches to
        // this instance. The old notifier is restored once the parent's onCreate returns, so other
        // screens are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here, after init_ has run, ensures the fullscreen flag is already set and the
        // listener is registered when the view-changed notification fires.
        setContentView(R.layout.activity_question_bank_subjects);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Applies the parent's @Fullscreen request; it is set before any content view is added.
        this.getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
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

    public static HourlyAttendanceSubjectsActivity_.IntentBuilder_ intent(Context context) {
        return new HourlyAttendanceSubjectsActivity_.IntentBuilder_(context);
    }

    public static HourlyAttendanceSubjectsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HourlyAttendanceSubjectsActivity_.IntentBuilder_(fragment);
    }

    public static HourlyAttendanceSubjectsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HourlyAttendanceSubjectsActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Every field is looked up again on each setContentView. An id missing from the new layout
     * leaves that field null, and init() then runs again on the new views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        subjectList = ((RecyclerView) hasViews.internalFindViewById(R.id.subjectList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        profileLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout));
        init();
    }

    /**
     * Builds the intent for HourlyAttendanceSubjectsActivity_ rather than the parent class, so the
     * launched screen gets the wiring above.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HourlyAttendanceSubjectsActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HourlyAttendanceSubjectsActivity_.class);
        }

        /**
         * The fragment must be attached, since getActivity() provides the context for the intent.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), HourlyAttendanceSubjectsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HourlyAttendanceSubjectsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the platform fragment, so the result is delivered to
         * the fragment that asked. A context that is not an Activity falls back to startActivity,
         * which ignores requestCode and returns no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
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
