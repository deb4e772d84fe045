/*
 * Runs the exam list screen's setup: onCreate puts in this activity's own notifier, registers the
 * activity as its listener and injects the analytics bean before the base onCreate runs. Once
 * setContentView sets the layout, the notifier calls onViewChanged, which looks up every view
 * field and then calls init. The static intent methods and IntentBuilder_ start this screen from a
 * context, a platform fragment or an androidx fragment.
 */
package ins.learnerguru.in.activity.exam;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamActivity_
    extends ExamActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Tells this activity when its content view is set, so the view fields can be filled in and
     * init called.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that the static registration there lands on
        // this activity's notifier. The previous one is put back after the base onCreate so that
        // later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires notifyViewChanged, so onViewChanged, and with it init,
        // runs inside onCreate and before onResume.
        setContentView(R.layout.activity_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the fields are bound however the content is
        // set.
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

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view id whose view is of another type fails only when the
        // caller uses the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected here, before the views are bound, so init can report its event straight away.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    public static ExamActivity_.IntentBuilder_ intent(Context context) {
        return new ExamActivity_.IntentBuilder_(context);
    }

    public static ExamActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ExamActivity_.IntentBuilder_(supportFragment);
    }

    public static ExamActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ExamActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the layout that was just set; an id missing from that
        // layout leaves its field null.
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        examList = ((RecyclerView) hasViews.internalFindViewById(R.id.examList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        addExamFab = ((FloatingActionButton) hasViews.internalFindViewById(R.id.addExamFab));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        // Called only after every field has been assigned, since init uses the tab layout, toolbar
        // and button.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ExamActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, ExamActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ExamActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ExamActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Starts from the androidx fragment first, then the platform fragment, then the activity,
         * so the result goes back to whatever the builder was made from.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so the screen
                        // is started plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
