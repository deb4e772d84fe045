/*
 * Home screen for one institute: it shows the banner, the name, optional page sections, two
 * personal messages, a photo contest, a live stream and horizontal lists of upcoming events and
 * news. After view binding, init sets up the toolbar and routes every tap to onClick. Both
 * onResume and pull-to-refresh send HomeApiCalls.getCommonRecent a new request from
 * getHomeRecentData and pass this activity to it. The public setCommonRecentResponse then fills
 * the screen and overwrites the shared LGConstants.selectedInstituteData. That shared institute,
 * and LGConstants.newActiveUser, must be readable when the screen opens, because setupToolbar and
 * onBackPressed read them.
 */
package ins.learnerguru.in.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.LiveStreamGalleryActivity_;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.activity.event.EventActivity_;
import ins.learnerguru.in.activity.news.NewsActivity_;
import ins.learnerguru.in.activity.photocontest.PhotoContestDetailsActivity_;
import ins.learnerguru.in.adapters.event.home.HomeEventAdapter;
import ins.learnerguru.in.adapters.news.home.HomeNewsAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.InstitutePages;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveStream;
import ins.learnerguru.in.newpojo.response.CommonResponse.News;
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoContest;
import ins.learnerguru.in.newpojo.response.HomeRecentResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * AndroidAnnotations generates a subclass that inflates activity_home, makes the window fullscreen
 * and requests both window features before the content is set, so that generated subclass is the
 * class to launch.
 */
