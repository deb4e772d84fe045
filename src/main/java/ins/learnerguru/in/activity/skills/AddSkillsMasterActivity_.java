/*
 * Subclass of AddSkillsMasterActivity that wires it up. During onCreate it registers for
 * view-change callbacks, obtains the AnalyticsTools instance and sets window flags, then inflates
 * the layout. Each setContentView variant notifies onViewChanged, which looks up every view field
 * by id and then calls init, so the parent's setup always runs with its views bound.
 * IntentBuilder_ starts this screen from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.skills;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddSkillsMasterActivity_
    extends AddSkillsMasterActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the listener registration in init_ attaches to it.
        // The previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here fires notifyViewChanged, which leads to onViewChanged and then
        // init.
        setContentView(R.layout.activity_add_skills_master);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller expects must match the view with that id, or a
        // ClassCastException is thrown at the caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passes the same bits as both mask and value, which turns those window flags on before
        // any content is set.
        getWindow().setFlags((1024), (1024));
    }

    /**
     * All three overloads notify after setting content, so views are rebound and init runs however
     * the content is supplied.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams p) {
        super.setContentView(view, p);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static entry points. The Fragment overloads use the fragment's activity as the context and
     * keep the fragment so that results can be routed back to it.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds every view field before calling init, which relies on all of them.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        skillName = ((TextInputLayout) hasViews.internalFindViewById(R.id.skillName));
        holderSkillName = ((TextView) hasViews.internalFindViewById(R.id.holderSkillName));
        skillIconList = ((Spinner) hasViews.internalFindViewById(R.id.skillIconList));
        skillCategoryList = ((Spinner) hasViews.internalFindViewById(R.id.skillCategoryList));
        saveButton = ((Button) hasViews.internalFindViewById(R.id.saveButton));
        skillicon = ((ImageView) hasViews.internalFindViewById(R.id.skillicon));
        addAllStudentsSwitch = ((Switch) hasViews.internalFindViewById(R.id.addAllStudentsSwitch));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddSkillsMasterActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on which constructor ran.
         * startForResult checks them to choose how to launch.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddSkillsMasterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddSkillsMasterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddSkillsMasterActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A plain Context cannot receive a result, so it falls back to startActivity
            // and requestCode is unused.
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
