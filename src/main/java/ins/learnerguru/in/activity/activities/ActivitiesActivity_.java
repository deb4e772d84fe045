/*
 * Subclass that binds the annotated fields of ActivitiesActivity at run time and offers a builder
 * for starting it. During onCreate, a per-instance notifier temporarily replaces the static one
 * while the analytics bean is obtained and a window flag is set. The layout is set only after the
 * base onCreate returns. Each setContentView override fires that notifier, and onViewChanged then
 * assigns the toolbar, list and no-content views by id before running the parent's init.
 * IntentBuilder_ routes the launch through a support fragment, a framework fragment or a context,
 * in that order.
 */
package ins.learnerguru.in.activity.activities;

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

import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivitiesActivity_
    extends ActivitiesActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the registration made in init_ and drives onViewChanged whenever content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registrations during init_ and super.onCreate target this instance; the
        // earlier notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what triggers view binding and the parent's init, and with
        // them the fetch request.
        setContentView(ins.learnerguru.in.R.layout.activity_activities);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Sets flag bit 1024 with the same value as its mask, so no other window flags change;
        // this happens before content is attached.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the base call, so views are looked up only once the new
        // content exists.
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

    public static ActivitiesActivity_ .IntentBuilder_ intent(Context context) {
        return new ActivitiesActivity_ .IntentBuilder_(context);
    }

    public static ActivitiesActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ActivitiesActivity_ .IntentBuilder_(fragment);
    }

    public static ActivitiesActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ActivitiesActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.title));
        recycler_view = ((RecyclerView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.recycler_view));
        failure = ((RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent));
        // init runs last, so the failure panel, list and toolbar are all assigned before the
        // request or toolbar setup touches them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivitiesActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivitiesActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context; the fragment itself is kept so a
            // result returns to it.
            super(fragment.getActivity(), ActivitiesActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ActivitiesActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the framework fragment, which wins over an Activity
            // context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot get a result, so it starts the
                        // screen plainly and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
