/*
 * Concrete subclass of InstituteGalleryActivity that performs the wiring its annotations describe.
 * It injects AnalyticsTools, applies the full-screen window flags, binds the toolbar, title,
 * gallery list and the three failure-panel views by id, then calls init. During init_ and
 * super.onCreate, onCreate makes its own OnViewChangedNotifier the global one, so registrations
 * attach to this instance, and restores the old one afterwards. Every setContentView overload
 * fires that notifier, which reaches onViewChanged. Static intent factories return an
 * IntentBuilder_ that launches this class from a Context, a platform Fragment or an AndroidX
 * Fragment.
 */
package ins.learnerguru.in.activity;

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

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstituteGalleryActivity_
    extends InstituteGalleryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. This activity registers with it, and it drives onViewChanged whenever
     * content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was global before is kept so it can be put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window flags must be applied before any content view exists, so init_ runs first.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires the notifier only after injection and notifier restoration
        // are done, so init sees every field assigned.
        setContentView(R.layout.activity_gallery);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier installed just before init_ ran, that is, this instance's
        // own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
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

    public static InstituteGalleryActivity_.IntentBuilder_ intent(Context context) {
        return new InstituteGalleryActivity_.IntentBuilder_(context);
    }

    public static InstituteGalleryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InstituteGalleryActivity_.IntentBuilder_(fragment);
    }

    public static InstituteGalleryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InstituteGalleryActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * All six views are bound before init. Both setupToolbar and a later setResponse depend on
     * them, including the failure panel used when the gallery is empty.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        galleryList = ((RecyclerView) hasViews.internalFindViewById(R.id.galleryList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        init();
    }

    /**
     * Builds the launch intent for InstituteGalleryActivity_ and records the fragment caller, if
     * any, so a result goes back to the right component.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<InstituteGalleryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InstituteGalleryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the Context, so the fragment must be attached at
            // construction.
            super(fragment.getActivity(), InstituteGalleryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InstituteGalleryActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The launch path depends on the caller: an AndroidX fragment, a platform fragment or an
         * Activity context pass the options, and any other Context falls back to startActivity. In
         * that last case requestCode is ignored and no result is delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
