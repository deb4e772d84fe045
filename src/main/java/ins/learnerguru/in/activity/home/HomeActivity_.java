/*
 * Subclass of HomeActivity that the AndroidAnnotations runtime hooks into. onCreate requests a
 * full-screen, title-less window with the action bar drawn over the content, then inflates
 * activity_home. Every setContentView call then notifies the listener, which looks up each view
 * field of HomeActivity by id and afterwards runs HomeActivity's init(). The static intent(...)
 * methods return an IntentBuilder_ whose intent targets this class, so callers launch
 * HomeActivity_ and get this binding. Window features must be requested before any content exists,
 * which is why init_ runs ahead of super.onCreate and setContentView.
 */
package ins.learnerguru.in.activity.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_
    extends HomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. It holds the listener registered in init_ and is fired
     * after every setContentView overload, so views are bound whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this instance's notifier in as the current one, so that
        // registerOnViewChangedListener in init_ attaches to it. The previous notifier is put back
        // right after super.onCreate, so registrations made elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set only after super.onCreate has run and the notifier has been restored.
        // Because this call is what fires onViewChanged, HomeActivity's view fields are still
        // unset while super.onCreate runs and are filled only from here on.
        setContentView(R.layout.activity_home);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged. findViewById returns null for an id that is absent from
        // the current layout, so a missing view leaves its field null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity as its own listener on the notifier that onCreate swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Full screen, no title, action bar drawn over the content
        getWindow(). setFlags(1024, 1024);
        // supportRequestWindowFeature has to run before any content is set, hence its place ahead
        // of setContentView in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is in place. Replacing the content view
        // again therefore re-binds every field and runs init() once more.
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
     * Returns a builder whose intent targets HomeActivity_ rather than HomeActivity, so the
     * activity that starts is the one that does the view binding above.
     */
    public static HomeActivity_.IntentBuilder_ intent(Context context) {
        return new HomeActivity_.IntentBuilder_(context);
    }

    public static HomeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    /**
     * Support-library fragment overload. The builder keeps the fragment so that a result is
     * delivered to it rather than to its host activity.
     */
    public static HomeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HomeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned from the current layout one by one. init() is called only after the
        // last assignment, so it sees every view already bound; an id not present in activity_home
        // leaves its field null.
        loginButton = hasViews.internalFindViewById(R.id.loginButton);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        ins_name = hasViews.internalFindViewById(R.id.ins_name);
        newsError = hasViews.internalFindViewById(R.id.newsError);
        eventError = hasViews.internalFindViewById(R.id.eventError);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        eventCardView = hasViews.internalFindViewById(R.id.eventCardView);
        newsCardView = hasViews.internalFindViewById(R.id.newsCardView);
        eventHomeList = hasViews.internalFindViewById(R.id.eventHomeList);
        eventHomeListHeader = hasViews.internalFindViewById(R.id.eventHomeListHeader);
        newsHomeList = hasViews.internalFindViewById(R.id.newsHomeList);
        newsHomeListHeader = hasViews.internalFindViewById(R.id.newsHomeListHeader);
        insBanner = hasViews.internalFindViewById(R.id.insBanner);
        messageCardView = hasViews.internalFindViewById(R.id.messageCardView);
        firstPersonCard = hasViews.internalFindViewById(R.id.firstPersonCard);
        firstPersonImage = hasViews.internalFindViewById(R.id.firstPersonImage);
        firstPersonMessage = hasViews.internalFindViewById(R.id.firstPersonMessage);
        firstPersonReadMore = hasViews.internalFindViewById(R.id.firstPersonReadMore);
        secondPersonCard = hasViews.internalFindViewById(R.id.secondPersonCard);
        secondPersonImage = hasViews.internalFindViewById(R.id.secondPersonImage);
        secondPersonMessage = hasViews.internalFindViewById(R.id.secondPersonMessage);
        secondPersonReadMore = hasViews.internalFindViewById(R.id.secondPersonReadMore);
        historyCardView = hasViews.internalFindViewById(R.id.historyCardView);
        historyCard = hasViews.internalFindViewById(R.id.historyCard);
        historyMessage = hasViews.internalFindViewById(R.id.historyMessage);
        historyReadMore = hasViews.internalFindViewById(R.id.historyReadMore);
        facilitiesCardView = hasViews.internalFindViewById(R.id.facilitiesCardView);
        facilitiesCard = hasViews.internalFindViewById(R.id.facilitiesCard);
        facilitiesMessage = hasViews.internalFindViewById(R.id.facilitiesMessage);
        facilitiesReadMore = hasViews.internalFindViewById(R.id.facilitiesReadMore);
        rulesCardView = hasViews.internalFindViewById(R.id.rulesCardView);
        rulesCard = hasViews.internalFindViewById(R.id.rulesCard);
        rulesMessage = hasViews.internalFindViewById(R.id.rulesMessage);
        rulesReadMore = hasViews.internalFindViewById(R.id.rulesReadMore);
        homeCardView = hasViews.internalFindViewById(R.id.homeCardView);
        homeCard = hasViews.internalFindViewById(R.id.homeCard);
        homeMessage = hasViews.internalFindViewById(R.id.homeMessage);
        homeReadMore = hasViews.internalFindViewById(R.id.homeReadMore);
        contactusCardView = hasViews.internalFindViewById(R.id.contactusCardView);
        contactusCard = hasViews.internalFindViewById(R.id.contactusCard);
        contactusMessage = hasViews.internalFindViewById(R.id.contactusMessage);
        showAllEvents = hasViews.internalFindViewById(R.id.showAllEvents);
        showAllNews = hasViews.internalFindViewById(R.id.showAllNews);
        visionCardView = hasViews.internalFindViewById(R.id.visionCardView);
        visionCard = hasViews.internalFindViewById(R.id.visionCard);
        visionMessage = hasViews.internalFindViewById(R.id.visionMessage);
        visionReadMore = hasViews.internalFindViewById(R.id.visionReadMore);
        missionCardView = hasViews.internalFindViewById(R.id.missionCardView);
        missionCard = hasViews.internalFindViewById(R.id.missionCard);
        missionMessage = hasViews.internalFindViewById(R.id.missionMessage);
        missionReadMore = hasViews.internalFindViewById(R.id.missionReadMore);
        photoContestLayout = hasViews.internalFindViewById(R.id.photoContestLayout);
        photoContestImage = hasViews.internalFindViewById(R.id.photoContestImage);
        photoContestTitle = hasViews.internalFindViewById(R.id.photoContestTitle);
        photoContestDescription = hasViews.internalFindViewById(R.id.photoContestDescription);
        youtubeLive = hasViews.internalFindViewById(R.id.youtubeLive);
        liveTitle = hasViews.internalFindViewById(R.id.liveTitle);
        liveDate = hasViews.internalFindViewById(R.id.liveDate);
        liveImage = hasViews.internalFindViewById(R.id.liveImage);
        liveStreamLayout = hasViews.internalFindViewById(R.id.liveStreamLayout);
        // Runs on every content change, not just once, because each setContentView call fires this
        // method.
        init();
    }

    /**
     * Builder that carries the target intent and, optionally, the fragment it was created from.
     * startForResult picks the launcher according to which of these is set.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HomeActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, HomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context. It is used both for the
            // intent and for the returned PostActivityStarter.
            super(fragment.getActivity(), HomeActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this priority: support fragment, platform fragment,
            // Activity context, then any other context. Every branch passes lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // ignored here and the intent is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
