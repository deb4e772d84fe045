/*
 * Wraps InstituteRulesActivity with AndroidAnnotations wiring. onCreate installs a view-change
 * notifier, injects the analytics bean and sets window options, then sets the activity_ins_details
 * layout. Each setContentView overload fires that notifier. Its callback, onViewChanged, looks up
 * six views into the base-class fields and then calls init(). The nested IntentBuilder_ builds the
 * launch intent from a Context or from either Fragment type, and decides which of them starts the
 * activity.
 */
package ins.learnerguru.in.activity.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public  final class InstituteRulesActivity_
    extends InstituteRulesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration inside init_ attaches to whichever notifier is current, so this
        // activity's own notifier is swapped in first. The prior notifier is put back once
        // super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored goes through the overridden
        // setContentView below, which binds the views and runs init().
        setContentView(R.layout.activity_ins_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain Activity lookup, which returns null for an id absent from the current layout.
        return findViewById(id);
    }

    /**
     * Runs before super.onCreate and before any layout is set, because window features must be
     * requested before content is added; requesting them afterwards throws.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notification comes after the layout is attached so onViewChanged can find its views;
        // setting content again rebinds every field and reruns init().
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
     * Starting from a Context gives no fragment, so a later startForResult falls back to the
     * Context itself.
     */
    public static InstituteRulesActivity_.IntentBuilder_ intent(Context context) {
        return new InstituteRulesActivity_.IntentBuilder_(context);
    }

    public static InstituteRulesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InstituteRulesActivity_.IntentBuilder_(fragment);
    }

    public static InstituteRulesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InstituteRulesActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here; an id missing from the layout leaves its field null.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        webview = ((MathJaxWebView) hasViews.internalFindViewById(R.id.webview));
        ins_image = ((ImageView) hasViews.internalFindViewById(R.id.ins_image));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // init() is called only after all six fields are assigned, since it reads the toolbar and
        // web view at once.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InstituteRulesActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InstituteRulesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), InstituteRulesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InstituteRulesActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the starter in this order: support fragment, then platform fragment, then an
         * Activity context. A non-Activity Context cannot return a result, so the request code is
         * dropped and the activity is simply started.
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
