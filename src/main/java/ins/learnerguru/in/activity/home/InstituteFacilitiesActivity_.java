/*
 * Subclass of InstituteFacilitiesActivity wired up by the AndroidAnnotations runtime. onCreate
 * injects the analytics bean, requests a full-screen, title-less window with an overlaid action
 * bar, and then inflates activity_ins_details. Setting the content fires onViewChanged, which
 * binds the six view fields and calls init() to fill them. The static intent(...) methods build
 * intents that target this subclass, with startForResult choosing between fragment, activity or
 * plain-context launching.
 */
package ins.learnerguru.in.activity.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public final class InstituteFacilitiesActivity_
    extends InstituteFacilitiesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily swaps in this instance's notifier so that init_'s registration lands on it.
        // The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the bound views and the init() call are only
        // ready from this point on.
        setContentView(R.layout.activity_ins_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The bean is assigned before super.onCreate and before any view binding, so init() and
        // onOptionsItemSelected always find it set.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Full screen, no title, action bar drawn over the content
        getWindow(). setFlags(1024, 1024);
        // Window features have to be requested before content exists, and this ordering in
        // onCreate ensures that.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged once the content is set. Replacing the content again re-binds the
        // fields and re-runs init().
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

    public static InstituteFacilitiesActivity_.IntentBuilder_ intent(Context context) {
        return new InstituteFacilitiesActivity_.IntentBuilder_(context);
    }

    public static InstituteFacilitiesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InstituteFacilitiesActivity_.IntentBuilder_(fragment);
    }

    public static InstituteFacilitiesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InstituteFacilitiesActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound from the current layout first. init() must run last because it reads
        // toolbar, toolBarTitle, webview, ins_image, noContent and noContentImage; an id missing
        // from the layout leaves its field null.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        webview = hasViews.internalFindViewById(R.id.webview);
        ins_image = hasViews.internalFindViewById(R.id.ins_image);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        init();
    }

    /**
     * Builder for intents that target InstituteFacilitiesActivity_. It optionally remembers the
     * platform or support fragment it was created from, so a result can be routed back to that
     * fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<InstituteFacilitiesActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, InstituteFacilitiesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the builder's context for the intent and for
            // the returned starter.
            super(fragment.getActivity(), InstituteFacilitiesActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InstituteFacilitiesActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, platform fragment, Activity context, then any
            // other context. Only the support fragment branch omits lastOptions, and a plain
            // context starts the activity without a result, ignoring requestCode.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
