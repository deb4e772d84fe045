/*
 * Drives the home dashboard: it shows a placeholder until recent data arrives, then fills or hides
 * each section according to the user type and permissions. onResume either sends the user to pick
 * a department, grade and division, or requests recent data with a GetHomeRecent built from the
 * global selections in LGConstants. setHomeRecentResponse swaps the placeholder for the content,
 * may log the user out, and replaces the shared LGConstants.newActiveUser before calling a fixed
 * series of per-section setters, all of which read that user. Most setters combine an
 * institute-wide flag from the user's institute_permission with a per-user permission from
 * LGPermissionUtils, and students and parents skip many of these checks. onClick routes taps to
 * other screens, picking the destination by the institute's attendance mode: hourly, shift or
 * plain daily.
 */
package ins.learnerguru.in.fragments.landing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.ChangeSelectedValueActivity_;
import ins.learnerguru.in.activity.InstituteGalleryActivity_;
import ins.learnerguru.in.activity.LiveStreamGalleryActivity_;
import ins.learnerguru.in.activity.PrimeActivity_;
import ins.learnerguru.in.activity.account.AccountPageActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentListActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentSelectRecipientActivity_;
import ins.learnerguru.in.activity.attendance.AbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.attendance.AddAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.AddStaffAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceListActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceStaffListActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceSummaryActivity_;
import ins.learnerguru.in.activity.attendance.PendingAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.StaffAbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.birthday.BirthdayMonthActivity_;
import ins.learnerguru.in.activity.board.LgBoardDetailsActivity_;
import ins.learnerguru.in.activity.dailyhappenings.AddDailyHappeningsActivity_;
import ins.learnerguru.in.activity.dailyhappenings.DailyHappeningActivity_;
import ins.learnerguru.in.activity.diary.DiaryListActivity_;
import ins.learnerguru.in.activity.diary.DiarySelectRecipientActivity_;
import ins.learnerguru.in.activity.event.AddEventActivity_;
import ins.learnerguru.in.activity.event.EventActivity_;
import ins.learnerguru.in.activity.exam.ExamActivity_;
import ins.learnerguru.in.activity.hourlyattendance.AttendanceTimeTableActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceAbsenteesActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSubjectsActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyPendingAttendanceActivity_;
import ins.learnerguru.in.activity.hourlyattendance.UserHourlyAttendanceActivity_;
import ins.learnerguru.in.activity.listeners.FragmentListener;
import ins.learnerguru.in.activity.liveroom.LiveRoomListActivity_;
import ins.learnerguru.in.activity.news.AddNewsActivity_;
import ins.learnerguru.in.activity.news.NewsActivity_;
import ins.learnerguru.in.activity.notification.NotificationActivity_;
import ins.learnerguru.in.activity.photocontest.PhotoContestDetailsActivity_;
import ins.learnerguru.in.activity.profile.InstituteProfileActivity_;
import ins.learnerguru.in.activity.profile.PersonalInfoActivity_;
import ins.learnerguru.in.activity.shiftattendance.AddShiftAttendanceActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceListActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceSummaryActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftPendingAttendanceActivity_;
import ins.learnerguru.in.activity.shiftattendance.StaffAddAttendanceGroupActivity_;
import ins.learnerguru.in.activity.shiftattendance.StaffAttendanceGroupListActivity_;
import ins.learnerguru.in.activity.smslist.SmsListActivity_;
import ins.learnerguru.in.activity.timetable.SubstitutesListActivity_;
import ins.learnerguru.in.activity.timetable.TimeTableActivity_;
import ins.learnerguru.in.activity.viewcalendar.DailyListActivity_;
import ins.learnerguru.in.adapters.assignment.landing.LandingAssignmentAdapter;
import ins.learnerguru.in.adapters.dailyhappening.HomeDailyHappeningAdapter;
import ins.learnerguru.in.adapters.diary.landing.DiaryAdapter;
import ins.learnerguru.in.adapters.event.landing.LandingEventAdapter;
import ins.learnerguru.in.adapters.homegroup.exam.ExamAdapter;
import ins.learnerguru.in.adapters.homegroup.exam.ExamResultAdapter;
import ins.learnerguru.in.adapters.homegroup.stafftimetable.StaffTimetableAdapter;
import ins.learnerguru.in.adapters.homegroup.timeTable.TimetableAdapter;
import ins.learnerguru.in.adapters.hourlyattendance.landing.LandingUserHourlyAttendanceAdapter;
import ins.learnerguru.in.adapters.news.landing.LandingNewsAdapter;
import ins.learnerguru.in.adapters.substitutetimetable.SubstituteTimetableAdapter;
import ins.learnerguru.in.adapters.user.UserLandingAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EShiftAttendance;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicCalender;
import ins.learnerguru.in.newpojo.response.CommonResponse.Assignment;
import ins.learnerguru.in.newpojo.response.CommonResponse.Attendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappening;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.newpojo.response.CommonResponse.InsGallery;
import ins.learnerguru.in.newpojo.response.CommonResponse.LgBoard;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveStream;
import ins.learnerguru.in.newpojo.response.CommonResponse.News;
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoContest;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubstituteTimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.HomeRecentData;
import ins.learnerguru.in.newpojo.response.HomeRecentResponse;
import ins.learnerguru.in.newpojo.response.ShiftAttendanceData;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGEncrytor;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home)
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag built from the fully qualified class name. It is used by every Log.d call below to
     * trace which dashboard sections were shown or hidden.
     */
    private static final String TAG = HomeFragment.class.getName();
    @ViewById(R.id.anView)
    View anView;
    @ViewById(R.id.addSubstitutesView)
    ImageView addSubstitutesView;
    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    /**
     * Placeholder layout. It is visible from init and from every onResume until a non-null
     * response arrives, then it is replaced by contentLayout.
     */
    @ViewById(R.id.plainLayout)
    RelativeLayout plainLayout;
    /**
     * Scrolling container that holds every dashboard card. It stays GONE until
     * setHomeRecentResponse receives usable data.
     */
    @ViewById(R.id.contentLayout)
    NestedScrollView contentLayout;
    @ViewById(R.id.insGalleryImage)
    ImageView insGalleryImage;
    @ViewById(R.id.calenderView)
    LinearLayout calenderView;
    @ViewById(R.id.monthText)
    TextView monthText;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.dayText)
    TextView dayText;
    @ViewById(R.id.assignmentList)
    RecyclerView assignmentList;
    @ViewById(R.id.assignmentError)
    TextView assignmentError;
    @ViewById(R.id.selectedAccounts)
    CardView selectedAccounts;
    /**
     * Forenoon half of the shift attendance indicator. Its background colour encodes that
     * half-day's status; see setShiftAttendanceData.
     */
    @ViewById(R.id.fnView)
    View fnView;
    @ViewById(R.id.addEventView)
    ImageView addEventView;
    @ViewById(R.id.photoContestImage)
    ImageView photoContestImage;
    @ViewById(R.id.addDailyHappeningView)
    ImageView addDailyHappeningView;
    @ViewById(R.id.photoContestTitle)
    TextView photoContestTitle;
    @ViewById(R.id.myTodaysAttendance)
    ImageView myTodaysAttendance;
    @ViewById(R.id.addNewsView)
    ImageView addNewsView;
    @ViewById(R.id.substituteTimetableList)
    RecyclerView substituteTimetableList;
    @ViewById(R.id.eventCardView)
    CardView eventCardView;
    @ViewById(R.id.shiftAttendnaceLayout)
    RelativeLayout shiftAttendnaceLayout;
    @ViewById(R.id.photoContestLayout)
    CardView photoContestLayout;
    @ViewById(R.id.dailyHappeningError)
    TextView dailyHappeningError;
    @ViewById(R.id.insHomeImage)
    ImageView insHomeImage;
    @ViewById(R.id.newsCardView)
    CardView newsCardView;
    @ViewById(R.id.eventHomeList)
    RecyclerView eventHomeList;
    @ViewById(R.id.eventError)
    TextView eventError;
    @ViewById(R.id.newsHomeListHeader)
    LinearLayout newsHomeListHeader;
    @ViewById(R.id.shiftAttendanceDate)
    TextView shiftAttendanceDate;
    @ViewById(R.id.insBirthdayBanner)
    RelativeLayout insBirthdayBanner;
    @ViewById(R.id.photoContestDescription)
    TextView photoContestDescription;
    @ViewById(R.id.newsError)
    TextView newsError;
    @ViewById(R.id.todayActionView)
    CardView todayActionView;
    @ViewById(R.id.newsHomeList)
    RecyclerView newsHomeList;
    @ViewById(R.id.dailyHappeningHomeListHeader)
    LinearLayout dailyHappeningHomeListHeader;
    @ViewById(R.id.assignmentCard)
    CardView assignmentCard;
    @ViewById(R.id.landingHourlyAttendanceList)
    RecyclerView landingHourlyAttendanceList;
    @ViewById(R.id.assignmentListHeader)
    LinearLayout assignmentListHeader;
    @ViewById(R.id.insBirthdateText)
    TextView insBirthdateText;
    @ViewById(R.id.insBirthdayText)
    TextView insBirthdayText;
    @ViewById(R.id.liveImage)
    ImageView liveImage;
    @ViewById(R.id.liveTitle)
    TextView liveTitle;
    @ViewById(R.id.liveStreamLayout)
    LinearLayout liveStreamLayout;
    @ViewById(R.id.liveRoomLayout)
    CardView liveRoomLayout;
    @ViewById(R.id.dailyHappeningHomeList)
    RecyclerView dailyHappeningHomeList;
    @ViewById(R.id.showAllEvents)
    ImageView showAllEvents;
    @ViewById(R.id.showAllTimetable)
    ImageView showAllTimetable;
    @ViewById(R.id.myAttendanceStatus)
    TextView myAttendanceStatus;
    @ViewById(R.id.showAllAssignments)
    ImageView showAllAssignments;
    @ViewById(R.id.studentAttendanceSummary)
    LinearLayout studentAttendanceSummary;
    @ViewById(R.id.showAllSubstitutes)
    ImageView showAllSubstitutes;
    @ViewById(R.id.insBirthdayImage)
    ImageView insBirthdayImage;
    @ViewById(R.id.myAttendanceList)
    ImageView myAttendanceList;
    @ViewById(R.id.timeTableError)
    TextView timeTableError;
    @ViewById(R.id.updateApplication)
    LinearLayout updateApplication;
    @ViewById(R.id.holidayText)
    TextView holidayText;
    @ViewById(R.id.examListView)
    RecyclerView examListView;
    @ViewById(R.id.attendanceView)
    LinearLayout attendanceView;
    @ViewById(R.id.myAttendnceView)
    CardView myAttendnceView;
    @ViewById(R.id.showAllMessages)
    ImageView showAllMessages;
    @ViewById(R.id.youtubeLive)
    CardView youtubeLive;
    @ViewById(R.id.addStaffAttendanceView)
    LinearLayout addStaffAttendanceView;
    @ViewById(R.id.diaryList)
    RecyclerView diaryList;
    @ViewById(R.id.examResultCardView)
    CardView examResultCardView;
    @ViewById(R.id.staffError)
    TextView staffError;
    @ViewById(R.id.birthdayListHeader)
    LinearLayout birthdayListHeader;
    @ViewById(R.id.smsListView)
    ImageView smsListView;
    @ViewById(R.id.studentError)
    TextView studentError;
    @ViewById(R.id.addDiaryView)
    ImageView addDiaryView;
    @ViewById(R.id.substitutesError)
    TextView substitutesError;
    @ViewById(R.id.diaryError)
    TextView diaryError;
    @ViewById(R.id.eventHomeListHeader)
    LinearLayout eventHomeListHeader;
    @ViewById(R.id.timetableCardView)
    CardView timetableCardView;
    @ViewById(R.id.examCardView)
    CardView examCardView;
    @ViewById(R.id.addAssignmentView)
    ImageView addAssignmentView;
    @ViewById(R.id.parentError)
    TextView parentError;
    @ViewById(R.id.examError)
    TextView examError;
    @ViewById(R.id.diaryCardView)
    CardView diaryCardView;
    @ViewById(R.id.liveDate)
    TextView liveDate;
    @ViewById(R.id.examResultListView)
    RecyclerView examResultListView;
    @ViewById(R.id.examResultError)
    TextView examResultError;
    @ViewById(R.id.dailyHappeningCardView)
    CardView dailyHappeningCardView;
    @ViewById(R.id.addAttendanceView)
    LinearLayout addAttendanceView;
    @ViewById(R.id.profileView)
    RelativeLayout profileView;
    @ViewById(R.id.profileNameText)
    TextView profileNameText;
    @ViewById(R.id.profileSubNameText)
    TextView profileSubNameText;
    @ViewById(R.id.birthdayUserListView)
    RecyclerView birthdayUserListView;
    @ViewById(R.id.birthdayError)
    TextView birthdayError;
    @ViewById(R.id.lgBoardText)
    TextView lgBoardText;
    @ViewById(R.id.birthdayActionsView)
    CardView birthdayActionsView;
    @ViewById(R.id.quickActionsView)
    CardView quickActionsView;
    @ViewById(R.id.attendanceIcon)
    ImageView attendanceIcon;
    /**
     * Shimmer container for the board teaser. It is hidden for students and parents and whenever
     * the response has no board entries.
     */
    @ViewById(R.id.lgBoardLayout)
    ShimmerFrameLayout lgBoardLayout;
    @ViewById(R.id.timetableListView)
    RecyclerView timetableListView;
    @ViewById(R.id.attendanceDate)
    TextView attendanceDate;
    @ViewById(R.id.studentAttendance)
    LinearLayout studentAttendance;
    @ViewById(R.id.myCalendarView)
    ImageView myCalendarView;
    @ViewById(R.id.showAllExam)
    ImageView showAllExam;
    @ViewById(R.id.showAllExamResult)
    ImageView showAllExamResult;
    @ViewById(R.id.showAllNews)
    ImageView showAllNews;
    @ViewById(R.id.studentAbsenteesView)
    ImageView studentAbsenteesView;
    @ViewById(R.id.substituteCardView)
    CardView substituteCardView;
    @ViewById(R.id.staffQuickActions)
    LinearLayout staffQuickActions;
    @ViewById(R.id.staffAbsenteesView)
    ImageView staffAbsenteesView;
    @ViewById(R.id.diaryListHeader)
    LinearLayout diaryListHeader;
    @ViewById(R.id.timetableListHeader)
    LinearLayout timetableListHeader;
    @ViewById(R.id.staffAttendance)
    LinearLayout staffAttendance;
    @ViewById(R.id.pendingAttendance)
    ImageView pendingAttendance;
    @ViewById(R.id.profileImageText)
    TextView profileImageText;
    @ViewById(R.id.showAllBirthdays)
    ImageView showAllBirthdays;
    @ViewById(R.id.profileIcon)
    ImageView profileIcon;
    @ViewById(R.id.profileIconText)
    TextView profileIconText;
    @ViewById(R.id.showAllDailyHappening)
    ImageView showAllDailyHappening;
    boolean isBackPressed = false;
    /**
     * Host callback for progress dialogs, supplied through setFragmentListener. It stays null
     * until that setter is called, and both progress methods at the end of the class dereference
     * it.
     */
    FragmentListener fragmentListener;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.profileImage)
    ImageView profileImage;
    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;

    /**
     * Must be called by the host before showFragmentProgressDialog or hideFragmentProgressDialog,
     * because both forward straight to this listener.
     */
    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Runs once the injected views exist. It prepares the static parts of the screen (date panel,
     * banner, selection header, click wiring) but does not fetch data; the request is issued from
     * onResume, which runs after this.
     */
    @AfterViews
    public void init() {
        Log.d(TAG, "Init called");
        lgAnalyticsTools.reportEvents(getActivity(), getResources().getString(R.string.home));
        // The placeholder stays up and the content stays hidden until setHomeRecentResponse
        // receives a response with data, so a failed or empty load never shows half-filled cards.
        plainLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // Fills the profile and institute selection header from the current global selection; the
        // profile helper also receives this fragment.
        LGSelectionUtils.setSelectedProfilee(getView(), this);
        LGSelectionUtils.setSelectedInstitute(getView(), getActivity());
        // Date and banner are computed locally from the device clock and the cached user, so they
        // appear before any network data.
        setTodaysDate();
        showHomeBanner();
        // Wires every tappable view to onClick and also arms pull-to-refresh, so this must run
        // after all injected views exist.
        setClickListener();
    }

    /**
     * Display current date in panel
     */
    private void setTodaysDate() {
        // Students and parents always see the calendar. Staff need two things: the institute's
        // show_calender flag equal to the YES code, and the VIEW_CALENDER permission. For example,
        // a staff member whose institute flag is YES but who lacks the permission gets a GONE
        // calendar panel.
        boolean isShowCalendarAllowed = true;
        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_calender() != EGeneralStatus.YES.getCode()) {
            isShowCalendarAllowed = false;
        }
        boolean isViewCalendarAllowed = true;
        // The isStudent guard short-circuits, so for students and parents neither the flag nor the
        // permission lookup affects the result.
        if (!isStudent() && (!isShowCalendarAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_CALENDER.getCode())))) {
            isViewCalendarAllowed = false;
        }
        calenderView.setVisibility(isViewCalendarAllowed ? View.VISIBLE : View.GONE);
        // The icon gets the primary colour as background at 80 percent opacity whether or not the
        // calendar panel is visible.
        myCalendarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        myCalendarView.setAlpha(0.8f);
        // Month, day number and weekday come from LGDateUtils for the current date; month and
        // weekday are upper-cased with the default locale.
        monthText.setText(LGDateUtils.getMonth().toUpperCase());
        dateText.setText(LGDateUtils.getDate());
        dayText.setText(LGDateUtils.getWeekDay().toUpperCase());
    }

    /**
     * Home Banner image show
     */
    private void showHomeBanner() {
        // Both banners are hidden first so only one of them can end up visible after the choice
        // below, even if this runs again for a different user.
        insHomeImage.setVisibility(View.GONE);
        insHomeImage.setVisibility(View.GONE);
        insBirthdayBanner.setVisibility(View.GONE);

        // The stored birth date is encrypted, so it is decrypted with AES before LGDateUtils
        // decides whether today is the user's birthday. When it is, the personal birthday banner
        // replaces the institute banner entirely.
        boolean isBirthday = LGDateUtils.isBirthday(LGEncrytor.decryptAES(LGConstants.newActiveUser.getUsers().getBirth_date()));
        if (isBirthday) {
            showBirthDayBanner();
        } else {
            showBanner();
        }

    }

    private void showBanner() {
        // A null or empty banner URL hides the image; otherwise Glide loads it asynchronously into
        // the view, using the activity as its lifecycle owner.
        if (LGConstants.selectedInstituteData.getBanner_url() != null && !LGConstants.selectedInstituteData.getBanner_url().isEmpty()) {
            Glide.with(getActivity()).load(LGConstants.selectedInstituteData.getBanner_url()).into(insHomeImage);
            insHomeImage.setVisibility(View.VISIBLE);
        } else {
            insHomeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the birthday banner with the user's full name and formatted birth date. The name and
     * date both come from the cached active user.
     */
    private void showBirthDayBanner() {
        insBirthdayImage.setVisibility(View.VISIBLE);
        insBirthdayBanner.setVisibility(View.VISIBLE);
        // The last name must be non-null, because isEmpty is called on it directly. An empty last
        // name shows only the upper-cased first name; otherwise both names are joined with one
        // space.
        if (LGConstants.newActiveUser.getUsers().getL_name().isEmpty()) {
            insBirthdayText.setText(LGConstants.newActiveUser.getUsers().getF_name().toUpperCase());
        } else {
            insBirthdayText.setText(LGConstants.newActiveUser.getUsers().getF_name().toUpperCase() + " " + LGConstants.newActiveUser.getUsers().getL_name().toUpperCase());
        }

        // Reformats the stored birth date from the pattern yyyy-MM-dd hh:mm:ss a into the
        // month-name display pattern MMM dd,yyyy.
        insBirthdateText.setText(LGDateUtils.getDateFormat(LGConstants.newActiveUser.getUsers().getBirth_date(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));

    }

    /**
     * @return HomeRecentRequest item
     */
    private GetHomeRecent getHomeRecentData() {
        // Builds the request body from the shared selections and the active user. The department,
        // institute, division and grade must all be non-null here; onResume checks three of them
        // before calling, but the pull-to-refresh path calls this without any check.
        GetHomeRecent homeRecent = new GetHomeRecent();
        homeRecent.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        homeRecent.setInstitute_id(LGConstants.selectedInstituteData.getId());
        homeRecent.setDivision_id(LGConstants.selectedDivisionData.getId());
        homeRecent.setUser_id(LGConstants.newActiveUser.getUser_id());
        // The publishing date is the current device time in epoch milliseconds, so each request
        // asks for items relative to the moment it is built.
        homeRecent.setPublishing_date(System.currentTimeMillis());
        homeRecent.setUser_type(LGConstants.newActiveUser.getUser_type_id());
        homeRecent.setGrade_id(LGConstants.selectedGradeData.getId());
        // Sends the installed version name so the server can report whether a newer build exists;
        // the response answers through is_update_available.
        homeRecent.setApp_version(BuildConfig.VERSION_NAME);
        Log.d(TAG, homeRecent.toString());
        return homeRecent;
    }

    /**
     * Entry point for the recent-data response. It is public so the API layer can hand results
     * back. The refresh spinner is cleared first, so a null or empty response still stops a
     * pull-to-refresh.
     */
    public void setHomeRecentResponse(HomeRecentResponse response) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Without data the method returns before swapping layouts, so the placeholder from init or
        // onResume stays visible and no section is touched.
        if (response == null || response.getData() == null) {
            return;
        }
        plainLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The update prompt is shown only when the server flag equals the YES code; any other
        // value hides it.
        if (response.getData().getIs_update_available() == EGeneralStatus.YES.getCode()) {
            updateApplication.setVisibility(View.VISIBLE);
        } else {
            updateApplication.setVisibility(View.GONE);

        }
        Log.d(TAG, "setHomeRecentResponse");

        // Only the first user_details entry is used. If its allow_login equals the NO code, the
        // user is logged out and the method returns before any section is filled.
        if (response.getData().getUser_details() != null && !response.getData().getUser_details().isEmpty()) {
            if (response.getData().getUser_details().get(0).getUsers().getAllow_login() == EGeneralStatus.NO.getCode()) {
                LGSupport.onLogout(getActivity());
                return;
            }
            // The refreshed user replaces the shared active user before any section setter runs.
            // Every setter below reads permissions and flags from LGConstants.newActiveUser, so
            // changing this order would render the sections with stale permissions.
            LGConstants.newActiveUser = response.getData().getUser_details().get(0);
            LGNewLoginCheckUtils.checkAndAddValues(response.getData().getUser_details().get(0));
            // The refreshed user is persisted under the preference key ActiveUser, so a later
            // session starts from these permissions.
            LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, "ActiveUser");
        }
        Log.d(TAG, "processUserPermissions");
        // Each setter decides the visibility of its own card on its own. setAccountView and
        // setLiveRoom take no response because they depend only on the user's flags and
        // permissions.
        setPhotoContest(response);
        setGalleryView(response);
        setBirthDayView(response);
        setDairyView(response);
        setEventView(response);
        setExamView(response);
        setExamResultView(response);
        setAttendanceView(response);
        setMyAttendanceView(response);
        setAssignmentView(response);
        setSubstituteView(response);
        setNewsView(response);
        setTimeTable(response);
        setDailyHappeningView(response);
        setLgBoardView(response);
        setAccountView();
        setLiveStream(response);
        setLiveRoom();
    }


    /**
     * Both the institute's show_account_desk flag and the SHOW_ACCOUNT permission must hold.
     * Unlike most sections there is no student or parent bypass, so a parent without SHOW_ACCOUNT
     * never sees the accounts card.
     */
    void setAccountView() {
        boolean isShowAccountDeskAllowed = LGConstants.newActiveUser.getInstitute_permission().getShow_account_desk() == EGeneralStatus.YES.getCode();
        boolean isViewAccountAllowed = LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.SHOW_ACCOUNT.getCode());
        isViewAccountAllowed = isShowAccountDeskAllowed && isViewAccountAllowed;
        selectedAccounts.setVisibility(isViewAccountAllowed ? View.VISIBLE : View.GONE);
    }

    /**
     * @param response
     * @description will set Photo Contest View
     */
    private void setPhotoContest(HomeRecentResponse response) {
        // Any missing link in the chain from response to contest list hides the card and stops.
        // Only the first contest in the list is ever shown.
        if (response == null || response.getData() == null || response.getData().getPhoto_contest() == null || response.getData().getPhoto_contest().isEmpty()) {
            photoContestLayout.setVisibility(View.GONE);
            return;
        }
        PhotoContest photoContest = response.getData().getPhoto_contest().get(0);
        photoContestLayout.setVisibility(View.VISIBLE);
        // The image is loaded through the shared BaseActivity helper rather than Glide directly.
        BaseActivity.setImageFromUrl(photoContest.getImage_url(), photoContestImage);

        LGStringUtils.checkAndsetView(photoContestTitle, photoContest.getTitle());
        // The displayed duration is built from the contest's start and end dates by LGDateUtils.
        // checkAndsetView receives both the title and this duration string.
        String duration = LGDateUtils.setEventDetailDate(photoContest.getStart_date(), photoContest.getEnd_date());
        LGStringUtils.checkAndsetView(photoContestDescription, duration);


        // The lambda captures this first contest, so the detail screen opens the same item that is
        // displayed. Putting the object into an Intent requires it to be Serializable or
        // Parcelable.
        photoContestLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PhotoContestDetailsActivity_.class);
            intent.putExtra("PhotoContestItem", photoContest);
            startActivity(intent);
        });

        Log.d(TAG, "setPhotoContest Populated");
    }

    /**
     * @param response
     * @description will set Lg Board View
     */
    private void setLgBoardView(HomeRecentResponse response) {
        // The board card is hidden for students and parents and whenever the list is null or
        // empty. Otherwise only the first board entry's title is shown and used for the click.
        if (response == null || response.getData() == null || response.getData().getLg_board() == null || response.getData().getLg_board().isEmpty() || isStudent()) {
            lgBoardLayout.setVisibility(View.GONE);
            return;
        }
        LgBoard board = response.getData().getLg_board().get(0);

        lgBoardLayout.setVisibility(View.VISIBLE);
        lgBoardText.setText(board.getTitle());
        // The click listener is replaced on every refresh, so it always opens the board item from
        // the latest response.
        lgBoardLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), LgBoardDetailsActivity_.class);
            intent.putExtra("BoardItem", board);
            startActivity(intent);
        });
    }

    /**
     * @param response
     * @description will set Gallery View
     */
    private void setGalleryView(HomeRecentResponse response) {
        // The response and its data are dereferenced without checks; this is only called from
        // setHomeRecentResponse after both were checked. Only the first gallery image is loaded.
        if (response.getData().getGallery_image() != null && !response.getData().getGallery_image().isEmpty()) {
            InsGallery insGallery;
            insGallery = response.getData().getGallery_image().get(0);
            // The no_image drawable is shown while Glide fetches the content URL.
            Glide.with(getActivity()).load(insGallery.getContent_url()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(insGalleryImage);
            insGalleryImage.setVisibility(View.VISIBLE);
            Log.d(TAG, "insGalleryImage VISIBLE");
        } else {
            insGalleryImage.setVisibility(View.GONE);
            Log.d(TAG, "insGalleryImage GONE");
        }
        Log.d(TAG, "insGalleryImage investigated");
    }

    /**
     * @param response
     * @description will set Event View
     */
    private void setEventView(HomeRecentResponse response) {
        // Students and parents skip the institute show_event flag. For staff, any value other than
        // the YES code turns the section off.
        boolean isEventAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_event() != EGeneralStatus.YES.getCode()) {
            isEventAllowed = false;
        }
        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewEventPermission = true;
        // Viewing the list: students and parents always may; staff need the institute flag and the
        // VIEW_EVENT permission.
        if (!isStudent() && (!isEventAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_EVENT.getCode())))) {
            hasViewEventPermission = false;
        }

        boolean hasAddEventPermission = true;
        // Adding has no student bypass: every user type needs the ADD_EVENT permission. For
        // example, a parent without ADD_EVENT sees the event list but no add button.
        if (!isEventAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_EVENT.getCode()))) {
            hasAddEventPermission = false;
        }
        showAllEvents.setVisibility(hasViewEventPermission ? View.VISIBLE : View.GONE);
        eventHomeListHeader.setVisibility(hasViewEventPermission ? View.VISIBLE : View.GONE);
        addEventView.setVisibility(hasAddEventPermission ? View.VISIBLE : View.GONE);
        // The list is filled only when the card is visible. setEventAdapter checks the show_event
        // flag again: a student in an institute whose flag is the NO code gets a visible card
        // here, but the adapter then shows the error text instead of a list.
        if (hasViewEventPermission) {
            Log.d(TAG, "eventCardView VISIBLE");
            eventCardView.setVisibility(View.VISIBLE);
            setEventAdapter(response.getData().getUpcoming_events());
        } else {
            eventCardView.setVisibility(View.GONE);
            Log.d(TAG, "eventCardView GONE");
        }
        Log.d(TAG, "eventCardView investigated");
    }

    /**
     * @param response
     * @description will set News View
     */
    private void setNewsView(HomeRecentResponse response) {
        // Same pattern as events. Students and parents skip the show_news flag; staff need the
        // flag equal to the YES code.
        boolean isNewsAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_news() != EGeneralStatus.YES.getCode()) {
            isNewsAllowed = false;
        }
        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewNewsPermission = true;
        if (!isStudent() && (!isNewsAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_NEWS.getCode())))) {
            hasViewNewsPermission = false;
        }
        boolean hasAddNewsPermission = true;
        // Adding news needs the ADD_NEWS permission for every user type; students are not exempt.
        if (!isNewsAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_NEWS.getCode()))) {
            hasAddNewsPermission = false;
        }

        showAllNews.setVisibility(hasViewNewsPermission ? View.VISIBLE : View.GONE);
        newsHomeListHeader.setVisibility(hasViewNewsPermission ? View.VISIBLE : View.GONE);
        addNewsView.setVisibility(hasAddNewsPermission ? View.VISIBLE : View.GONE);
        // As with events, setNewsAdapter checks show_news again, so a student whose institute flag
        // is the NO code sees the news card with its error text.
        if (hasViewNewsPermission) {
            newsCardView.setVisibility(View.VISIBLE);
            setNewsAdapter(response.getData().getUpcoming_news());
        } else {
            newsCardView.setVisibility(View.GONE);
        }
        Log.d(TAG, "newsCardView investigated");
    }

    /**
     * @param response
     * @description will set Dairy View
     */
    private void setDairyView(HomeRecentResponse response) {
        // Diary messages follow the usual pattern, where students and parents skip the institute
        // show_diary flag.
        boolean isDiaryMessageAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_diary() != EGeneralStatus.YES.getCode()) {
            isDiaryMessageAllowed = false;
        }

        boolean isSmsListAllowed = true;
        // The SMS list has no student bypass at all. Every user type needs the institute
        // show_sms_list flag equal to the YES code and, below, the VIEW_SMS_LIST permission.
        if (LGConstants.newActiveUser.getInstitute_permission().getShow_sms_list() != EGeneralStatus.YES.getCode()) {
            isSmsListAllowed = false;
        }

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewSmsListPermission = true;
        if (!isSmsListAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_SMS_LIST.getCode()))) {
            hasViewSmsListPermission = false;
        }

        boolean hasMessageAllowed = true;
        // Reading messages is always allowed for students and parents; staff need both the diary
        // flag and VIEW_DIARY.
        if (!isStudent() && (!isDiaryMessageAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_DIARY.getCode())))) {
            hasMessageAllowed = false;
        }

        boolean hasAddMessageAllowed = true;
        // Composing a diary entry needs ADD_DIARY for every user type.
        if (!isDiaryMessageAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_DIARY.getCode()))) {
            hasAddMessageAllowed = false;
        }

        showAllMessages.setVisibility(hasMessageAllowed ? View.VISIBLE : View.GONE);
        diaryListHeader.setVisibility(hasMessageAllowed ? View.VISIBLE : View.GONE);
        addDiaryView.setVisibility(hasAddMessageAllowed ? View.VISIBLE : View.GONE);
        // The SMS icon's visibility does not depend on the diary card, but the card can hide the
        // icon with it if the icon sits inside the card.
        smsListView.setVisibility(hasViewSmsListPermission ? View.VISIBLE : View.GONE);
        if (hasMessageAllowed) {
            diaryCardView.setVisibility(View.VISIBLE);
            setDiaryAdapter(response.getData().getDiary());
        } else {
            diaryCardView.setVisibility(View.GONE);
        }
        Log.d(TAG, "diaryCardView investigated");
    }

    /**
     * @param response
     * @description will set Daily Happening View
     */
    private void setDailyHappeningView(HomeRecentResponse response) {
        // Reads an institute-level flag that students and parents skip, in the same pattern as the
        // other sections.
        boolean isDailyHappeningAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_event() != EGeneralStatus.YES.getCode()) {
            isDailyHappeningAllowed = false;
        }

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewDailyHappeningAllowed = true;
        // Staff need the flag above and VIEW_DAILY_HAPPENINGS; students and parents always see the
        // list.
        if (!isStudent() && (!isDailyHappeningAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_DAILY_HAPPENINGS.getCode())))) {
            hasViewDailyHappeningAllowed = false;
        }

        boolean hasAddDailyHappeningAllowed = true;
        // Adding daily happenings needs the ADD_DAILY_HAPPENINGS permission for every user type.
        if (!isDailyHappeningAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_DAILY_HAPPENINGS.getCode()))) {
            hasAddDailyHappeningAllowed = false;
        }

        dailyHappeningHomeListHeader.setVisibility(hasViewDailyHappeningAllowed ? View.VISIBLE : View.GONE);
        addDailyHappeningView.setVisibility(hasAddDailyHappeningAllowed ? View.VISIBLE : View.GONE);
        if (hasViewDailyHappeningAllowed) {
            dailyHappeningCardView.setVisibility(View.VISIBLE);
            setDailyHappenings(response.getData().getDaily_happening());
        } else {
            dailyHappeningCardView.setVisibility(View.GONE);
        }
        Log.d(TAG, "dailyHappeningCardView investigated");
    }

    /**
     * @param response
     * @description will set Substitute View
     */
    private void setSubstituteView(HomeRecentResponse response) {
        // Substitutes reuse the timetable flag. Students and parents skip only that flag, not the
        // permission check below.
        boolean isTimetableAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_timetable() != EGeneralStatus.YES.getCode()) {
            isTimetableAllowed = false;
        }
        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewSubstitutePermission = true;
        // Viewing substitutes needs VIEW_SUBSTITUTES for every user type, including students and
        // parents.
        if (!isTimetableAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_SUBSTITUTES.getCode()))) {
            hasViewSubstitutePermission = false;
        }

        boolean hasAddSubstitutePermission = true;
        if (!isTimetableAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_SUBSTITUTES.getCode()))) {
            hasAddSubstitutePermission = false;
        }
        // The add icon depends only on the ADD_SUBSTITUTES permission; the timetable flag plays no
        // part here.
        addSubstitutesView.setVisibility(permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_SUBSTITUTES.getCode()) ? View.VISIBLE : View.GONE);

        showAllSubstitutes.setVisibility(hasViewSubstitutePermission ? View.VISIBLE : View.GONE);


        // The substitute list from the response is dereferenced directly, so it must be present,
        // even if empty. The card is shown only when the permission check passed and the list has
        // entries; setSubstituteTimetable then fills it.
        if (hasAddSubstitutePermission && !response.getData().getSubstitute().isEmpty()) {
            substituteCardView.setVisibility(View.VISIBLE);
            setSubstituteTimetable(response.getData().getSubstitute());
        } else {
            substituteCardView.setVisibility(View.GONE);
        }
        Log.d(TAG, "substituteCardView investigated");
    }

    /**
     * @param response
     * @description will set Birthday View
     */
    private void setBirthDayView(HomeRecentResponse response) {
        // Students and parents skip the institute show_birthday flag, but the permission check
        // below still applies to them.
        boolean isBirthdayAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_birthday() != EGeneralStatus.YES.getCode()) {
            isBirthdayAllowed = false;
        }

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewBirthdayPermission = true;
        // Viewing birthdays needs the VIEW_BIRTHDAYS permission for every user type.
        if (!isBirthdayAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_BIRTHDAYS.getCode()))) {
            hasViewBirthdayPermission = false;
        }

        birthdayListHeader.setVisibility(hasViewBirthdayPermission ? View.VISIBLE : View.GONE);
        showAllBirthdays.setVisibility(hasViewBirthdayPermission ? View.VISIBLE : View.GONE);
        // The card is visible only when the list has entries and the user may view it. The list is
        // bound even when the card ends up hidden, which is harmless because the card hides it.
        if (response.getData().getBirthdaybabies() != null && !response.getData().getBirthdaybabies().isEmpty()) {
            birthdayActionsView.setVisibility(hasViewBirthdayPermission ? View.VISIBLE : View.GONE);
            setUserList(response.getData().getBirthdaybabies(), birthdayUserListView, birthdayError);
            Log.d(TAG, "birthdayActionsView canViewBirthday");
        } else {
            Log.d(TAG, "birthdayActionsView GONE");
            birthdayActionsView.setVisibility(View.GONE);
        }
        Log.d(TAG, "birthdayActionsView investigated");
    }

    /**
     * @param response
     * @description will set Assignment View
     */
    private void setAssignmentView(HomeRecentResponse response) {
        // Assignments follow the usual pattern: students and parents skip the show_assignment flag
        // when viewing.
        boolean isAssignmentAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_assignment() != EGeneralStatus.YES.getCode()) {
            isAssignmentAllowed = false;
        }

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewAssignmentPermission = true;
        if (!isStudent() && (!isAssignmentAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ASSIGNMENT.getCode())))) {
            hasViewAssignmentPermission = false;
        }

        boolean hasAddAssignmentPermission = true;
        // Creating an assignment needs ADD_ASSIGNMENT for every user type.
        if (!isAssignmentAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_ASSIGNMENT.getCode()))) {
            hasAddAssignmentPermission = false;
        }
        assignmentListHeader.setVisibility(hasViewAssignmentPermission ? View.VISIBLE : View.GONE);
        addAssignmentView.setVisibility(hasAddAssignmentPermission ? View.VISIBLE : View.GONE);
        showAllAssignments.setVisibility(hasViewAssignmentPermission ? View.VISIBLE : View.GONE);

        // When visible, an empty or null assignment list keeps the card up but shows its error
        // text in place of the list.
        if (hasViewAssignmentPermission) {
            assignmentCard.setVisibility(View.VISIBLE);
            setTaskAdapter(response.getData().getAssignment());
        } else {
            assignmentCard.setVisibility(View.GONE);
        }
        Log.d(TAG, "assignmentCard investigated");
    }

    /**
     * @param response
     * @description will set Exam View
     */
    private void setExamView(HomeRecentResponse response) {
        // The institute show_exam flag applies to every user type here, students included. For
        // example, a student whose institute flag is the NO code never sees the exam card.
        boolean isExamAllowed = true;
        if (LGConstants.newActiveUser.getInstitute_permission().getShow_exam() != EGeneralStatus.YES.getCode()) {
            isExamAllowed = false;
        }

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewExamPermission = true;
        // After the flag, only staff are checked for VIEW_EXAM; students and parents pass once the
        // flag is the YES code.
        if (!isExamAllowed || ((!isStudent() && (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_EXAM.getCode()))))) {
            hasViewExamPermission = false;
        }
        // setExamAdapter can hide the card again, so a permitted user with no upcoming exam
        // subjects still sees no exam card.
        if (hasViewExamPermission) {
            examCardView.setVisibility(View.VISIBLE);
            setExamAdapter(response.getData().getExam_subject());
        } else {
            examCardView.setVisibility(View.GONE);
        }
        Log.d(TAG, "examCardView investigated");
    }

    /**
     * @param response
     * @description will set ExamResult View
     */
    private void setExamResultView(HomeRecentResponse response) {
        // Uses the same show_exam flag and VIEW_EXAM permission as setExamView, so the exam and
        // result cards always share one permission outcome and differ only by whether their lists
        // are empty.
        boolean isExamAllowed = true;
        if (LGConstants.newActiveUser.getInstitute_permission().getShow_exam() != EGeneralStatus.YES.getCode()) {
            isExamAllowed = false;
        }

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean hasViewExamPermission = true;
        if (!isExamAllowed || ((!isStudent() && (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_EXAM.getCode()))))) {
            hasViewExamPermission = false;
        }
        if (hasViewExamPermission) {
            examResultCardView.setVisibility(View.VISIBLE);
            setExamResultAdapter(response.getData().getExam_results());
        } else {
            examResultCardView.setVisibility(View.GONE);
        }
        Log.d(TAG, "examResultCardView investigated");
    }

    /**
     * @param response
     * @description will set Attendance View
     */
    private void setAttendanceView(HomeRecentResponse response) {
        // Hourly mode is read once and used at the end of the method to choose between the summary
        // entry and the plain student attendance entry.
        boolean isHourlyAttendanceAllowed = LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode();

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean isAttendanceAllowed = true;
        // Students and parents skip the show_attendance flag. That only widens
        // isAttendanceAllowed; the permission checks below apply to every user type.
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_attendance() != EGeneralStatus.YES.getCode()) {
            isAttendanceAllowed = false;
        }

        boolean hasAddAttendancePermission = true;
        if (!isAttendanceAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_ATTENDANCE.getCode()))) {
            hasAddAttendancePermission = false;
        }

        boolean hasAddStaffAttendancePermission = true;
        if (!isAttendanceAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_STAFF_ATTENDANCE.getCode()))) {
            hasAddStaffAttendancePermission = false;
        }

        boolean hasViewStaffAttendancePermission = true;
        if (!isAttendanceAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_STAFF_ATTENDANCE.getCode()))) {
            hasViewStaffAttendancePermission = false;
        }

        boolean isAnyStaffAttendanceAllowed = true;
        // The staff quick-action area appears if any one of add attendance, add staff attendance
        // or view staff attendance is granted. For example, a user with only VIEW_STAFF_ATTENDANCE
        // still gets the area, with just the staff list entry visible.
        if (!hasAddStaffAttendancePermission && !hasAddAttendancePermission && !hasViewStaffAttendancePermission) {
            isAnyStaffAttendanceAllowed = false;
        }

        boolean hasViewAttendanceSummaryPermission = true;
        if (!isAttendanceAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ATTENDANCE_SUMMARY.getCode()))) {
            hasViewAttendanceSummaryPermission = false;
        }

        boolean hasViewPendingAttendancePermission = true;
        if (!isAttendanceAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_PENDING_ATTENDANCE.getCode()))) {
            hasViewPendingAttendancePermission = false;
        }

        boolean hasViewAbsenteesPermission = true;
        if (!isAttendanceAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ABSENTEES.getCode()))) {
            hasViewAbsenteesPermission = false;
        }

        boolean hasViewStaffAbsenteesPermission = true;
        if (!isAttendanceAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_STAFF_ABSENTEES.getCode()))) {
            hasViewStaffAbsenteesPermission = false;
        }

        addAttendanceView.setVisibility(hasAddAttendancePermission ? View.VISIBLE : View.GONE);
        addStaffAttendanceView.setVisibility(hasAddStaffAttendancePermission ? View.VISIBLE : View.GONE);
        // This value is overwritten by the hourly branch below, which decides the final visibility
        // of the student attendance entry.
        studentAttendance.setVisibility(isAttendanceAllowed ? View.VISIBLE : View.GONE);
        staffQuickActions.setVisibility(isAnyStaffAttendanceAllowed ? View.VISIBLE : View.GONE);
        // The outer quick-actions card shares the staff flag, so it can hide the student
        // attendance and absentee entries even when those are individually permitted, if they sit
        // inside it.
        quickActionsView.setVisibility(isAnyStaffAttendanceAllowed ? View.VISIBLE : View.GONE);
        staffAttendance.setVisibility(hasViewStaffAttendancePermission ? View.VISIBLE : View.GONE);
        pendingAttendance.setVisibility(hasViewPendingAttendancePermission ? View.VISIBLE : View.GONE);
        staffAbsenteesView.setVisibility(hasViewStaffAbsenteesPermission ? View.VISIBLE : View.GONE);
        studentAbsenteesView.setVisibility(hasViewAbsenteesPermission ? View.VISIBLE : View.GONE);

        // Under hourly attendance, the summary entry is shown and the plain entry is hidden.
        // Otherwise the reverse applies. Either entry is shown only when attendance is allowed.
        if (isHourlyAttendanceAllowed) {
            studentAttendanceSummary.setVisibility(isAttendanceAllowed ? View.VISIBLE : View.GONE);
            studentAttendance.setVisibility(View.GONE);
        } else {
            studentAttendanceSummary.setVisibility(View.GONE);
            studentAttendance.setVisibility(isAttendanceAllowed ? View.VISIBLE : View.GONE);

        }
        Log.d(TAG, "studentAttendanceSummary investigated");
    }

    /**
     * @param response
     * @description will set My Attendance View
     */
    private void setMyAttendanceView(HomeRecentResponse response) {
        // Admins never see a personal attendance card. For everyone else exactly one of three
        // layouts is chosen, checked in order: hourly, shift, plain daily.
        if (isAdmin()){
            myAttendnceView.setVisibility(View.GONE);
        }else{
            // The hourly layout needs the institute hourly flag and the student user type only.
            // Parents do not qualify, so a parent in an hourly-only institute falls through to the
            // plain daily branch.
            if (LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode()
                    && EUserType.USER_TYPE_STUDENT.getCode() == LGConstants.newActiveUser.getUser_type_id()) {
                myAttendnceView.setVisibility(View.VISIBLE);
                attendanceView.setVisibility(View.GONE);
                shiftAttendnaceLayout.setVisibility(View.GONE);
                // The hourly list's visibility is left to setHourlyAttendnace, which hides it when
                // the response has no hourly entries.
                setHourlyAttendnace(response);
            } else if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                myAttendnceView.setVisibility(View.VISIBLE);
                attendanceView.setVisibility(View.GONE);
                shiftAttendnaceLayout.setVisibility(View.VISIBLE);
                landingHourlyAttendanceList.setVisibility(View.GONE);
                setShiftAttendanceData(response);
            } else {
                shiftAttendnaceLayout.setVisibility(View.GONE);
                landingHourlyAttendanceList.setVisibility(View.GONE);
                myAttendnceView.setVisibility(View.VISIBLE);
                attendanceView.setVisibility(View.VISIBLE);
                // Plain mode passes only today's single attendance record, which may be null.
                setAttendanceData(response.getData().getAttendance());
            }
        }

        Log.d(TAG, "myAttendnceView investigated");
    }

    /**
     * Students and parents get the timetable adapter and staff get the staff adapter; both read
     * the same academic calendar and timetable fields.
     */
    private void setTimeTable(HomeRecentResponse response) {
        if (isStudent()) {
            setTimeTableAdapter(response.getData());
        } else {
            setStaffTimeTableAdapter(response.getData());
        }
        // The card's visibility depends only on the admin check; the permission computed below
        // controls just its header and show-all icon.
        timetableCardView.setVisibility(isAdmin() ? View.GONE : View.VISIBLE);
        Log.d(TAG, "timetableCardView investigated");

        LGPermissionUtils permissionsHandler = LGPermissionUtils.getInstance();
        boolean isTimetableAllowed = true;
        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_timetable() != EGeneralStatus.YES.getCode()) {
            isTimetableAllowed = false;
        }

        boolean hasViewTimetablePermission = true;
        // Admins never get the timetable header. Students and parents always do; staff need the
        // show_timetable flag and VIEW_TIMETABLE.
        if (isAdmin() || (!isStudent() && (!isTimetableAllowed || (!permissionsHandler.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_TIMETABLE.getCode()))))) {
            hasViewTimetablePermission = false;
        }

        showAllTimetable.setVisibility(hasViewTimetablePermission ? View.VISIBLE : View.GONE);
        timetableListHeader.setVisibility(hasViewTimetablePermission ? View.VISIBLE : View.GONE);
    }

    /**
     * Display today's attendance status in panel
     */
    private void setAttendanceData(Attendance attendance) {
        // The date shown is the device's current date, not a date taken from the attendance
        // record.
        attendanceDate.setText(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "MMM dd,yyyy"));
        // Defaults describe a missing record: yellow with the no-attendance text. A null
        // attendance keeps these defaults.
        int color = getResources().getColor(R.color.yellow);
        String status = getString(R.string.no_attendance_available);
        if (attendance != null) {
            // A status equal to the YES code is shown as absent in red; any other status is shown
            // as present in green.
            if (attendance.getAttendance_status() == EGeneralStatus.YES.getCode()) {
                color = getResources().getColor(R.color.Red);
                status = getString(R.string.absent);
            } else {
                color = getResources().getColor(R.color.green);
                status = getString(R.string.present);
            }
        }
        myAttendanceStatus.setText(status);
        myTodaysAttendance.setColorFilter(color);
        Log.d(TAG, "setAttendanceData   myTodaysAttendance");
    }

    /**
     * Display forenoon and afternoon attendance status in panel
     */
    private void setShiftAttendanceData(HomeRecentResponse response) {
        // The shift attendance object is dereferenced without a check, so the response must carry
        // it whenever shift mode is on. Its date string is parsed to milliseconds and shown as
        // dd-MM-yyyy.
        ShiftAttendanceData shiftAttendanceData = response.getData().getShift_attendance();
        shiftAttendanceDate.setText(LGDateUtils.formatDatePicker(LGDateUtils.getDateInLong(shiftAttendanceData.getAttendance_date()), "dd-MM-yyyy"));
        int fNcolor;
        // Each half-day maps the same way: the YES code is red, the NO code is green, anything
        // else is yellow. For example, forenoon YES with afternoon NO gives a red forenoon bar and
        // a green afternoon bar.
        if (shiftAttendanceData.getFore_noon_status() == EGeneralStatus.YES.getCode()) {
            fNcolor = getResources().getColor(R.color.red);
        } else if (shiftAttendanceData.getFore_noon_status() == EGeneralStatus.NO.getCode()) {
            fNcolor = getResources().getColor(R.color.green);
        } else {
            fNcolor = getResources().getColor(R.color.yellow);
        }

        int aNcolor;
        if (shiftAttendanceData.getAfter_noon_status() == EGeneralStatus.YES.getCode()) {
            aNcolor = getResources().getColor(R.color.red);
        } else if (shiftAttendanceData.getAfter_noon_status() == EGeneralStatus.NO.getCode()) {
            aNcolor = getResources().getColor(R.color.green);
        } else {
            aNcolor = getResources().getColor(R.color.yellow);
        }
        fnView.setBackgroundColor(fNcolor);
        anView.setBackgroundColor(aNcolor);
        Log.d(TAG, "setShiftAttendanceData   myTodaysAttendance");
    }

    private void setHourlyAttendnace(HomeRecentResponse response) {
        // With no hourly entries the horizontal list is hidden and the card shows nothing else for
        // hourly mode.
        if (response == null || response.getData() == null || response.getData().getHourly_attendance() == null || response.getData().getHourly_attendance().isEmpty()) {
            landingHourlyAttendanceList.setVisibility(View.GONE);
            return;
        }
        landingHourlyAttendanceList.setVisibility(View.VISIBLE);
        // A fresh horizontal layout manager and adapter are set on every refresh, replacing the
        // previous ones.
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        landingHourlyAttendanceList.setLayoutManager(linearLayoutManagerHorizontal);
        LandingUserHourlyAttendanceAdapter landingUserHourlyAttendanceAdapter = new LandingUserHourlyAttendanceAdapter(getActivity(), response.getData().getHourly_attendance());
        Log.d(TAG, "setExamAdapter ExamAdapter");
        landingHourlyAttendanceList.setAdapter(landingUserHourlyAttendanceAdapter);
        Log.d(TAG, "setAttendanceData   myTodaysAttendance");
        return;
    }

    /**
     * @param itemList
     * @description will set ExamAdapter
     */
    private void setExamAdapter(List<ExamSubject> itemList) {
        // An empty or null list hides the whole exam card, overriding the visible state set by
        // setExamView.
        if (itemList == null || itemList.isEmpty()) {
            examCardView.setVisibility(View.GONE);
            examListView.setVisibility(View.GONE);
            return;
        }
        examCardView.setVisibility(View.VISIBLE);
        examListView.setVisibility(View.VISIBLE);
        // Fixed size lets the RecyclerView skip relayout of its parent when the adapter content
        // changes.
        examListView.setHasFixedSize(true);
        // A LinearLayoutManager switched to horizontal matches the three-argument constructor used
        // by the other lists.
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        examListView.setLayoutManager(linearLayoutManagerHorizontal);
        ExamAdapter examAdapter = new ExamAdapter(getActivity(), itemList);
        Log.d(TAG, "setExamAdapter ExamAdapter");
        examListView.setAdapter(examAdapter);

    }

    /**
     * @param itemList
     * @description will set ExamResultAdapter
     */
    private void setExamResultAdapter(List<ExamSubject> itemList) {
        // Mirrors setExamAdapter: no results hides the result card even when the user may view
        // exams.
        if (itemList == null || itemList.isEmpty()) {
            examResultCardView.setVisibility(View.GONE);
            examResultListView.setVisibility(View.GONE);
            return;
        }
        examResultCardView.setVisibility(View.VISIBLE);
        examResultListView.setVisibility(View.VISIBLE);
        examResultListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        examResultListView.setLayoutManager(linearLayoutManagerHorizontal);
        ExamResultAdapter examResultAdapter = new ExamResultAdapter(getActivity(), itemList);
        Log.d(TAG, "setExamResultAdapter setExamResultAdapter");
        examResultListView.setAdapter(examResultAdapter);

    }

    /**
     * Has three early exits, checked in order: no academic calendar shows the error text; a
     * holiday shows the holiday reason; an empty timetable shows the error text. Only a working
     * day with entries binds the list.
     */
    private void setTimeTableAdapter(HomeRecentData data) {
        AcademicCalender aCalender = data.getAcademicCalender();
        if (aCalender == null) {
            timeTableError.setVisibility(View.VISIBLE);
            timetableListView.setVisibility(View.GONE);
            holidayText.setVisibility(View.GONE);
            return;
        }

        // A day whose is_holiday equals the YES code replaces the list with the holiday reason and
        // hides the attendance icon.
        if (aCalender.getIs_holiday() == EGeneralStatus.YES.getCode()) {
            attendanceIcon.setVisibility(View.GONE);
            holidayText.setVisibility(View.VISIBLE);
            timetableListView.setVisibility(View.GONE);
            holidayText.setText(aCalender.getHoliday_reason());
            return;
        }
        // Past the holiday check the attendance icon is restored, because an earlier refresh may
        // have hidden it.
        attendanceIcon.setVisibility(View.VISIBLE);
        holidayText.setVisibility(View.GONE);
        List<TimeTable> itemList = data.getTimetable();
        if (itemList == null || itemList.isEmpty()) {
            timeTableError.setVisibility(View.VISIBLE);
            timetableListView.setVisibility(View.GONE);
            return;
        }
        timeTableError.setVisibility(View.GONE);
        timetableListView.setVisibility(View.VISIBLE);
        timetableListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        timetableListView.setLayoutManager(linearLayoutManagerHorizontal);
        TimetableAdapter timetableAdapter = new TimetableAdapter(getActivity(), itemList);
        Log.d(TAG, "setTimeTableAdapter TimetableAdapter");
        timetableListView.setAdapter(timetableAdapter);
    }

    /**
     * Binds the assignment strip. An empty or null list shows the error text in place of the list.
     */
    private void setTaskAdapter(List<Assignment> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            assignmentError.setVisibility(View.VISIBLE);
            assignmentList.setVisibility(View.GONE);
            return;
        }
        assignmentError.setVisibility(View.GONE);
        assignmentList.setVisibility(View.VISIBLE);
        assignmentList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        assignmentList.setLayoutManager(linearLayoutManagerHorizontal);
        LandingAssignmentAdapter landingAssignmentAdapter = new LandingAssignmentAdapter(getActivity(), itemList);
        Log.d(TAG, "setTaskAdapter TaskAdapter");
        assignmentList.setAdapter(landingAssignmentAdapter);
    }


    /**
     * Follows the same flow and exits as setTimeTableAdapter, differing only in using
     * StaffTimetableAdapter for the rows.
     */
    private void setStaffTimeTableAdapter(HomeRecentData data) {
        AcademicCalender aCalender = data.getAcademicCalender();
        if (aCalender == null) {
            timeTableError.setVisibility(View.VISIBLE);
            timetableListView.setVisibility(View.GONE);
            holidayText.setVisibility(View.GONE);
            return;
        }
        if (aCalender.getIs_holiday() == EGeneralStatus.YES.getCode()) {
            attendanceIcon.setVisibility(View.GONE);
            holidayText.setVisibility(View.VISIBLE);
            timetableListView.setVisibility(View.GONE);
            holidayText.setText(aCalender.getHoliday_reason());
            return;
        }
        attendanceIcon.setVisibility(View.VISIBLE);
        holidayText.setVisibility(View.GONE);

        List<TimeTable> itemList = data.getTimetable();
        if (itemList == null || itemList.isEmpty()) {
            timeTableError.setVisibility(View.VISIBLE);
            timetableListView.setVisibility(View.GONE);
            return;
        }
        timeTableError.setVisibility(View.GONE);
        timetableListView.setVisibility(View.VISIBLE);
        timetableListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        timetableListView.setLayoutManager(linearLayoutManagerHorizontal);
        StaffTimetableAdapter staffTimetableAdapter = new StaffTimetableAdapter(getActivity(), itemList);
        Log.d(TAG, "setStaffTimeTableAdapter StaffTimetableAdapter");
        timetableListView.setAdapter(staffTimetableAdapter);


    }

    /**
     * @description will set ListAdapter
     */
    private void setUserList(List<UserMapping> itemList, RecyclerView listView, TextView errorView) {
        // Shared binder for user strips; the caller supplies the list view and its error text.
        // Only the birthday section uses it here.
        if (itemList == null || itemList.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            // Nested scrolling is turned off so the horizontal strip does not take vertical scroll
            // gestures from the enclosing NestedScrollView.
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            UserLandingAdapter adapter = new UserLandingAdapter(getActivity(), itemList);
            listView.setAdapter(adapter);
        }
    }


    //check whether the user type is of student or parent
    private boolean isStudent() {
        // Returns true for parents as well as students, so every student bypass in this class also
        // applies to parents.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
            return true;
        }
        return false;
    }

    //check whether the user type is of admin or not
    private boolean isAdmin() {
        // Only the admin user type counts; admins lose the personal attendance card and the
        // timetable card.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode()) {
            return true;
        }
        return false;
    }

    /**
     * @param itemList
     * @description will set Daily Happenings
     */
    private void setDailyHappenings(List<DailyHappening> itemList) {
        // An empty or null list shows the daily happening error text; otherwise a horizontal strip
        // is bound with a new adapter.
        if (itemList == null || itemList.isEmpty()) {
            dailyHappeningError.setVisibility(View.VISIBLE);
            dailyHappeningHomeList.setVisibility(View.GONE);
        } else {
            dailyHappeningError.setVisibility(View.GONE);
            dailyHappeningHomeList.setVisibility(View.VISIBLE);
            dailyHappeningHomeList.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManagerHomeList = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            dailyHappeningHomeList.setLayoutManager(linearLayoutManagerHomeList);
            HomeDailyHappeningAdapter homeDailyHappeningAdapter = new HomeDailyHappeningAdapter(getActivity(), itemList);
            Log.d(TAG, "setDailyHappenings HomeDailyHappeningAdapter");
            dailyHappeningHomeList.setAdapter(homeDailyHappeningAdapter);
        }
    }

    /**
     * @param itemList
     * @description will set Substitute Timetable
     */
    private void setSubstituteTimetable(List<SubstituteTimeTable> itemList) {
        // Is reached from setSubstituteView only with a non-empty list, but it still hides the
        // card itself on an empty one.
        if (itemList == null || itemList.isEmpty()) {
            substituteCardView.setVisibility(View.GONE);
            substituteTimetableList.setVisibility(View.GONE);
            Log.d(TAG, "Substtitutes Hidden");
        } else {
            substituteCardView.setVisibility(View.VISIBLE);
            substituteTimetableList.setVisibility(View.VISIBLE);
            substituteTimetableList.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManagerHomeList =
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            substituteTimetableList.setLayoutManager(linearLayoutManagerHomeList);
            SubstituteTimetableAdapter substituteTimetableAdapter =
                    new SubstituteTimetableAdapter(getActivity(), itemList);
            Log.d(TAG, "setSubstituteTimetable SubstituteTimetableAdapter");
            substituteTimetableList.setAdapter(substituteTimetableAdapter);
        }
    }

    /**
     * @param itemList
     * @description will set Event Adapter
     */
    private void setEventAdapter(List<Event> itemList) {
        // Hides the list when the institute's show_event flag equals the NO code, even for
        // students who passed setEventView through the student bypass.
        if (itemList == null || itemList.isEmpty() || LGConstants.newActiveUser.getInstitute_permission().getShow_event() == EGeneralStatus.NO.getCode()) {
            eventError.setVisibility(View.VISIBLE);
            eventHomeList.setVisibility(View.GONE);
            Log.d(TAG, "Events Hidden");
        } else {
            eventError.setVisibility(View.GONE);
            eventHomeList.setVisibility(View.VISIBLE);
            eventHomeList.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManagerHomeList = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            eventHomeList.setLayoutManager(linearLayoutManagerHomeList);

            // A new PagerSnapHelper is built on every refresh, but it is attached only when the
            // list has no fling listener. Attaching a second snap helper to a RecyclerView that
            // already has one throws IllegalStateException, so the first helper stays in place.
            SnapHelper helper = new PagerSnapHelper();
            if (eventHomeList.getOnFlingListener() == null) {
                helper.attachToRecyclerView(eventHomeList);
            }

            Log.d(TAG, "Events LandingEventAdapter");
            // The adapter receives the fragment rather than the activity.
            LandingEventAdapter landingEventAdapter = new LandingEventAdapter(HomeFragment.this, itemList);
            eventHomeList.setAdapter(landingEventAdapter);
        }
    }


    /**
     * @param itemList
     * @description will set NewsAdapter
     */
    private void setNewsAdapter(List<News> itemList) {
        // Like the event list, this rechecks show_news and hides the list when the flag equals the
        // NO code, regardless of user type.
        if (itemList == null || itemList.isEmpty() || LGConstants.newActiveUser.getInstitute_permission().getShow_news() == EGeneralStatus.NO.getCode()) {
            newsError.setVisibility(View.VISIBLE);
            newsHomeList.setVisibility(View.GONE);
            Log.d(TAG, "News Hidden");
        } else {
            newsError.setVisibility(View.GONE);
            newsHomeList.setVisibility(View.VISIBLE);
            // Forces the header visible whenever news items are bound. setNewsView already did
            // this for users allowed to view news.
            newsHomeListHeader.setVisibility(View.VISIBLE);
            newsHomeList.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManagerHomeList = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            newsHomeList.setLayoutManager(linearLayoutManagerHomeList);

            // Same guard as the event list: only the first snap helper is attached, since
            // attaching another would throw.
            SnapHelper helper = new PagerSnapHelper();
            if (newsHomeList.getOnFlingListener() == null) {
                helper.attachToRecyclerView(newsHomeList);
            }
            Log.d(TAG, "setNewsAdapter LandingNewsAdapter");
            LandingNewsAdapter landingNewsAdapter = new LandingNewsAdapter(HomeFragment.this, itemList);
            newsHomeList.setAdapter(landingNewsAdapter);
        }
    }

    /**
     * @param itemList
     * @description will set DiaryAdapter
     */
    private void setDiaryAdapter(List<Diary> itemList) {
        // An empty or null diary list shows the error text instead of the strip.
        if (itemList == null || itemList.isEmpty()) {
            diaryError.setVisibility(View.VISIBLE);
            diaryList.setVisibility(View.GONE);
            return;
        }
        diaryError.setVisibility(View.GONE);
        diaryList.setVisibility(View.VISIBLE);
        diaryList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        diaryList.setLayoutManager(linearLayoutManagerHorizontal);
        // The diary adapter, like the event and news adapters, is built with the fragment rather
        // than the activity.
        DiaryAdapter diaryAdapter = new DiaryAdapter(HomeFragment.this, itemList);
        Log.d(TAG, "setDiaryAdapter DiaryAdapter");
        diaryList.setAdapter(diaryAdapter);
    }

    /**
     * Live Youtube Video
     */
    private void setLiveStream(HomeRecentResponse response) {
        // The card is hidden when no live stream is present; otherwise only the first stream is
        // shown.
        if (response == null || response.getData() == null || response.getData().getLive_stream() == null || response.getData().getLive_stream().isEmpty()) {
            youtubeLive.setVisibility(View.GONE);
            return;
        }
        youtubeLive.setVisibility(View.VISIBLE);
        LiveStream liveStream = response.getData().getLive_stream().get(0);
        liveTitle.setText(liveStream.getTitle());
        // The stream's start time, in the pattern yyyy-MM-dd hh:mm:ss a, is formatted twice: once
        // as a date (MMM dd,yyyy) and once as a 12-hour time with marker, such as 09:30 AM. The
        // two parts are joined with four spaces.
        String startDate = LGDateUtils.getDateFormat(liveStream.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
        String startTime = LGDateUtils.getDateFormat(liveStream.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
        String liveTime = startDate + "    " + startTime;
        liveDate.setText(liveTime);
        // Tapping the image opens the stream URL in a browser; tapping the layout opens the in-app
        // gallery screen with the stream as an extra. Both do nothing when LGTools reports no
        // internet.
        liveImage.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            LGIntentUtils.openUrlInBrowser(getActivity(), liveStream.getLive_url());
        });

        liveStreamLayout.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(getActivity(), LiveStreamGalleryActivity_.class);
            intent.putExtra("LiveStreamItem", liveStream);
            getActivity().startActivity(intent);

        });
    }

    private void setLiveRoom() {
        // Live rooms depend only on the institute's show_live_room flag; no per-user permission or
        // student bypass is involved.
        boolean isLiveRoomAllowed = true;
        if (LGConstants.newActiveUser.getInstitute_permission().getShow_live_room() != EGeneralStatus.YES.getCode()) {
            isLiveRoomAllowed = false;
        }
        liveRoomLayout.setVisibility(isLiveRoomAllowed ? View.VISIBLE : View.GONE);
        // The listener is set even when the card is hidden, so a later refresh that shows the card
        // needs no rewiring.
        liveRoomLayout.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(getActivity(), LiveRoomListActivity_.class);
            getActivity().startActivity(intent);
        });
    }

    /**
     * Every view below shares the single onClick dispatcher, which switches on the view id.
     */
    private void setClickListener() {
        addStaffAttendanceView.setOnClickListener(this);
        staffAttendance.setOnClickListener(this);
        staffAbsenteesView.setOnClickListener(this);
        studentAbsenteesView.setOnClickListener(this);
        selectedAccounts.setOnClickListener(this);
        showAllMessages.setOnClickListener(this);
        showAllAssignments.setOnClickListener(this);
        studentAttendance.setOnClickListener(this);
        studentAttendanceSummary.setOnClickListener(this);
        myAttendanceList.setOnClickListener(this);
        showAllBirthdays.setOnClickListener(this);
        insGalleryImage.setOnClickListener(this);
        showAllSubstitutes.setOnClickListener(this);
        pendingAttendance.setOnClickListener(this);
        showAllEvents.setOnClickListener(this);
        showAllNews.setOnClickListener(this);
        showAllTimetable.setOnClickListener(this);
        smsListView.setOnClickListener(this);
        addDiaryView.setOnClickListener(this);
        addAssignmentView.setOnClickListener(this);
        addAttendanceView.setOnClickListener(this);
        addSubstitutesView.setOnClickListener(this);
        addEventView.setOnClickListener(this);
        addDailyHappeningView.setOnClickListener(this);
        showAllDailyHappening.setOnClickListener(this);
        addNewsView.setOnClickListener(this);
        calenderView.setOnClickListener(this);
        profileView.setOnClickListener(this);
        updateApplication.setOnClickListener(this);
        showAllExam.setOnClickListener(this);
        showAllExamResult.setOnClickListener(this);

        // Pull-to-refresh builds a fresh request from the current selections and passes this
        // fragment along; setHomeRecentResponse clears the spinner when a response is handled.
        swipeRefreshLayout.setOnRefreshListener(() -> HomeApiCalls.getHomeRecent(getHomeRecentData(), this));
    }

    /**
     * Joins the active user's first and last name through LGValidationUtils.
     */
    public String getName() {
        return LGValidationUtils.joinName(LGConstants.newActiveUser.getUsers().getF_name(), LGConstants.newActiveUser.getUsers().getL_name());
    }

    @Override
    public void onClick(View v) {
        // Every tap is ignored while LGTools reports no internet, and nothing is shown here to the
        // user in that case.
        if (!LGTools.checkInternetStatus()) {
            return;
        }
        switch (v.getId()) {
            case R.id.addStaffAttendanceView:
                // In shift mode, adding staff attendance first asks for forenoon or afternoon;
                // otherwise the plain staff screen opens for the current time.
                if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    showShiftAtendanceDialog(StaffAddAttendanceGroupActivity_.class);
                    return;
                }
                // intent5 is declared in this case but scoped to the whole switch, so later cases
                // assign it before use.
                Intent intent5 = new Intent(getActivity(), AddStaffAttendanceActivity_.class);
                intent5.putExtra("selectedDate", System.currentTimeMillis());
                startActivity(intent5);
                break;
            case R.id.notification_layout:
                goToSelectedScreen(getActivity(), NotificationActivity_.class);
                break;
            case R.id.selectedAccounts:
                goToSelectedScreen(getActivity(), AccountPageActivity_.class);
                break;
            case R.id.showAllMessages:
                goToSelectedScreen(getActivity(), DiaryListActivity_.class);
                break;
            case R.id.showAllAssignments:
                goToSelectedScreen(getActivity(), AssignmentListActivity_.class);
                break;
            // Hourly mode is not checked here, because setAttendanceView hides this entry under
            // hourly attendance and shows the summary entry instead.
            case R.id.studentAttendance:
                if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), ShiftAttendanceListActivity_.class);
                } else {
                    goToSelectedScreen(getActivity(), AttendanceListActivity_.class);
                }
                break;
            case R.id.studentAttendanceSummary:
                goToSelectedScreen(getActivity(), HourlyAttendanceSubjectsActivity_.class);
                break;
            case R.id.myAttendanceList:
                // Uses the same three-way choice as setMyAttendanceView. The hourly screen gets
                // the whole user object; the shift and plain summaries get only the user id.
                if (LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode()
                        && EUserType.USER_TYPE_STUDENT.getCode() == LGConstants.newActiveUser.getUser_type_id()) {
                    intent5 = new Intent(getActivity(), UserHourlyAttendanceActivity_.class);
                    intent5.putExtra("userItem", LGConstants.newActiveUser);
                    startActivity(intent5);
                } else if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    intent5 = new Intent(getActivity(), ShiftAttendanceSummaryActivity_.class);
                    intent5.putExtra("userId", LGConstants.newActiveUser.getUser_id());
                    startActivity(intent5);
                } else {
                    intent5 = new Intent(getActivity(), AttendanceSummaryActivity_.class);
                    intent5.putExtra("userId", LGConstants.newActiveUser.getUser_id());
                    startActivity(intent5);
                }
                break;
            case R.id.showAllBirthdays:
                goToSelectedScreen(getActivity(), BirthdayMonthActivity_.class);
                break;
            case R.id.insGalleryImage:
                goToSelectedScreen(getActivity(), InstituteGalleryActivity_.class);
                break;
            case R.id.showAllSubstitutes:
                goToSelectedScreen(getActivity(), SubstitutesListActivity_.class);
                break;
            case R.id.pendingAttendance:
                // Priority is hourly, then shift, then plain. For example, an institute with both
                // the hourly and shift flags set to the YES code opens the hourly pending screen.
                if (LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), HourlyPendingAttendanceActivity_.class);
                } else if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), ShiftPendingAttendanceActivity_.class);
                } else {
                    goToSelectedScreen(getActivity(), PendingAttendanceActivity_.class);
                }
                break;
            case R.id.showAllEvents:
                goToSelectedScreen(getActivity(), EventActivity_.class);
                break;
            case R.id.showAllNews:
                goToSelectedScreen(getActivity(), NewsActivity_.class);
                break;
            case R.id.showAllTimetable:
                goToSelectedScreen(getActivity(), TimeTableActivity_.class);
                break;
            case R.id.smsListView:
                goToSelectedScreen(getActivity(), SmsListActivity_.class);
                break;
            case R.id.addDiaryView:
                goToSelectedScreen(getActivity(), DiarySelectRecipientActivity_.class);
                break;
            case R.id.addAssignmentView:
                goToSelectedScreen(getActivity(), AssignmentSelectRecipientActivity_.class);
                break;
            case R.id.addAttendanceView:
                // Hourly mode starts from the timetable, shift mode asks for the half-day first,
                // and plain mode opens the add screen stamped with the current time.
                if (LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode()) {
                    startActivity(new Intent(getActivity(), AttendanceTimeTableActivity_.class));
                } else if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    showShiftAtendanceDialog(AddShiftAttendanceActivity_.class);
                } else {
                    intent5 = new Intent(getActivity(), AddAttendanceActivity_.class);
                    intent5.putExtra("selectedDate", System.currentTimeMillis());
                    startActivity(intent5);
                }
                break;
            case R.id.addSubstitutesView:
                // Adding substitutes starts from the staff absentees summary, the same screen
                // staffAbsenteesView opens outside shift mode.
                goToSelectedScreen(getActivity(), StaffAbsenteesSummaryActivity_.class);
                break;
            case R.id.addEventView:
                goToSelectedScreen(getActivity(), AddEventActivity_.class);
                break;
            case R.id.addNewsView:
                goToSelectedScreen(getActivity(), AddNewsActivity_.class);
                break;
            case R.id.addDailyHappeningView:
                goToSelectedScreen(getActivity(), AddDailyHappeningsActivity_.class);
                break;
            case R.id.showAllDailyHappening:
                goToSelectedScreen(getActivity(), DailyHappeningActivity_.class);
                break;
            case R.id.calenderView:
                goToSelectedScreen(getActivity(), DailyListActivity_.class);
                break;
            case R.id.profileLayout:
                goToSelectedScreen(getActivity(), InstituteProfileActivity_.class);
                break;
            case R.id.profileView:
                goToSelectedScreen(getActivity(), PersonalInfoActivity_.class);
                break;
            case R.id.updateApplication:
                LGIntentUtils.openPlayStore(getActivity());
                break;
            case R.id.showAllExam:
                goToSelectedScreen(getActivity(), ExamActivity_.class);
                break;
            // Exams and exam results open the same exam screen.
            case R.id.showAllExamResult:
                goToSelectedScreen(getActivity(), ExamActivity_.class);
                break;
            case R.id.primeView:
                goToSelectedScreen(getActivity(), PrimeActivity_.class);
                break;
            case R.id.staffAttendance:
                if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), StaffAttendanceGroupListActivity_.class);
                } else {
                    goToSelectedScreen(getActivity(), AttendanceStaffListActivity_.class);
                }
                break;
            case R.id.staffAbsenteesView:
                // The shift absentees summary is shared by staff and students and is told apart by
                // pageId: 1 here for staff, 0 in the student case below.
                if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    intent5 = new Intent(getActivity(), ShiftAbsenteesSummaryActivity_.class);
                    intent5.putExtra("pageId", 1);
                    startActivity(intent5);
                } else {
                    goToSelectedScreen(getActivity(), StaffAbsenteesSummaryActivity_.class);
                }
                break;
            case R.id.studentAbsenteesView:
                // Student absentees follow the hourly, then shift, then plain priority used for
                // pending attendance.
                if (LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), HourlyAttendanceAbsenteesActivity_.class);
                } else if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    intent5 = new Intent(getActivity(), ShiftAbsenteesSummaryActivity_.class);
                    intent5.putExtra("pageId", 0);
                    startActivity(intent5);
                } else {
                    goToSelectedScreen(getActivity(), AbsenteesSummaryActivity_.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks which half-day to record, then opens the given screen with the current time and the
     * chosen shift code. The caller passes the destination class, so the same dialog serves both
     * staff and student attendance.
     */
    public void showShiftAtendanceDialog(Class aClass) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Attendance For");
        // The negative button stands for forenoon and the positive button for afternoon; each
        // rechecks connectivity before starting the screen.
        builder.setNegativeButton(EShiftAttendance.getDescriptiveName(EShiftAttendance.FORENOON.getCode()), (dialog, which) -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(getActivity(), aClass);
            intent.putExtra("selectedDate", System.currentTimeMillis());
            intent.putExtra("selectedShift", EShiftAttendance.FORENOON.getCode());
            startActivity(intent);
        });

        builder.setPositiveButton(EShiftAttendance.getDescriptiveName(EShiftAttendance.AFTERNOON.getCode()), (dialog, which) -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(getActivity(), aClass);
            intent.putExtra("selectedDate", System.currentTimeMillis());
            intent.putExtra("selectedShift", EShiftAttendance.AFTERNOON.getCode());
            startActivity(intent);
        });
        builder.create().show();
    }

    /**
     * Opens the given screen and adds a fromScreen extra with the simple class name of the passed
     * activity, not of this fragment.
     */
    public void goToSelectedScreen(Activity context, Class activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("fromScreen", context.getClass().getSimpleName().toString());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder is shown again on every resume, until the next response handled by
        // setHomeRecentResponse swaps it out.
        plainLayout.setVisibility(View.VISIBLE);

        // If any of department, grade or division is unset, the selector rows are shown and the
        // user is sent to pick values, with no request made. Otherwise fresh home data is
        // requested on every resume.
        if (LGConstants.selectedDepartmentData == null || LGConstants.selectedGradeData == null || LGConstants.selectedDivisionData == null) {
            LGSelectionUtils.setVisbilitySelectView(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
            goToSelectedScreen(getActivity(), ChangeSelectedValueActivity_.class);
        } else {
            HomeApiCalls.getHomeRecent(getHomeRecentData(), this);
        }
    }

    /*
     * Show progress dialog
     */
    public void showFragmentProgressDialog(String message) {
        // Delegates to the host listener, which must have been set through setFragmentListener.
        fragmentListener.showFragmentProgressDialog(message);
    }

    public void hideFragmentProgressDialog() {
        fragmentListener.hideFragmentProgressDialog();
    }

}
