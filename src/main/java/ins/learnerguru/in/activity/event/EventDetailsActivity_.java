/*
 * Subclass of EventDetailsActivity that carries out its annotations: it injects the analytics
 * bean, applies the full-screen flag and window features, binds every annotated view once the
 * layout is set, and then calls the parent's init. onCreate installs this instance's view-change
 * notifier only while super.onCreate runs and restores the previous one afterwards. Setting the
 * layout then fires onViewChanged. IntentBuilder_ starts the screen from a context, a platform
 * fragment or a support fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventDetailsActivity_
    extends EventDetailsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this one must be installed first;
        // the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and that notifies the listener, which binds the views and runs
        // init with every field filled.
        setContentView(R.layout.activity_event_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast: the type at the call site decides T, so a mismatched view
        // type fails with ClassCastException at that assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Flags and features are applied before super.onCreate and setContentView, because window
        // features must be requested before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so any later layout change rebinds all views and
        // reruns init.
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

    public static EventDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new EventDetailsActivity_.IntentBuilder_(context);
    }

    public static EventDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EventDetailsActivity_.IntentBuilder_(fragment);
    }

    public static EventDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new EventDetailsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        eventBanner = hasViews.internalFindViewById(R.id.eventBanner);
        eventName = hasViews.internalFindViewById(R.id.eventName);
        eventDateLayout = hasViews.internalFindViewById(R.id.eventDateLayout);
        eventDate = hasViews.internalFindViewById(R.id.eventDate);
        mainLayout = hasViews.internalFindViewById(R.id.mainLayout);
        eventDescriptionDetails = hasViews.internalFindViewById(R.id.eventDescriptionDetails);
        eventDescription = hasViews.internalFindViewById(R.id.eventDescription);
        eventGalleryListView = hasViews.internalFindViewById(R.id.eventGalleryListView);
        galleryDetails = hasViews.internalFindViewById(R.id.galleryDetails);
        disableEvent = hasViews.internalFindViewById(R.id.disableEvent);
        editEvent = hasViews.internalFindViewById(R.id.editEvent);
        addGallery = hasViews.internalFindViewById(R.id.addGallery);
        // init runs only after all seventeen fields are bound, since setEventData touches most of
        // them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EventDetailsActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which constructor ran; if both are null, the
         * builder was made from a context.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, EventDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EventDetailsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EventDetailsActivity_.class);
            fragmentSupport = fragment;
        }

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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
