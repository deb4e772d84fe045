/*
 * Concrete subclass of LGWorksheetShowAllActivity that supplies the analytics bean, binds the six
 * annotated views and then calls init. onCreate temporarily installs this instance's notifier so
 * that init_ can register the instance as a listener, runs the superclass onCreate, restores the
 * earlier notifier and inflates the layout. Inflation through any setContentView overload notifies
 * the listener, which fills the view fields in onViewChanged and finishes with init. The nested
 * IntentBuilder_ launches this screen from a Context or either fragment type.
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

public final class LGWorksheetShowAllActivity_
    extends LGWorksheetShowAllActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It holds this activity as its only registered listener once init_ has
     * run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to whichever notifier is current, which is why this one
        // is swapped in first and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation happens last, so the network listener, the worksheet request and the toolbar
        // setup in init all run at the end of onCreate.
        setContentView(ins.learnerguru.in.R.layout.activity_lg_worksheet);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Prepares the instance before the superclass onCreate runs: listener registration, the
     * analytics bean and the window flags.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value is passed as flags and mask, so only those bits are set and the other
        // window flags keep their state.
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
     * Factories that return a builder bound to the given Context, platform Fragment or AndroidX
     * Fragment.
     */
    public static LGWorksheetShowAllActivity_.IntentBuilder_ intent(Context context) {
        return new LGWorksheetShowAllActivity_.IntentBuilder_(context);
    }

    public static LGWorksheetShowAllActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LGWorksheetShowAllActivity_.IntentBuilder_(fragment);
    }

    public static LGWorksheetShowAllActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new LGWorksheetShowAllActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(ins.learnerguru.in.R.id.title);
        recycler_view = hasViews.internalFindViewById(ins.learnerguru.in.R.id.recycler_view);
        failure = hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure);
        noContentImage = hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage);
        noContent = hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent);
        init();
    }

    /**
     * Keeps the fragment passed to a fragment constructor so that a result started from it returns
     * to that fragment; its context comes from getActivity().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LGWorksheetShowAllActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LGWorksheetShowAllActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LGWorksheetShowAllActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LGWorksheetShowAllActivity_.class);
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
