/*
 * Concrete subclass of LGWorksheetDetailsActivity that injects the analytics bean, looks up the
 * annotated views and then calls init. In onCreate it makes its own notifier current while init_
 * registers it as a view-change listener and super.onCreate runs, then restores the previous
 * notifier and inflates the layout. Each setContentView overload notifies that listener, so
 * onViewChanged assigns every view field by id and ends in init. IntentBuilder_ creates intents
 * targeting this class from a Context or from either fragment type and starts them for a result.
 */
package ins.learnerguru.in.lgactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LGWorksheetDetailsActivity_
    extends LGWorksheetDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. It collects the listeners registered while it is the current
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so that the listener registration attaches to this
        // instance's notifier. Restoring the previous one afterwards leaves any outer notifier
        // unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged and thus init, so init finishes inside onCreate,
        // before onResume builds its query from datum.
        setContentView(ins.learnerguru.in.R.layout.activity_lg_worksheet_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window.setFlags takes the same value as both flags and mask, so only those bits are
        // switched on and all other window flags stay as they were.
        getWindow().setFlags(1024, 1024);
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

    /**
     * Entry points for building a launch intent for this screen from a Context, a platform
     * Fragment or an AndroidX Fragment.
     */
    public static LGWorksheetDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new LGWorksheetDetailsActivity_.IntentBuilder_(context);
    }

    public static LGWorksheetDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LGWorksheetDetailsActivity_.IntentBuilder_(fragment);
    }

    public static LGWorksheetDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new LGWorksheetDetailsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        notesText = hasViews.internalFindViewById(ins.learnerguru.in.R.id.notesText);
        toolbar = hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(ins.learnerguru.in.R.id.title);
        activityName = hasViews.internalFindViewById(ins.learnerguru.in.R.id.activityName);
        notesCard = hasViews.internalFindViewById(ins.learnerguru.in.R.id.notesCard);
        difficultyType = hasViews.internalFindViewById(ins.learnerguru.in.R.id.difficultyType);
        difficultyIcon = hasViews.internalFindViewById(ins.learnerguru.in.R.id.difficultyIcon);
        userImg = hasViews.internalFindViewById(ins.learnerguru.in.R.id.userImg);
        userIconText = hasViews.internalFindViewById(ins.learnerguru.in.R.id.userIconText);
        subjectName = hasViews.internalFindViewById(ins.learnerguru.in.R.id.subjectName);
        chapterName = hasViews.internalFindViewById(ins.learnerguru.in.R.id.chapterName);
        assignBtn = hasViews.internalFindViewById(ins.learnerguru.in.R.id.assignBtn);
        openContent = hasViews.internalFindViewById(ins.learnerguru.in.R.id.openContent);
        alreadyAssignedList = hasViews.internalFindViewById(ins.learnerguru.in.R.id.alreadyAssignedList);
        alreadyAssignedCard = hasViews.internalFindViewById(ins.learnerguru.in.R.id.alreadyAssignedCard);
        init();
    }

    /**
     * The fragment constructors take their context from fragment.getActivity() and keep the
     * fragment so that results can be routed back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LGWorksheetDetailsActivity_.IntentBuilder_> {

        /**
         * At most one of these two fields is set, depending on which constructor was used.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LGWorksheetDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LGWorksheetDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LGWorksheetDetailsActivity_.class);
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
