/*
 * Home screen for a transport-desk user, built from app-wide static state in LGConstants. When the
 * views are bound, it reads the active user and institute to fill the toolbar, show either a
 * birthday banner or the institute banner, and wire the tile clicks. On every resume it builds a
 * home-recent request from the current selections and hands it to HomeApiCalls together with this
 * activity. setHomeRecentResponse then refreshes and stores the active user, re-applies institute
 * permissions to the tile visibilities, and fills the gallery, event and diary sections, hiding
 * each one that has no data. A second back press within ten seconds exits the app.
 */
package ins.learnerguru.in.activity.landing;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.InstituteDetailsActivity_;
import ins.learnerguru.in.activity.InstituteGalleryActivity_;
import ins.learnerguru.in.activity.PrimeActivity_;
import ins.learnerguru.in.activity.diary.DiaryListActivity_;
import ins.learnerguru.in.activity.notification.NotificationActivity_;
import ins.learnerguru.in.activity.profile.InstituteProfileActivity_;
import ins.learnerguru.in.activity.profile.PersonalInfoActivity_;
import ins.learnerguru.in.activity.transport.BusRouteActivity_;
import ins.learnerguru.in.activity.user.ParentListActivity_;
import ins.learnerguru.in.activity.user.StaffListActivity_;
import ins.learnerguru.in.adapters.diary.diary.DiaryAdapter;
import ins.learnerguru.in.adapters.event.home.HomeEventAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.HomeRecentResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_transport_landing)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class TransportLandingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = TransportLandingActivity.class.getCanonicalName();
    //***********ImageView*************
    ////***Binding ID****
    @ViewById(R.id.profileIcon)
    ImageView profileIcon;
    @ViewById(R.id.profileImage)
    ImageView profileImage;
    @ViewById(R.id.insHomeImage)
    ImageView insHomeImage;
    @ViewById(R.id.insBirthdayImage)
    ImageView insBirthdayImage;
    @ViewById(R.id.insGalleryImage)
    ImageView insGalleryImage;

    //************TextView***********
    ////***Binding ID*****

    @ViewById(R.id.profileImageText)
    TextView profileImageText;
    @ViewById(R.id.profileIconText)
    TextView profileIconText;
    @ViewById(R.id.profileNameText)
    TextView profileNameText;
    @ViewById(R.id.profileSubNameText)
    TextView profileSubNameText;

    @ViewById(R.id.insBirthdayText)
    TextView insBirthdayText;
    @ViewById(R.id.insBirthdateText)
    TextView insBirthdateText;

    @ViewById(R.id.title)
    TextView toolBarTitle;
    ////***************Layouts**************
    ////*****Binding ID*******

    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;

    @ViewById(R.id.insGalleryLayout)
    RelativeLayout insGalleryLayout;

    @ViewById(R.id.insBirthdayBanner)
    RelativeLayout insBirthdayBanner;

    @ViewById(R.id.profileView)
    RelativeLayout profileView;

    //********RecyclerViews******************
    //********Binding Id*******
    @ViewById(R.id.eventHomeList)
    RecyclerView eventHomeList;

    @ViewById(R.id.diaryList)
    RecyclerView diaryList;

    //**********LinearLayout******************
    @ViewById(R.id.eventHomeListHeader)
    LinearLayout eventHomeListHeader;

    @ViewById(R.id.diaryListHeader)
    LinearLayout diaryListHeader;

    @ViewById(R.id.todayView)
    LinearLayout todayView;

    @ViewById(R.id.homeView)
    LinearLayout homeView;

    @ViewById(R.id.primeView)
    LinearLayout primeView;

    @ViewById(R.id.diaryView)
    LinearLayout diaryView;

    @ViewById(R.id.calenderView)
    LinearLayout calenderView;

    @ViewById(R.id.parentListView)
    LinearLayout parentListView;

    @ViewById(R.id.staffListView)
    LinearLayout staffListView;

    @ViewById(R.id.busRoutesView)
    LinearLayout busRoutesView;

    @ViewById(R.id.tripSheetsView)
    LinearLayout tripSheetsView;


    //***************BINDING_ID****************
    @ViewById(R.id.notification_layout)
    RelativeLayout notification_layout;


    //***************CardView*******************
    ////***************BINDING_ID***************
    @ViewById(R.id.todayActionView)
    CardView todayActionView;
    @ViewById(R.id.contactsView)
    CardView contactsView;
    @ViewById(R.id.transportDeskView)
    CardView transportDeskView;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    // Injected by the generated subclass in init_ before the content view is set, so it is ready
    // when init() reports the event.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Filled in init() from the active user's institute name.
    String insName;
    // Back-press latch: true only during the ten seconds after a first back press, when a second
    // press exits.
    boolean isBackPressed = false;

    // Runs once, at the end of the generated onViewChanged, after every field is bound. setToolbar
    // must come before showHomeBanner, because it overwrites LGConstants.selectedInstituteData and
    // showBanner reads the banner URL from it.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.home));
        // The active user is used here without a null check, so LGConstants.newActiveUser must
        // already be set when this screen opens.
        insName = LGConstants.newActiveUser.getInstitutes().getIns_name();
        notification_layout.setVisibility(View.VISIBLE);
        todayView.setVisibility(View.VISIBLE);

        LGSelectionUtils.setSelectedValue(this);
        LGSelectionUtils.setSelectedProfilee(this);
        setToolbar();
        showHomeBanner();
        setClickListener();
    }

    /**
     * @method name : showHomeBanner
     * @description : Method use to show birth date banner otherwise simple banner
     */
    private void showHomeBanner() {
        // Hides the banner views first, so only the branch chosen below can make one of them
        // visible.
        insHomeImage.setVisibility(View.GONE);
        insHomeImage.setVisibility(View.GONE);
        insBirthdayBanner.setVisibility(View.GONE);

        // LGDateUtils compares the stored birth date string with today. The birthday banner
        // replaces the institute banner; the two are never shown together.
        if (LGDateUtils.isBirthday(LGConstants.newActiveUser.getUsers().getBirth_date())) {
            showBirthDayBanner();
        } else {
            showBanner();
        }
    }


    /**
     * @method name : showBanner
     * @description : Method use to show institute banner
     */
    private void showBanner() {
        // A null or empty URL keeps the image hidden instead of handing Glide nothing to load.
        if (LGConstants.selectedInstituteData.getBanner_url() != null && !LGConstants.selectedInstituteData.getBanner_url().isEmpty()) {
            Glide.with(this).load(LGConstants.selectedInstituteData.getBanner_url()).into(insHomeImage);
            insHomeImage.setVisibility(View.VISIBLE);
        } else {
            insHomeImage.setVisibility(View.GONE);
        }
    }

    /**
     * @method name : showBirthDayBanner
     * @description : Method use to show birth date banner
     */
    private void showBirthDayBanner() {
        insBirthdayImage.setVisibility(View.VISIBLE);
        insBirthdayBanner.setVisibility(View.VISIBLE);
        // An empty last name gives only the upper-cased first name. For example, f_name "ab" with
        // l_name "" shows "AB", and with l_name "cd" it shows "AB CD". A null last name would
        // throw here.
        if (LGConstants.newActiveUser.getUsers().getL_name().isEmpty()) {
            insBirthdayText.setText(LGConstants.newActiveUser.getUsers().getF_name().toUpperCase());
        } else {
            insBirthdayText.setText(LGConstants.newActiveUser.getUsers().getF_name().toUpperCase() + " " + LGConstants.newActiveUser.getUsers().getL_name().toUpperCase());
        }
        // Parses the stored value as a 12-hour timestamp with an AM/PM marker and shows it as a
        // three-letter month, two-digit day, comma and four-digit year.
        insBirthdateText.setText(LGDateUtils.getDateFormat(LGConstants.newActiveUser.getUsers().getBirth_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
    }

    // Builds the request entirely from LGConstants. In onResume it runs after the LGSelectionUtils
    // calls, so it reads whatever department, division, grade and institute those calls leave
    // selected.
    private GetHomeRecent getHomeRecent() {
        GetHomeRecent request = new GetHomeRecent();
        request.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        request.setInstitute_id(LGConstants.selectedInstituteData.getId());
        request.setDivision_id(LGConstants.selectedDivisionData.getId());
        request.setUser_id(LGConstants.newActiveUser.getUser_id());
        // Current wall-clock time in epoch milliseconds, so each resume asks relative to the
        // moment of the call.
        request.setPublishing_date(System.currentTimeMillis());
        request.setUser_type(LGConstants.newActiveUser.getUser_type_id());
        request.setGrade_id(LGConstants.selectedGradeData.getId());
        // Logs the request's toString() under this class's canonical name.
        Log.d(TAG, request.toString());
        return request;
    }

    /**
     * @param homeRecentResponse
     * @method name : setHomeRecentResponse
     * @description: Method use to set home recent response
     */
    public void setHomeRecentResponse(HomeRecentResponse homeRecentResponse) {
        // A null response or null data leaves every view as it was, including sections from an
        // earlier load.
        if (homeRecentResponse != null && homeRecentResponse.getData() != null) {
//            Update logged in Information
            if (homeRecentResponse.getData().getUser_details() != null && !homeRecentResponse.getData().getUser_details().isEmpty()) {
                // Only the first user_details entry is used. It replaces the global active user
                // and is saved under the "ActiveUser" preference key. The selected institute is
                // replaced only when the new entry carries one; otherwise the previous selection
                // stays.
                LGConstants.newActiveUser = homeRecentResponse.getData().getUser_details().get(0);
                LGNewLoginCheckUtils.checkAndAddValues(homeRecentResponse.getData().getUser_details().get(0));
                LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, "ActiveUser");
                if (LGConstants.newActiveUser.getInstitutes() != null)
                    LGConstants.selectedInstituteData = LGConstants.newActiveUser.getInstitutes();
            }
            // Runs after the user refresh above, so the tiles follow the permissions that just
            // arrived rather than the ones held before.
            processInstitutePermissions();

            if (homeRecentResponse.getData().getGallery_image() != null && !homeRecentResponse.getData().getGallery_image().isEmpty()) {
                // Only the first gallery image is shown, as a preview. no_image is the placeholder
                // until Glide finishes loading.
                Glide.with(this).load(homeRecentResponse.getData().getGallery_image().get(0).getContent_url()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(insGalleryImage);
                insGalleryLayout.setVisibility(View.VISIBLE);
            } else {
                insGalleryLayout.setVisibility(View.GONE);
            }

            // Events need both a show_event code other than NO and a non-empty list. If either is
            // missing, the list and its header are hidden together.
            if (LGConstants.newActiveUser.getInstitute_permission().getShow_event() != EGeneralStatus.NO.getCode() && (homeRecentResponse.getData().getUpcoming_events() != null && !homeRecentResponse.getData().getUpcoming_events().isEmpty())) {
                setEventAdapter(homeRecentResponse.getData().getUpcoming_events());
            } else {
                eventHomeList.setVisibility(View.GONE);
                eventHomeListHeader.setVisibility(View.GONE);
            }
            // An empty or null diary list hides both the list and its header.
            if (homeRecentResponse.getData().getDiary() != null && !homeRecentResponse.getData().getDiary().isEmpty()) {
                setDiaryAdapter(homeRecentResponse.getData().getDiary());
            } else {
                diaryList.setVisibility(View.GONE);
                diaryListHeader.setVisibility(View.GONE);
            }
        }
    }

    //    Loading Event Recycler data
    private void setEventAdapter(List<Event> eventList) {
        // Turns the section back on, since an earlier response may have hidden it.
        eventHomeList.setVisibility(View.VISIBLE);
        eventHomeListHeader.setVisibility(View.VISIBLE);

        // Nested scrolling is turned off so the horizontal list does not take scroll gestures from
        // the page around it.
        eventHomeList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        eventHomeList.setLayoutManager(layoutManager);
        final SnapHelper snapHelper = new PagerSnapHelper();

        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener. This method runs on every response after each resume, so the check
        // keeps the first PagerSnapHelper and skips the throwing attach on later calls.
        if (eventHomeList.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(eventHomeList);
        }
        eventHomeList.setAdapter(new HomeEventAdapter(this, eventList));
    }


    //    Loading Diary Recycler data
    private void setDiaryAdapter(List<Diary> diaryList) {
        // The parameter has the same name as the field, so the RecyclerView field is reached
        // through this.
        this.diaryList.setVisibility(View.VISIBLE);
        diaryListHeader.setVisibility(View.VISIBLE);
        this.diaryList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.diaryList.setLayoutManager(layoutManager);
        this.diaryList.setAdapter(new DiaryAdapter(this, diaryList));
    }

    // Turns codes from the active user's institute permission into View visibilities. Most flags
    // count as visible only when they equal the YES code, so an unknown value hides the view.
    // show_event is the exception: it is compared with NO, so any value other than NO shows
    // events.
    private void processInstitutePermissions() {
        int showEvent = LGConstants.newActiveUser.getInstitute_permission().getShow_event() == EGeneralStatus.NO.getCode() ? View.GONE : View.VISIBLE;
        //Todo Update all view based on institute permission / user permission object and update layout design

        int showAccountDesk = LGConstants.newActiveUser.getInstitute_permission().getShow_account_desk() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showStudyGuide = LGConstants.newActiveUser.getInstitute_permission().getShow_study_guide() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showQuestionBank = LGConstants.newActiveUser.getInstitute_permission().getShow_question_bank() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showFees = LGConstants.newActiveUser.getInstitute_permission().getShow_fees() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showStaff = LGConstants.newActiveUser.getInstitute_permission().getShow_staff() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showParent = LGConstants.newActiveUser.getInstitute_permission().getShow_parent() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showStudent = LGConstants.newActiveUser.getInstitute_permission().getShow_student() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showExam = LGConstants.newActiveUser.getInstitute_permission().getShow_exam() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        int showPrime = LGConstants.newActiveUser.getInstitute_permission().getShow_prime() == EGeneralStatus.YES.getCode() ? View.GONE : View.VISIBLE;

        showPrime = LGConstants.newActiveUser.getInstitute_permission().getShow_prime() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        showPrime = LGConstants.newActiveUser.getInstitute_permission().getShow_prime() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;

        // showPrime ends as VISIBLE only when show_prime equals the YES code, because the last
        // assignment above decides it.
        primeView.setVisibility(showPrime);
        staffListView.setVisibility(showStaff);
        parentListView.setVisibility(showParent);
        // One flag, show_account_desk, drives all three transport views. YES shows the desk card,
        // trip sheets and bus routes; any other code hides all three.
        transportDeskView.setVisibility(showAccountDesk);
        tripSheetsView.setVisibility(showAccountDesk);
        busRoutesView.setVisibility(showAccountDesk);
    }

    /**
     * @method name : setClickListener
     * @description : Method use to set on click listener
     */
    private void setClickListener() {
        todayView.setOnClickListener(this);
        primeView.setOnClickListener(this);
        homeView.setOnClickListener(this);
        notification_layout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        diaryView.setOnClickListener(this);
        insGalleryImage.setOnClickListener(this);
        parentListView.setOnClickListener(this);
        staffListView.setOnClickListener(this);
        calenderView.setOnClickListener(this);
        profileView.setOnClickListener(this);
        busRoutesView.setOnClickListener(this);
    }

    /**
     * @method name : setToolbar
     * @description: Method use to set toolbar title and profile image
     */
    private void setToolbar() {
        // Without an active user the profile badge is hidden and nothing else in the toolbar is
        // set.
        if (LGConstants.newActiveUser != null) {
            // Overwrites the selected institute with the active user's institute; showBanner later
            // reads from this.
            LGConstants.selectedInstituteData = LGConstants.newActiveUser.getInstitutes();
            profileLayout.setBackgroundResource(R.drawable.circular_text_view);
            // The cast assumes circular_text_view is a shape drawable (a GradientDrawable). Any
            // other drawable type would throw ClassCastException here. The shape is then filled
            // white.
            GradientDrawable bgShape = (GradientDrawable) profileLayout.getBackground();
            bgShape.setColor(getResources().getColor(R.color.White));
            profileLayout.setVisibility(View.VISIBLE);
            toolBarTitle.setText(LGConstants.selectedInstituteData.getIns_name());
            // The toolbar icon and the profile image get the same picture and first name, each
            // paired with its own text view.
            LGSupport.checkAndSetImageCircular(profileIcon, profileIconText, LGConstants.newActiveUser.getUsers().getProfile_image(), LGConstants.newActiveUser.getUsers().getF_name(), this);
            LGSupport.checkAndSetImageCircular(profileImage, profileImageText, LGConstants.newActiveUser.getUsers().getProfile_image(), LGConstants.newActiveUser.getUsers().getF_name(), this);
        } else {
            profileLayout.setVisibility(View.GONE);
        }
    }


    /**
     * @method name : getName
     * @description : Returns the name of the staff / parent / student
     */
    public String getName() {
        // Name built by LGValidationUtils.joinName from the active user's first and last names.
        return LGValidationUtils.joinName(LGConstants.newActiveUser.getUsers().getF_name(), LGConstants.newActiveUser.getUsers().getL_name());
    }

    /**
     * @method name : getClassAndDivision
     * @description : Returns the class and division of the student
     */
    public String getClassAndDivision() {
        // Grade name, " - ", then division name; for example grade "5" and division "B" give "5 -
        // B". Both the grades and the divisions objects must be non-null.
        return LGConstants.newActiveUser.getGrades().getName() + " - " + LGConstants.newActiveUser.getDivisions().getDivision_name();
    }


    @Override
    public void onClick(View view) {
        // Most targets open through goToSelectedScreen, inherited from BaseActivity. The parent
        // and staff lists are started with a plain Intent instead. Ids with no case fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.primeView:
                goToSelectedScreen(this, PrimeActivity_.class);
                break;
            case R.id.homeView:
                goToSelectedScreen(this, InstituteDetailsActivity_.class);
                break;
            case R.id.notification_layout:
                goToSelectedScreen(this, NotificationActivity_.class);
                break;
            case R.id.profileLayout:
                goToSelectedScreen(this, InstituteProfileActivity_.class);
                break;
            case R.id.diaryView:
                goToSelectedScreen(this, DiaryListActivity_.class);
                break;
            case R.id.insGalleryImage:
                goToSelectedScreen(this, InstituteGalleryActivity_.class);
                break;
            case R.id.parentListView:
                startActivity(new Intent(this, ParentListActivity_.class));
                break;
            case R.id.staffListView:
                startActivity(new Intent(this, StaffListActivity_.class));
                break;
            case R.id.profileView:
                goToSelectedScreen(this, PersonalInfoActivity_.class);
                break;
            case R.id.busRoutesView:
                goToSelectedScreen(this, BusRouteActivity_.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // First press: set the latch and show a toast. A second press before the reset exits
        // through LGIntentUtils. For example, presses three seconds apart exit, while presses
        // eleven seconds apart show the toast twice.
        if (isBackPressed) {
            LGIntentUtils.exitApplication(this);
        } else {
            isBackPressed = true;
            LGTools.showToast("Press again to exit");
            // The handler is created on the UI thread, so the reset after 10000 ms runs there and
            // clears the latch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressed = false;
                }
            }, 10000);
        }
    }

    @Override
    public void onResume() {
        // Refreshes the selections and reloads on every resume, so coming back from another screen
        // re-fetches the home data.
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        LGSelectionUtils.setSelectedProfilee(this);
        // The request is built only after the two selection calls above, so it carries their
        // latest values.
        HomeApiCalls.getHomeRecent(getHomeRecent(), this);
    }
}