@EActivity(R.layout.activity_home)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    // Holds the fully qualified class name, used as the log tag for the debug lines below.
    private static final String TAG = HomeActivity.class.getName();
    // Every @ViewById field is bound from activity_home by the generated subclass before init
    // runs, and stays null until then.
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.loginButton)
    Button loginButton;

    @ViewById(R.id.ins_name)
    TextView ins_name;
    @ViewById(R.id.insBanner)
    ImageView insBanner;

    @ViewById(R.id.messageCardView)
    CardView messageCardView;
    // Arms the double-press exit for guests: the first back press sets it and a posted Runnable
    // clears it ten seconds later.
    boolean isBackPressed = false;
    @ViewById(R.id.photoContestLayout)
    CardView photoContestLayout;
    @ViewById(R.id.photoContestImage)
    ImageView photoContestImage;
    @ViewById(R.id.photoContestTitle)
    TextView photoContestTitle;
    @ViewById(R.id.photoContestDescription)
    TextView photoContestDescription;
    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.liveImage)
    ImageView liveImage;
    @ViewById(R.id.liveTitle)
    TextView liveTitle;
    @ViewById(R.id.liveDate)
    TextView liveDate;
    // The message views are MathJaxWebView, so text is passed through its setText rather than a
    // TextView's.
    @ViewById(R.id.firstPersonMessage)
    MathJaxWebView firstPersonMessage;
    @ViewById(R.id.firstPersonImage)
    ImageView firstPersonImage;

    @ViewById(R.id.secondPersonMessage)
    MathJaxWebView secondPersonMessage;
    @ViewById(R.id.secondPersonImage)
    ImageView secondPersonImage;

    @ViewById(R.id.homeReadMore)
    ImageView homeReadMore;
    @ViewById(R.id.missionReadMore)
    ImageView missionReadMore;
    @ViewById(R.id.visionReadMore)
    ImageView visionReadMore;
    @ViewById(R.id.rulesReadMore)
    ImageView rulesReadMore;
    @ViewById(R.id.facilitiesReadMore)
    ImageView facilitiesReadMore;
    @ViewById(R.id.historyReadMore)
    ImageView historyReadMore;
    @ViewById(R.id.firstPersonReadMore)
    ImageView firstPersonReadMore;
    @ViewById(R.id.secondPersonReadMore)
    ImageView secondPersonReadMore;
    // Each section web view below is filled only when its text is non-empty, and its matching
    // ...CardView container is shown or hidden along with it.
    @ViewById(R.id.homeMessage)
    MathJaxWebView homeMessage;
    @ViewById(R.id.missionMessage)
    MathJaxWebView missionMessage;
    @ViewById(R.id.visionMessage)
    MathJaxWebView visionMessage;
    @ViewById(R.id.rulesMessage)
    MathJaxWebView rulesMessage;
    @ViewById(R.id.facilitiesMessage)
    MathJaxWebView facilitiesMessage;
    @ViewById(R.id.historyMessage)
    MathJaxWebView historyMessage;
    @ViewById(R.id.contactusMessage)
    MathJaxWebView contactusMessage;

    @ViewById(R.id.secondPersonCard)
    CardView secondPersonCard;
    @ViewById(R.id.firstPersonCard)
    CardView firstPersonCard;
    @ViewById(R.id.contactusCard)
    CardView contactusCard;
    @ViewById(R.id.historyCard)
    CardView historyCard;
    @ViewById(R.id.facilitiesCard)
    CardView facilitiesCard;
    @ViewById(R.id.rulesCard)
    CardView rulesCard;
    // These ...CardView containers are the ones setCommonRecentResponse toggles, one per page
    // section.
    @ViewById(R.id.historyCardView)
    CardView historyCardView;
    @ViewById(R.id.facilitiesCardView)
    CardView facilitiesCardView;
    @ViewById(R.id.rulesCardView)
    CardView rulesCardView;

    @ViewById(R.id.visionCardView)
    CardView visionCardView;
    @ViewById(R.id.missionCardView)
    CardView missionCardView;
    @ViewById(R.id.missionCard)
    CardView missionCard;
    @ViewById(R.id.visionCard)
    CardView visionCard;
    @ViewById(R.id.homeCardView)
    CardView homeCardView;
    @ViewById(R.id.homeCard)
    CardView homeCard;
    @ViewById(R.id.contactusCardView)
    CardView contactusCardView;
    @ViewById(R.id.eventCardView)
    CardView eventCardView;
    @ViewById(R.id.newsCardView)
    CardView newsCardView;
    // The error labels take the place of the event and news cards when the response's list for
    // that section is empty.
    @ViewById(R.id.newsError)
    TextView newsError;
    @ViewById(R.id.eventError)
    TextView eventError;

    @ViewById(R.id.newsHomeList)
    RecyclerView newsHomeList;
    @ViewById(R.id.eventHomeList)
    RecyclerView eventHomeList;
    @ViewById(R.id.youtubeLive)
    CardView youtubeLive;
    @ViewById(R.id.showAllEvents)
    ImageView showAllEvents;
    @ViewById(R.id.eventHomeListHeader)
    LinearLayout eventHomeListHeader;
    @ViewById(R.id.showAllNews)
    ImageView showAllNews;
    @ViewById(R.id.newsHomeListHeader)
    LinearLayout newsHomeListHeader;
    // Tapping this layout opens the live stream gallery, while tapping liveImage opens the stream
    // URL in a browser.
    @ViewById(R.id.liveStreamLayout)
    LinearLayout liveStreamLayout;

    // Runs once after the views are bound, so listeners attach to real views; the data itself
    // arrives later through onResume.
    @AfterViews
    public void init() {
        setupToolbar();
        setClickListener();
    }

    // A guest is a null active user or one whose id is 0. A guest gets the login button, and the
    // toolbar is not installed as the action bar. A signed-in user gets an action bar with an
    // empty title and the arrow icon, and the login button is gone. The title text is set in both
    // cases from selectedInstituteData without a null check, so that field must already hold an
    // institute.
    void setupToolbar() {
        if (LGConstants.newActiveUser == null || LGConstants.newActiveUser.getUser_id() == 0) {
            loginButton.setVisibility(View.VISIBLE);
        } else {
            // The arrow icon is set straight on the toolbar, even though the action bar's own
            // home-as-up flag is turned off just below.
            setSupportActionBar(toolbar);
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle("");
            toolbar.setNavigationIcon(R.drawable.arrow_left);
            loginButton.setVisibility(View.GONE);
        }
        toolBarTitle.setText(LGConstants.selectedInstituteData.getIns_name());
    }

    // The read-more icons, the login button and the show-all icons all share this activity as
    // their listener, and onClick tells them apart by view id.
    private void setClickListener() {
        homeReadMore.setOnClickListener(this);
        missionReadMore.setOnClickListener(this);
        visionReadMore.setOnClickListener(this);
        rulesReadMore.setOnClickListener(this);
        facilitiesReadMore.setOnClickListener(this);
        historyReadMore.setOnClickListener(this);
        secondPersonReadMore.setOnClickListener(this);
        firstPersonReadMore.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        showAllEvents.setOnClickListener(this);
        showAllNews.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh builds a new request, so its publishing date is the time of the
                // swipe; the spinner is stopped in setCommonRecentResponse.
                HomeApiCalls.getCommonRecent(getHomeRecentData(), HomeActivity.this);
            }
        });
    }

    // The spinner is stopped before the null check, so a failed or empty response still ends the
    // refresh. A null response or null data leaves the content from the last good response on
    // screen. Otherwise the institute list must hold at least one entry: only the first is used,
    // and it replaces the shared selected institute that other screens read.
    public void setCommonRecentResponse(HomeRecentResponse response) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (response == null || response.getData() == null) {
            return;
        }
        LGConstants.selectedInstituteData = response.getData().getInstitute().get(0);
        BaseActivity.setImageFromUrl(LGConstants.selectedInstituteData.getBanner_url(), insBanner);

        InstitutePages institute_page = LGConstants.selectedInstituteData.getInstitute_page();
        ins_name.setText(LGConstants.selectedInstituteData.getIns_name());
        setPhotoContest(response);
        setLiveStream(response);

        // These flags record whether either personal message card is shown, so the outer message
        // container can be hidden when both are.
        boolean isFirstPersonVisible = false;
        boolean isSecondPersonVisible = false;

        // A card needs both a non-empty message and a non-empty image URL. For example, a message
        // with an empty image string hides the card and leaves the flag false.
        if (institute_page != null && institute_page.getFirst_person_message() != null && !institute_page.getFirst_person_message().isEmpty() && institute_page.getFirst_person_image() != null && !institute_page.getFirst_person_image().isEmpty()) {
            BaseActivity.setImageFromUrl(institute_page.getFirst_person_image(), firstPersonImage);
            firstPersonMessage.setText(institute_page.getFirst_person_message());
            firstPersonCard.setVisibility(View.VISIBLE);
            isFirstPersonVisible = true;
        } else {
            firstPersonCard.setVisibility(View.GONE);
        }

        if (institute_page != null && institute_page.getSecond_person_message() != null && !institute_page.getSecond_person_message().isEmpty() && institute_page.getSecond_person_image() != null && !institute_page.getSecond_person_image().isEmpty()) {
            BaseActivity.setImageFromUrl(institute_page.getSecond_person_image(), secondPersonImage);
            secondPersonMessage.setText(institute_page.getSecond_person_message());
            secondPersonCard.setVisibility(View.VISIBLE);
            isSecondPersonVisible = true;
        } else {
            secondPersonCard.setVisibility(View.GONE);
        }

        // The container is set both ways because the same views are reused on every refresh, and a
        // section that was hidden before may now have data.
        if (!isFirstPersonVisible && !isSecondPersonVisible) {
            messageCardView.setVisibility(View.GONE);
        }else{
            messageCardView.setVisibility(View.VISIBLE);
        }


        // Each page section below follows the same rule. Non-empty text fills the web view and
        // shows the card, and null or empty text hides the whole card.
        if (institute_page != null && institute_page.getHistory_page() != null && !institute_page.getHistory_page().isEmpty()) {
            historyMessage.setText(institute_page.getHistory_page());
            historyCardView.setVisibility(View.VISIBLE);
        } else {
            historyCardView.setVisibility(View.GONE);
        }

        if (institute_page != null && institute_page.getFacilities() != null && !institute_page.getFacilities().isEmpty()) {
            facilitiesMessage.setText(institute_page.getFacilities());
            facilitiesCardView.setVisibility(View.VISIBLE);
        } else {
            facilitiesCardView.setVisibility(View.GONE);
        }

        if (institute_page != null && institute_page.getRules_page() != null && !institute_page.getRules_page().isEmpty()) {
            rulesMessage.setText(institute_page.getRules_page());
            rulesCardView.setVisibility(View.VISIBLE);
        } else {
            rulesCardView.setVisibility(View.GONE);
        }

        if (institute_page != null && institute_page.getVision() != null && !institute_page.getVision().isEmpty()) {
            visionMessage.setText(institute_page.getVision());
            visionCardView.setVisibility(View.VISIBLE);
        } else {
            visionCardView.setVisibility(View.GONE);
        }
        if (institute_page != null && institute_page.getMission() != null && !institute_page.getMission().isEmpty()) {
            missionMessage.setText(institute_page.getMission());
            missionCardView.setVisibility(View.VISIBLE);
        } else {
            missionCardView.setVisibility(View.GONE);
        }
        if (institute_page != null && institute_page.getHome_page() != null && !institute_page.getHome_page().isEmpty()) {
            homeMessage.setText(institute_page.getHome_page());
            homeCardView.setVisibility(View.VISIBLE);
        } else {
            homeCardView.setVisibility(View.GONE);
        }
        // Unlike the sections above, the contact card reads the institute's address rather than
        // its page object.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getIns_address() != null && !LGConstants.selectedInstituteData.getIns_address().isEmpty()) {
            contactusMessage.setText(LGConstants.selectedInstituteData.getIns_address());
            contactusCardView.setVisibility(View.VISIBLE);
        } else {
            contactusCardView.setVisibility(View.GONE);
        }

        // The events list must be non-null here, since isEmpty is called without a check. Empty
        // hides the card and shows eventError; otherwise the list goes to the adapter.
        if (response.getData().getUpcoming_events().isEmpty()) {
            eventCardView.setVisibility(View.GONE);
            eventError.setVisibility(View.VISIBLE);
        } else {
            eventCardView.setVisibility(View.VISIBLE);
            eventError.setVisibility(View.GONE);
            setEventAdapter(response.getData().getUpcoming_events());
        }

        // The same rule applies to news: the list must be non-null, and empty shows newsError
        // instead of the card.
        if (response.getData().getUpcoming_news().isEmpty()) {
            newsCardView.setVisibility(View.GONE);
            newsError.setVisibility(View.VISIBLE);
        } else {
            newsCardView.setVisibility(View.VISIBLE);
            newsError.setVisibility(View.GONE);
            setNewsAdapter(response.getData().getUpcoming_news());
        }
        Log.d(TAG, "Data Populated");
    }

    // Only the first live stream is shown. Its start time is parsed with the pattern yyyy-MM-dd
    // hh:mm:ss a, where hh is a 12-hour clock paired with the AM/PM marker. From it come a date
    // such as "MMM dd,yyyy" and a time such as "hh:mm aaa", which are joined by four spaces. A
    // null, missing or empty stream list hides the live card.
    private void setLiveStream(HomeRecentResponse response) {
        if (response != null && response.getData() != null && response.getData().getLive_stream() != null && !response.getData().getLive_stream().isEmpty()) {
            youtubeLive.setVisibility(View.VISIBLE);
            LiveStream liveStream = response.getData().getLive_stream().get(0);
            liveTitle.setText(liveStream.getTitle());
            String date = LGDateUtils.getDateFormat(liveStream.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
            String time = LGDateUtils.getDateFormat(liveStream.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
            String dataWithTime = date + "    " + time;
            liveDate.setText(dataWithTime);
            // Both lambdas capture this call's liveStream, and a later response installs new
            // listeners, so a tap always uses the latest stream. Without a connection, as reported
            // by LGTools.checkInternetStatus, a tap does nothing.
            liveImage.setOnClickListener(v -> {
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                LGIntentUtils.openUrlInBrowser(this, liveStream.getLive_url());
            });
            liveStreamLayout.setOnClickListener(v -> {
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                // The stream object is passed to the gallery under the key "LiveStreamItem", so
                // the receiving screen must read it with that same key.
                Intent intent = new Intent(this, LiveStreamGalleryActivity_.class);
                intent.putExtra("LiveStreamItem", liveStream);
                startActivity(intent);
            });
        } else {

            youtubeLive.setVisibility(View.GONE);
        }

    }

    // Only the first photo contest is shown. Start and end are reduced to the same "MMM dd,yyyy"
    // form and compared ignoring case. If they fall on the same day, one date is shown; otherwise
    // the text becomes "start to end". A null, missing or empty contest list hides the card.
    private void setPhotoContest(HomeRecentResponse response) {
        if (response != null && response.getData() != null && response.getData().getPhoto_contest() != null && !response.getData().getPhoto_contest().isEmpty()) {
            PhotoContest photoContest = response.getData().getPhoto_contest().get(0);
            photoContestLayout.setVisibility(View.VISIBLE);
            BaseActivity.setImageFromUrl(photoContest.getImage_url(), photoContestImage);
            LGStringUtils.checkAndsetView(photoContestTitle, photoContest.getTitle());
            String startDate = LGDateUtils.getDateFormat(photoContest.getStart_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
            String endDate = LGDateUtils.getDateFormat(photoContest.getEnd_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
            if (!startDate.equalsIgnoreCase(endDate)) {
                startDate = startDate + " to " + endDate;
            }
            LGStringUtils.checkAndsetView(photoContestDescription, startDate);
            // The contest goes to the details screen under "PhotoContestItem". Unlike the live
            // stream taps, this tap makes no connectivity check first.
            photoContestLayout.setOnClickListener(v -> {
                Intent intent = new Intent(this, PhotoContestDetailsActivity_.class);
                intent.putExtra("PhotoContestItem", photoContest);
                startActivity(intent);
            });
            Log.d(TAG, "setPhotoContest Populated");
        } else {
            photoContestLayout.setVisibility(View.GONE);
        }
    }

    // The list gets a horizontal layout and a PagerSnapHelper, so each fling settles on one item.
    // Nested scrolling is turned off, so the list does not take part in its parent's nested
    // scrolling. The method runs on every refresh and builds a new layout manager and adapter each
    // time. A null or empty list only hides the RecyclerView.
    private void setNewsAdapter(List<News> newsList) {
        if (newsList == null || newsList.isEmpty()) {
            newsHomeList.setVisibility(View.GONE);
            return;
        }
        newsHomeList.setVisibility(View.VISIBLE);
        newsHomeListHeader.setVisibility(View.VISIBLE);
        newsHomeList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        newsHomeList.setLayoutManager(layoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws if a different fling listener is already
        // set. The helper from the first refresh is already attached, so later calls skip it and
        // the new helper is simply dropped.
        if (newsHomeList.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(newsHomeList);
        }
        HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(this, newsList);
        newsHomeList.setAdapter(homeNewsAdapter);
    }

    // This mirrors setNewsAdapter: horizontal paging, the first snap helper kept and a new adapter
    // each call. It differs in one way: the events header is not toggled here.
    private void setEventAdapter(List<Event> eventList) {
        if (eventList == null || eventList.isEmpty()) {
            eventHomeList.setVisibility(View.GONE);
            return;
        }
        eventHomeList.setVisibility(View.VISIBLE);
        eventHomeList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        eventHomeList.setLayoutManager(layoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        // This check has the same purpose as in the news list: it keeps a second snap helper from
        // being attached on later refreshes.
        if (eventHomeList.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(eventHomeList);
        }
        HomeEventAdapter homeEventAdapter = new HomeEventAdapter(this, eventList);
        eventHomeList.setAdapter(homeEventAdapter);
    }

    // Each handled id opens one screen through BaseActivity's goToSelectedScreen. Any other id
    // reaching this listener does nothing, since there is no default branch.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeReadMore:
                goToSelectedScreen(this, InstituteHomeActivity_.class);
                break;
            case R.id.missionReadMore:
                goToSelectedScreen(this, InstituteMissionActivity_.class);
                break;
            case R.id.visionReadMore:
                goToSelectedScreen(this, InstituteVisionActivity_.class);
                break;
            case R.id.rulesReadMore:
                goToSelectedScreen(this, InstituteRulesActivity_.class);
                break;
            case R.id.facilitiesReadMore:
                goToSelectedScreen(this, InstituteFacilitiesActivity_.class);
                break;
            case R.id.historyReadMore:
                goToSelectedScreen(this, InstituteHistoryActivity_.class);
                break;
            case R.id.secondPersonReadMore:
                goToSelectedScreen(this, SecondPersonActivity_.class);
                break;
            case R.id.firstPersonReadMore:
                goToSelectedScreen(this, FirstPersonActivity_.class);
                break;
            case R.id.loginButton:
                goToSelectedScreen(this, LoginActivity_.class);
                break;
            case R.id.showAllEvents:
                goToSelectedScreen(this, EventActivity_.class);
                break;
            case R.id.showAllNews:
                goToSelectedScreen(this, NewsActivity_.class);
                break;
        }
    }

    // The data is fetched every time the activity comes to the front, including the first start
    // and every return from a screen opened here, so edits made elsewhere appear without a manual
    // refresh.
    @Override
    public void onResume() {
        super.onResume();
        HomeApiCalls.getCommonRecent(getHomeRecentData(), this);

    }

    // The institute id is a build-time constant rather than an id taken from
    // selectedInstituteData. The publishing date is the current epoch time in milliseconds. The
    // request is logged before it is returned.
    private GetHomeRecent getHomeRecentData() {
        GetHomeRecent getHomeRecent = new GetHomeRecent();
        // The institute id is the build's own, whatever institute was selected earlier.
        getHomeRecent.setInstitute_id(BuildConfig.INSTITUTE_ID);
        getHomeRecent.setPublishing_date(System.currentTimeMillis());
        Log.d(TAG, getHomeRecent.toString());
        return getHomeRecent;
    }

    // A guest must press back twice within ten seconds to leave the app through
    // LGIntentUtils.exitApplication. For example, presses at 0 s and 4 s exit, but a second press
    // at 12 s finds the flag cleared and only shows the toast again. A signed-in user's back press
    // simply finishes this activity.
    @Override
    public void onBackPressed() {
        if (LGConstants.newActiveUser == null || LGConstants.newActiveUser.getUser_id() == 0) {
            if (isBackPressed) {
                LGIntentUtils.exitApplication(this);
            } else {
                isBackPressed = true;
                LGTools.showToast("Press again to exit");
                // The no-argument Handler posts to the looper of the calling thread, which is the
                // main thread here, so the reset runs on the same thread that reads the flag.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                isBackPressed = false;
                            }
                        }, 10000);
            }
        } else {
            finish();
        }
    }


}
