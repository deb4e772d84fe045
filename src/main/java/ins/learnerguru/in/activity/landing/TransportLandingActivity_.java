/*
 * Generated AndroidAnnotations subclass that makes TransportLandingActivity work. In onCreate it
 * registers itself on its own OnViewChangedNotifier, injects the analytics bean and sets the
 * window flags, then sets the layout. Each setContentView variant fires the notifier, and
 * onViewChanged binds every annotated view field and then calls init(). The nested IntentBuilder_
 * starts this subclass from a Context, a platform Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity.landing;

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
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransportLandingActivity_
    extends TransportLandingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier. Only listeners registered while it was the current notifier receive
     * its view-changed calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so that the registration in init_ lands on it. The previous
        // notifier is restored after super.onCreate, so this swap does not leak into other
        // components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window features must be requested before content is set, so init_ runs before any
        // setContentView call.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier swap is undone; the overridden setContentView still notifies
        // through the instance field and so triggers binding.
        setContentView(R.layout.activity_transport_landing);
    }

    @Override
    public <T
        extends View > T internalFindViewById(int id) {
        // View lookup that onViewChanged uses for every field.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the @Bean field with the instance that AnalyticsTools_ supplies for this context.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FEATURE_NO_TITLE and FEATURE_ACTION_BAR_OVERLAY come from the @WindowFeature annotation;
        // supportRequestWindowFeature must run before the content view exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * All three overloads notify after the content is set, so any content replacement rebinds the
     * fields and runs init() again.
     */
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
     * The static intent(...) factories return a builder that targets this generated class, the one
     * that actually binds the views.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setToolbar depends on the profileIconText binding for the second profile image.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        profileIcon = ((ImageView) hasViews.internalFindViewById(R.id.profileIcon));
        profileImage = ((ImageView) hasViews.internalFindViewById(R.id.profileImage));
        insHomeImage = ((ImageView) hasViews.internalFindViewById(R.id.insHomeImage));
        insBirthdayImage = ((ImageView) hasViews.internalFindViewById(R.id.insBirthdayImage));
        insBirthdayBanner = ((RelativeLayout) hasViews.internalFindViewById(R.id.insBirthdayBanner));
        insBirthdayText = ((TextView) hasViews.internalFindViewById(R.id.insBirthdayText));
        insBirthdateText = ((TextView) hasViews.internalFindViewById(R.id.insBirthdateText));
        insGalleryImage = ((ImageView) hasViews.internalFindViewById(R.id.insGalleryImage));
        insGalleryLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.insGalleryLayout));
        profileImageText = ((TextView) hasViews.internalFindViewById(R.id.profileImageText));
        profileNameText = ((TextView) hasViews.internalFindViewById(R.id.profileNameText));
        profileSubNameText = ((TextView) hasViews.internalFindViewById(R.id.profileSubNameText));
        profileLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout));
        eventHomeList = ((RecyclerView) hasViews.internalFindViewById(R.id.eventHomeList));
        eventHomeListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.eventHomeListHeader));
        notification_layout = ((RelativeLayout) hasViews.internalFindViewById(R.id.notification_layout));
        todayActionView = ((CardView) hasViews.internalFindViewById(R.id.todayActionView));
        todayView = ((LinearLayout) hasViews.internalFindViewById(R.id.todayView));
        primeView = ((LinearLayout) hasViews.internalFindViewById(R.id.primeView));
        homeView = ((LinearLayout) hasViews.internalFindViewById(R.id.homeView));
        diaryView = ((LinearLayout) hasViews.internalFindViewById(R.id.diaryView));
        calenderView = ((LinearLayout) hasViews.internalFindViewById(R.id.calenderView));
        contactsView = ((CardView) hasViews.internalFindViewById(R.id.contactsView));
        parentListView = ((LinearLayout) hasViews.internalFindViewById(R.id.parentListView));
        staffListView = ((LinearLayout) hasViews.internalFindViewById(R.id.staffListView));
        transportDeskView = ((CardView) hasViews.internalFindViewById(R.id.transportDeskView));
        profileIconText = ((TextView) hasViews.internalFindViewById(R.id.profileIconText));
        diaryList = ((RecyclerView) hasViews.internalFindViewById(R.id.diaryList));
        diaryListHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.diaryListHeader));
        tripSheetsView = ((LinearLayout) hasViews.internalFindViewById(R.id.tripSheetsView));
        busRoutesView = ((LinearLayout) hasViews.internalFindViewById(R.id.busRoutesView));
        profileView = ((RelativeLayout) hasViews.internalFindViewById(R.id.profileView));
        // Runs the @AfterViews method once binding is complete.
        init();
    }

    /**
     * Intent builder whose target class is fixed to TransportLandingActivity_.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor was used.
         * startForResult checks them to route the launch.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, TransportLandingActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment so that a
         * result-bearing launch goes through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TransportLandingActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TransportLandingActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Launch precedence: support fragment, then platform fragment, then an Activity context. A
         * plain Context falls back to startActivity.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                // The support-fragment path passes only the intent and request code; lastOptions
                // is not forwarded here.
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so the request code has
                        // no effect on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain post-start actions on the same context.
            return new PostActivityStarter(context);
        }

    }

}
