/*
 * Wires up LGActivitiesDetailsActivity at run time and gives callers builders to start it. In
 * onCreate it makes its own notifier current while init_ registers this object as a listener and
 * fills the analytics bean, then puts the previous notifier back. Every setContentView override
 * inflates or sets the content and then notifies, which runs onViewChanged. That method looks up
 * every view field and only then calls init. Launching the parent class directly would skip this
 * binding and leave its view fields null.
 */
package ins.learnerguru.in.lgactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LGActivitiesDetailsActivity_
    extends LGActivitiesDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; all three setContentView overrides report to it directly, so it works
     * even after the global notifier is restored.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ lands on onViewChangedNotifier_ only because it is the current
        // notifier at that moment; the previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so lgAnalyticsTools is already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so this inflation triggers onViewChanged and therefore
        // init.
        setContentView(R.layout.activity_lg_activities_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value is passed as flags and as mask, so only that bit is turned on and the
        // other window flags stay unchanged.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later content change also rebinds every field and runs init again.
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
     * Entry points that wrap a new IntentBuilder_ for a context, a platform fragment or a support
     * fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Looks up each field by id in the current content; an id missing from the layout gives null.
     * init comes last because it reads these fields straight away.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        notesText = ((WebView) hasViews.internalFindViewById(R.id.notesText));
        resultNotesText = ((WebView) hasViews.internalFindViewById(R.id.resultNotesText));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        activityName = ((TextView) hasViews.internalFindViewById(R.id.activityName));
        resultNotesCard = ((CardView) hasViews.internalFindViewById(R.id.resultNotesCard));
        notesCard = ((CardView) hasViews.internalFindViewById(R.id.notesCard));
        difficultyType = ((TextView) hasViews.internalFindViewById(R.id.difficultyType));
        difficultyIcon = ((TextView) hasViews.internalFindViewById(R.id.difficultyIcon));
        userImg = ((ImageView) hasViews.internalFindViewById(R.id.userImg));
        subjectName = ((TextView) hasViews.internalFindViewById(R.id.subjectName));
        chapterName = ((TextView) hasViews.internalFindViewById(R.id.chapterName));
        gradeName = ((TextView) hasViews.internalFindViewById(R.id.gradeName));
        assignBtn = ((Button) hasViews.internalFindViewById(R.id.assignBtn));
        openContent = ((Button) hasViews.internalFindViewById(R.id.openContent));
        alreadyAssignedList = ((RecyclerView) hasViews.internalFindViewById(R.id.alreadyAssignedList));
        alreadyAssignedCard = ((CardView) hasViews.internalFindViewById(R.id.alreadyAssignedCard));
        init();
    }

    /**
     * Stores the fragment it was made from, if any, so a result goes back to that fragment instead
     * of its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LGActivitiesDetailsActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LGActivitiesDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because its activity becomes the builder's context.
            super(fragment.getActivity(), LGActivitiesDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LGActivitiesDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Precedence: support fragment, then platform fragment, then an Activity context. Any
         * other context can only use a plain startActivity, so no result comes back.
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
