/*
 * Subclass that fills in what the base activity's annotations ask for: it binds the view fields,
 * supplies the analytics helper, sets full-screen mode and then runs init once the layout exists.
 * onCreate swaps in this instance's change notifier around super.onCreate, so that registering
 * this activity as a listener goes to it, then restores the previous notifier and sets the layout.
 * Each setContentView override fires the notifier, which leads to onViewChanged and from there to
 * init. IntentBuilder_ builds intents that start this class from a context, a platform fragment or
 * a support fragment.
 */
package ins.learnerguru.in.activity.event;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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

public final class AddEventGalleryActivity_
    extends AddEventGalleryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It holds this activity as a listener only because init_ registers
     * while this notifier is the one installed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier and returns the previous one, which is
        // put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged, so init runs inside
        // onCreate with every view field already bound.
        setContentView(R.layout.activity_add_event_gallery);
    }

    /**
     * View lookup used by onViewChanged to bind each field.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs before super.onCreate, so lgAnalyticsTools is set before init uses it and the
     * full-screen flag is applied before any content is shown.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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

    public static AddEventGalleryActivity_.IntentBuilder_ intent(Context context) {
        return new AddEventGalleryActivity_.IntentBuilder_(context);
    }

    public static AddEventGalleryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddEventGalleryActivity_.IntentBuilder_(fragment);
    }

    public static AddEventGalleryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddEventGalleryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All five fields are assigned before init, which uses every one of them. Each
        // setContentView call runs this method again and so runs init again.
        toolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        uploadedGallery = ((RecyclerView) hasViews.internalFindViewById(R.id.uploadedGallery));
        uploadGallery = ((ImageView) hasViews.internalFindViewById(R.id.uploadGallery));
        addGallery = ((Button) hasViews.internalFindViewById(R.id.addGallery));
        init();
    }

    /**
     * Fluent builder for the intent that starts this screen; the caller adds the "EventItem" extra
     * that init reads.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddEventGalleryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddEventGalleryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddEventGalleryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddEventGalleryActivity_.class);
            fragmentSupport_ = fragment;
        }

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
                        // A context that is not an Activity cannot receive a result, so the screen
                        // is started normally and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
