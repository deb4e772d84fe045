/*
 * Subclasses AddSkillsActivity to add fullscreen setup and view binding, plus a builder that
 * starts the screen. onCreate makes this instance's notifier current during setup, then inflates
 * activity_add_skill. Every setContentView variant fires that notifier, which calls onViewChanged
 * to bind the toolbar, spinners and save button before calling init(). IntentBuilder_ starts the
 * screen from a Context or either kind of Fragment, and sends the result to whoever started it.
 */
package ins.learnerguru.in.activity.skills;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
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

public final class AddSkillsActivity_
    extends AddSkillsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this notifier is current are called when the content view
     * changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes registrations made during init_ and the parent's onCreate go to this instance's
        // notifier, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged, so init() runs as part of onCreate with every
        // view already bound.
        setContentView(R.layout.activity_add_skill);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The fullscreen flag is set before any content view is installed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding after every content change keeps the view fields pointing at the current
        // hierarchy.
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
     * The overload chosen decides who receives the result in startForResult.
     */
    public static AddSkillsActivity_ .IntentBuilder_ intent(Context context) {
        return new AddSkillsActivity_ .IntentBuilder_(context);
    }

    public static AddSkillsActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddSkillsActivity_ .IntentBuilder_(fragment);
    }

    public static AddSkillsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AddSkillsActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and a view of another type throws
        // ClassCastException.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        skillMasterSpinner = ((Spinner) hasViews.internalFindViewById(R.id.skillMasterSpinner));
        proficiencySpinner = ((Spinner) hasViews.internalFindViewById(R.id.proficiencySpinner));
        saveButton = ((Button) hasViews.internalFindViewById(R.id.saveButton));
        // init() runs only after both spinners and the save button are bound, because it sets
        // their adapters and listeners.
        init();
    }

    /**
     * Holds at most one fragment, chosen by the constructor; a builder made from a Context keeps
     * neither.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddSkillsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddSkillsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddSkillsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddSkillsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An AndroidX fragment is tried first, then a platform fragment, then an Activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity gets no result, so this branch only
                        // starts the screen.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
