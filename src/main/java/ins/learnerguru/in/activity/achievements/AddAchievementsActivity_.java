/*
 * Subclass that binds the annotated fields of AddAchievementsActivity at run time and offers a
 * builder for launching it. onCreate installs this instance's view-change notifier while the
 * analytics bean is fetched and the window flag is set, then restores the previous notifier and
 * sets the layout. Every setContentView override fires the notifier, which calls onViewChanged to
 * look up each view by id and then runs the parent's init, so init always sees bound views.
 * IntentBuilder_ picks how to start the screen depending on whether it was built from a support
 * fragment, a framework fragment or a plain context.
 */
package ins.learnerguru.in.activity.achievements;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAchievementsActivity_
    extends AddAchievementsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier through which onViewChanged is delivered once content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's, so registrations made during init_
        // and super.onCreate land here. The old notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content last triggers onViewChanged, and with it the parent's init, only after
        // the base onCreate has finished.
        setContentView(ins.learnerguru.in.R.layout.activity_add_achievements);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passes 1024 as both value and mask, so only that one flag bit changes; it is set before
        // any content view exists.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so whichever form of setContentView is called rebinds the
        // views and reruns init.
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

    public static AddAchievementsActivity_ .IntentBuilder_ intent(Context context) {
        return new AddAchievementsActivity_ .IntentBuilder_(context);
    }

    public static AddAchievementsActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddAchievementsActivity_ .IntentBuilder_(fragment);
    }

    public static AddAchievementsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddAchievementsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; init is called only after every
        // field has been assigned.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar));
        holderAchievementNote = ((TextInputEditText) hasViews.internalFindViewById(ins.learnerguru.in.R.id.holderAchievementNote));
        achievementNote = ((TextInputLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.achievementNote));
        holderAchievementDate = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.holderAchievementDate));
        saveButton = ((Button) hasViews.internalFindViewById(ins.learnerguru.in.R.id.saveButton));
        scoreSpinner = ((Spinner) hasViews.internalFindViewById(ins.learnerguru.in.R.id.scoreSpinner));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddAchievementsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddAchievementsActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so that a
            // result is routed back to it.
            super(fragment.getActivity(), AddAchievementsActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddAchievementsActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then framework fragment, then an Activity context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so this falls back to a
                        // plain start and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
